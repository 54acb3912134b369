/*
 * Binds hot search entries to the item_hot_search layout, writing only each entry's name into its
 * text view; SearchActivity supplies the list and handles clicks.
 */
package com.fendario.fendario.feature.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class HotSearchAdapter extends BaseQuickAdapter<SearchEntity,BaseViewHolder>{

    public HotSearchAdapter() {
        super(R.layout.item_hot_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        helper.setText(R.id.tvSearchText,item.searchName);
    }
}
