/*
 * Shows each FilterEntity as its text in an item_filter cell. FilterFragment passes its six
 * down-payment labels at construction and handles the taps.
 */
package com.fendario.fendario.feature.search_list.filter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {
    public FilterAdapter(@Nullable List<FilterEntity> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterEntity item) {
        TextView tvFilterText=helper.getView(R.id.tvFilterText);
        tvFilterText.setText(item.text);
    }
}
