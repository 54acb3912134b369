package com.fendario.fendario.feature.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View rvMessageCustom;

  private View rvMessageOrder;

  private View rvMessageSystem;

  private View rvMessageNotice;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.tvToolbarText = Utils.findRequiredViewAsType(source, R.id.tvToolbarText, "field 'tvToolbarText'", TextView.class);
    target.tvMessageCustomDate = Utils.findRequiredViewAsType(source, R.id.tvMessageCustomDate, "field 'tvMessageCustomDate'", TextView.class);
    target.tvMessageOrder = Utils.findRequiredViewAsType(source, R.id.tvMessageOrder, "field 'tvMessageOrder'", TextView.class);
    target.tvMessageOrderDate = Utils.findRequiredViewAsType(source, R.id.tvMessageOrderDate, "field 'tvMessageOrderDate'", TextView.class);
    target.tvMessageSystem = Utils.findRequiredViewAsType(source, R.id.tvMessageSystem, "field 'tvMessageSystem'", TextView.class);
    target.tvMessageSystemDate = Utils.findRequiredViewAsType(source, R.id.tvMessageSystemDate, "field 'tvMessageSystemDate'", TextView.class);
    target.tvMessageNotice = Utils.findRequiredViewAsType(source, R.id.tvMessageNotice, "field 'tvMessageNotice'", TextView.class);
    target.tvMessageNoticeDate = Utils.findRequiredViewAsType(source, R.id.tvMessageNoticeDate, "field 'tvMessageNoticeDate'", TextView.class);
    rvMessageCustom = Utils.findRequiredView(source, R.id.rvMessageCustom, "method 'onMyClick'");
    rvMessageCustom.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rvMessageOrder = Utils.findRequiredView(source, R.id.rvMessageOrder, "method 'onMyClick'");
    rvMessageOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rvMessageSystem = Utils.findRequiredView(source, R.id.rvMessageSystem, "method 'onMyClick'");
    rvMessageSystem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rvMessageNotice = Utils.findRequiredView(source, R.id.rvMessageNotice, "method 'onMyClick'");
    rvMessageNotice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarText = null;
    target.tvMessageCustomDate = null;
    target.tvMessageOrder = null;
    target.tvMessageOrderDate = null;
    target.tvMessageSystem = null;
    target.tvMessageSystemDate = null;
    target.tvMessageNotice = null;
    target.tvMessageNoticeDate = null;

    rvMessageCustom.setOnClickListener(null);
    rvMessageCustom = null;
    rvMessageOrder.setOnClickListener(null);
    rvMessageOrder = null;
    rvMessageSystem.setOnClickListener(null);
    rvMessageSystem = null;
    rvMessageNotice.setOnClickListener(null);
    rvMessageNotice = null;
  }
}
