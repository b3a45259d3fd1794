/*
 * Generic response envelope holding a code, a more-pages flag, a page total, a message and a
 * payload of type T.
 */
package com.daltetix.chadaoforandroid.bean;

public class CommonResponse<T> {
    public int code;
    public boolean hasmore;
    public int page_total;
    public T datas;
    public String msg;

    /**
     * Leaves msg out and prints datas through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "CommonRespose{" +
                "code=" + code +
                ", hasmore=" + hasmore +
                ", page_total=" + page_total +
                ", datas=" + datas +
                '}';
    }
}
