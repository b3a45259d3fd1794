/*
 * All three TextWatcher callbacks do nothing; a subclass fills in the ones it needs, and any it
 * leaves alone simply ignore the edit.
 */
package com.daltetix.chadaoforandroid.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * desc   : TextWatcher with empty bodies, so callers override only afterTextChanged
 */
public class SimpleTextWatch implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
