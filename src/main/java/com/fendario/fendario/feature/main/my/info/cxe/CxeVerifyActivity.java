/*
 * Shows a fixed waiting-for-review result screen on the shared result layout, with image, title,
 * subtitle and button text all set in initView. The binding class sends clicks on the close icon
 * and the next button to onMyClick, which passes them to the inherited onClick. In onWidgetClick
 * both ids lead to the same outcome: Boolean true is posted on the default EventBus and the screen
 * finishes.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/cxe/CxeVerifyActivity")
public class CxeVerifyActivity extends LgoActivity {

    @BindView(R.id.ivResultClose)
    ImageView ivResultClose;
    @BindView(R.id.ivResultPic)
    ImageView ivResultPic;
    @BindView(R.id.tvResultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tvResultSubTitle)
    TextView tvResultSubTitle;
    @BindView(R.id.tvResultNext)
    TextView tvResultNext;

    @Override
    public int bindLayout() {
        return R.layout.layout_result;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The subtitle says review takes one to three working days, and the button is labelled as
        // a way back.
        ivResultPic.setImageResource(R.drawable.icon_cxe_verify);
        tvResultTitle.setText("审核中");
        tvResultSubTitle.setText("1-3个工作日审核您的资料，请耐心等待");
        tvResultNext.setText("返回");
    }

    @Override
    public void onWidgetClick(final View view) {
        switch (view.getId()) {

            case R.id.ivResultClose:
            case R.id.tvResultNext:
                // Every subscriber to Boolean events on the default bus receives this true; it is
                // posted before finish so the signal goes out whichever of the two views was
                // tapped.
                EventBus.getDefault().post(true);
                finish();
                break;
        }
    }



    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Package-private so that the binding class in this package can call it.
     */
    @OnClick({R.id.ivResultClose, R.id.tvResultNext})
    void onMyClick(View view) {
        onClick(view);
    }

}
