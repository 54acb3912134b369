/*
 * Binds each car configuration entry to one row of the config list, putting the entry's name and
 * value into the row's two text views; CarDetailActivity collects the entries and hands them over
 * through setNewData.
 */
package com.fendario.fendario.feature.car_detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class CarConfigAdapter extends BaseQuickAdapter<CarDetailEntity.CarDetailConfigBean.Group0.ValueBean.FirstValueBean,BaseViewHolder>{


    public CarConfigAdapter() {
        super(R.layout.item_car_detail_config);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailEntity.CarDetailConfigBean.Group0.ValueBean.FirstValueBean item) {
        helper.setText(R.id.tvCarDetailConfigName,item.name)
        .setText(R.id.tvCarDetailCarConfigValue,item.value);
    }
}
