/*
 * Runs the login screen. A user signs in with a phone number and SMS code, or through Taobao,
 * WeChat or Alipay authorization, and each path ends in a DataManager login call. Each successful
 * call writes accessToken, tokenType, step2 and userId to SPUtils and then routes on the response
 * flags. The third-party paths open BindPhoneActivity when step1 is false, every path opens
 * UserTypeActivity when step2 is false, and otherwise BindAccountService starts and the screen
 * closes. Both follow-up screens use request code 101, and onActivityResult closes this screen
 * when they return RESULT_OK. The WeChat code arrives as an EventBus String, and the Alipay result
 * moves from a worker thread to the main thread through MyHandler.
 */
package com.fendario.fendario.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alipay.sdk.app.AuthTask;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;
import com.fendario.fendario.custom.CountDownUtils;
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.login.entity.AliLoginResponse;
import com.fendario.fendario.feature.login.entity.AuthResult;
import com.fendario.fendario.feature.login.entity.LoginResponse;
import com.fendario.fendario.feature.login.entity.WxLoginResponse;
import com.fendario.fendario.service.BindAccountService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SPUtils;
import com.zzh.myframework.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps only the countdown and the handler as state; tokens and flags go to SPUtils rather than
 * into fields.
 */
@Route(path = "/login/loginActivity")
public class LoginActivity extends LgoActivity {

    /**
     * Phone number field: exactly 11 characters enables tvGetCode, and together with a code of at
     * least 4 characters it enables tvStart.
     */
    @BindView(R.id.etUsername)
    ClearableEditText etUsername;
    /**
     * Verification code field; its length is checked against 4 in both text-change callbacks.
     */
    @BindView(R.id.etCode)
    ClearableEditText etCode;
    /**
     * Enabled and colored orange only while the phone field holds exactly 11 characters;
     * countDownUtils drives it after a code request succeeds.
     */
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvLoginClause)
    TextView tvLoginClause;
    @BindView(R.id.tvLoginTb)
    TextView tvLoginTb;
    @BindView(R.id.tvLoginWx)
    TextView tvLoginWx;
    @BindView(R.id.tvLoginZfb)
    TextView tvLoginZfb;
    /**
     * Built in initView, started only after getVerifyCode succeeds and cancelled in onDestroy, so
     * onDestroy depends on initView having run.
     */
    CountDownUtils countDownUtils;
    /**
     * Made visible by the phone login's onFail; nothing in this class sets it back.
     */
    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        EventBus.getDefault().register(this);
        // loginPhone is written only after a successful phone login, so a returning user finds the
        // number filled in and focus moved to the code field.
        String phone = SPUtils.getInstance().getString("loginPhone");
        if (!TextUtils.isEmpty(phone)) {
            etUsername.setText(phone);
            etUsername.clearFocus();
            etCode.requestFocus();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(tvLoginClause.getText().toString());
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange_fe5a13));
        // Colors the clause text orange from index 10 to its end; the text must have at least 10
        // characters or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(orangeSpan, 10, tvLoginClause.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginClause.setText(builder);

        countDownUtils = new CountDownUtils(tvGetCode, 60000L, 1000L);
    }

    @Override
    public void doBusiness() {
        // Unbinds the push account whenever this runs; both callbacks are empty, so the result is
        // ignored and login does not wait for it.
        LgoApp.getPushService().unbindAccount(new CommonCallback() {

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void onWidgetClick(View view) {
        // Dispatches on the clicked view id; ids not listed reach the empty default.
        switch (view.getId()) {
            case R.id.ivLoginClose:
                finish();
                break;
            case R.id.tvLoginTb:
                tbLogin();
                break;
            case R.id.tvLoginWx:
                weiChatLogin();
                break;
            case R.id.tvLoginZfb:
                // Alipay login has two steps: the server supplies the auth info string, then
                // getAliLogin passes it to the Alipay SDK.
                DataManager.getInstance().getAuthInfo()
                        .compose(ProgressUtils.applyProgressBar(this))
                        .compose(bindToLifecycle())
                        .subscribe(new DefaultObserver<String>() {

                            @Override
                            public void onSuccess(String authInfo) {
                                getAliLogin(authInfo);
                            }
                        });

                break;
            case R.id.tvStart:
                // Sends the raw field text; the length checks live only in the text-change
                // callbacks that enable tvStart.
                DataManager.getInstance().login(etUsername.getText().toString(),
                        etCode.getText().toString())
                        .compose(bindToLifecycle())
                        .compose(ProgressUtils.applyProgressBar(this))
                        .subscribe(new DefaultObserver<LoginResponse>() {
                            @Override
                            public void onSuccess(LoginResponse loginResponse) {
                                // Same keys as the third-party paths; loginPhone is the only value
                                // stored without the third argument true.
                                SPUtils.getInstance().put("accessToken", loginResponse.accessToken, true);
                                SPUtils.getInstance().put("tokenType", loginResponse.tokenType, true);
                                SPUtils.getInstance().put("step2", loginResponse.step2, true);
                                SPUtils.getInstance().put("loginPhone", etUsername.getText().toString());
                                SPUtils.getInstance().put("userId", loginResponse.userId, true);
                                // The phone path never reads step1 and goes straight to
                                // UserTypeActivity when step2 is false.
                                if (!loginResponse.step2) {
                                    // Request code 101 is matched in onActivityResult, which
                                    // closes this screen when UserTypeActivity returns RESULT_OK.
                                    ARouter.getInstance().build("/login/UserTypeActivity")
                                            .navigation(LoginActivity.this, 101);
                                } else {
                                    // Unlike the WeChat path, finishing here opens no
                                    // MainActivity; the screen simply closes after the service
                                    // starts.
                                    startService(new Intent(LoginActivity.this, BindAccountService.class));
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(String message, String data) {
                                tvLoginTips.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case R.id.tvGetCode:
                DataManager.getInstance().getVerifyCode(etUsername.getText().toString())
                        .compose(ProgressUtils.applyProgressBar(this))
                        .compose(bindToLifecycle())
                        .subscribe(new DefaultObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // The countdown starts only after the server accepts the request;
                                // a failed request does not start it.
                                countDownUtils.start();
                            }
                        });
                break;
            case R.id.tvLoginClause:
                ARouter.getInstance().build("/login/LoginClauseActivity")
                        .navigation();
                break;
            default:
        }
    }

    private void tbLogin() {
        // Taobao authorization through MemberSDK: the session's openId goes to the server, and
        // session.nick and session.avatarUrl are passed on if BindPhoneActivity is needed.
        MemberSDK.getService(LoginService.class)
                .auth(new LoginCallback() {

                    @Override
                    public void onSuccess(Session session) {
                        DataManager.getInstance().tbLogin(session.openId)
                                .compose(bindToLifecycle())
                                .compose(ProgressUtils.applyProgressBar(LoginActivity.this))
                                .subscribe(new DefaultObserver<WxLoginResponse>() {
                                    @Override
                                    public void onSuccess(WxLoginResponse loginResponse) {
                                        SPUtils.getInstance().put("userId", loginResponse.userId, true);
                                        SPUtils.getInstance().put("accessToken", loginResponse.accessToken, true);
                                        SPUtils.getInstance().put("tokenType", loginResponse.tokenType, true);
                                        SPUtils.getInstance().put("step2", loginResponse.step2, true);
                                        // type 2 marks Taobao for BindPhoneActivity, beside 1 for
                                        // WeChat and 3 for Alipay, and data carries the openid
                                        // returned by the server.
                                        if (!loginResponse.step1) {
                                            ARouter.getInstance().build("/login/BindPhoneActivity")
                                                    .withString("nickname", session.nick)
                                                    .withString("icon", session.avatarUrl)
                                                    .withInt("type", 2)
                                                    .withString("data", loginResponse.openid)
                                                    .navigation(LoginActivity.this, 101);
                                        } else {
                                            if (!loginResponse.step2) {
                                                ARouter.getInstance().build("/login/UserTypeActivity")
                                                        .navigation(LoginActivity.this, 101);
                                            } else {
                                                startService(new Intent(LoginActivity.this, BindAccountService.class));
                                                finish();
                                            }
                                        }
                                    }
                                });
                    }

                    // Failures reported here are ignored and nothing is shown.
                    @Override
                    public void onFailure(int i, String s) {

                    }
                });

    }

    private void weiChatLogin() {
        // The same app id creates the API and registers it, and registration comes before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        //判断是否安装了微信客户端
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = UUID.randomUUID().toString();
            // sendReq only hands off to WeChat; this screen continues when a String event reaches
            // onWxAuthCode.
            api.sendReq(req);
        }
    }

    /**
     * Tags Alipay result messages; handleMessage acts on this what value alone.
     */
    private static final int SDK_AUTH_FLAG = 2;

    private void getAliLogin(final String authInfo) {
        // authV2 returns only once authorization ends, so it runs on a new thread and its result
        // map goes back to the main thread through myHandler.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Queued to the handler's thread, which is the main thread, so the handler may
                // touch views and start requests.
                myHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built during field initialization on the main thread, so the Handler binds to the main
     * looper; onDestroy removes its pending messages.
     */
    private final MyHandler myHandler = new MyHandler(this);

    /**
     * Static and holding a WeakReference, so a queued auth result does not keep a destroyed
     * activity alive; if the activity is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<LoginActivity> mActivity;

        private MyHandler(LoginActivity activity) {
            mActivity = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoginActivity activity = mActivity.get();
            if (activity == null) return;
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String code = authResult.getResultCode();
                    // resultStatus 为“9000”且result_code 为“200”时视为授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(code, "200")) {
                        activity.aliLogin(authResult);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户取消
                        ToastUtils.showShort("取消授权");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // 网络连接出错
                        ToastUtils.showShort("网络连接出错");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("系统异常");
                    }
                    break;
                }
            }

        }
    }


    private void aliLogin(final AuthResult authResult) {
        // Exchanges the Alipay auth code; if step1 is false, BindPhoneActivity gets type 3 with
        // the Alipay nickname, icon and user id.
        DataManager.getInstance().aliLogin(authResult.getAuthCode())
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<AliLoginResponse>() {
                    @Override
                    public void onSuccess(AliLoginResponse loginResponse) {
                        SPUtils.getInstance().put("userId", loginResponse.userId, true);
                        SPUtils.getInstance().put("accessToken", loginResponse.accessToken, true);
                        SPUtils.getInstance().put("tokenType", loginResponse.tokenType, true);
                        SPUtils.getInstance().put("step2", loginResponse.step2, true);
                        if (!loginResponse.step1) {
                            ARouter.getInstance().build("/login/BindPhoneActivity")
                                    .withInt("type", 3)
                                    .withString("nickname", loginResponse.alipayNickName)
                                    .withString("icon", loginResponse.aliPayIcon)
                                    .withString("data", loginResponse.alipayUserid)
                                    .navigation(LoginActivity.this, 101);
                        } else {
                            if (!loginResponse.step2) {
                                ARouter.getInstance().build("/login/UserTypeActivity")
                                        .navigation(LoginActivity.this, 101);
                            } else {
                                startService(new Intent(LoginActivity.this, BindAccountService.class));
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK for request 101, from UserTypeActivity or BindPhoneActivity, closes the
        // login screen; every other result leaves it open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 101)
                    finish();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.tvStart, R.id.tvGetCode, R.id.tvLoginClause, R.id.tvLoginWx, R.id.tvLoginTb,
            R.id.tvLoginZfb, R.id.ivLoginClose})
    void onMyClick(View view) {
        // Forwards to the inherited onClick; all seven ids in the annotation lead here.
        onClick(view);
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.etUsername)
    void afterTextChangedUser(Editable editable) {
        // Example: an 11-character phone with a 3-character code enables tvGetCode in orange but
        // keeps tvStart off; a 12-character phone turns both off and tvGetCode gray.
        if (editable.toString().length() == 11 && etCode.getText().toString().length() >= 4) {
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.orange_fe5a13));
            tvStart.setEnabled(true);
        } else if (editable.toString().length() == 11) {
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.orange_fe5a13));
            tvStart.setEnabled(false);
        } else {
            tvStart.setEnabled(false);
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray_666666));
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.etCode)
    void afterTextChangedCode(Editable editable) {
        // Mirrors the phone check, so tvStart reacts whichever field is edited last; a 4-character
        // code with a 10-character phone keeps it disabled.
        if (editable.toString().length() >= 4 && etUsername.getText().toString().length() == 11) {
            tvStart.setEnabled(true);
        } else {
            tvStart.setEnabled(false);
        }
    }

    /**
     * Any String posted on the default EventBus lands here on the main thread and is treated as a
     * WeChat code, but only between initView's register and onDestroy's unregister.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthCode(String code) {
        getAccessToken(code);
    }

    private void getAccessToken(String code) {
        DataManager.getInstance().wxLogin(code)
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WxLoginResponse>() {
                    @Override
                    public void onSuccess(WxLoginResponse loginResponse) {
                        SPUtils.getInstance().put("accessToken", loginResponse.accessToken, true);
                        SPUtils.getInstance().put("tokenType", loginResponse.tokenType, true);
                        SPUtils.getInstance().put("step2", loginResponse.step2, true);
                        SPUtils.getInstance().put("userId", loginResponse.userId, true);

                        // WeChat uses type 1 and sends the server's openid as data; on full
                        // success, this is the only path that also opens MainActivity before
                        // finishing.
                        if (!loginResponse.step1) {
                            ARouter.getInstance().build("/login/BindPhoneActivity")
                                    .withString("nickname", loginResponse.wxNickName)
                                    .withString("icon", loginResponse.wxIcon)
                                    .withInt("type", 1)
                                    .withString("data", loginResponse.openid)
                                    .navigation(LoginActivity.this, 101);
                        } else {
                            if (!loginResponse.step2) {
                                ARouter.getInstance().build("/login/UserTypeActivity")
                                        .navigation(LoginActivity.this, 101);
                            } else {
                                startService(new Intent(LoginActivity.this, BindAccountService.class));
                                ARouter.getInstance().build("/main/MainActivity")
                                        .navigation();
                                LoginActivity.this.finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops a late WeChat code from starting a request; the countdown is
        // then cancelled, and removeCallbacksAndMessages(null) drops every queued Alipay result.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        countDownUtils.cancel();
        myHandler.removeCallbacksAndMessages(null);
    }
}
