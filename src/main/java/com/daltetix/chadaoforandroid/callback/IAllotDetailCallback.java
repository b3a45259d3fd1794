package com.daltetix.chadaoforandroid.callback;

/**
 * Each request has its own hook: fetching the transfer order, deleting it, and receiving goods.
 */
public interface IAllotDetailCallback extends ICallback {

    /**
     * 调拨单信息
     *
     * @param response
     */
    void onAllotInfoSuc(String response);

    /**
     * 删除调拨单成功
     *
     * @param response
     */
    void onDelAllotSuc(String response);

    /**
     * 收货
     *
     * @param response
     */
    void onTakeGoodSuc(String response);
}
