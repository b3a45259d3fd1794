/*
 * Extends IStoresCallback; its own method delivers a java.io.File, not a String.
 */
package com.daltetix.chadaoforandroid.callback;

import java.io.File;

public interface IDeriveCallback extends IStoresCallback {

    void onFileSuc(File file);
}
