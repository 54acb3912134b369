/*
 * Binds every view field of OrderTakeCarInfoActivity and routes clicks on the contact and
 * navigation views to onMyClick. The constructor resolves each id with ButterKnife's required-view
 * helpers, which fail at once if a view is missing or of the wrong type. It also keeps the two
 * clickable views so that unbind can detach their listeners. unbind nulls the same fields and may
 * run only once per binding.
 */
package com.fendario.fendario.feature.order.take_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class OrderTakeCarInfoActivity_ViewBinding implements Unbinder {
  private OrderTakeCarInfoActivity target;

  private View tvOrderContactView;

  private View tvOrderNavigationView;

  @UiThread
  public OrderTakeCarInfoActivity_ViewBinding(OrderTakeCarInfoActivity target) {
    // With no root given, the lookup covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTakeCarInfoActivity_ViewBinding(final OrderTakeCarInfoActivity target, View source) {
    this.target = target;

    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    // divider4 is bound as a plain View, so no type check applies to it, and the same holds for
    // spacer.
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.tvOrderTakeCar4SName = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4SName, "field 'tvOrderTakeCar4SName'", TextView.class);
    target.tvOrderTakeCar4S = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4S, "field 'tvOrderTakeCar4S'", TextView.class);
    target.tvOrderTakeCar4STime = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4STime, "field 'tvOrderTakeCar4STime'", TextView.class);
    target.tvOrderTakeCar4SArea = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4SArea, "field 'tvOrderTakeCar4SArea'", TextView.class);
    target.clTakeCarContainer = Utils.findRequiredViewAsType(source, R.id.clTakeCarContainer, "field 'clTakeCarContainer'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvOrderContact, "field 'tvOrderContact' and method 'onMyClick'");
    // The view found once serves both as the field, after castView checks that it is a TextView,
    // and as the click source kept for unbind.
    target.tvOrderContact = Utils.castView(view, R.id.tvOrderContact, "field 'tvOrderContact'", TextView.class);
    tvOrderContactView = view;
    // The debouncing listener drops clicks that follow one already dispatched before the main
    // thread re-enables them, so a double tap dials or navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The navigation view follows the same find, cast and keep pattern as the contact view above.
    view = Utils.findRequiredView(source, R.id.tvOrderNavigation, "field 'tvOrderNavigation' and method 'onMyClick'");
    target.tvOrderNavigation = Utils.castView(view, R.id.tvOrderNavigation, "field 'tvOrderNavigation'", TextView.class);
    tvOrderNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The spacer with id include is hidden in initView.
    target.spacer = Utils.findRequiredView(source, R.id.include, "field 'spacer'");
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTakeCarInfoActivity target = this.target;
    // This guards against a second unbind, which would otherwise call methods on already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView18 = null;
    target.divider4 = null;
    target.linearLayout4 = null;
    target.tvOrderTakeCar4SName = null;
    target.tvOrderTakeCar4S = null;
    target.tvOrderTakeCar4STime = null;
    target.tvOrderTakeCar4SArea = null;
    target.clTakeCarContainer = null;
    target.tvOrderContact = null;
    target.tvOrderNavigation = null;
    target.spacer = null;
    target.textView21 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // detached activity.
    tvOrderContactView.setOnClickListener(null);
    tvOrderContactView = null;
    tvOrderNavigationView.setOnClickListener(null);
    tvOrderNavigationView = null;
  }
}
