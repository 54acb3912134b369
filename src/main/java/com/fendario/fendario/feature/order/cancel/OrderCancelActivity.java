/*
 * Shows a summary screen for a cancelled order, reached at the route path
 * /order/OrderCancelActivity. In initView the router first injects the OrderCancelEntity from the
 * launching intent. The bound views are then filled with its id, image, name, down payment and
 * colour. A tap on the close icon is passed to the inherited onClick, and onWidgetClick finishes
 * the activity for that icon's id.
 */
package com.fendario.fendario.feature.order.cancel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;
import com.fendario.fendario.utils.NumberFormatUtil;

@Route(path = "/order/OrderCancelActivity")
public class OrderCancelActivity extends LgoActivity {
    @BindView(R.id.tvBuyCarOrderId)
    TextView tvBuyCarOrderId;
    @BindView(R.id.ivBuyCarPic)
    ImageView ivBuyCarPic;
    @BindView(R.id.tvBuyCarDetail)
    TextView tvBuyCarDetail;
    @BindView(R.id.tvBuyCarDownPayment)
    TextView tvBuyCarDownPayment;
    @BindView(R.id.tvBuyCarColor)
    TextView tvBuyCarColor;
    @Autowired
    OrderCancelEntity orderCancelEntity;
    @Override
    public int bindLayout() {
        return R.layout.activity_order_cancel;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // This call sets orderCancelEntity, so it has to run before any of the reads below.
        ARouter.getInstance().inject(this);
        // %d prints the long id in decimal, so an id of 1024 appears as 1024 after the fixed
        // label.
        tvBuyCarOrderId.setText(String.format("订单编号：%d", orderCancelEntity.orderId));
        Glide.with(this).load(orderCancelEntity.spuTopImg).into(ivBuyCarPic);
        tvBuyCarDetail.setText(orderCancelEntity.spuName);
        // BigDecimal is turned into display text by the shared formatter rather than by toString.
        tvBuyCarDownPayment.setText(NumberFormatUtil.UniConversiontString(orderCancelEntity.downPayment));
        tvBuyCarColor.setText(orderCancelEntity.colorName);

    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // The close icon's id is the only case here; other views fall through and do nothing.
            case R.id.ivOrderClose:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the tap to the inherited onClick instead of finishing the activity directly.
     */
    @OnClick(R.id.ivOrderClose)
    void onMyClick(View view) {
        onClick(view);
    }
}
