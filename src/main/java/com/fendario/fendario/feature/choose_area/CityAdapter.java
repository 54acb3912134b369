/*
 * Renders CityEntity rows with the given layout, writing each entity's name into tvCity; the
 * entity's other fields are not displayed.
 */
package com.fendario.fendario.feature.choose_area;

import android.content.Context;

import com.fendario.fendario.R;
import com.fendario.fendario.custom.index.CommonAdapter;
import com.fendario.fendario.custom.index.ViewHolder;

import java.util.List;

public class CityAdapter extends CommonAdapter<CityEntity> {
    public CityAdapter(Context context, int layoutId, List<CityEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityEntity o) {
        holder.setText(R.id.tvCity, o.name);

    }
}
