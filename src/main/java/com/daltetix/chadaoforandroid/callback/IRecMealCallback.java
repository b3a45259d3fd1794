/*
 * Adds one String-result handler on top of the IChangeNumCallback contract it extends.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecMealCallback extends IChangeNumCallback {

    void onMealInfoSuc(String result);
}
