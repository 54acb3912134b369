/*
 * Looks up TurnoverActivity's list and refresh layout by id under the given root and stores them
 * into its fields; unbind clears both. No clicks are bound here. Binding throws if either view is
 * missing, and a second unbind throws because target is nulled the first time.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TurnoverActivity_ViewBinding implements Unbinder {
  private TurnoverActivity target;

  @UiThread
  public TurnoverActivity_ViewBinding(TurnoverActivity target) {
    // The decor view is used as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverActivity_ViewBinding(TurnoverActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srl = null;
  }
}
