/*
 * Binds FeaturedEntity items into item_search_result_car rows, showing the car name, the formatted
 * down payment, the monthly payment and the top image.
 */
package com.fendario.fendario.feature.main.home.featured;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

public class FeaturedCarListAdapter extends BaseQuickAdapter<FeaturedEntity, BaseViewHolder> {
    public FeaturedCarListAdapter() {
        super(R.layout.item_search_result_car, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeaturedEntity item) {
        helper.setText(R.id.tvSearchResultTitle, item.goodsName)
                .setText(R.id.tvSearchResultDownPayment, NumberFormatUtil.UniConversiontString(item.lowestDownPayment))
                .setText(R.id.tvSearchResultMonthlyPayment, String.format("月供%d元", item.lowestDownMonthPayment.intValue()));
        Glide.with(mContext)
                .load(item.topImg)
                .into((ImageView) helper.getView(R.id.ivSearchResultPic));
    }
}
