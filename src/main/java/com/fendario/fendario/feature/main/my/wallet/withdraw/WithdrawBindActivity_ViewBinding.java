/*
 * Assigns WithdrawBindActivity's avatar, phone, nickname and account views, and wires
 * tvWithdrawBind to onMyClick through a debouncing listener; unbind clears the fields and detaches
 * that listener. The button has no field in the activity, so its view is held in
 * tvWithdrawBindView for unbind.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawBindActivity_ViewBinding implements Unbinder {
  private WithdrawBindActivity target;

  private View tvWithdrawBindView;

  @UiThread
  public WithdrawBindActivity_ViewBinding(WithdrawBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBindActivity_ViewBinding(final WithdrawBindActivity target, View source) {
    this.target = target;

    View view;
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'civAvatar'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tvBindAccount, "field 'tvBindAccount'", TextView.class);
    // This view is looked up only for its click handler, so the error text names the method and
    // the view is not cast.
    view = Utils.findRequiredView(source, R.id.tvWithdrawBind, "method 'onMyClick'");
    tvWithdrawBindView = view;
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
    WithdrawBindActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvPhone = null;
    target.tvNickName = null;
    target.tvBindAccount = null;

    // Removing the listener drops its captured reference to the activity.
    tvWithdrawBindView.setOnClickListener(null);
    tvWithdrawBindView = null;
  }
}
