package com.fendario.fendario.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: initData gets the intent's extras (never null), then the layout of bindLayout()
 * is set and bound with ButterKnife, then initView and doBusiness run. onClick passes every click
 * on to onWidgetClick.
 */
public abstract class LgoActivity extends RxAppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    protected View mContentView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getExtras() is null when the intent carries no extras; subclasses then get an empty
        // Bundle.
        Bundle extras = getIntent().getExtras();
        // initData runs before the layout exists, so it must not touch views; bindLayout may use
        // what it read.
        initData(extras == null ? new Bundle() : extras);
        setBaseView(bindLayout());
        // Binds after setBaseView, so a subclass that overrides it, like the toolbar activity,
        // still gets its fields bound against the whole window.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState, mContentView);
        doBusiness();
    }

    /**
     * Inflates the layout into mContentView and makes it the activity's content.
     */
    protected void setBaseView(@LayoutRes int layoutId) {
        // Inflated with no parent; setContentView(View) then gives it match-parent size.
        mContentView = getLayoutInflater().inflate(layoutId, null);
        setContentView(mContentView);
    }

    public abstract int bindLayout();

    public abstract void initData(@NonNull Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public abstract void doBusiness();

    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View view) {
        onWidgetClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so they no longer point at this activity's views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
