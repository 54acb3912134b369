/*
 * Shows the pick-up details of one order from a TakeCarInfoBean passed in the intent, and offers a
 * call to the contact and a map link. initView injects the bean, reshapes the layout by hiding
 * parts and resetting margins, then fills in the contact, name, date range and address. The two
 * click handlers read the same bean. Every use dereferences the bean without a null check, so the
 * intent must carry it.
 */
package com.fendario.fendario.feature.order.take_car;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.feature.order.list.OrderListEntity;
import com.zzh.myframework.util.IntentUtils;
import com.zzh.myframework.util.SizeUtils;

//订单提车信息
@Route(path = "/order/OrderTakeCarInfoActivity")
public class OrderTakeCarInfoActivity extends LgoToolBarActivity {
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.tvOrderTakeCar4SName)
    TextView tvOrderTakeCar4SName;
    @BindView(R.id.tvOrderTakeCar4S)
    TextView tvOrderTakeCar4S;
    @BindView(R.id.tvOrderTakeCar4STime)
    TextView tvOrderTakeCar4STime;
    @BindView(R.id.tvOrderTakeCar4SArea)
    TextView tvOrderTakeCar4SArea;
    @BindView(R.id.clTakeCarContainer)
    ConstraintLayout clTakeCarContainer;
    @BindView(R.id.tvOrderContact)
    TextView tvOrderContact;
    @BindView(R.id.tvOrderNavigation)
    TextView tvOrderNavigation;
    @Autowired
    OrderListEntity.TakeCarInfoBean takeCarInfoBean;
    @BindView(R.id.include)
    View spacer;
    @BindView(R.id.textView21)
    TextView textView21;

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.tvOrderContact, R.id.tvOrderNavigation})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvOrderContact:
                // contactTel is passed to IntentUtils.getDialIntent, and the returned intent is
                // started directly.
                startActivity(IntentUtils.getDialIntent(takeCarInfoBean.contactTel));
                break;
            case R.id.tvOrderNavigation:
                // amapUrl is opened with ACTION_VIEW, so whichever installed app handles that URI
                // shows it. startActivity throws ActivityNotFoundException if no app does.
                Uri uri = Uri.parse(takeCarInfoBean.amapUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_take_car_info;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("提车信息");
        // This must come before any read of takeCarInfoBean, both below and in the click handlers.
        ARouter.getInstance().inject(this);

        // The layout's header, divider and spacer are hidden here, and the pick-up block, which
        // the order detail screen has too, is shown.
        textView18.setVisibility(View.GONE);
        divider4.setVisibility(View.GONE);
        clTakeCarContainer.setVisibility(View.VISIBLE);
        spacer.setVisibility(View.GONE);

        // The cast assumes linearLayout4's parent supplies MarginLayoutParams. The absolute and
        // relative margins are all set to zero so the block sits flush.
        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) linearLayout4.getLayoutParams();
        lp1.setMargins(0, 0, 0, 0);
        lp1.setMarginEnd(0);
        lp1.setMarginStart(0);
        linearLayout4.setLayoutParams(lp1);

        // Only the start margin of textView21 changes; its other margins keep their layout values.
        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) textView21.getLayoutParams();
        lp2.setMarginStart(SizeUtils.dp2px(16));
        textView21.setLayoutParams(lp2);

        // The contact name and phone are joined by four spaces on one line.
        tvOrderTakeCar4SName.setText(String.format("%s    %s", takeCarInfoBean.contactName, takeCarInfoBean.contactTel));
        tvOrderTakeCar4S.setText(takeCarInfoBean.name);
        // Only the first 10 characters of each time string are shown; for example, a 19-character
        // timestamp is cut to its first 10. Each string must have at least 10 characters, or
        // substring throws StringIndexOutOfBoundsException.
        tvOrderTakeCar4STime.setText(String.format("%s 至 %s", takeCarInfoBean.startTakeTime.substring(0, 10), takeCarInfoBean.endTakeTime.substring(0, 10)));
        tvOrderTakeCar4SArea.setText(takeCarInfoBean.address);
    }
}
