/*
 * Renders each followed car as a row with its image, its name and its formatted lowest down
 * payment, plus a checkbox that is shown only in edit mode and mirrors the entity's isCheck flag.
 */
package com.fendario.fendario.feature.main.my.follow;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

public class FollowAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

    private boolean isEdit;

    public FollowAdapter() {
        // Starts with no data; the list screen supplies rows later.
        super(R.layout.item_follow_car, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowEntity entity) {
        Glide.with(mContext).load(entity.topImg)
                .apply(LgoApp.getRequestOptions())
                .into(((ImageView) helper.getView(R.id.ivItemFollowPic)));
        helper.setText(R.id.tvItemFollowDetail, entity.goodsName)
                .setText(R.id.tvItemFollowDownPayment, NumberFormatUtil.UniConversiontString(entity.lowestDownPayment));
        // setGone(id, true) shows the view, so the checkbox shows in edit mode only.
        if (isEdit) {
            helper.setGone(R.id.cbItemFollow, true);
        } else {
            helper.setGone(R.id.cbItemFollow, false);
        }
        // Set on every bind, because a recycled holder would otherwise keep a previous row's
        // checked state.
        if (entity.isCheck) {
            helper.setChecked(R.id.cbItemFollow, true);
        } else {
            helper.setChecked(R.id.cbItemFollow, false);
        }
    }

    /**
     * Redraws every row, since the checkbox visibility of all rows depends on this flag.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean getEdit() {
        return isEdit;
    }
}
