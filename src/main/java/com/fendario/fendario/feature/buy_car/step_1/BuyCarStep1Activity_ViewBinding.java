/*
 * Binds BuyCarStep1Activity's nine view fields from a root view with Butter Knife's required
 * lookups, and routes debounced clicks on tvBuyCarNext to target.onMyClick. unbind nulls those
 * fields, detaches the click listener, and throws if it is called a second time.
 */
package com.fendario.fendario.feature.buy_car.step_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.LabelsView;

public class BuyCarStep1Activity_ViewBinding implements Unbinder {
  /**
   * Not null while the binding is active; unbind sets it to null to mark the bindings as cleared.
   */
  private BuyCarStep1Activity target;

  /**
   * Kept separately so that unbind can remove the click listener after target.tvBuyCarNext has
   * been set to null.
   */
  private View tvBuyCarNextView;

  @UiThread
  public BuyCarStep1Activity_ViewBinding(BuyCarStep1Activity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCarStep1Activity_ViewBinding(final BuyCarStep1Activity target, View source) {
    this.target = target;

    target.nsvStep1 = Utils.findRequiredViewAsType(source, R.id.nsvStep1, "field 'nsvStep1'", NestedScrollView.class);
    target.ivBuyCarPic = Utils.findRequiredViewAsType(source, R.id.ivBuyCarPic, "field 'ivBuyCarPic'", ImageView.class);
    target.tvBuyCarBrand = Utils.findRequiredViewAsType(source, R.id.tvBuyCarBrand, "field 'tvBuyCarBrand'", TextView.class);
    target.tvBuyCarDetail = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDetail, "field 'tvBuyCarDetail'", TextView.class);
    target.rvBuyCarPayment = Utils.findRequiredViewAsType(source, R.id.rvBuyCarPayment, "field 'rvBuyCarPayment'", RecyclerView.class);
    target.rvBuyCarColor = Utils.findRequiredViewAsType(source, R.id.rvBuyCarColor, "field 'rvBuyCarColor'", RecyclerView.class);
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyCarPrice, "field 'tvBuyCarPrice'", TextView.class);
    View view;
    // A single lookup both fills tvBuyCarNext and receives the listener. The description string
    // only appears in the failure message.
    view = Utils.findRequiredView(source, R.id.tvBuyCarNext, "field 'tvBuyCarNext' and method 'onMyClick'");
    target.tvBuyCarNext = Utils.castView(view, R.id.tvBuyCarNext, "field 'tvBuyCarNext'", TextView.class);
    tvBuyCarNextView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap cannot navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCarStep1Activity target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvStep1 = null;
    target.ivBuyCarPic = null;
    target.tvBuyCarBrand = null;
    target.tvBuyCarDetail = null;
    target.rvBuyCarPayment = null;
    target.rvBuyCarColor = null;
    target.tvBuyCarPrice = null;
    target.tvBuyCarNext = null;
    target.lvItems = null;

    // Detaching the listener stops the view from keeping a reference to the activity after
    // unbinding.
    tvBuyCarNextView.setOnClickListener(null);
    tvBuyCarNextView = null;
  }
}
