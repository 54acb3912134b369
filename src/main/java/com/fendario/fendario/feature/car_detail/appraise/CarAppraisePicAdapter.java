/*
 * Shows each review picture in a grid cell by loading the entry's localPath with Glide.
 * CarAppraiseAdapter creates one of these for each bound review row, from that review's imgs
 * string.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.appraise.OrderAppraisePicEntity;

import java.util.List;

public class CarAppraisePicAdapter extends BaseQuickAdapter<OrderAppraisePicEntity, BaseViewHolder> {

    /**
     * The whole picture list is supplied here, and the list is never changed afterwards.
     */
    public CarAppraisePicAdapter(@Nullable List<OrderAppraisePicEntity> data) {
        super(R.layout.item_car_appraise_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAppraisePicEntity item) {
        // localPath holds one entry of the review's imgs string.
        Glide.with(mContext).load(item.localPath).into((ImageView) helper.getView(R.id.ivOrderAppraisePic));
    }
}
