/*
 * Lets a user who signed in through an outside account attach a phone number. Routed extras pick
 * the account kind and show its avatar and nickname. The user requests a verify code for the typed
 * phone, and tvStart then sends phone, code and the routed data to the bind call for that kind.
 * Each successful bind stores the returned token fields and the phone through SPUtils, then
 * judgeStep2 either opens the user-type screen for a result or ends this screen with RESULT_OK.
 * Field injection must run in initView before type is read, and the two text watchers keep tvStart
 * enabled only while both inputs look complete.
 */
package com.fendario.fendario.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.CountDownUtils;
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.login.entity.AliLoginResponse;
import com.fendario.fendario.feature.login.entity.WxLoginResponse;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/login/BindPhoneActivity")
public class BindPhoneActivity extends LgoToolBarActivity {
    @BindView(R.id.ivBindFrom)
    ImageView ivBindFrom;
    @BindView(R.id.civBindAvatar)
    CircleImageView civBindAvatar;
    @BindView(R.id.tvBindNickname)
    TextView tvBindNickname;
    @BindView(R.id.etUsername)
    ClearableEditText etUsername;
    @BindView(R.id.etCode)
    ClearableEditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvStart)
    TextView tvStart;

    /**
     * Account kind from the extra: 1 selects the wx path, 2 the tb path and 3 the ali path. With
     * no extra it stays 0.
     */
    @Autowired
    int type;
    @Autowired
    String nickname;
    @Autowired
    String icon;
    /**
     * Id from the caller, sent as openId for kinds 1 and 2 and as userId for kind 3.
     */
    @Autowired
    String data;

    /**
     * Created in initView and started only after a verify-code request succeeds; onDestroy cancels
     * it.
     */
    CountDownUtils countDownUtils;

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("关联账号");
        // Must come before the type check below, because the injected fields type, nickname, icon
        // and data are filled from the Intent only here.
        ARouter.getInstance().inject(this);
        if (type == 1) {
            ivBindFrom.setImageResource(R.drawable.icon_bind_wx);
        } else if (type == 2) {
            ivBindFrom.setImageResource(R.drawable.icon_bind_tb);
        } else {
            ivBindFrom.setImageResource(R.drawable.icon_bind_zfb);
        }
        // The placeholder avatar shows while the icon URL loads.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.icon_my_avatar)).load(icon).into(civBindAvatar);
        tvBindNickname.setText(nickname);

        countDownUtils = new CountDownUtils(tvGetCode, 60000, 1000);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                // Sends whatever the phone field holds. The countdown on tvGetCode starts only in
                // onSuccess, so a failed request starts no countdown.
                DataManager.getInstance().getVerifyCode(etUsername.getText().toString())
                        .compose(bindToLifecycle())
                        .compose(ProgressUtils.applyProgressBar(BindPhoneActivity.this))
                        .subscribe(new DefaultObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                countDownUtils.start();
                            }
                        });
                break;
            case R.id.tvStart:
                // Chooses the bind call by type; a type outside 1 to 3 matches no case and makes
                // no request.
                switch (type) {
                    case 1:
                        wxBindPhone(data);
                        break;
                    case 2:
                        tbBindPhone(data);
                        break;
                    case 3:
                        aliBindPhone(data);
                        break;
                }
                break;
        }
    }

    /**
     * 微信绑定手机号
     */
    private void wxBindPhone(String openId) {
        // Phone and code are read from the two fields at click time. The tb and ali variants below
        // follow the same steps with their own request.
        DataManager.getInstance().wxBindPhone(openId, etUsername.getText().toString(), etCode.getText().toString())
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<WxLoginResponse>() {
                    @Override
                    public void onSuccess(WxLoginResponse wxLoginResponse) {
                        // The three server fields are written with the extra true flag, and
                        // loginPhone is written without it. step2 is saved before judgeStep2 acts
                        // on it.
                        SPUtils.getInstance().put("accessToken", wxLoginResponse.accessToken, true);
                        SPUtils.getInstance().put("tokenType", wxLoginResponse.tokenType, true);
                        SPUtils.getInstance().put("step2", wxLoginResponse.step2, true);
                        SPUtils.getInstance().put("loginPhone", etUsername.getText().toString());
                        judgeStep2(wxLoginResponse.step2);
                    }
                });
    }

    /**
     * 淘宝绑定手机号
     */
    private void tbBindPhone(String openId) {
        // Decodes the same WxLoginResponse type as the wx path.
        DataManager.getInstance().tbBindPhone(openId, etUsername.getText().toString(), etCode.getText().toString())
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<WxLoginResponse>() {
                    @Override
                    public void onSuccess(WxLoginResponse wxLoginResponse) {
                        SPUtils.getInstance().put("accessToken", wxLoginResponse.accessToken, true);
                        SPUtils.getInstance().put("tokenType", wxLoginResponse.tokenType, true);
                        SPUtils.getInstance().put("step2", wxLoginResponse.step2, true);
                        SPUtils.getInstance().put("loginPhone", etUsername.getText().toString());
                        judgeStep2(wxLoginResponse.step2);
                    }
                });
    }

    /**
     * 支付宝绑定手机
     */
    private void aliBindPhone(String userId){
        // Same flow as wxBindPhone, but the caller's id goes in as userId and the reply is an
        // AliLoginResponse.
        DataManager.getInstance().aliBindPhone(userId,etUsername.getText().toString(), etCode.getText().toString())
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<AliLoginResponse>() {
                    @Override
                    public void onSuccess(AliLoginResponse aliLoginResponse) {
                        SPUtils.getInstance().put("accessToken", aliLoginResponse.accessToken, true);
                        SPUtils.getInstance().put("tokenType", aliLoginResponse.tokenType, true);
                        SPUtils.getInstance().put("step2", aliLoginResponse.step2, true);
                        SPUtils.getInstance().put("loginPhone", etUsername.getText().toString());
                        judgeStep2(aliLoginResponse.step2);
                    }
                });
    }

    /**
     * 判断有木有选择用户类型
     */
    private void judgeStep2(boolean step2) {
        // When step2 is false, the user is sent to UserTypeActivity for a result with request code
        // 101, and this screen stays open until onActivityResult sees that code with RESULT_OK.
        // When step2 is true, the screen finishes at once with RESULT_OK.
        if (!step2) {
            ARouter.getInstance()
                    .build("/login/UserTypeActivity")
                    .navigation(this, 101);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user-type screen returns without RESULT_OK, this screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // The user type is chosen, so the login is done: the caller gets RESULT_OK too.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @OnClick({R.id.tvGetCode, R.id.tvStart})
    void onMyClick(View view) {
        // Hands the two clicks bound here to the inherited onClick. onWidgetClick above handles
        // the same two ids.
        onClick(view);
    }

    @OnTextChanged(value = R.id.etUsername, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedUser(Editable s) {
        // tvStart is enabled only when the phone has exactly 11 characters and the code has at
        // least 4. For example, a phone of 11 characters with a code of 3 disables tvStart but
        // turns tvGetCode orange, while a phone of 10 characters greys tvGetCode whatever the code
        // holds.
        if (s.toString().length() == 11 && etCode.getText().toString().length() >= 4) {
            tvStart.setEnabled(true);
        } else if (s.toString().length() == 11) {
            tvGetCode.setTextColor(getResources().getColor(R.color.orange_fe5a13));
            tvStart.setEnabled(false);
        } else {
            tvStart.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray_666666));
        }
    }

    @OnTextChanged(value = R.id.etCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedCode(Editable s) {
        // Applies the same rule from the code side but never changes tvGetCode's colour. For
        // example, a code of 4 characters with a phone of 11 enables tvStart.
        if (s.toString().length() >= 4 && etUsername.getText().toString().length() == 11) {
            tvStart.setEnabled(true);
        } else {
            tvStart.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and uses the countdown created in initView, so it relies on
        // initView having run.
        countDownUtils.cancel();
    }
}
