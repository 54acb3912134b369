/*
 * Binds FeaturedCarListActivity's rvList from either its window's decor view or a given root view.
 * unbind clears the field and throws if it is called a second time.
 */
package com.fendario.fendario.feature.main.home.featured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class FeaturedCarListActivity_ViewBinding implements Unbinder {
  private FeaturedCarListActivity target;

  @UiThread
  public FeaturedCarListActivity_ViewBinding(FeaturedCarListActivity target) {
    // The decor view is the root of the whole window, so rvList is found wherever it sits in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedCarListActivity_ViewBinding(FeaturedCarListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
