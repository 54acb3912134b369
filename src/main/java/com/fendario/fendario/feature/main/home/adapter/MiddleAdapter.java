/*
 * Binds hot-brand entries into item_home_middle rows. item1 is shown as the label. item3 is loaded
 * as an image only when it is non-empty; otherwise the picture view is hidden.
 */
package com.fendario.fendario.feature.main.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.main.home.HomeEntity;

public class MiddleAdapter extends BaseQuickAdapter<HomeEntity.HotBrandsBean, BaseViewHolder> {
    public MiddleAdapter() {
        super(R.layout.item_home_middle, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.HotBrandsBean item) {
        helper.setText(R.id.tvMiddleText, item.item1);
        // TextUtils.isEmpty treats null and "" alike, so an entry with either value goes to the
        // GONE branch and no image request is started for it.
        if (!TextUtils.isEmpty(item.item3)) {
            helper.getView(R.id.ivMiddlePic).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.item3)
                    .into((ImageView) helper.getView(R.id.ivMiddlePic));
        } else {
            // Views are recycled: the branch above shows the image again for an item with one.
            helper.getView(R.id.ivMiddlePic).setVisibility(View.GONE);
        }
    }
}
