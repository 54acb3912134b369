/*
 * Binds each tips item for the two-column grid: its caption text and its picture, loaded from the
 * drawable resource id through Glide.
 */
package com.fendario.fendario.custom_view.example_dialog;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

public class ExampleDialogAdapter extends BaseQuickAdapter<ExampleBean, BaseViewHolder> {

    public ExampleDialogAdapter(@Nullable List<ExampleBean> data) {
        super(R.layout.item_tips, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExampleBean item) {

        helper.setText(R.id.tvTipsText, item.text);
        // mContext is supplied by the base adapter.
        Glide.with(mContext).load(item.drawableId).into((ImageView) helper.getView(R.id.ivTipsPic));
    }
}
