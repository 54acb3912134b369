/*
 * Shows the login clause screen; it supplies only its layout and leaves every lifecycle and click
 * hook empty.
 */
package com.fendario.fendario.feature.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;

/**
 * LoginActivity opens this route when tvLoginClause is tapped.
 */
@Route(path = "/login/LoginClauseActivity")
public class LoginClauseActivity extends LgoToolBarActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_login_clause;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
