/*
 * Binds topic entries into item_home_top rows. It sets the title and subtitle text, colours the
 * title from the colorValue string and loads the main image over a car placeholder. A hot badge
 * image is shown only when lable is non-empty.
 */
package com.fendario.fendario.feature.main.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.main.home.HomeEntity;

public class TopAdapter extends BaseQuickAdapter<HomeEntity.TopicsBean, BaseViewHolder> {
    public TopAdapter() {
        super(R.layout.item_home_top, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.TopicsBean item) {
        helper.setText(R.id.tvTopText, item.title)
                .setText(R.id.tvTopSubText, item.subtitle)
                .setTextColor(R.id.tvTopText, Color.parseColor(item.colorValue));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pic_default_car_thumb)
                .dontAnimate();
        Glide.with(mContext)
                .load(item.img)
                .apply(options)
                .into((ImageView) helper.getView(R.id.ivTopCar));
        // The badge is toggled in both directions because rows are reused; a row that showed a
        // badge must hide it when the new entry has no lable.
        ImageView ivTopHot = helper.getView(R.id.ivTopHot);
        if (!TextUtils.isEmpty(item.lable)) {
            ivTopHot.setVisibility(View.VISIBLE);
            RequestOptions hotOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_top_hot);
            Glide.with(mContext)
                    .setDefaultRequestOptions(hotOptions)
                    .load(item.lable)
                    .into(ivTopHot);
        } else {
            ivTopHot.setVisibility(View.GONE);
        }
    }
}
