package com.daltetix.chadaoforandroid.glide.module;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type of GlideRequests (what Glide's annotation processor generates for
 * GlideAppModule; written by hand since the processor is not run).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
