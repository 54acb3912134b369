/*
 * Connects SettingActivity to its layout. The feedback view only gets a click listener, while the
 * logout view is both stored in tvSettingLogout and given one. Both listeners call onMyClick, and
 * unbind clears the field and both listeners, exactly once.
 */
package com.fendario.fendario.feature.main.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

/**
 * Binds SettingActivity's logout view and both click handlers.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewFeedback;

  private View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSettingFeedback, "method 'onMyClick'");
    viewFeedback = view;
    // Debounced, so repeat taps before the next main-thread pass are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettingLogout, "field 'tvSettingLogout' and method 'onMyClick'");
    // castView fails with the field name in its message if the view found is not a TextView; the
    // same view is kept in viewLogout for unbind.
    target.tvSettingLogout = Utils.castView(view, R.id.tvSettingLogout, "field 'tvSettingLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingLogout = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
