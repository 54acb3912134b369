/*
 * Connects SearchActivity's annotated fields and callbacks to views found under a source view.
 * Each required view is looked up by id and cast to the field's type. The search input gets a text
 * watcher that forwards to afterTextChangedUser, and the cancel view gets a debounced click
 * listener that calls onMyClick. unbind reverses this: it nulls the activity's fields and detaches
 * both listeners. The input view, the watcher and the cancel view are kept only so that unbind can
 * remove those same listener instances.
 */
package com.fendario.fendario.feature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View etSearchInputView;
  private TextWatcher etSearchInputWatcher;

  private View tvSearchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.llSearchContainer = Utils.findRequiredViewAsType(source, R.id.llSearchContainer, "field 'llSearchContainer'", LinearLayout.class);
    // Fetched untyped first because the same view also receives the text watcher below.
    view = Utils.findRequiredView(source, R.id.etSearchInput, "field 'etSearchInput' and method 'afterTextChangedUser'");
    target.etSearchInput = Utils.castView(view, R.id.etSearchInput, "field 'etSearchInput'", ClearableEditText.class);
    etSearchInputView = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    etSearchInputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedUser(s);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchInputWatcher);
    view = Utils.findRequiredView(source, R.id.tvSearchCancel, "field 'tvSearchCancel' and method 'onMyClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tvSearchCancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap on
    // cancel calls onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rvSearchHot, "field 'rvSearchHot'", RecyclerView.class);
    target.rlLocalSearchContainer = Utils.findRequiredViewAsType(source, R.id.rlLocalSearchContainer, "field 'rlLocalSearchContainer'", RelativeLayout.class);
    target.localRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvHistorySearch, "field 'localRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchContainer = null;
    target.etSearchInput = null;
    target.tvSearchCancel = null;
    target.rvSearchHot = null;
    target.rlLocalSearchContainer = null;
    target.localRecyclerView = null;

    ((TextView) etSearchInputView).removeTextChangedListener(etSearchInputWatcher);
    etSearchInputWatcher = null;
    etSearchInputView = null;

    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
  }
}
