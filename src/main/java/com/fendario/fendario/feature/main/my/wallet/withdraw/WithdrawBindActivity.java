/*
 * Binds a withdrawal account when the chosen type has none, then opens the confirm screen with the
 * same amount. initView shows the avatar, phone and nickname from the injected extras. On a click,
 * the isWx path sends an IWXAPI auth request, and a String later posted to onWxAuthCode drives
 * bindWx. The other path fetches auth info, runs AuthTask off the main thread, and passes the
 * result through mHandler to bindAliPay. Either bind call routes to WithdrawConfirmActivity on
 * success, using the nickname from the server.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.event.CloseEvent;
import com.fendario.fendario.feature.login.entity.AuthResult;
import com.fendario.fendario.feature.main.my.MyIndexEntity;
import com.fendario.fendario.feature.main.my.wallet.withdraw.entity.WithdrawBindResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.SPUtils;
import com.zzh.myframework.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现支付授权
 */
@Route(path = "/my/wallet/WithdrawBindActivity")
public class WithdrawBindActivity extends LgoToolBarActivity {

    /**
     * Set by injection in initView and only passed on to the confirm screen.
     */
    @Autowired
    double money;
    @Autowired
    boolean isWx;
    @Autowired
    MyIndexEntity myIndexEntity;
    @BindView(R.id.civAvatar)
    CircleImageView civAvatar;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvBindAccount)
    TextView tvBindAccount;

    /**
     * Tags messages from the AuthTask thread so handleMessage can recognize them; other codes are
     * ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there and
     * may touch views and start requests.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        bindAliPay(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(authResult.getResultStatus());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("提现");
        // Injection must come before the lines below, which read myIndexEntity and isWx.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        Glide.with(this)
                .load(myIndexEntity.icon)
                .apply(LgoApp.getRequestOptions())
                .into(civAvatar);
        // The phone comes from SPUtils under the loginPhone key, not from the entity.
        tvPhone.setText(String.format("注册手机：%s",SPUtils.getInstance().getString("loginPhone")));
        tvNickName.setText(String.format("昵称：%s",myIndexEntity.nickName));
        if (isWx)
            tvBindAccount.setText("我的微信账户");
        else
            tvBindAccount.setText("我的支付宝账户");
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    private void getWxInfo(){
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // Without the app installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()){
            ToastUtils.showShort("未安装微信");
        }else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each request carries a fresh random state.
            req.state = UUID.randomUUID().toString();
            // Nothing comes back here; the flow continues only when a String reaches onWxAuthCode.
            api.sendReq(req);
        }
    }

    private void getAliLogin(final String auth_Info){
        // authV2 blocks, so it runs on a new thread and the result is posted to mHandler instead
        // of being handled on that thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithdrawBindActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(auth_Info, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * On success it routes to the confirm screen with isWx false, the carried money and the
     * response's aliNickName; failures are left to DefaultObserver.
     */
    private void bindAliPay(String authCode){
        DataManager.getInstance()
                .bindAlipay(authCode)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WithdrawBindResponse>() {
                    @Override
                    public void onSuccess(WithdrawBindResponse response) {
                        ARouter.getInstance().build("/my/wallet/WithdrawConfirmActivity")
                                .withDouble("money",money)
                                .withString("nickName",response.aliNickName)
                                .withBoolean("isWx",false)
                                .navigation();
                    }
                });
    }

    /**
     * Mirrors bindAliPay, but sends isWx true and the response's wxNickName.
     */
    private void bindWx(String code) {
        DataManager.getInstance()
                .bindWx(code)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WithdrawBindResponse>() {
                    @Override
                    public void onSuccess(WithdrawBindResponse response) {
                        ARouter.getInstance().build("/my/wallet/WithdrawConfirmActivity")
                            .withDouble("money",money)
                            .withString("nickName",response.wxNickName)
                            .withBoolean("isWx",true)
                            .navigation();
                    }
                });
    }

    /**
     * Handles every String posted on EventBus while this screen is registered, and treats it as
     * the code for bindWx.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthCode(String code){
        bindWx(code);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId()==R.id.tvWithdrawBind){
            if (isWx){
                getWxInfo();
            }else {
                // The auth info string comes from the server and is passed unchanged to
                // getAliLogin.
                DataManager.getInstance()
                        .getAuthInfo()
                        .compose(ProgressUtils.applyProgressBar(this))
                        .compose(bindToLifecycle())
                        .subscribe(new DefaultObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                getAliLogin(response);
                            }
                        });
            }
        }
    }

    @OnClick(R.id.tvWithdrawBind)
    void onMyClick(View view){
        // Forwards the click to the base class's onClick.
        onClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseEvent event){
        // Value 3 closes this screen, the same value WithdrawActivity's close handler uses.
        if (event.whereClose==3){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends delivery to both onWxAuthCode and close.
        EventBus.getDefault().unregister(this);
    }
}
