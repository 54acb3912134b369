/*
 * Connects FollowActivity's annotated fields to views found by id under a root view and routes
 * clicks on the delete view to onMyClick; unbind clears the fields and that listener again.
 */
package com.fendario.fendario.feature.main.my.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Holds the delete view so that unbind can remove the listener set on it.
   */
  private View view2131297045;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // With no root given, the lookup searches the activity window's decor view, so the layout must
    // already be set; a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvFollowChooseTotal = Utils.findRequiredViewAsType(source, R.id.tvFollowChooseTotal, "field 'tvFollowChooseTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFollowDel, "field 'tvFollowDel' and method 'onMyClick'");
    target.tvFollowDel = Utils.castView(view, R.id.tvFollowDel, "field 'tvFollowDel'", TextView.class);
    view2131297045 = view;
    // The debouncing listener ignores clicks that come in rapid succession, so a quick double tap
    // reaches onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.rlFollowContainer = Utils.findRequiredViewAsType(source, R.id.rlFollowContainer, "field 'rlFollowContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvFollowChooseTotal = null;
    target.tvFollowDel = null;
    target.rlFollowContainer = null;

    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
