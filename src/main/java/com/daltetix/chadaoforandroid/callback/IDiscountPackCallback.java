/*
 * Extends ICallback with two methods, each receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IDiscountPackCallback extends ICallback {

    void onDisPackInfoSuc(String response);

    void onDelDisPackSuc(String response);
}
