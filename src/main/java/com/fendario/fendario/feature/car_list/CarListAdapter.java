/*
 * Binds one topic car row: the name, the down payment formatted by NumberFormatUtil, the monthly
 * payment as whole yuan, and the top image loaded with Glide.
 */
package com.fendario.fendario.feature.car_list;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

public class CarListAdapter extends BaseQuickAdapter<TopicCarEntity, BaseViewHolder> {

    public CarListAdapter() {
        // Starts empty. CarListActivity supplies the data with setNewData.
        super(R.layout.item_search_result_car, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCarEntity item) {
        helper.setText(R.id.tvSearchResultTitle, item.goodsName)
                .setText(R.id.tvSearchResultDownPayment, NumberFormatUtil.UniConversiontString(item.lowestDownPayment))
                .setText(R.id.tvSearchResultMonthlyPayment, String.format("月供%d元", item.lowestDownMonthPayment.intValue()));

        Glide.with(mContext).load(item.topImg).into((ImageView) helper.getView(R.id.ivSearchResultPic));
    }
}
