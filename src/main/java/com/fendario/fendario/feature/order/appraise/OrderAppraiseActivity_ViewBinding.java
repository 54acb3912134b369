/*
 * Binds OrderAppraiseActivity's rating bar, label, text box, grid and confirm button into its
 * fields, and connects confirm taps to onMyClick. Each lookup fails with an error naming the field
 * if the view is missing or has the wrong type. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. unbind clears every field and the click listener,
 * and may run only once.
 */
package com.fendario.fendario.feature.order.appraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.willy.ratingbar.ScaleRatingBar;

public class OrderAppraiseActivity_ViewBinding implements Unbinder {
  private OrderAppraiseActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view2131297031;

  @UiThread
  public OrderAppraiseActivity_ViewBinding(OrderAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppraiseActivity_ViewBinding(final OrderAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.srbOrderAppraise = Utils.findRequiredViewAsType(source, R.id.srbOrderAppraise, "field 'srbOrderAppraise'", ScaleRatingBar.class);
    target.tvOrderAppraise = Utils.findRequiredViewAsType(source, R.id.tvOrderAppraise, "field 'tvOrderAppraise'", TextView.class);
    target.etOrderAppraise = Utils.findRequiredViewAsType(source, R.id.etOrderAppraise, "field 'etOrderAppraise'", EditText.class);
    target.rvOrderAppraise = Utils.findRequiredViewAsType(source, R.id.rvOrderAppraise, "field 'rvOrderAppraise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onMyClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297031 = view;
    // The debouncing listener filters rapid repeat taps before calling onMyClick.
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
    OrderAppraiseActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srbOrderAppraise = null;
    target.tvOrderAppraise = null;
    target.etOrderAppraise = null;
    target.rvOrderAppraise = null;
    target.tvConfirm = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
