/*
 * Lets a first-time user pick an account type, and reports RESULT_OK to its caller once that
 * choice is settled. The buyer row saves type 1 through perfectUserInfo, marks step2 in SPUtils,
 * starts BindAccountService and finishes. The agent row opens CxePictureActivity for a result and
 * passes on its RESULT_OK. Clicks from both rows come in through onMyClick, which hands them to
 * the base class's onClick.
 */
package com.fendario.fendario.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.login.entity.PerfectUserEntity;
import com.fendario.fendario.service.BindAccountService;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SPUtils;

/**
 * 选择用户类型（首次登录 step2）：普通购车用户直接完成；村小二去填写认证资料。完成后返回 RESULT_OK。
 */
@Route(path = "/login/UserTypeActivity")
public class UserTypeActivity extends LgoToolBarActivity {

    /**
     * Matched in onActivityResult, so only the agent flow's result closes this page.
     */
    public static final int REQUEST_CODE_CXE = 102;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_type;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("选择身份");
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvUserTypeBuyer:
                PerfectUserEntity perfectUserEntity = new PerfectUserEntity();
                // Only type is set, so the agent fields such as name, photos and area stay null
                // for a buyer.
                perfectUserEntity.type = 1;
                DataManager.getInstance().perfectUserInfo(perfectUserEntity)
                        .compose(ProgressUtils.applyProgressBar(this))
                        .compose(bindToLifecycle())
                        .subscribe(new DefaultObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // Records step2 as done locally before the service starts and the
                                // page closes.
                                SPUtils.getInstance().put("step2", true, true);
                                startService(new Intent(UserTypeActivity.this, BindAccountService.class));
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                break;
            case R.id.tvUserTypeCxe:
                ARouter.getInstance().build("/login/CxePictureActivity")
                        .navigation(this, REQUEST_CODE_CXE);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: a cancelled agent flow, or a result for another request, leaves the
        // user here to choose again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CXE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.tvUserTypeBuyer, R.id.tvUserTypeCxe})
    void onMyClick(View view) {
        onClick(view);
    }
}
