// Stand-in for LoadSir's com.kingja.loadsir.core.LoadSir (not served here), written from the app's callers: holds the
// state callbacks the app configures once (beginBuilder().addCallback(..).setDefaultCallback(..).commit()) and wraps a
// target view in a LoadLayout through register(target, listener).
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir loadSir;

    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir(new Builder());
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target view: it is replaced in its parent (if any) by a LoadLayout holding it, which shows the default
     * callback (or the content when none is set) until the caller switches it.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // An Activity target throws here, unlike LoadSir, which wraps the activity's content view.
        if (!(target instanceof android.view.View)) {
            throw new IllegalArgumentException("LoadSir stand-in registers views only: " + target);
        }
        return new LoadService((android.view.View) target, onReloadListener, builder);
    }

    public static class Builder {
        final List<Callback> callbacks = new ArrayList<>();
        Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the one getDefault() uses. */
        public void commit() {
            synchronized (LoadSir.class) {
                loadSir = new LoadSir(this);
            }
        }
    }
}
