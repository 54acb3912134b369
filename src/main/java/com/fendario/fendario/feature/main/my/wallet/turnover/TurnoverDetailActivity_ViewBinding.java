/*
 * Looks up the title, turnover amount and list views of a TurnoverDetailActivity under a root view
 * and stores them in the activity's fields, and unbind clears them again. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class TurnoverDetailActivity_ViewBinding implements Unbinder {
  private TurnoverDetailActivity target;

  @UiThread
  public TurnoverDetailActivity_ViewBinding(TurnoverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverDetailActivity_ViewBinding(TurnoverDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTurnoverMoney = Utils.findRequiredViewAsType(source, R.id.tvTurnoverMoney, "field 'tvTurnoverMoney'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverDetailActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTurnoverMoney = null;
    target.rvList = null;
  }
}
