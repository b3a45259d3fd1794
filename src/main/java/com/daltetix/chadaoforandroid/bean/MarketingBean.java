/*
 * Wraps the list of marketing events returned under event_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MarketingBean {

    /**
     * event_list : [{"event_name":"双十一","event_state":"end","event_sales":"","event_id":"3"},{"event_name":"双十一","event_state":"end","event_sales":"","event_id":"2"}]
     */

    public List<MarketEventListBean> event_list;
}
