/*
 * Adapts Glide to the banner library's ImageLoader so each banner slide is loaded from whatever
 * path object the banner passes in, with a default picture shown until loading finishes.
 */
package com.fendario.fendario.feature.main.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendario.fendario.R;
import com.youth.banner.loader.ImageLoader;

/***
 * 描述： [banner-图片加载类]
 ****/
public class GlideImageLoader extends ImageLoader {

    /**
     * 加载图片
     *
     * @param context Context
     * @param path    路径
     * @param imageView  ImageView
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //使用glide做图片加载
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pic_default_image); //设置占位图
        // Glide is bound to the application context, so the request follows the application's
        // lifecycle rather than the calling screen's.
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
