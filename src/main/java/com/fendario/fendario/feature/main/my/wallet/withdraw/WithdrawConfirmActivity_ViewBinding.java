/*
 * Binds WithdrawConfirmActivity's three labels and its tvWithdraw tap to views found under a root
 * view, and undoes that binding in unbind.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class WithdrawConfirmActivity_ViewBinding implements Unbinder {
  private WithdrawConfirmActivity target;

  private View view2131297206;

  @UiThread
  public WithdrawConfirmActivity_ViewBinding(WithdrawConfirmActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawConfirmActivity_ViewBinding(final WithdrawConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these ids fails at bind time.
    target.tvWithdrawAccountType = Utils.findRequiredViewAsType(source, R.id.tvWithdrawAccountType, "field 'tvWithdrawAccountType'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tvWithdrawAccount, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "method 'onMyClick'");
    view2131297206 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap submits only once.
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
    WithdrawConfirmActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawAccountType = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawMoney = null;

    // Removing the listener drops the view's reference to the activity.
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
  }
}
