/*
 * Binds suggestion tips to item_search_tips rows, showing each name and showing the type label
 * only for type 2.
 */
package com.fendario.fendario.feature.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class SearchTipsAdapter extends BaseQuickAdapter<SearchTipEntity, BaseViewHolder> {

    public SearchTipsAdapter() {
        super(R.layout.item_search_tips, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTipEntity item) {
        helper.setText(R.id.tvSearchTips, item.name);
        // Both branches set visibility because rows are reused for other tips and must not keep an
        // old label state.
        if(item.type ==2){
            helper.setVisible(R.id.tvSearchTipsType, true);
        }else{
            helper.setVisible(R.id.tvSearchTipsType, false);
        }
    }
}
