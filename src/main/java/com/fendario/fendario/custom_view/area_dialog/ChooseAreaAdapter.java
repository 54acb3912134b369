/*
 * Shows each district node as one row with its name, for whichever level list the dialog supplies.
 */
package com.fendario.fendario.custom_view.area_dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class ChooseAreaAdapter extends BaseQuickAdapter<AreaEntity.DistrictsBeanX.DistrictsBean, BaseViewHolder> {


    public ChooseAreaAdapter() {
        // Starts with no data; rows appear only once the dialog calls setNewData.
        super(R.layout.item_choose_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity.DistrictsBeanX.DistrictsBean item) {
        helper.setText(R.id.tvChooseArea, item.name);
    }

}
