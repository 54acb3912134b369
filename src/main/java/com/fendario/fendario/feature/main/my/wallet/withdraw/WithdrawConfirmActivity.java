/*
 * Shows a pending withdrawal for confirmation and then submits it. The nickName, money and isWx
 * values come in as route extras, are loaded by the inject call in initView and fill the three
 * labels. A tap on tvWithdraw sends the amount and channel to DataManager.withdraw. On both
 * success and failure the screen opens WithdrawResultActivity, posts a CloseEvent and finishes,
 * and it passes the result entity only on success so the next screen can tell the two outcomes
 * apart.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.event.CloseEvent;
import com.fendario.fendario.feature.main.my.wallet.withdraw.entity.WithdrawResultEntity;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/wallet/WithdrawConfirmActivity")
public class WithdrawConfirmActivity extends LgoToolBarActivity {

    @Autowired
    String nickName;
    @Autowired
    double money;
    @Autowired
    boolean isWx;

    @BindView(R.id.tvWithdrawAccountType)
    TextView tvWithdrawAccountType;
    @BindView(R.id.tvWithdrawAccount)
    TextView tvWithdrawAccount;
    @BindView(R.id.tvWithdrawMoney)
    TextView tvWithdrawMoney;

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("现金提现");
        // This must run before the fields are read below; until it does, nickName, money and isWx
        // hold their defaults.
        ARouter.getInstance().inject(this);
        if (isWx) {
            tvWithdrawAccountType.setText("提现到微信账户");
        } else {
            tvWithdrawAccountType.setText("提现到支付宝账户");
        }
        tvWithdrawAccount.setText(nickName);
        // Concatenating a double keeps its decimal part, so a money of 50 shows as "50.0元".
        tvWithdrawMoney.setText(money + "元");
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @OnClick(R.id.tvWithdraw)
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tvWithdraw) {
            // The amount is sent as String.valueOf(money), so 50 becomes "50.0". The channel is 0
            // when isWx is true and 1 otherwise, and WithdrawResultActivity maps channel 0 back to
            // the matching account label.
            DataManager
                    .getInstance()
                    .withdraw(String.valueOf(money), isWx?0:1)
                    .compose(this.<WithdrawResultEntity>bindToLifecycle())
                    .compose(ProgressUtils.applyProgressBar(this))
                    .subscribe(new DefaultObserver<WithdrawResultEntity>() {
                        @Override
                        public void onSuccess(WithdrawResultEntity resultEntity) {
                            // Passing resultEntity is what makes WithdrawResultActivity show its
                            // success panel.
                            ARouter.getInstance().build("/my/wallet/WithdrawResultActivity")
                                    .withParcelable("resultEntity", resultEntity)
                                    .withString("nickName", nickName)
                                    .navigation();
                            // Posts CloseEvent with code 3 on the default EventBus before
                            // finishing, for subscribers elsewhere to react to.
                            EventBus.getDefault().post(new CloseEvent(3));
                            finish();
                        }

                        @Override
                        public void onFail(String errorCode, String msg) {
                            super.onFail(errorCode, msg);
                            // Opens the result screen with no extras, so its resultEntity stays
                            // null and it shows the failure panel.
                            ARouter.getInstance().build("/my/wallet/WithdrawResultActivity")
                                    .navigation();
                            EventBus.getDefault().post(new CloseEvent(3));
                            finish();
                        }
                    });
        }
    }
}
