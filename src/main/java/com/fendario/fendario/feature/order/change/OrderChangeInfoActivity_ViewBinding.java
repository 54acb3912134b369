/*
 * Binds the view fields of an OrderChangeInfoActivity to views found under a root view with
 * ButterKnife's helpers, and sends clicks on six views to the activity's onMyClick. The
 * constructor looks up each required view and casts it to its field's type. It keeps each
 * clickable view in a field of its own so unbind can detach that view's listener later. unbind is
 * meant to run once after construction: it nulls the activity's fields and the stored views, and a
 * second call throws.
 */
package com.fendario.fendario.feature.order.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

public class OrderChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private OrderChangeInfoActivity target;

  /**
   * Holds a clickable view only so unbind can remove its listener; the five view fields below
   * follow the same pattern.
   */
  private View view2131296996;

  private View view2131297153;

  private View view2131297057;

  private View view2131297101;

  private View view2131296760;

  private View view2131296759;

  @UiThread
  public OrderChangeInfoActivity_ViewBinding(OrderChangeInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChangeInfoActivity_ViewBinding(final OrderChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etBuyCarName = Utils.findRequiredViewAsType(source, R.id.etBuyCarName, "field 'etBuyCarName'", ClearableEditText.class);
    target.etBuyCarId = Utils.findRequiredViewAsType(source, R.id.etBuyCarId, "field 'etBuyCarId'", ClearableEditText.class);
    target.etBuyCarPhone = Utils.findRequiredViewAsType(source, R.id.etBuyCarPhone, "field 'etBuyCarPhone'", ClearableEditText.class);
    // Looks up the plain View first and casts it after, because the same view is needed for both
    // the typed field and the listener; the description names the field and the method so a lookup
    // error points at both.
    view = Utils.findRequiredView(source, R.id.tvBuyCarArea, "field 'tvBuyCarArea' and method 'onMyClick'");
    target.tvBuyCarArea = Utils.castView(view, R.id.tvBuyCarArea, "field 'tvBuyCarArea'", TextView.class);
    view2131296996 = view;
    // Every listener forwards to the one onMyClick, which has to tell the views apart by
    // clickedView. The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPickCarArea, "field 'tvPickCarArea' and method 'onMyClick'");
    target.tvPickCarArea = Utils.castView(view, R.id.tvPickCarArea, "field 'tvPickCarArea'", TextView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIDExample, "field 'tvIDExample' and method 'onMyClick'");
    target.tvIDExample = Utils.castView(view, R.id.tvIDExample, "field 'tvIDExample'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    target.ivBuyCarIdPeople = Utils.findRequiredViewAsType(source, R.id.ivBuyCarIdPeople, "field 'ivBuyCarIdPeople'", ImageView.class);
    target.ivBuyCarIdEmblem = Utils.findRequiredViewAsType(source, R.id.ivBuyCarIdEmblem, "field 'ivBuyCarIdEmblem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvModifyData, "field 'tvModifyData' and method 'onMyClick'");
    target.tvModifyData = Utils.castView(view, R.id.tvModifyData, "field 'tvModifyData'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    target.clIDCard = Utils.findRequiredViewAsType(source, R.id.clIDCard, "field 'clIDCard'", ConstraintLayout.class);
    target.tvIDEmblem = Utils.findRequiredViewAsType(source, R.id.tvIDEmblem, "field 'tvIDEmblem'", TextView.class);
    target.tvIDPeople = Utils.findRequiredViewAsType(source, R.id.tvIDPeople, "field 'tvIDPeople'", TextView.class);
    // This view has no field in the activity; it is bound only for its click, so only this binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.rlBuyCarIdPeople, "method 'onMyClick'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBuyCarIdEmblem, "method 'onMyClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise run into the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBuyCarName = null;
    target.etBuyCarId = null;
    target.etBuyCarPhone = null;
    target.tvBuyCarArea = null;
    target.tvPickCarArea = null;
    target.tvIDExample = null;
    target.ivBuyCarIdPeople = null;
    target.ivBuyCarIdEmblem = null;
    target.tvModifyData = null;
    target.clIDCard = null;
    target.tvIDEmblem = null;
    target.tvIDPeople = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable after unbind.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
