/*
 * Help page for the wallet, opened from the wallet's question link by its route path. It only sets
 * the title and inflates activity_wallet_question. It has no data loading or click handling, so
 * all its content comes from the layout.
 */
package com.fendario.fendario.feature.main.my.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;

@Route(path = "/my/wallet/WalletQuestionActivity")
public class WalletQuestionActivity extends LgoToolBarActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_wallet_question;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
    setTitle("常见问题");
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
