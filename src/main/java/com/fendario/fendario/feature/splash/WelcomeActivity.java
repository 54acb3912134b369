/*
 * A start screen with no view logic of its own; all its work is done in doBusiness.
 */
package com.fendario.fendario.feature.splash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;

/**
 * The launcher: opens the main tabs and closes itself, so back from the tabs leaves the app.
 */
@Route(path = "/splash/WelcomeActivity")
public class WelcomeActivity extends LgoActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void doBusiness() {
        // The route string must match the @Route path on the main activity. finish follows right
        // after, so this screen closes whether or not navigation opens anything.
        ARouter.getInstance().build("/main/MainActivity").navigation(this);
        finish();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
