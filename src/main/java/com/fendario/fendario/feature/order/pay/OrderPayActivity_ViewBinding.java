package com.fendario.fendario.feature.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View cbBuyCarView;

  private View tvBuyCarNextView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvBuyCarOrderId = Utils.findRequiredViewAsType(source, R.id.tvBuyCarOrderId, "field 'tvBuyCarOrderId'", TextView.class);
    target.ivBuyCarPic = Utils.findRequiredViewAsType(source, R.id.ivBuyCarPic, "field 'ivBuyCarPic'", ImageView.class);
    target.tvBuyCarDetail = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDetail, "field 'tvBuyCarDetail'", TextView.class);
    target.tvBuyCarDownPayment = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDownPayment, "field 'tvBuyCarDownPayment'", TextView.class);
    target.tvBuyCarColor = Utils.findRequiredViewAsType(source, R.id.tvBuyCarColor, "field 'tvBuyCarColor'", TextView.class);
    target.tvBuyCarBalance = Utils.findRequiredViewAsType(source, R.id.tvBuyCarBalance, "field 'tvBuyCarBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbBuyCar, "field 'cbBuyCar' and method 'onCheck'");
    target.cbBuyCar = Utils.castView(view, R.id.cbBuyCar, "field 'cbBuyCar'", CheckBox.class);
    cbBuyCarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck(p1);
      }
    });
    target.rgBuyCarPay = Utils.findRequiredViewAsType(source, R.id.rgBuyCarPay, "field 'rgBuyCarPay'", RadioGroup.class);
    target.rbBuyCarWx = Utils.findRequiredViewAsType(source, R.id.rbBuyCarWx, "field 'rbBuyCarWx'", RadioButton.class);
    target.rbBuyCarZfb = Utils.findRequiredViewAsType(source, R.id.rbBuyCarZfb, "field 'rbBuyCarZfb'", RadioButton.class);
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyCarPrice, "field 'tvBuyCarPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBuyCarNext, "method 'onMyClick'");
    tvBuyCarNextView = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyCarOrderId = null;
    target.ivBuyCarPic = null;
    target.tvBuyCarDetail = null;
    target.tvBuyCarDownPayment = null;
    target.tvBuyCarColor = null;
    target.tvBuyCarBalance = null;
    target.cbBuyCar = null;
    target.rgBuyCarPay = null;
    target.rbBuyCarWx = null;
    target.rbBuyCarZfb = null;
    target.tvBuyCarPrice = null;

    ((CompoundButton) cbBuyCarView).setOnCheckedChangeListener(null);
    cbBuyCarView = null;
    tvBuyCarNextView.setOnClickListener(null);
    tvBuyCarNextView = null;
  }
}
