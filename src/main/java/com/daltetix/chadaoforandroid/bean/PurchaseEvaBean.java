/*
 * Holds an evaluation list of GoodMeEvaBean entries plus count, which is a String; in the sample
 * it holds text rather than a number.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseEvaBean {

    /**
     * goodsevallist : [{"geval_id":"99","geval_content":"挺好看的","avatar":"","is_in_work":"1","post":"0","description":"很好吧","goodsspec":"","deliverymark":"很快吧","geval_isanonymous":"0","store_reply":"555","reply_time":"1905061205480318","geval_addtime":"2019-05-04 22:28:55","geval_datas_img":[]}]
     * count : 啦实打实大苏打实打实
     */

    public String count;
    public List<GoodMeEvaBean> goodsevallist;
}
