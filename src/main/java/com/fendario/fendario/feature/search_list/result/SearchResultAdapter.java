/*
 * Renders SearchCarResultEntity.DataBean rows in the search result list. BaseQuickAdapter calls
 * convert for each bound row, and the rows come only from what SearchResultFragment sets or adds.
 */
package com.fendario.fendario.feature.search_list.result;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

/**
 * One row per found car: name, lowest down payment, monthly payment and cover picture.
 */
public class SearchResultAdapter extends BaseQuickAdapter<SearchCarResultEntity.DataBean, BaseViewHolder> {

    public SearchResultAdapter() {
        // null data makes the adapter start with its own empty list.
        super(R.layout.item_search_result_car, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCarResultEntity.DataBean item) {
        // The down payment is formatted by NumberFormatUtil, while the monthly amount is cut to
        // whole units by intValue; for example 1234.99 shows as 月供1234元.
        helper.setText(R.id.tvSearchResultTitle, item.goodsName)
                .setText(R.id.tvSearchResultDownPayment, NumberFormatUtil.UniConversiontString(item.lowestDownPayment))
                .setText(R.id.tvSearchResultMonthlyPayment, String.format("月供%d元", item.lowestDownMonthPayment.intValue()));

        // A recycled row gets the new picture, because into() replaces any earlier Glide request
        // on that ImageView.
        Glide.with(mContext).load(item.topImg).into((ImageView) helper.getView(R.id.ivSearchResultPic));
    }
}
