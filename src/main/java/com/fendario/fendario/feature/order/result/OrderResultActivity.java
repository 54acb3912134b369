/*
 * Shows one of several order-outcome screens, chosen by the state code carried in the intent, and
 * decides where the next button leads. initView first injects the orderId and state extras, then
 * sets the title, subtitle, button text and, for a failed payment, the picture from state. Clicks
 * on the close icon and the next button arrive at onMyClick and go through the base class's
 * onClick; onWidgetClick handles the two ids using the same injected fields. Either of those two
 * clicks ends with finish().
 */
package com.fendario.fendario.feature.order.result;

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
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;

@Route(path = "/result/OrderResultActivity")
public class OrderResultActivity extends LgoActivity {
    /**
     * Values 1 to 5 match the constants below. Any other value, including 0 when the extra is
     * absent, matches no case, so the layout's own texts and picture stay as they are.
     */
    @Autowired
    int state; //状态码，用于定义页面的提示类型
    @Autowired
    long orderId;
    @BindView(R.id.ivResultPic)
    ImageView ivResultPic;
    @BindView(R.id.tvResultTitle)
    TextView tvTitle;
    @BindView(R.id.tvResultSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvResultNext)
    TextView tvResultNext;
    /**
     * PAY_SUCCESS_WITH_ORDER_ID and PAY_SUCCESS_WITHOUT_ORDER_ID share one display but differ on
     * the next button: only the first opens order detail.
     */
    public static final int PAY_SUCCESS_WITH_ORDER_ID = 1;  //下单支付，携带ｏｒｄｅｒｉｄ
    public static final int PAY_SUCCESS_WITHOUT_ORDER_ID = 2;  //下单支付，未找到orderid
    public static final int MATCH_SUCCESS = 3;   //补齐差价成功
    public static final int PAY_FAIL = 4;   //订单支付失败
    public static final int TAKE_CAR_SUCCESS = 5;   //订单提车成功

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.layout_result;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // This must run before the switch, which reads the injected state.
        ARouter.getInstance().inject(this);
        switch (state) {
            case PAY_SUCCESS_WITH_ORDER_ID:
            case PAY_SUCCESS_WITHOUT_ORDER_ID:
                tvTitle.setText("下单成功");
                tvSubTitle.setText("请耐心等待，工作人员将会第一时间与你联系");
                tvResultNext.setText("返回查看订单");
                break;
            case MATCH_SUCCESS:
                tvTitle.setText("差价已补齐");
                tvSubTitle.setText("请耐心等待，工作人员将会第一时间与你联系");
                tvResultNext.setText("返回查看订单");
                break;
            // Only this case replaces the picture; the others keep the layout's default image.
            case PAY_FAIL:
                ivResultPic.setImageResource(R.drawable.pic_pay_fail);
                tvTitle.setText("支付失败");
                tvSubTitle.setText("本次交易未扣款，请您重新支付！\n失败原因：支付失败。");
                tvResultNext.setText("返回查看订单");
                break;
            case TAKE_CAR_SUCCESS:
                tvTitle.setText("提车成功");
                tvSubTitle.setText("非常感谢您对示例商城的支持！\n请为本次的商品评价一下吧！");
                tvResultNext.setText("去评价");
                break;
        }
    }

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.ivResultClose, R.id.tvResultNext})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.ivResultClose:
                finish();
                break;
            case R.id.tvResultNext:
                // Example: state 4 with orderId 0 opens nothing and only finishes. State 2 or 3
                // also only finishes, and state 1 opens order detail even when orderId is 0.
                switch (state) {
                    case PAY_SUCCESS_WITH_ORDER_ID:
                        ARouter.getInstance().build("/order/OrderDetailActivity").withLong("orderId", orderId).navigation();
                        break;
                    case PAY_FAIL:
                        if (orderId != 0) {
                            ARouter.getInstance().build("/order/OrderDetailActivity").withLong("orderId", orderId).navigation();
                        }
                        break;
                    case TAKE_CAR_SUCCESS:
                        ARouter.getInstance().build("/order/OrderAppraiseActivity").withLong("orderId", orderId).navigation();
                        break;
                }
                // This runs after any navigation, so this screen closes whatever the state was.
                finish();
                break;
        }
    }
}
