/*
 * Plugs Glide 4 into the chat SDK's MQImageLoader hooks. displayImage loads a path into a chat
 * ImageView with placeholder, error image and a fixed size, and tells the SDK listener on success.
 * downloadImage fetches a path as a Bitmap through a custom target and reports success or failure
 * to its listener. Glide does the loading off the main thread and calls these callbacks when a
 * result arrives.
 */
package com.fendario.fendario.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/***
 * 描述： [美洽客服-图片加载类，使用 Glide 4]
 ****/
public class MQGlideImageLoader4 extends MQImageLoader {

    /**
     * 在聊天界面显示图片，加载成功后通知 listener
     */
    @Override
    public void displayImage(Activity activity, final ImageView imageView, final String path, int loadingResId,
                             int failResId, int width, int height, final MQDisplayImageListener listener) {
        // override decodes to the requested width and height; dontAnimate drops the fade, so the
        // image replaces the placeholder at once.
        RequestOptions options = new RequestOptions()
                .placeholder(loadingResId)
                .error(failResId)
                .override(width, height)
                .dontAnimate();
        Glide.with(activity)
                .load(path)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error image on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Null-checked so a call without a listener still loads and shows the
                        // image.
                        if (listener != null) {
                            listener.onSuccess(imageView, path);
                        }
                        // Returning false leaves setting the drawable on imageView to Glide; true
                        // would stop that.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 下载图片为 Bitmap，结果通过 listener 返回
     */
    @Override
    public void downloadImage(Context context, final String path, final MQDownloadImageListener listener) {
        // The application context ties the request to the app's lifecycle rather than a screen's,
        // so stopping an activity does not cancel the download.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onSuccess(path, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onFailed(path);
                        }
                    }

                    // Nothing to release: the bitmap is only handed to the listener and no view
                    // here holds it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
