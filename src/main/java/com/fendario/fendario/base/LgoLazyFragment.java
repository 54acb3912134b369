package com.fendario.fendario.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment for the main tabs. initData gets the arguments (never null) in onCreate.
 * setBaseView inflates bindLayout() into mContentView (kept across view recreation), pads its top
 * by topHeight() and binds it with ButterKnife; initView runs once for each inflated content
 * view, when the view is created. doLazyBusiness runs once, the first time the fragment is
 * visible (created shown, or shown later).
 */
public abstract class LgoLazyFragment extends RxFragment implements View.OnClickListener {

    protected View mContentView;
    private Unbinder unbinder;
    /**
     * True from inflating a new content view until initView has run for it; setUserVisibleHint
     * waits for it.
     */
    private boolean viewToInit;
    /**
     * Never reset, so doLazyBusiness runs once per fragment instance, not once per view.
     */
    private boolean lazyDone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        initData(arguments == null ? new Bundle() : arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view outlives onDestroyView; reusing it keeps the tab's state when its view
        // is rebuilt.
        if (mContentView == null) {
            setBaseView(inflater, bindLayout());
        } else {
            // A reused view may still sit in its old parent, and a view that has a parent cannot
            // be added again.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    public void setBaseView(LayoutInflater inflater, @LayoutRes int layoutId) {
        mContentView = inflater.inflate(layoutId, null);
        // The top padding is added only when inflating, so it never accumulates on a reused view.
        mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop() + topHeight(),
                mContentView.getPaddingRight(), mContentView.getPaddingBottom());
        // Drops an earlier binding before binding the new view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, mContentView);
        viewToInit = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewToInit) {
            viewToInit = false;
            initView(savedInstanceState, mContentView);
        }
        // Covers a fragment that is already shown when created, whether visibility comes from
        // show/hide or from the pager hint.
        if (!isHidden() && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before the view exists, onViewCreated makes the first load instead.
        if (!hidden && mContentView != null) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can mark the fragment visible before its view exists or is set up; onViewCreated
        // does the load then.
        if (isVisibleToUser && mContentView != null && !viewToInit && !isHidden()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!lazyDone) {
            lazyDone = true;
            doLazyBusiness();
        }
    }

    /**
     * Extra top padding of the content view, e.g. the status bar height under a translucent
     * status bar; none by default.
     */
    protected int topHeight() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int bindLayout();

    public abstract void initData(@NonNull Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public abstract void doLazyBusiness();

    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View view) {
        onWidgetClick(view);
    }
}
