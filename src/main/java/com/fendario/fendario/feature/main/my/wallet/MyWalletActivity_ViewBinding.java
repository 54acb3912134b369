/*
 * Connects MyWalletActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each id under the source view and stores the cast views into the target's
 * fields. It also installs click listeners that call onMyClick, and unbind undoes all of it. The
 * two clickable views are kept here so their listeners can be removed later.
 */
package com.fendario.fendario.feature.main.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tvMyWalletQuestionView;

  private View tvWalletWithdrawView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that message.
    view = Utils.findRequiredView(source, R.id.tvMyWalletQuestion, "field 'tvMyWalletQuestion' and method 'onMyClick'");
    target.tvMyWalletQuestion = Utils.castView(view, R.id.tvMyWalletQuestion, "field 'tvMyWalletQuestion'", TextView.class);
    tvMyWalletQuestionView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one on any debounced
    // view is still pending, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tvMyBalance, "field 'tvMyBalance'", TextView.class);
    target.rvWalletDetail = Utils.findRequiredViewAsType(source, R.id.rvWalletDetail, "field 'rvWalletDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvWalletWithdraw, "field 'tvWalletWithdraw' and method 'onMyClick'");
    target.tvWalletWithdraw = Utils.castView(view, R.id.tvWalletWithdraw, "field 'tvWalletWithdraw'", TextView.class);
    tvWalletWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.groupWalletDetail = Utils.findRequiredViewAsType(source, R.id.group2, "field 'groupWalletDetail'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyWalletQuestion = null;
    target.tvMyBalance = null;
    target.rvWalletDetail = null;
    target.tvWalletWithdraw = null;
    target.groupWalletDetail = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    tvMyWalletQuestionView.setOnClickListener(null);
    tvMyWalletQuestionView = null;
    tvWalletWithdrawView.setOnClickListener(null);
    tvWalletWithdrawView = null;
  }
}
