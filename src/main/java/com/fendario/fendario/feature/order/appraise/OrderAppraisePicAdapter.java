/*
 * Draws each picture entry as a grid cell. An entry with no local path shows the add icon and
 * hides the delete icon. Otherwise, Glide loads the photo from its path and the delete icon is
 * shown. Taps on the delete icon reach the activity's child-click listener, which removes the
 * entry.
 */
package com.fendario.fendario.feature.order.appraise;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

public class OrderAppraisePicAdapter extends BaseQuickAdapter<OrderAppraisePicEntity, BaseViewHolder> {
    public OrderAppraisePicAdapter(@Nullable List<OrderAppraisePicEntity> data) {
        super(R.layout.item_order_appraise_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAppraisePicEntity item) {
        ImageView ivPic = helper.getView(R.id.ivOrderAppraisePic);
        ImageView ivDel = helper.getView(R.id.ivOrderAppraiseDel);
        if (TextUtils.isEmpty(item.localPath)) {
            Glide.with(mContext).load(R.drawable.icon_appraise_add).into(ivPic);
            ivDel.setVisibility(View.GONE);
        } else {
            ivDel.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.localPath).into(ivPic);
        }
        // Also registered for the placeholder, but its delete icon is GONE there and so cannot be
        // tapped.
        helper.addOnClickListener(ivDel.getId());
    }
}
