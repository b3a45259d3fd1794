/*
 * Request manager that makes the loads it starts produce a GlideRequest instead of a plain
 * RequestBuilder. The overridden as() creates that GlideRequest. The typed helpers below cast the
 * base result, relying on the base class building those requests through as(). Default options set
 * on this manager are stored as GlideOptions, converted in setRequestOptions when needed.
 */
package com.daltetix.chadaoforandroid.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager} whose requests are {@link GlideRequest}s.
 *
 * @see GlideOptions The associated options class.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                  @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Shares this manager's Glide instance and context with the new request, and resourceClass
        // fixes the type the load produces.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Use {@link GlideOptions} instead of {@link RequestOptions}.
     */
    @SuppressWarnings("SynchronizeOnNonFinalField")
    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Merges the given options onto the current defaults under this manager's lock; the cast
        // only restores the subclass type so calls can keep chaining.
        return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Use {@link GlideOptions} instead of {@link RequestOptions}.
     */
    @SuppressWarnings("SynchronizeOnNonFinalField")
    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Unlike applyDefaultRequestOptions, this replaces the current defaults instead of merging
        // into them.
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(
            @Nullable RequestListener<Object> requestListener) {
        // Adds a listener to the defaults for this manager's requests, cast back for chaining.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // The cast relies on the base asBitmap building its request through the overridden as().
        return (GlideRequest<Bitmap>)super.asBitmap();
    }

    @Override
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>)super.asGif();
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>)super.asDrawable();
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>)super.load(bitmap);
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>)super.load(drawable);
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        // Like the other load overloads, this starts from a Drawable request, so the result type
        // is Drawable whatever the model.
        return (GlideRequest<Drawable>)super.load(string);
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>)super.load(uri);
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>)super.load(file);
    }

    @SuppressWarnings("deprecation")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>)super.load(resourceId);
    }

    @Override
    @NonNull
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>)super.load(url);
    }

    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>)super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catches any model that has no typed overload here.
        return (GlideRequest<Drawable>)super.load(model);
    }




    /**
     * 仅下载到磁盘缓存，得到缓存文件
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequest<File> downloadOnly(){
        // The File type comes from the base request being built through as(File.class), so the
        // cast holds.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model){
        // Gives the same File request as downloadOnly, with the model already set.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequest<File> asFile(){
        // Cast back to GlideRequest<File> for chaining, like the helpers above.
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Plain {@link RequestOptions} are wrapped in {@link GlideOptions}.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions are stored as they are.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Plain options are merged onto a fresh GlideOptions, so the stored defaults always
            // have the generated type.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
