/*
 * Extends CommonOBJ with goods_eval_list, the list of goods evaluation entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodEvaBean extends CommonOBJ {
    public List<EvalListBean> goods_eval_list;
}
