/*
 * Renders each colour option in a grid cell by filling a swatch with the parsed colour value and
 * setting the name text. The checked option gets an orange-stroked background and every other
 * option gets plain white.
 */
package com.fendario.fendario.feature.buy_car.step_1;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class ColorAdapter extends BaseQuickAdapter<PreDetailEntity.SkusBean, BaseViewHolder>{

    public ColorAdapter() {
        super(R.layout.item_buy_car_color, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreDetailEntity.SkusBean item) {

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // colorValue has to be in a form it accepts, for example "#RRGGBB".
        helper.setBackgroundColor(R.id.ivBuyCarColor, Color.parseColor(item.colorValue))
                .setText(R.id.tvBuyCarColorName, item.colorName);

        // Both branches set a background because cells are reused, and a reused cell must not keep
        // the selected look from another row.
        if (item.isChecked) {
            helper.setBackgroundRes(R.id.clBuyCarColor, R.drawable.bg_white_stroke_orange);
        } else {
            helper.setBackgroundColor(R.id.clBuyCarColor, mContext.getResources().getColor(R.color.white));
        }

    }

}
