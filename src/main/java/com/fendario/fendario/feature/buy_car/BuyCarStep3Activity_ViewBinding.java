/*
 * Binds the views of BuyCarStep3Activity into its thirteen view fields with Butter Knife's Utils
 * lookups, starting from a root view. It also connects two listeners: checked changes on cbBuyCar
 * go to target.onCheck, and clicks on tvBuyCarNext go to target.onMyCLick. unbind reverses all of
 * this and may run only once for each binding.
 */
package com.fendario.fendario.feature.buy_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class BuyCarStep3Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private BuyCarStep3Activity target;

  /**
   * Keeps the checkbox view so that unbind can detach its listener after target.cbBuyCar has been
   * nulled.
   */
  private View cbBuyCarView;

  /**
   * Keeps the next button view so that unbind can still remove its click listener after
   * target.tvBuyCarNext has been nulled.
   */
  private View tvBuyCarNextView;

  @UiThread
  public BuyCarStep3Activity_ViewBinding(BuyCarStep3Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCarStep3Activity_ViewBinding(final BuyCarStep3Activity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing from the layout or the view
    // is not of the given type, and the quoted text names the field in that message.
    target.tvBuyCarOrderId = Utils.findRequiredViewAsType(source, R.id.tvBuyCarOrderId, "field 'tvBuyCarOrderId'", TextView.class);
    target.ivBuyCarPic = Utils.findRequiredViewAsType(source, R.id.ivBuyCarPic, "field 'ivBuyCarPic'", ImageView.class);
    target.tvBuyCarDetail = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDetail, "field 'tvBuyCarDetail'", TextView.class);
    target.tvBuyCarDownPayment = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDownPayment, "field 'tvBuyCarDownPayment'", TextView.class);
    target.tvBuyCarColor = Utils.findRequiredViewAsType(source, R.id.tvBuyCarColor, "field 'tvBuyCarColor'", TextView.class);
    target.tvBuyCarBalance = Utils.findRequiredViewAsType(source, R.id.tvBuyCarBalance, "field 'tvBuyCarBalance'", TextView.class);
    View view;
    // Looks up the view once as a plain View because it serves two purposes: it fills the cbBuyCar
    // field and it receives the checked-change listener.
    view = Utils.findRequiredView(source, R.id.cbBuyCar, "field 'cbBuyCar' and method 'onCheck'");
    target.cbBuyCar = Utils.castView(view, R.id.cbBuyCar, "field 'cbBuyCar'", CheckBox.class);
    cbBuyCarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes on only the new checked state and drops the button argument.
        target.onCheck(p1);
      }
    });
    target.rlBuyCarBalanceContainer = Utils.findRequiredViewAsType(source, R.id.rlBuyCarBalanceContainer, "field 'rlBuyCarBalanceContainer'", RelativeLayout.class);
    target.rbBuyCarWx = Utils.findRequiredViewAsType(source, R.id.rbBuyCarWx, "field 'rbBuyCarWx'", RadioButton.class);
    target.rbBuyCarZfb = Utils.findRequiredViewAsType(source, R.id.rbBuyCarZfb, "field 'rbBuyCarZfb'", RadioButton.class);
    target.rgBuyCarPay = Utils.findRequiredViewAsType(source, R.id.rgBuyCarPay, "field 'rgBuyCarPay'", RadioGroup.class);
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyCarPrice, "field 'tvBuyCarPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBuyCarNext, "field 'tvBuyCarNext' and method 'onMyCLick'");
    target.tvBuyCarNext = Utils.castView(view, R.id.tvBuyCarNext, "field 'tvBuyCarNext'", TextView.class);
    tvBuyCarNextView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, which prevents a quick double tap from calling onMyCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCarStep3Activity target = this.target;
    // A second call to unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyCarOrderId = null;
    target.ivBuyCarPic = null;
    target.tvBuyCarDetail = null;
    target.tvBuyCarDownPayment = null;
    target.tvBuyCarColor = null;
    target.tvBuyCarBalance = null;
    target.cbBuyCar = null;
    target.rlBuyCarBalanceContainer = null;
    target.rbBuyCarWx = null;
    target.rbBuyCarZfb = null;
    target.rgBuyCarPay = null;
    target.tvBuyCarPrice = null;
    target.tvBuyCarNext = null;

    ((CompoundButton) cbBuyCarView).setOnCheckedChangeListener(null);
    cbBuyCarView = null;
    tvBuyCarNextView.setOnClickListener(null);
    tvBuyCarNextView = null;
  }
}
