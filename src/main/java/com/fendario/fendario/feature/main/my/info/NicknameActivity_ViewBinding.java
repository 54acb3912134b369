/*
 * Connects NicknameActivity's edit field and confirm view to views found by id under a root view
 * and routes confirm clicks to onMyClick; unbind clears the fields and the listener.
 */
package com.fendario.fendario.feature.main.my.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  /**
   * Holds the confirm view so that unbind can remove its listener.
   */
  private View view2131297031;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    target.cetModify = Utils.findRequiredViewAsType(source, R.id.cetModify, "field 'cetModify'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onMyClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetModify = null;
    target.tvConfirm = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
