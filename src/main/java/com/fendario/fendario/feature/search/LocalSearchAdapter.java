/*
 * Binds stored search history entries to the item_local_search_history layout, showing only the
 * name; SearchActivity fills it from the search_history table and handles clicks.
 */
package com.fendario.fendario.feature.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class LocalSearchAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder>{

    public LocalSearchAdapter() {
        super(R.layout.item_local_search_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        helper.setText(R.id.tvLocalSearch,item.searchName);
    }
}
