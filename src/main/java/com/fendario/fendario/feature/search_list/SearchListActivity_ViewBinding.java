/*
 * Connects SearchListActivity to its layout. It looks up the two text views and the drop-down menu
 * under a root view, assigns them to the activity's fields, and routes clicks on both text views
 * to onMyClick through debouncing listeners. unbind undoes all of this and can run only once.
 */
package com.fendario.fendario.feature.search_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.DropDownMenu;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  private View tvSearchInputView;

  private View tvSearchCancelView;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tvSearchInput, "field 'tvSearchInput' and method 'onMyClick'");
    target.tvSearchInput = Utils.castView(view, R.id.tvSearchInput, "field 'tvSearchInput'", TextView.class);
    // Kept so unbind can detach the click listener from this view.
    tvSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchCancel, "field 'tvSearchCancel' and method 'onMyClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tvSearchCancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.dpmFilter = Utils.findRequiredViewAsType(source, R.id.dpmFilter, "field 'dpmFilter'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchInput = null;
    target.tvSearchCancel = null;
    target.dpmFilter = null;

    // Removing the listeners drops their references to the activity held by the views.
    tvSearchInputView.setOnClickListener(null);
    tvSearchInputView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
  }
}
