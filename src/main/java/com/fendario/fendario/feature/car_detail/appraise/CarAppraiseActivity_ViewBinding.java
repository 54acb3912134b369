/*
 * Binds CarAppraiseActivity's rvList to the view with id rvList, and clears that field again in
 * unbind.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class CarAppraiseActivity_ViewBinding implements Unbinder {
  private CarAppraiseActivity target;

  @UiThread
  public CarAppraiseActivity_ViewBinding(CarAppraiseActivity target) {
    // Searches the whole window decor view for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAppraiseActivity_ViewBinding(CarAppraiseActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAppraiseActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
