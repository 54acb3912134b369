/*
 * Shows one image tile per AdditionalEntity. The source is chosen in order: a non-empty localPath
 * first, then a non-empty value as the image address. When both are empty, a placeholder is picked
 * by templateId: ids 4 to 10 each have their own picture, and any other id gets the add-more
 * picture. Tiles with a real image get a caption from templateId and show it, while placeholder
 * tiles hide it.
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

public class MultiItemAdapter extends BaseQuickAdapter<AdditionalEntity, BaseViewHolder> {

    /**
     * data may be null; the base adapter then starts with an empty list.
     */
    public MultiItemAdapter(@Nullable List<AdditionalEntity> data) {
        super(R.layout.item_additonal_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdditionalEntity item) {

        TextView view = helper.getView(R.id.tvAdditionalImage);
        // An entity with both localPath and value set shows the local file.
        if (!TextUtils.isEmpty(item.localPath)) {
            Glide.with(mContext)
                    .load(item.localPath)
                    .into((ImageView) helper.getView(R.id.ivAdditionalImage));
            showText(item.templateId, view);
        } else if (!TextUtils.isEmpty(item.value)) {
            Glide.with(mContext)
                    .load(item.value)
                    .into((ImageView) helper.getView(R.id.ivAdditionalImage));
            showText(item.templateId, view);
        } else {
            // The caption is hidden, and the placeholder follows templateId: for example, 6 loads
            // pic_order_house, while 11 or 0 fall to pic_order_add_more.
            view.setVisibility(View.GONE);
            switch (item.templateId) {
                case 4:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_turnover)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                case 5:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_account_book)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                case 6:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_house)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                case 7:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_rent)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                case 8:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_business)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                case 9:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_goods)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                case 10:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_food)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
                default:
                    Glide.with(mContext)
                            .load(R.drawable.pic_order_add_more)
                            .into((ImageView) helper.getView(R.id.ivAdditionalImage));
                    break;
            }

        }
    }

    /**
     * Sets a change-image caption for templateIds 4 to 10; for any other id the text stays as the
     * row held it before, yet the view is still made visible.
     */
    private void showText(int templateId, TextView view) {

        if (templateId == 4) {
            view.setText("点击更换银行流水证明");
        } else if (templateId == 5) {
            view.setText("点击更换户口簿");
        } else if (templateId == 6) {
            view.setText("点击更换房产证");
        } else if (templateId == 7) {
            view.setText("点击更换租房合同");
        } else if (templateId == 8) {
            view.setText("点击更换科营业执照");
        } else if (templateId == 9) {
            view.setText("点击更换流水账单");
        } else if (templateId == 10) {
            view.setText("点击更换粮食补贴本");
        }
        view.setVisibility(View.VISIBLE);
    }

}
