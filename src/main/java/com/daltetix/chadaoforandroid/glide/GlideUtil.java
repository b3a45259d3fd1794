/*
 * Static helpers that start Glide image loads into an ImageView through the generated GlideApp
 * entry point. Each helper builds one request chain from a model (a URL string, a Uri or a
 * drawable resource id). It applies the memory and disk cache flags the caller passes and ends
 * with into(target), which starts the load. Most Activity-based helpers first check isDestroyed(),
 * because Glide refuses to start a load for a destroyed Activity; the Context helpers run that
 * check only when the Context is an Activity. Some helpers also pin the decoded size to the view's
 * current width and height.
 */
package com.daltetix.chadaoforandroid.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.daltetix.chadaoforandroid.glide.module.GlideApp;

import java.lang.ref.WeakReference;

public class GlideUtil {
       /**
        * Passing true for isCacheMemory makes Glide skip its memory cache, and false lets it use
        * that cache; this overload does no destroyed-Activity check, even when the Context is an
        * Activity.
        */
       public static void glideDefaultLoader(@NonNull Context mContext, String imgUrl, boolean isCacheMemory, ImageView target){
              GlideApp.with(mContext)
                      .load(imgUrl)
                      .skipMemoryCache(isCacheMemory)
                      .into(target);
       }

       public static void glideDefaultLoader(@NonNull Context mContext, String imgUrl, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              // Non-Activity contexts such as the application always load; an Activity context
              // loads only while it is not destroyed, and otherwise the call does nothing.
              if (!(mContext instanceof Activity) || !((Activity)mContext).isDestroyed()) {
                     GlideApp.with(mContext)
                             .load(imgUrl)
                             .skipMemoryCache(isCacheMemory)
                             .diskCacheStrategy(cacheState)
                             .into(target);
              }
       }

       /**
        * Overload resolution picks the Activity version below when the argument's static type is
        * Activity, so only callers holding a plain Context reference reach this unchecked path.
        */
       public static void glideDefaultLoader(@NonNull Context mContext, int imageIntId, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              GlideApp.with(mContext)
                      .load(imageIntId)
                      .skipMemoryCache(isCacheMemory)
                      .diskCacheStrategy(cacheState)
                      .into(target);
       }

       public static void glideDefaultLoader(@NonNull Activity mActivity, int imageIntId, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              if (!mActivity.isDestroyed()) {
                     GlideApp.with(mActivity)
                             .load(imageIntId)
                             .skipMemoryCache(isCacheMemory)
                             .diskCacheStrategy(cacheState)
                             .into(target);
              }
       }

       public static void glideListenerLoader(@NonNull Activity mActivity, String imgUrl, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target, TransitionOptions animation, RequestListener listener){
              if (!mActivity.isDestroyed()) {
                     WeakReference<Activity> weakReference = new WeakReference<>(mActivity);
                     GlideApp.with(weakReference.get())
                            .load(imgUrl)
                            .skipMemoryCache(isCacheMemory)
                            .diskCacheStrategy(cacheState)
                            .override(target.getWidth(), target.getHeight())
                            .listener(listener)
                            .transition(animation)
                            .into(target);
              }
       }



       //网络异常时,显示drawable资源id的图片
       public static void glideErrorLoader(@NonNull Activity mActivity, String imgUrl, int drawIntId, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              if (!mActivity.isDestroyed()) {
                     GlideApp
                             .with(mActivity)
                             .load(imgUrl)//加载图片资源,可为null
                             .error(drawIntId)//设置错误图片
                             .skipMemoryCache(isCacheMemory)
                             .diskCacheStrategy(cacheState)
                             .override(target.getWidth(), target.getHeight())
                             .into(target);
              }
       }

       public static void glidePlaceHolder(@NonNull Activity mActivity, String imgUrl, int placeHolderId, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              if (!mActivity.isDestroyed()) {
                     GlideApp
                            .with(mActivity)
                            .load(imgUrl)//加载图片资源,可为null
                            .placeholder(placeHolderId)//加载占位图
                            .skipMemoryCache(isCacheMemory)
                            .diskCacheStrategy(cacheState)
                            .override(target.getWidth(),target.getHeight())
                            .into(target);
              }
       }
       public static void glidePlaceHolder(@NonNull Activity mActivity, Uri uri, int placeHolderId, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              if (!mActivity.isDestroyed()) {
                     GlideApp
                            .with(mActivity)
                            .load(uri)//加载图片资源,可为null
                            .placeholder(placeHolderId)//加载占位图
                            .skipMemoryCache(isCacheMemory)
                            .diskCacheStrategy(cacheState)
                            .override(target.getWidth(),target.getHeight())
                            .into(target);
              }
       }

       public static void glidePlaceHolder(@NonNull Context mContext, String imgUrl, int placeHolderId, boolean isCacheMemory, DiskCacheStrategy cacheState, ImageView target){
              // An Activity is routed to the Activity overload so it gets the destroyed check; the
              // cast is needed because the static type here is Context.
              if (mContext instanceof Activity) {
                     glidePlaceHolder((Activity) mContext, imgUrl, placeHolderId, isCacheMemory, cacheState, target);
              } else {
                     // Non-Activity contexts load with no lifecycle check, using the same
                     // placeholder, cache and sizing steps as the Activity path.
                     GlideApp
                            .with(mContext)
                            .load(imgUrl)//加载图片资源,可为null
                            .placeholder(placeHolderId)//加载占位图
                            .skipMemoryCache(isCacheMemory)
                            .diskCacheStrategy(cacheState)
                            .override(target.getWidth(),target.getHeight())
                            .into(target);
              }
       }

}
