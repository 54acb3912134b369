package com.fendario.fendario.feature.order.detail;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.appraise.OrderAppraisePicEntity;

import java.util.List;

/**
 * Shows the pictures of the order's appraisal on the detail screen.
 */
public class OrderAppraiseAdapter extends BaseQuickAdapter<OrderAppraisePicEntity, BaseViewHolder> {

  public OrderAppraiseAdapter(@Nullable List<OrderAppraisePicEntity> data) {
    super(R.layout.item_order_appraise_pic, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderAppraisePicEntity item) {
    // The pictures are only shown, so the delete icon is hidden.
    helper.setGone(R.id.ivOrderAppraiseDel, false);
    // localPath holds the uploaded image URL here, not a local file.
    Glide.with(mContext).load(item.localPath).into((ImageView) helper.getView(R.id.ivOrderAppraisePic));
  }
}
