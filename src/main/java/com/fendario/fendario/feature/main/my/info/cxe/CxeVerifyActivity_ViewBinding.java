/*
 * Binds the five views of the result layout into CxeVerifyActivity's fields and gives the close
 * icon and the next button click listeners that call onMyClick. The constructor throws if any of
 * the views is missing or of the wrong type. The two clickable views are also kept in private
 * fields, so unbind can remove their listeners after clearing the activity's fields. unbind may
 * run only once.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class CxeVerifyActivity_ViewBinding implements Unbinder {
  private CxeVerifyActivity target;

  /**
   * Keeps the two views that got listeners, because unbind needs them to detach those listeners.
   */
  private View view2131296581;

  private View view2131297158;

  /**
   * Uses the activity window's decor view as the search root for all lookups.
   */
  @UiThread
  public CxeVerifyActivity_ViewBinding(CxeVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CxeVerifyActivity_ViewBinding(final CxeVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast into the field and given a listener, because this view is both a bound
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.ivResultClose, "field 'ivResultClose' and method 'onMyClick'");
    target.ivResultClose = Utils.castView(view, R.id.ivResultClose, "field 'ivResultClose'", ImageView.class);
    view2131296581 = view;
    // Both listeners debounce, so a fast second tap is dropped and the activity cannot post its
    // event and finish twice from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.ivResultPic = Utils.findRequiredViewAsType(source, R.id.ivResultPic, "field 'ivResultPic'", ImageView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvResultSubTitle = Utils.findRequiredViewAsType(source, R.id.tvResultSubTitle, "field 'tvResultSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResultNext, "field 'tvResultNext' and method 'onMyClick'");
    target.tvResultNext = Utils.castView(view, R.id.tvResultNext, "field 'tvResultNext'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  /**
   * Sets target to null first, so calling unbind a second time throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CxeVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultClose = null;
    target.ivResultPic = null;
    target.tvResultTitle = null;
    target.tvResultSubTitle = null;
    target.tvResultNext = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture it.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
