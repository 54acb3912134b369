/*
 * Fills each row of an image list with an AdditionalEntity's picture and a replace prompt,
 * preferring localPath, then value, then a sample drawable chosen by templateId. BaseQuickAdapter
 * calls convert for each row, and showText sets the prompt for templates 15 to 18 and makes it
 * visible.
 */
package com.fendario.fendario.feature.order.additional;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<AdditionalEntity, BaseViewHolder> {

    public OtherAdapter(@Nullable List<AdditionalEntity> data) {
        super(R.layout.item_additonal_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdditionalEntity item) {
        TextView textView = helper.getView(R.id.tvAdditionalImage);
        // A non-empty localPath wins over value, so when both are set only localPath is displayed;
        // Glide loads either string as a path or URL into the row's image.
        if (!TextUtils.isEmpty(item.localPath)) {
            Glide.with(mContext).load(item.localPath).into((ImageView) helper.getView(R.id.ivAdditionalImage));
            // The replace prompt appears only when an image is shown; the placeholder branch below
            // hides it.
            showText(item.templateId,textView);
        } else if (!TextUtils.isEmpty(item.value)) {
            Glide.with(mContext).load(item.value).into((ImageView) helper.getView(R.id.ivAdditionalImage));
            showText(item.templateId,textView);
        } else {
            // The label is hidden explicitly because a recycled row may still show the prompt from
            // an earlier item.
            textView.setVisibility(View.GONE);
            // No image yet: show the sample picture for this template
            if (item.templateId == 15) {
                Glide.with(mContext).load(R.drawable.pic_order_live).into((ImageView) helper.getView(R.id.ivAdditionalImage));
            } else if (item.templateId == 16) {
                Glide.with(mContext).load(R.drawable.pic_order_work).into((ImageView) helper.getView(R.id.ivAdditionalImage));
            } else if (item.templateId == 17) {
                Glide.with(mContext).load(R.drawable.pic_order_marry).into((ImageView) helper.getView(R.id.ivAdditionalImage));
            } else if (item.templateId == 18) {
                Glide.with(mContext).load(R.drawable.pic_order_exam).into((ImageView) helper.getView(R.id.ivAdditionalImage));
            }
        }
    }

    /**
     * Maps templateId to its prompt; for example, 16 gives the text meaning "tap to replace work
     * proof". The label is made visible for every id passed in.
     */
    private void showText(int templateId, TextView textView){
        if (templateId == 15) {
            textView.setText("点击更换居住证明");
        } else if (templateId == 16) {
            textView.setText("点击更换工作证明");
        } else if (templateId == 17) {
            textView.setText("点击更换结婚证");
        } else if (templateId == 18) {
            textView.setText("点击更换科目二考试单");
        }
        textView.setVisibility(View.VISIBLE);
    }
}
