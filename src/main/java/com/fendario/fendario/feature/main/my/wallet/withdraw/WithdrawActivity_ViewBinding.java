/*
 * Connects WithdrawActivity's fields and handlers to its views. Seven views are looked up and
 * assigned. The amount field gets a TextWatcher that forwards each finished edit to
 * aferTextChanged, and the withdraw button gets a click listener that calls onMyClick. The field
 * view, its watcher and the button view are kept, so unbind can detach exactly the listeners added
 * here after it nulls the activity's fields.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * This reference is held separately because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View etWithdrawMoneyView;

  private TextWatcher etWithdrawMoneyTextWatcher;

  private View tvWithdrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
    // One lookup serves both the field and the watcher, so the error text names both.
    view = Utils.findRequiredView(source, R.id.etWithdrawMoney, "field 'etWithdrawMoney' and method 'aferTextChanged'");
    target.etWithdrawMoney = Utils.castView(view, R.id.etWithdrawMoney, "field 'etWithdrawMoney'", EditText.class);
    etWithdrawMoneyView = view;
    etWithdrawMoneyTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // castParam casts the Editable to the CharSequence that aferTextChanged takes; the before
        // and during callbacks forward nothing.
        target.aferTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "aferTextChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etWithdrawMoneyTextWatcher);
    target.tvWithdrawTips = Utils.findRequiredViewAsType(source, R.id.tvWithdrawTips, "field 'tvWithdrawTips'", TextView.class);
    target.rbWithdrawWx = Utils.findRequiredViewAsType(source, R.id.rbWithdrawWx, "field 'rbWithdrawWx'", RadioButton.class);
    target.rbWithdrawZfb = Utils.findRequiredViewAsType(source, R.id.rbWithdrawZfb, "field 'rbWithdrawZfb'", RadioButton.class);
    target.rgWithdraw = Utils.findRequiredViewAsType(source, R.id.rgWithdraw, "field 'rgWithdraw'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onMyClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before they reach
    // onMyClick.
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
    WithdrawActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawMoney = null;
    target.etWithdrawMoney = null;
    target.tvWithdrawTips = null;
    target.rbWithdrawWx = null;
    target.rbWithdrawZfb = null;
    target.rgWithdraw = null;
    target.tvWithdraw = null;

    ((TextView) etWithdrawMoneyView).removeTextChangedListener(etWithdrawMoneyTextWatcher);
    etWithdrawMoneyTextWatcher = null;
    etWithdrawMoneyView = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
