/*
 * Attaches UserTypeActivity.onMyClick to the buyer and agent rows through debounced click
 * listeners, and keeps both views so unbind can detach them.
 */
package com.fendario.fendario.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class UserTypeActivity_ViewBinding implements Unbinder {
  private UserTypeActivity target;

  private View view2131297301;

  private View view2131297302;

  @UiThread
  public UserTypeActivity_ViewBinding(UserTypeActivity target) {
    // Without an explicit root view, the rows are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTypeActivity_ViewBinding(final UserTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the row is absent from the layout; the text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tvUserTypeBuyer, "method 'onMyClick'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserTypeCxe, "method 'onMyClick'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listeners drops the views' references to the activity.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
