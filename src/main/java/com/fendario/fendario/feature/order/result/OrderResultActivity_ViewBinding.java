/*
 * Binds OrderResultActivity's picture, title, subtitle and next views and routes clicks on the
 * next button and close icon to onMyClick. The constructor looks up each id with ButterKnife's
 * required-view helpers, which fail at once if a view is missing or of the wrong type. unbind
 * clears the same fields and listeners and may run only once per binding.
 */
package com.fendario.fendario.feature.order.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  private View tvResultNextView;

  private View ivResultCloseView;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // With no root given, the lookup searches the whole window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    target.ivResultPic = Utils.findRequiredViewAsType(source, R.id.ivResultPic, "field 'ivResultPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvResultSubTitle, "field 'tvSubTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvResultNext, "field 'tvResultNext' and method 'onMyClick'");
    target.tvResultNext = Utils.castView(view, R.id.tvResultNext, "field 'tvResultNext'", TextView.class);
    tvResultNextView = view;
    // DebouncingOnClickListener ignores clicks that follow one already dispatched before the main
    // thread re-enables them, so a quick double tap reaches onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The close icon has no field in the activity, so only its view is kept, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ivResultClose, "method 'onMyClick'");
    ivResultCloseView = view;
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
    OrderResultActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultPic = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvResultNext = null;

    tvResultNextView.setOnClickListener(null);
    tvResultNextView = null;
    ivResultCloseView.setOnClickListener(null);
    ivResultCloseView = null;
  }
}
