/*
 * Fills seven view fields of OrderPriceMatchActivity from its layout: the two radio buttons with
 * their group, three texts and the checkbox. Checked changes on cbBuyCar go to onCheck with the
 * new state, and taps on the next button go to onMyClick with debouncing. Both views are also kept
 * in private fields so unbind can remove exactly those listeners. Every lookup is required, so a
 * missing id fails while binding.
 */
package com.fendario.fendario.feature.order.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

/**
 * Binds the pay-the-difference screen's views into the activity's fields and wires the balance
 * checkbox and the pay button; unbind() reverses all of it.
 */
public class OrderPriceMatchActivity_ViewBinding implements Unbinder {
  private OrderPriceMatchActivity target;

  private View cbBuyCarView;

  private View tvOrderAddPriceNextView;

  @UiThread
  public OrderPriceMatchActivity_ViewBinding(OrderPriceMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPriceMatchActivity_ViewBinding(final OrderPriceMatchActivity target, View source) {
    this.target = target;

    View view;
    target.rbBuyCarWx = Utils.findRequiredViewAsType(source, R.id.rbBuyCarWx, "field 'rbBuyCarWx'", RadioButton.class);
    target.rgBuyCarPay = Utils.findRequiredViewAsType(source, R.id.rgBuyCarPay, "field 'rgBuyCarPay'", RadioGroup.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tvAddPrice, "field 'tvAddPrice'", TextView.class);
    target.tvBuyCarBalance = Utils.findRequiredViewAsType(source, R.id.tvBuyCarBalance, "field 'tvBuyCarBalance'", TextView.class);
    // One lookup serves both the field and the listener, and the message names both uses for a
    // missing view.
    view = Utils.findRequiredView(source, R.id.cbBuyCar, "field 'cbBuyCar' and method 'onCheck'");
    target.cbBuyCar = Utils.castView(view, R.id.cbBuyCar, "field 'cbBuyCar'", CheckBox.class);
    cbBuyCarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; the button itself is not passed on.
        target.onCheck(p1);
      }
    });
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyCarPrice, "field 'tvBuyCarPrice'", TextView.class);
    target.rbBuyCarZfb = Utils.findRequiredViewAsType(source, R.id.rbBuyCarZfb, "field 'rbBuyCarZfb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tvOrderAddPriceNext, "method 'onMyClick'");
    tvOrderAddPriceNextView = view;
    // Debounced, so a quick double tap calls onMyClick once.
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
    OrderPriceMatchActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners are removed; the removal uses the private copies
    // cbBuyCarView and tvOrderAddPriceNextView, so the order does not matter.
    target.rbBuyCarWx = null;
    target.rgBuyCarPay = null;
    target.tvAddPrice = null;
    target.tvBuyCarBalance = null;
    target.cbBuyCar = null;
    target.tvBuyCarPrice = null;
    target.rbBuyCarZfb = null;

    ((CompoundButton) cbBuyCarView).setOnCheckedChangeListener(null);
    cbBuyCarView = null;
    tvOrderAddPriceNextView.setOnClickListener(null);
    tvOrderAddPriceNextView = null;
  }
}
