// Stand-in for LoadSir's com.kingja.loadsir.core.LoadService (not served here), written from the app's callers: switches
// a registered view's LoadLayout between the content (showSuccess) and a callback's layout (showCallback), and lets the
// caller change a callback's views (setCallBack).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(View target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent != null ? parent.indexOfChild(target) : -1;
        if (parent != null) {
            parent.removeView(target);
        }
        loadLayout = new LoadLayout(target.getContext(), target, onReloadListener);
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(callback);
        }
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        if (builder.defaultCallback != null) {
            loadLayout.showCallback(builder.defaultCallback);
        } else {
            loadLayout.showSuccess();
        }
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.obtainView(callback));
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
