/*
 * Binds each SalesEntity to an item_sales row: the goods name, the formatted lowest down payment,
 * a monthly payment caption and the top image, loaded with Glide using the app-wide request
 * options.
 */
package com.fendario.fendario.feature.main.sales;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

public class SalesAdapter extends BaseQuickAdapter<SalesEntity, BaseViewHolder> {

    public SalesAdapter() {
        // Starts with no data; SalesFragment supplies the list later through setNewData.
        super(R.layout.item_sales, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesEntity item) {

        // intValue truncates the monthly payment, so a value of 199.99 shows as 月供199元.
        helper.setText(R.id.tvCarText, item.goodsName)
                .setText(R.id.tvCarDownPayment, NumberFormatUtil.UniConversiontString(item.lowestDownPayment))
                .setText(R.id.tvCarMonthPayment,
                        String.format("月供%d元", item.lowestDownMonthPayment.intValue()));
        Glide.with(mContext)
                .load(item.topImg)
                .apply(LgoApp.getRequestOptions())
                .into((ImageView) helper.getView(R.id.ivSalesCar));
    }
}
