/*
 * Extends ICallback with five hooks, each handed a String: one for trends info and two
 * confirm/cancel pairs.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISupplierTrendCallback extends ICallback {
    void getShopTrendsInfoSuc(String json);

    void getConfirmLikeSuc(String json);

    void getCancelLikeSuc(String json);

    void getConfirmHouseSuc(String json);

    void getCancelHouseSuc(String json);
}
