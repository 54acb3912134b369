/*
 * Adapter that renders AreaBean items with the supplied row layout, writing each item's city name
 * into the tvCity text view.
 */
package com.fendario.fendario.feature.choose_area;

import android.content.Context;

import com.fendario.fendario.R;
import com.fendario.fendario.custom.index.CommonAdapter;
import com.fendario.fendario.custom.index.ViewHolder;

import java.util.List;

public class AreaAdapter extends CommonAdapter<AreaBean> {
    public AreaAdapter(Context context, int layoutId, List<AreaBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, AreaBean o) {
        // Only the city name is written; the bean's index fields are not shown in the row.
        holder.setText(R.id.tvCity, o.getCity());

    }
}
