/*
 * Binds FilterFragment's grid, price label, slider and two buttons to their views, and wires both
 * buttons to onMyClick. On unbind it clears those fields and detaches the click listeners.
 */
package com.fendario.fendario.feature.search_list.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.fendario.fendario.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * Kept so unbind can still detach this button's listener after the fragment's field is nulled.
   */
  private View tvClearFilterView;

  private View tvConfirmFilterView;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has a different type.
    target.rvDownPayment = Utils.findRequiredViewAsType(source, R.id.rvDownPayment, "field 'rvDownPayment'", RecyclerView.class);
    target.tvRcbPrice = Utils.findRequiredViewAsType(source, R.id.tvRcbPrice, "field 'tvRcbPrice'", TextView.class);
    target.rsbPrice = Utils.findRequiredViewAsType(source, R.id.rsbPrice, "field 'rsbPrice'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tvClearFilter, "field 'tvClearFilter' and method 'onMyClick'");
    target.tvClearFilter = Utils.castView(view, R.id.tvClearFilter, "field 'tvClearFilter'", TextView.class);
    tvClearFilterView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not reach onMyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmFilter, "field 'tvConfirmFilter' and method 'onMyClick'");
    target.tvConfirmFilter = Utils.castView(view, R.id.tvConfirmFilter, "field 'tvConfirmFilter'", TextView.class);
    tvConfirmFilterView = view;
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
    FilterFragment target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownPayment = null;
    target.tvRcbPrice = null;
    target.rsbPrice = null;
    target.tvClearFilter = null;
    target.tvConfirmFilter = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it after unbind.
    tvClearFilterView.setOnClickListener(null);
    tvClearFilterView = null;
    tvConfirmFilterView.setOnClickListener(null);
    tvConfirmFilterView = null;
  }
}
