/*
 * Binds chosen-car entries into item_home_bottom_new rows. Each row gets the title, the formatted
 * down payment and the monthly payment, and the top image is loaded with the app's shared request
 * options.
 */
package com.fendario.fendario.feature.main.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.main.home.HomeEntity;
import com.fendario.fendario.utils.NumberFormatUtil;

public class BottomAdapter extends BaseQuickAdapter<HomeEntity.ChosenCarsBean, BaseViewHolder> {
    public BottomAdapter() {
        super(R.layout.item_home_bottom_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ChosenCarsBean item) {
        // intValue truncates the monthly amount rather than rounding it, so 2999.99 is shown as
        // 2999 inside the 月供…元 text.
        helper.setText(R.id.tvBottomTitle, item.goodsName)
                .setText(R.id.tvDownPayment, NumberFormatUtil.UniConversiontString(item.lowestDownPayment))
                .setText(R.id.tvMonthlyPayment, String.format("月供%d元", item.lowestDownMonthPayment.intValue()));
        Glide.with(mContext)
                .load(item.topImg)
                .apply(LgoApp.getRequestOptions())
                .into((ImageView) helper.getView(R.id.ivBottomCar));
    }
}
