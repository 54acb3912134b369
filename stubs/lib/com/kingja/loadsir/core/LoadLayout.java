// Stand-in for LoadSir's com.kingja.loadsir.core.LoadLayout (not served here): the FrameLayout that takes a registered
// view's place, holding the content and the callbacks' layouts (inflated on first use); exactly one of them is visible.
// Tapping a shown callback layout calls the OnReloadListener.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final View contentView;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Map<Class<? extends Callback>, View> callbackViews = new LinkedHashMap<>();

    LoadLayout(Context context, View contentView, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.contentView = contentView;
        this.onReloadListener = onReloadListener;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    View obtainView(Class<? extends Callback> callbackClass) {
        View view = callbackViews.get(callbackClass);
        if (view != null) {
            return view;
        }
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir");
        }
        final View created = callback.inflateView(getContext(), this);
        created.setVisibility(GONE);
        // A tap always reaches the reload listener here, unlike LoadSir, where the callback's
        // onReloadEvent runs first and a true result keeps the listener from being called.
        created.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        addView(created, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        callbackViews.put(callbackClass, created);
        return created;
    }

    void showSuccess() {
        for (View view : callbackViews.values()) {
            view.setVisibility(GONE);
        }
        contentView.setVisibility(VISIBLE);
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        View shown = obtainView(callbackClass);
        contentView.setVisibility(GONE);
        for (View view : callbackViews.values()) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }
}
