/*
 * Shows an introduction screen under the route in its annotation. Tapping tvCxe opens the
 * /my/cxe/BuyCarGuideActivity route with isFail set to false and waits for a result. If that
 * result is RESULT_OK, this screen closes as well, so the user does not land back on the
 * introduction.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;

@Route(path = "/my/cxe/CxeIntroduceActivity")
public class CxeIntroduceActivity extends LgoToolBarActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_cxe_introduce;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("村小二");
        findViewById(R.id.tvCxe).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.tvCxe:
                // Request code 100 asks for a result, which is what lets onActivityResult close
                // this screen afterwards.
                ARouter.getInstance().build("/my/cxe/BuyCarGuideActivity").withBoolean("isFail",false).navigation(CxeIntroduceActivity.this, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any launched screen that returns RESULT_OK ends this
        // one.
        if (resultCode == RESULT_OK) {
            //关闭本页面
            finish();
        }
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }
}
