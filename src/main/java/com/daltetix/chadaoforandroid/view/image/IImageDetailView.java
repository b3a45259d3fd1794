/*
 * Single callback reporting an image operation's outcome as a boolean.
 */
package com.daltetix.chadaoforandroid.view.image;

import com.daltetix.chadaoforandroid.view.IView;

public interface IImageDetailView extends IView {
    void onImageSuccess(boolean b);
}
