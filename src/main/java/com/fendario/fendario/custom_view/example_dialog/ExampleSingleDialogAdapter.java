/*
 * Binds each tips item for the single-column layout, showing only its picture loaded through Glide
 * from the drawable resource id. The item's text is not shown.
 */
package com.fendario.fendario.custom_view.example_dialog;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

/**
 * 单个图片
 */
public class ExampleSingleDialogAdapter extends BaseQuickAdapter<ExampleBean, BaseViewHolder> {

    public ExampleSingleDialogAdapter(@Nullable List<ExampleBean> data) {
        super(R.layout.item_tips_single, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExampleBean item) {

        Glide.with(mContext).load(item.drawableId).into((ImageView) helper.getView(R.id.ivTipsPic));
    }
}
