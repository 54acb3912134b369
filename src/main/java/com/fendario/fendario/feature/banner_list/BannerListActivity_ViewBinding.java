/*
 * Finds the RecyclerView with id rvList under the given root, or under the activity's decor view
 * when no root is passed, and stores it in the activity's rvList field. unbind clears both that
 * field and the stored target.
 */
package com.fendario.fendario.feature.banner_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

/**
 * Binds the list view of the banner car list activity.
 */
public class BannerListActivity_ViewBinding implements Unbinder {
  private BannerListActivity target;

  @UiThread
  public BannerListActivity_ViewBinding(BannerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerListActivity_ViewBinding(BannerListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, so a layout without rvList
    // fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
