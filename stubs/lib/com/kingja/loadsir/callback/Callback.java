// Stand-in for LoadSir's com.kingja.loadsir.callback.Callback (not served here), written from the app's callers: a state
// layout (loading/empty/error...) that apps subclass, returning the layout id from onCreateView(); LoadLayout inflates it
// on demand. OnReloadListener is called when the user taps a shown state layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Inflates this state's layout into a view for the given load layout (not attached). */
    public View inflateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
