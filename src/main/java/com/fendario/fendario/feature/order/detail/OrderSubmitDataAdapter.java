package com.fendario.fendario.feature.order.detail;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

/**
 * Lists the submitted review documents of an order, one row for each SubmittedDatasBean.
 */
public class OrderSubmitDataAdapter  extends BaseQuickAdapter<OrderDetailEntity.SubmittedDatasBean, BaseViewHolder>{
    public OrderSubmitDataAdapter(@Nullable List<OrderDetailEntity.SubmittedDatasBean> data) {
        super(R.layout.item_order_submit_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.SubmittedDatasBean item) {
        // A row with a name shows that name and its icon. A row without one shows the layout's
        // default text and the local review-passed icon instead of a remote image.
        if (!TextUtils.isEmpty(item.name)){
            helper.setText(R.id.tvItemOrderData,item.name);
            Glide.with(mContext).load(item.icon)
                    .into((ImageView) helper.getView(R.id.ivItemOrderData));
        }else {
            helper.setText(R.id.tvItemOrderData, "审核通过");
            Glide.with(mContext).load(R.drawable.icon_review_pass)
                    .into((ImageView) helper.getView(R.id.ivItemOrderData));
        }
    }
}
