/*
 * Binds the sort menu fragment's list view from the given root and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.fendario.fendario.feature.search_list.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class SortMenuFragment_ViewBinding implements Unbinder {
  private SortMenuFragment target;

  @UiThread
  public SortMenuFragment_ViewBinding(SortMenuFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortMenuFragment target = this.target;
    // The target is checked before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
