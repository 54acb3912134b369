package com.fendario.fendario.feature.banner_list;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.search_list.result.SearchCarResultEntity;
import com.fendario.fendario.utils.NumberFormatUtil;

/**
 * One row per searched car, with the search result row layout.
 */
public class BannerListAdapter extends BaseQuickAdapter<SearchCarResultEntity.DataBean, BaseViewHolder> {

    public BannerListAdapter() {
        super(R.layout.item_search_result_car, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCarResultEntity.DataBean item) {
        helper.setText(R.id.tvSearchResultTitle, item.goodsName)
                .setText(R.id.tvSearchResultDownPayment, NumberFormatUtil.UniConversiontString(item.lowestDownPayment))
                .setText(R.id.tvSearchResultMonthlyPayment, String.format("月供%d元", item.lowestDownMonthPayment.intValue()));
        Glide.with(mContext).load(item.topImg).into((ImageView) helper.getView(R.id.ivSearchResultPic));
    }
}
