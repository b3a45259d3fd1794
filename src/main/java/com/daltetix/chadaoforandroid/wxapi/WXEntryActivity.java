/*
 * An empty activity subclass that adds nothing to AppCompatActivity's defaults.
 */
package com.daltetix.chadaoforandroid.wxapi;

import androidx.appcompat.app.AppCompatActivity;

public class WXEntryActivity extends AppCompatActivity {

}
