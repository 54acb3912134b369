/*
 * Binds one review row. It masks the nickname, shows the comment, the first ten characters of
 * createTime, the avatar and the star rating. It then fills a nested three-column picture grid
 * built from the comma-separated imgs string, using CarAppraisePicAdapter. Each bind builds a new
 * picture list, layout manager and adapter, so no picture state carries over between recycled
 * rows.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.appraise.OrderAppraisePicEntity;
import com.willy.ratingbar.ScaleRatingBar;
import com.zzh.myframework.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CarAppraiseAdapter extends BaseQuickAdapter<CarAppraiseEntity.AppraiseBean, BaseViewHolder> {

    /**
     * Starts with no data. The activity fills it with setNewData and addData.
     */
    public CarAppraiseAdapter() {
        super(R.layout.item_car_appraise, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarAppraiseEntity.AppraiseBean item) {
        // nickName must be non-null and non-empty for the branches below.
        String newNickName;

        // Mask the nickname, keeping only its first and last character
        if (item.nickName.length() == 1){
            // For example, "A" becomes "A***".
            newNickName = item.nickName + "***";
        } else if (item.nickName.length() == 2){
            // For example, "AB" becomes "A***B".
            newNickName = item.nickName.substring(0, 1) + "***" + item.nickName.substring(1, 2);
        } else {
            // For example, "Alex" becomes "A***x". Middle characters are dropped whatever the
            // length.
            newNickName = item.nickName.substring(0, 1) + "***" + item.nickName.substring(item.nickName.length() - 1, item.nickName.length());
        }

        helper.setText(R.id.tvCarAppraiseNickname, newNickName)
                .setText(R.id.tvCarAppraiseComment, item.content)
                .setText(R.id.tvCarAppraiseTime, item.createTime.substring(0, 10));

        Glide.with(mContext)
                .load(item.userIcon)
                .apply(new RequestOptions().placeholder(R.drawable.icon_my_avatar))
                .into((ImageView) helper.getView(R.id.ivCarAppraiseAvatar));

        ScaleRatingBar srbCarAppraise = helper.getView(R.id.srbCarAppraise);
        // The int star becomes the bar's float rating, so 4 fills four stars.
        srbCarAppraise.setRating(item.star);

        // Rows with no pictures empty the picture list of a recycled holder and return here.
        if (TextUtils.isEmpty(item.imgs)) {
            ((RecyclerView) helper.getView(R.id.rvCarAppraisePic)).setAdapter(null);
            return;
        }

        // For example, "a,b" gives two entries. Trailing empty parts are dropped, so "," gives
        // zero entries and the block below is skipped.
        String[] imgs = item.imgs.split(",");
        if (imgs.length > 0) {
            List<OrderAppraisePicEntity> orderAppraisePicEntities = new ArrayList<>();
            for (String img : imgs) {
                OrderAppraisePicEntity orderAppraisePicEntity = new OrderAppraisePicEntity();
                // Each comma-separated entry goes into localPath, which CarAppraisePicAdapter
                // loads.
                orderAppraisePicEntity.localPath = img;
                orderAppraisePicEntities.add(orderAppraisePicEntity);
            }
            RecyclerView rvCarAppraisePic = helper.getView(R.id.rvCarAppraisePic);
            // A fresh three-column grid manager is set on every bind.
            rvCarAppraisePic.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The decoration is added on the first bind only, so a recycled row keeps just one.
            if (rvCarAppraisePic.getItemDecorationCount() == 0) {
                rvCarAppraisePic.addItemDecoration(new RecyclerViewItemDecoration
                        .Builder(mContext)
                        .gridVerticalSpacing(SizeUtils.dp2px(8))
                        .color(Color.WHITE)
                        .lastLineVisible(false)
                        .create());
            }
            // A new adapter per bind holds only this review's pictures.
            rvCarAppraisePic.setAdapter(new CarAppraisePicAdapter(orderAppraisePicEntities));
        }
    }
}
