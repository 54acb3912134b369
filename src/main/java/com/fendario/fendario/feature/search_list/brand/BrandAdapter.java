/*
 * Renders each brand row with its name and a Glide-loaded picture. It shows a check mark only on
 * the row whose adapter position equals the value last passed to setCheckItem; passing -1 unchecks
 * all rows.
 */
package com.fendario.fendario.feature.search_list.brand;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class BrandAdapter extends BaseQuickAdapter<BrandEntity,BaseViewHolder> {

    private int checkItemPosition=-1;//选择

    public BrandAdapter() {
        super(R.layout.item_brand,null);

    }
    /**
     * Redraws every row, not just the new one, so the row checked before also rebinds and hides
     * its mark.
     */
    public void setCheckItem(int position){
        this.checkItemPosition=position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, BrandEntity item) {
        ImageView imageView=helper.getView(R.id.ivBrandPic);
        helper.setText(R.id.tvBrandName,item.brandName);
        Glide.with(mContext).load(item.brandPic).into(imageView);
        if (checkItemPosition==helper.getAdapterPosition()){
            helper.setVisible(R.id.ivBrandChoose,true);
        }else {
            helper.setVisible(R.id.ivBrandChoose,false);
        }
    }
}
