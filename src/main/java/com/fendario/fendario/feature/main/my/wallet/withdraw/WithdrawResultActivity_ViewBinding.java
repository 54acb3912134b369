/*
 * Binds WithdrawResultActivity's two panels, four labels and tvConfirm button to views under a
 * root, wires the tvConfirm tap to onMyClick and clears all of it in unbind.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  private View view2131297031;

  @UiThread
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    // The root defaults to the activity's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view is not of the requested type, so
    // a layout missing either panel fails here rather than when initView toggles visibility.
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tvAccountType, "field 'tvAccountType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.clWithdrawSuccess = Utils.findRequiredViewAsType(source, R.id.clWithdrawSuccess, "field 'clWithdrawSuccess'", ConstraintLayout.class);
    target.clWithdrawFail = Utils.findRequiredViewAsType(source, R.id.clWithdrawFail, "field 'clWithdrawFail'", ConstraintLayout.class);
    // tvConfirm is both a field and a click target, so it is found once as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onMyClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297031 = view;
    // Debounced, so quick repeat taps reach onMyClick only once.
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
    WithdrawResultActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawMoney = null;
    target.tvAccountType = null;
    target.tvAccount = null;
    target.tvMoney = null;
    target.clWithdrawSuccess = null;
    target.clWithdrawFail = null;
    target.tvConfirm = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
