/*
 * Looks up the three views that SalesFragment injects with @BindView in the inflated source view
 * and assigns them to its fields, and unbind clears those fields. findRequiredViewAsType fails if
 * an id is missing or the view has the wrong type. unbind works only once: a second call throws
 * because target is already null.
 */
package com.fendario.fendario.feature.main.sales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesFragment_ViewBinding implements Unbinder {
  private SalesFragment target;

  @UiThread
  public SalesFragment_ViewBinding(SalesFragment target, View source) {
    this.target = target;

    target.srlSales = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srlSales'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvToolbarText = Utils.findRequiredViewAsType(source, R.id.tvToolbarText, "field 'tvToolbarText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSales = null;
    target.rvList = null;
    target.tvToolbarText = null;
  }
}
