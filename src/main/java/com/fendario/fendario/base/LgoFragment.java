/*
 * Base fragment that splits setup into hooks. initData runs in onCreate with the arguments, or an
 * empty Bundle when there are none. onCreateView inflates bindLayout(), binds ButterKnife to that
 * view and calls initView. onViewCreated then calls doBusiness, after the bound view exists. The
 * binder is released in onDestroyView, so each recreated view is bound afresh. Clicks wired to
 * this fragment reach onWidgetClick.
 */
package com.fendario.fendario.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: initData gets the arguments (never null) in onCreate; the view is the layout of
 * bindLayout(), bound with ButterKnife, then initView and doBusiness run. onClick passes every
 * click on to onWidgetClick.
 */
public abstract class LgoFragment extends RxFragment implements View.OnClickListener {

    protected View mContentView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        initData(arguments == null ? new Bundle() : arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false returns the inflated root instead of the container and leaves attaching it
        // to the fragment manager.
        mContentView = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        initView(savedInstanceState, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so bound fields and the setup done in initView are
        // already in place.
        doBusiness();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so the check above skips unbinding until onCreateView binds a new view.
            unbinder = null;
        }
    }

    public abstract int bindLayout();

    public abstract void initData(@NonNull Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View rootView);

    public abstract void doBusiness();

    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View view) {
        onWidgetClick(view);
    }
}
