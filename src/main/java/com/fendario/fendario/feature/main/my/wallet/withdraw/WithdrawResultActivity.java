/*
 * Shows how a withdrawal turned out. initData loads resultEntity and nickName through ARouter, and
 * initView then picks a panel. A non-null entity fills the success panel with the amount, account
 * type and account name, while a null one shows only the failure panel. A tap on tvConfirm only
 * closes the screen.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.feature.main.my.wallet.withdraw.entity.WithdrawResultEntity;

@Route(path = "/my/wallet/WithdrawResultActivity")
public class WithdrawResultActivity extends LgoToolBarActivity {

    @Autowired
    WithdrawResultEntity resultEntity;
    @Autowired
    String nickName;

    @BindView(R.id.clWithdrawSuccess)
    ConstraintLayout clWithdrawSuccess;
    @BindView(R.id.clWithdrawFail)
    ConstraintLayout clWithdrawFail;
    @BindView(R.id.tvWithdrawMoney)
    TextView tvWithdrawMoney;
    @BindView(R.id.tvAccountType)
    TextView tvAccountType;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // initView reads resultEntity, so this injection must already have happened when initView
        // runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("交易详情");
        if (null != resultEntity) {
            clWithdrawSuccess.setVisibility(View.VISIBLE);
            clWithdrawFail.setVisibility(View.GONE);
            String text = String.format("提现金额：￥%s", resultEntity.amount);
            SpannableString spannableString = new SpannableString(text);
            // The prefix is six characters long, so the colour runs from index 6 to the end and
            // covers only the amount. For example, with an amount of 100 the text has 9 characters
            // and indices 6 to 8 hold "100".
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_FF0000)), 6, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvWithdrawMoney.setText(spannableString);
            // Channel 0 gives the first account label and any other value gives the second,
            // matching the 0 or 1 that the confirm screen sends.
            tvAccountType.setText(0 == resultEntity.channel ? "微信账户" : "支付宝账户");
            tvAccount.setText(nickName);
            tvMoney.setText(resultEntity.amount + "元");
        } else {
            clWithdrawSuccess.setVisibility(View.GONE);
            clWithdrawFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public void doBusiness() {

    }

    @OnClick(R.id.tvConfirm)
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        // Only tvConfirm is handled here, and any other id is ignored.
        if (view.getId() == R.id.tvConfirm) {
            finish();
        }
    }
}
