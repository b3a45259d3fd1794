/*
 * Invoice detail payload holding the allowed invoice content options as strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class InvoiceDetailBean extends CommonOBJ{

    /**
     * datas : {"invoice_content_list":["明细"]}
     */
    public List<String> invoice_content_list;
}
