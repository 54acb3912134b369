/*
 * Lets the user enter a withdrawal amount, pick one of two account types, and then go on to a
 * confirm screen or a bind screen. doBusiness loads the MyIndexEntity, shows the balance, and
 * locks the amount field when the balance is under 200. aferTextChanged then re-checks each edit
 * against that balance to toggle the tip and the withdraw button. A click on the enabled button
 * picks the route from the checked radio button and the entity's bind flags. EventBus registration
 * lasts from initView to onDestroy, so a CloseEvent can finish the screen.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.event.CloseEvent;
import com.fendario.fendario.feature.main.my.MyIndexEntity;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
@Route(path = "/my/wallet/WithdrawActivity")
public class WithdrawActivity extends LgoToolBarActivity {

    @BindView(R.id.tvWithdrawMoney)
    TextView tvWithdrawMoney;
    @BindView(R.id.etWithdrawMoney)
    EditText etWithdrawMoney;
    @BindView(R.id.tvWithdrawTips)
    TextView tvWithdrawTips;
    @BindView(R.id.rbWithdrawWx)
    RadioButton rbWithdrawWx;
    @BindView(R.id.rbWithdrawZfb)
    RadioButton rbWithdrawZfb;
    @BindView(R.id.rgWithdraw)
    RadioGroup rgWithdraw;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;

    /**
     * Stays null until getMyIndex succeeds; the text handler changes nothing until then, so the
     * click handler, reached only through the enabled button, always has it.
     */
    MyIndexEntity myIndexEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        setTitle("提现");
    }

    @Override
    public void doBusiness() {
        DataManager.getInstance()
            .getMyIndex()
            .compose(bindToLifecycle())
            .compose(ProgressUtils.applyProgressBar(this))
            .subscribe(new DefaultObserver<MyIndexEntity>() {
                @Override
                public void onSuccess(MyIndexEntity response) {
                    myIndexEntity=response;
                    tvWithdrawMoney.setText("￥"+myIndexEntity.totalAmount);
                    // Below 200 no amount can be typed, so aferTextChanged never gets input that
                    // could enable the button; for example, a balance of 150 locks the field.
                    if (myIndexEntity.totalAmount.doubleValue()<200.00)
                        etWithdrawMoney.setEnabled(false);
                }
            });
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void onWidgetClick(View view) {
        // When the checked type's bind flag is set, the click goes to the confirm screen with the
        // stored nickname. Every other case goes to the bind screen, including an unbound account
        // or no radio button checked.
        if (view.getId()==R.id.tvWithdraw){
            if (rgWithdraw.getCheckedRadioButtonId()==R.id.rbWithdrawWx && myIndexEntity.bindWx){
                ARouter.getInstance().build("/my/wallet/WithdrawConfirmActivity")
                        .withDouble("money",Double.parseDouble(etWithdrawMoney.getText().toString()))
                        .withString("nickName",myIndexEntity.wxNickName)
                        .withBoolean("isWx",true)
                        .navigation();
            }else if (rgWithdraw.getCheckedRadioButtonId()==R.id.rbWithdrawZfb && myIndexEntity.bindAli){
                ARouter.getInstance().build("/my/wallet/WithdrawConfirmActivity")
                        .withDouble("money",Double.parseDouble(etWithdrawMoney.getText().toString()))
                        .withString("nickName",myIndexEntity.aliNickName)
                        .withBoolean("isWx",false)
                        .navigation();

            }else {
                // isWx is true only when rbWithdrawWx is checked, so with no selection the bind
                // screen opens on the other account type. The whole entity is passed so that
                // screen can show the avatar and nickname.
                ARouter.getInstance().build("/my/wallet/WithdrawBindActivity")
                        .withDouble("money",Double.parseDouble(etWithdrawMoney.getText().toString()))
                        .withBoolean("isWx",rgWithdraw.getCheckedRadioButtonId()==R.id.rbWithdrawWx)
                        .withParcelable("myIndexEntity",myIndexEntity)
                        .navigation();
            }
        }
    }

    /**
     * Runs after every edit; empty or partial input such as "." throws NumberFormatException,
     * disables the button and leaves the tip unchanged. Before the balance arrives nothing changes.
     */
    @OnTextChanged(value = R.id.etWithdrawMoney,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void aferTextChanged(CharSequence s){
        if (myIndexEntity==null)
            return;
        try {
            Double money=Double.valueOf(s.toString());
            // With a balance of 350: input 400 shows the tip and disables the button; 250 hides
            // the tip and enables it; 150 hides the tip but keeps the button off because it is
            // under 200.
            if (money>myIndexEntity.totalAmount.doubleValue()){
                tvWithdrawTips.setVisibility(View.VISIBLE);
            }else {
                tvWithdrawTips.setVisibility(View.GONE);
            }

            // Both bounds are inclusive, so exactly 200 or exactly the whole balance is accepted.
            if (money>=200.00 && myIndexEntity.totalAmount.doubleValue()>=money){
                tvWithdraw.setEnabled(true);
            }else {
                tvWithdraw.setEnabled(false);
            }
        }catch (NumberFormatException exception){
            tvWithdraw.setEnabled(false);
            exception.printStackTrace();
        }
    }

    @OnClick(R.id.tvWithdraw)
    void onMyClick(View view){
        // Hands the click to the base class's onClick rather than calling onWidgetClick directly.
        onClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseEvent event){
        // Only whereClose value 3 finishes this screen; WithdrawBindActivity reacts to the same
        // value, so one event closes both.
        if (event.whereClose==3){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
