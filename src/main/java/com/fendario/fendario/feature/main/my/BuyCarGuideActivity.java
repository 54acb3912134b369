/*
 * Shows the buy-car guide under a toolbar titled 购车指南. It loads no data and handles no clicks, so
 * its other lifecycle hooks stay empty.
 */
package com.fendario.fendario.feature.main.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;

/**
 * Static buy-car guide; the layout carries all of its content.
 */
@Route(path = "/my/BuyCarGuideActivity")
public class BuyCarGuideActivity extends LgoToolBarActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_car_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Setting the title is the only thing this page does with its views.
        setTitle("购车指南");
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
