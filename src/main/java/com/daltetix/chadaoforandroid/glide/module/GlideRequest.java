package com.daltetix.chadaoforandroid.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestBuilder} whose chained calls return {@link GlideRequest}.
 *
 * @see GlideOptions The associated options class.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

      /**
       * Copies the state of an existing builder under a new transcode type. getDownloadOnlyRequest
       * uses this to turn the current request into a File request.
       */
      GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
            super(transcodeClass, other);
      }

      /**
       * Used by GlideRequests.as, so every request made through GlideApp starts as this subclass.
       */
      GlideRequest(@NonNull Glide glide,
                   @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                   @NonNull Context context) {
            super(glide,requestManager,transcodeClass,context);
      }

      @SuppressWarnings("unchecked")
      @NonNull
      @CheckResult
      @Override
      protected GlideRequest<File> getDownloadOnlyRequest() {
            // Keeps the model and options already set, retyped to File. The download-only options
            // are then layered on top.
            return new GlideRequest<>(File.class, this)
                    .apply(DOWNLOAD_ONLY_OPTIONS);
      }

      /**
       * {@link RequestBuilder} overrides.
       *
       * @see RequestBuilder#sizeMultiplier(float)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
            // Each override only narrows the return type. The cast holds because the base call
            // returns this same builder, so chains keep GlideRequest methods.
            return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
      }

      /**
       * {@link RequestBuilder} overrides.
       *
       * @see RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
              boolean flag) {
            return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
      }

      /**
       * {@link RequestBuilder} overrides.
       *
       * @see RequestBuilder#useAnimationPool(boolean)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
            return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
      }

      /**
       * {@link RequestBuilder} overrides.
       *
       * @see RequestBuilder#onlyRetrieveFromCache(boolean)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> onlyRetrieveFromCache(
              boolean flag) {
            return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#diskCacheStrategy(DiskCacheStrategy)
       * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> diskCacheStrategy(
              @NonNull DiskCacheStrategy strategy) {
            // Sets how this single request uses the disk cache. GlideUtil passes the caller's
            // strategy straight through.
            return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#priority(Priority)
       * @see RequestOptions#priority(Priority)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
            return (GlideRequest<TranscodeType>) super.priority(priority);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#placeholder(Drawable)
       * @see RequestOptions#placeholder(Drawable)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
            // A null drawable is accepted here, as the annotation allows.
            return (GlideRequest<TranscodeType>) super.placeholder(drawable);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#placeholder(int)
       * @see RequestOptions#placeholder(int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
            // Takes a drawable resource id. GlideUtil passes its placeholder ids through this
            // overload.
            return (GlideRequest<TranscodeType>) super.placeholder(id);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#fallback(Drawable)
       * @see RequestOptions#fallback(Drawable)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.fallback(drawable);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#fallback(int)
       * @see RequestOptions#fallback(int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
            return (GlideRequest<TranscodeType>) super.fallback(id);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#error(Drawable)
       * @see RequestOptions#error(Drawable)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.error(drawable);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#error(int)
       * @see RequestOptions#error(int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> error(@DrawableRes int id) {
            // Takes a drawable resource id shown on failure. glideErrorLoader uses this overload.
            return (GlideRequest<TranscodeType>) super.error(id);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#theme(android.content.res.Resources.Theme)
       * @see RequestOptions#theme(android.content.res.Resources.Theme)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> theme(
              @Nullable android.content.res.Resources.Theme theme) {
            return (GlideRequest<TranscodeType>) super.theme(theme);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#skipMemoryCache(boolean)
       * @see RequestOptions#skipMemoryCache(boolean)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
            // True skips the memory cache for this request. The disk cache is still governed by
            // diskCacheStrategy.
            return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#override(int, int)
       * @see RequestOptions#override(int, int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> override(int width, int height) {
            // Fixes the target size in pixels. For example, 200 by 100 asks for a 200x100 result
            // regardless of the view.
            return (GlideRequest<TranscodeType>) super.override(width, height);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#override(int)
       * @see RequestOptions#override(int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> override(int size) {
            // Square shorthand: override(150) means the same as override(150, 150).
            return (GlideRequest<TranscodeType>) super.override(size);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#signature(Key)
       * @see RequestOptions#signature(Key)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> signature(@NonNull Key key) {
            return (GlideRequest<TranscodeType>) super.signature(key);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#set(Option, Object)
       * @see RequestOptions#set(Option, Object)
       */
      @NonNull
      @CheckResult
      @Override
      public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
            return (GlideRequest<TranscodeType>) super.set(option, y);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#decode(Class)
       * @see RequestOptions#decode(Class)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
            return (GlideRequest<TranscodeType>) super.decode(clazz);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#encodeFormat(Bitmap.CompressFormat)
       * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> encodeFormat(
              @NonNull Bitmap.CompressFormat format) {
            return (GlideRequest<TranscodeType>) super.encodeFormat(format);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#encodeQuality(int)
       * @see RequestOptions#encodeQuality(int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> encodeQuality(int quality) {
            return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#frame(long)
       * @see RequestOptions#frame(long)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> frame(
              @IntRange(from = 0) long value) {
            // The frame time must be zero or more, per the range annotation.
            return (GlideRequest<TranscodeType>) super.frame(value);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#format(DecodeFormat)
       * @see RequestOptions#format(DecodeFormat)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
            return (GlideRequest<TranscodeType>) super.format(format);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#disallowHardwareConfig()
       * @see RequestOptions#disallowHardwareConfig()
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> disallowHardwareConfig() {
            return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#downsample(DownsampleStrategy)
       * @see RequestOptions#downsample(DownsampleStrategy)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> downsample(
              @NonNull DownsampleStrategy strategy) {
            return (GlideRequest<TranscodeType>) super.downsample(strategy);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#timeout(int)
       * @see RequestOptions#timeout(int)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
            // The timeout must be zero or more, per the range annotation.
            return (GlideRequest<TranscodeType>) super.timeout(value);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#optionalCenterCrop()
       * @see RequestOptions#optionalCenterCrop()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> optionalCenterCrop() {
            return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#centerCrop()
       * @see RequestOptions#centerCrop()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> centerCrop() {
            return (GlideRequest<TranscodeType>) super.centerCrop();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#optionalFitCenter()
       * @see RequestOptions#optionalFitCenter()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> optionalFitCenter() {
            return (GlideRequest<TranscodeType>) super.optionalFitCenter();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#fitCenter()
       * @see RequestOptions#fitCenter()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> fitCenter() {
            return (GlideRequest<TranscodeType>) super.fitCenter();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#optionalCenterInside()
       * @see RequestOptions#optionalCenterInside()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> optionalCenterInside() {
            return (GlideRequest<TranscodeType>) super.optionalCenterInside();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#centerInside()
       * @see RequestOptions#centerInside()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> centerInside() {
            return (GlideRequest<TranscodeType>) super.centerInside();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#optionalCircleCrop()
       * @see RequestOptions#optionalCircleCrop()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> optionalCircleCrop() {
            return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#circleCrop()
       * @see RequestOptions#circleCrop()
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> circleCrop() {
            return (GlideRequest<TranscodeType>) super.circleCrop();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#transform(Transformation)
       * @see RequestOptions#transform(Transformation)
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> transform(
              @NonNull Transformation<Bitmap> transformation) {
            return (GlideRequest<TranscodeType>) super.transform(transformation);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#transform(Transformation...)
       * @see RequestOptions#transform(Transformation...)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> transform(
              @NonNull Transformation<Bitmap>... transformations) {
            return (GlideRequest<TranscodeType>) super.transform(transformations);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#transforms(Transformation...)
       * @see RequestOptions#transforms(Transformation...)
       */
      @NonNull
      @CheckResult
      @Override
      @Deprecated
      public GlideRequest<TranscodeType> transforms(
              @NonNull Transformation<Bitmap>... transformations) {
            // Deprecated pass-through, kept so existing chains still return GlideRequest.
            return (GlideRequest<TranscodeType>) super.transforms(transformations);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#optionalTransform(Transformation)
       * @see RequestOptions#optionalTransform(Transformation)
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      public GlideRequest<TranscodeType> optionalTransform(
              @NonNull Transformation<Bitmap> transformation) {
            return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#optionalTransform(Class, Transformation)
       * @see RequestOptions#optionalTransform(Class, Transformation)
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings("deprecation")
      public <Y> GlideRequest<TranscodeType> optionalTransform(
              @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
            return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#transform(Class, Transformation)
       * @see RequestOptions#transform(Class, Transformation)
       */
      @NonNull
      @CheckResult
      @Override
      @SuppressWarnings("deprecation")
      public <Y> GlideRequest<TranscodeType> transform(
              @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
            return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#dontTransform()
       * @see RequestOptions#dontTransform()
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> dontTransform() {
            return (GlideRequest<TranscodeType>) super.dontTransform();
      }

      /**
       * {@link RequestOptions} overrides.
       *
       * @see RequestBuilder#dontAnimate()
       * @see RequestOptions#dontAnimate()
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> dontAnimate() {
            return (GlideRequest<TranscodeType>) super.dontAnimate();
      }

      /**
       * Applies the given options on top of the current ones.
       *
       * @see RequestBuilder#apply(BaseRequestOptions)
       * @see RequestOptions#apply(BaseRequestOptions)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
            // Options given here are merged over the ones already set rather than replacing them
            // all.
            return (GlideRequest<TranscodeType>) super.apply(requestOptions);
      }
      /**
       * {@link TransitionOptions} overrides.
       *
       * @see RequestBuilder#transition(TransitionOptions)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> transition(
              @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
            // The transition must accept this request's transcode type. glideListenerLoader passes
            // an unchecked TransitionOptions here.
            return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
      }

      /**
       * Sets a {@link RequestListener} that can listen for either a successful or failed load.
       *
       * @see RequestBuilder#listener(RequestListener)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> listener(
              @Nullable RequestListener<TranscodeType> requestListener) {
            // Replaces any listener set before. addListener below adds one instead.
            return (GlideRequest<TranscodeType>) super.listener(requestListener);
      }

      /**
       * Adds a {@link RequestListener} that can listen for either a successful or failed load.
       *
       * @see RequestBuilder#addListener(RequestListener)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> addListener(
              @Nullable RequestListener<TranscodeType> requestListener) {
            return (GlideRequest<TranscodeType>) super.addListener(requestListener);
      }

      /**
       * Sets a {@link com.bumptech.glide.RequestBuilder} to use if the load fails.
       *
       * @see RequestBuilder#error(RequestBuilder)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> error(
              @Nullable RequestBuilder<TranscodeType> errorBuilder) {
            return (GlideRequest<TranscodeType>) super.error(errorBuilder);
      }

      /**
       * Sets a {@link com.bumptech.glide.RequestBuilder} to use as a thumbnail.
       *
       * @see RequestBuilder#thumbnail(RequestBuilder)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> thumbnail(
              @Nullable RequestBuilder<TranscodeType> thumbnailBuilder) {
            return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
      }

      /**
       * Sets {@link com.bumptech.glide.RequestBuilder}s to use as thumbnails.
       *
       * @see RequestBuilder#thumbnail(RequestBuilder...)
       */
      @SafeVarargs
      @NonNull
      @CheckResult
      @Override
      public final GlideRequest<TranscodeType> thumbnail(
              @Nullable RequestBuilder<TranscodeType>... thumbnailBuilders) {
            // Final because @SafeVarargs is allowed only on methods that cannot be overridden.
            return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilders);
      }

      /**
       * Loads a thumbnail scaled by the given multiplier.
       *
       * @see RequestBuilder#thumbnail(float)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> thumbnail(
              @FloatRange(from = 0, to = 1) float sizeMultiplier) {
            // The multiplier must lie from 0 to 1. For example, 0.25 on a 400x400 target gives a
            // 100x100 thumbnail.
            return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
      }

      /**
       * Apply a generic model to be loaded.
       *
       * @see RequestBuilder#load(Object)
       */
      @NonNull
      @Override
      public GlideRequest<TranscodeType> load(@Nullable Object o) {
            // Unlike the typed load overloads, this one carries no @CheckResult.
            return (GlideRequest<TranscodeType>) super.load(o);
      }

      /**
       * Apply a bitmap to be loaded.
       *
       * @see RequestBuilder#load(Bitmap)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
            return (GlideRequest<TranscodeType>) super.load(bitmap);
      }

      /**
       * Apply a drawable to be loaded.
       *
       * @see RequestBuilder#load(Drawable)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.load(drawable);
      }

      /**
       * Apply a URL to be loaded.
       *
       * @see RequestBuilder#load(String)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable String s) {
            return (GlideRequest<TranscodeType>) super.load(s);
      }

      /**
       * Apply a Uri to be loaded.
       *
       * @see RequestBuilder#load(Uri)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
            return (GlideRequest<TranscodeType>) super.load(uri);
      }

      /**
       * Apply a File to be loaded.
       *
       * @see RequestBuilder#load(File)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable File file) {
            return (GlideRequest<TranscodeType>) super.load(file);
      }

      /**
       * Apply an Integer Resource Id of a Drawable or Bitmap to be loaded.
       *
       * @see RequestBuilder#load(Integer)
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
            return (GlideRequest<TranscodeType>) super.load(resourceId);
      }

      /**
       * Apply a URL to be loaded.
       *
       * @see RequestBuilder#load(URL)
       */
      @NonNull
      @Override
      @Deprecated
      public GlideRequest<TranscodeType> load(@Nullable URL url) {
            // Deprecated URL overload, passed through only to keep the return type.
            return (GlideRequest<TranscodeType>) super.load(url);
      }

      /**
       * Apply a byte[] Model to be loaded.
       *
       * @see RequestBuilder#load(byte[])
       */
      @NonNull
      @CheckResult
      @Override
      public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
            return (GlideRequest<TranscodeType>) super.load(model);
      }

      /**
       * @see Object#clone()
       */
      @Override
      @CheckResult
      public GlideRequest<TranscodeType> clone() {
            // The copy can be changed without affecting this builder, which matters when one base
            // request is reused for several loads.
            return (GlideRequest<TranscodeType>) super.clone();
      }
}
