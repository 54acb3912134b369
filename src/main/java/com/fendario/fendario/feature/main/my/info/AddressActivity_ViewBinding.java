/*
 * Connects AddressActivity's annotated fields to views found by id under a root view and routes
 * clicks on the confirm and area views to onMyClick; unbind clears the fields and both listeners.
 */
package com.fendario.fendario.feature.main.my.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Holds the confirm view, and the next field holds the area view, so that unbind can remove the
   * listener set on each.
   */
  private View view2131297031;

  private View view2131296988;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no root given, the lookup searches the activity window's decor view, so the layout must
    // already be set; a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onMyClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297031 = view;
    // The debouncing listener ignores clicks that come in rapid succession, so a quick double tap
    // reaches onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onMyClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Calling unbind twice throws. target is cleared first so the binding stops holding the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvAddress = null;
    target.etAddress = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
