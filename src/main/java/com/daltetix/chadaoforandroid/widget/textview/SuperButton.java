/*
 * Declares the app's button type; it adds nothing to AppCompatButton, so its whole look comes from
 * layout attributes and styles.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button; its look comes from the layout's background and text attributes.
 */
public class SuperButton extends AppCompatButton {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
