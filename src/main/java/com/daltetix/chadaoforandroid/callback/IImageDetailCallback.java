/*
 * Extends ICallback with one method whose argument is a boolean flag.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IImageDetailCallback extends ICallback {

    void onImageSuc(boolean isStock);

}
