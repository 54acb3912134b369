/*
 * Lists the sort options as rows, each showing its text, and shows the mark only on the row at
 * checkItemPosition; setCheckItem moves the mark and redraws every row.
 */
package com.fendario.fendario.feature.search_list.sort;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

public class SortMenuAdapter extends BaseQuickAdapter<SortEntity, BaseViewHolder> {

    /**
     * Adapter position of the chosen sort; its row shows the mark.
     */
    private int checkItemPosition = 0;

    public SortMenuAdapter(@Nullable List<SortEntity> data) {
        super(R.layout.item_sort_menu, data);
    }

    /**
     * Does not check the range; a position with no row simply leaves every mark hidden.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SortEntity item) {
        helper.setText(R.id.tvSortText, item.text);
        // Compared with the holder's adapter position on each redraw, so a row that is scrolled
        // back into view shows the current choice.
        helper.setVisible(R.id.ivSortChoose, checkItemPosition == helper.getAdapterPosition());
    }
}
