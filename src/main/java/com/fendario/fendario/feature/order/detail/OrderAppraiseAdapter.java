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
 * 评价时上传图片的适配器
 */
public class OrderAppraiseAdapter extends BaseQuickAdapter<OrderAppraisePicEntity, BaseViewHolder> {

  public OrderAppraiseAdapter(@Nullable List<OrderAppraisePicEntity> data) {
    super(R.layout.item_order_appraise_pic, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderAppraisePicEntity item) {
    // The delete icon is always shown for every picture.
    helper.setGone(R.id.ivOrderAppraiseDel, false);
    // Loads from the local file path of the picked image rather than an uploaded URL.
    Glide.with(mContext).load(item.localPath).into((ImageView) helper.getView(R.id.ivOrderAppraisePic));
  }
}
