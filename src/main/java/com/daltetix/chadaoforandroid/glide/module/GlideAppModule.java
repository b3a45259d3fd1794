/*
 * Registers the app's Glide module so Glide generates GlideApp; applyOptions only defers to the
 * default builder settings.
 */
package com.daltetix.chadaoforandroid.glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideAppModule extends AppGlideModule {
       @Override
       public void applyOptions(Context context, GlideBuilder builder) {
              super.applyOptions(context, builder);
       }
}
