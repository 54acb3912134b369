/*
 * Settings screen with two actions: the feedback row routes to FeedbackActivity, and the logout
 * row runs logout. The logout row is shown only if DataManager reported a login when the screen
 * was created. Logout removes the stored session keys, asks the push service to unbind the account
 * without waiting for the answer, and closes the screen. Clicks come through onMyClick and onClick
 * to onWidgetClick.
 */
package com.fendario.fendario.feature.main.my.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.util.SPUtils;
import com.zzh.myframework.util.ToastUtils;

/**
 * Settings: the entry to feedback and, while logged in, logging out. The route path has a double
 * "S"; callers must use it as it is.
 */
@Route(path = "/my/SSettingActivity")
public class SettingActivity extends LgoToolBarActivity {

    @BindView(R.id.tvSettingLogout)
    TextView tvSettingLogout;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("设置");
        // Checked once at creation; the row does not follow a login that changes while the screen
        // is open.
        tvSettingLogout.setVisibility(DataManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Clears what login stored (the "loginPhone" prefill of the login page stays) and unbinds the
     * push account.
     */
    private void logout() {
        // The stored keys are cleared before the push unbind, so the local logout does not depend
        // on the push result.
        SPUtils.getInstance().remove("accessToken", true);
        SPUtils.getInstance().remove("tokenType", true);
        SPUtils.getInstance().remove("step2", true);
        SPUtils.getInstance().remove("userId", true);
        // Both callbacks are empty: the result is never checked, and the toast and finish below
        // run before it arrives.
        LgoApp.getPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
        ToastUtils.showShort("已退出登录");
        finish();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvSettingFeedback:
                ARouter.getInstance().build("/my/FeedbackActivity").navigation();
                break;
            case R.id.tvSettingLogout:
                logout();
                break;
        }
    }

    @OnClick({R.id.tvSettingFeedback, R.id.tvSettingLogout})
    void onMyClick(View view) {
        onClick(view);
    }
}
