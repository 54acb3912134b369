/*
 * Connects the search result fragment's layout to its fields. The constructor looks up each
 * required view in the given root, casts it, and stores it on the fragment. For the seven
 * condition text views it also keeps the view here and attaches a click listener that forwards to
 * the fragment's onMyClick. unbind undoes this exactly once: it nulls the fragment's fields,
 * detaches the listeners and drops the kept views. The constructor runs on the UI thread after the
 * layout exists, and the fragment must not read these fields after unbind.
 */
package com.fendario.fendario.feature.search_list.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value here is how unbind detects that the bindings were already
   * cleared.
   */
  private SearchResultFragment target;

  /**
   * The clickable views are kept here as well as on the fragment, so unbind can still detach their
   * listeners after the fragment's fields are nulled.
   */
  private View tvConditionKeywordView;

  private View tvConditionSortView;

  private View tvConditionBrandView;

  private View tvConditionDownPaymentView;

  private View tvConditionLevelView;

  private View tvConditionSeriesView;

  private View tvConditionClearView;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent from the layout
    // or the view has another type, so a layout change shows up here at bind time.
    target.hsvSearchCondition = Utils.findRequiredViewAsType(source, R.id.hsvSearchCondition, "field 'hsvSearchCondition'", HorizontalScrollView.class);
    // Looked up once and then cast separately, because the same view is both a field and a click
    // source; the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.tvConditionKeyword, "field 'tvConditionKeyword' and method 'onMyClick'");
    target.tvConditionKeyword = Utils.castView(view, R.id.tvConditionKeyword, "field 'tvConditionKeyword'", TextView.class);
    tvConditionKeywordView = view;
    // A debouncing listener is used, so a burst of quick taps on the bound views does not call
    // onMyClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven condition views share this one handler, so onMyClick must tell them apart by
        // the clicked view, for example by its id.
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConditionSort, "field 'tvConditionSort' and method 'onMyClick'");
    target.tvConditionSort = Utils.castView(view, R.id.tvConditionSort, "field 'tvConditionSort'", TextView.class);
    tvConditionSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConditionBrand, "field 'tvConditionBrand' and method 'onMyClick'");
    target.tvConditionBrand = Utils.castView(view, R.id.tvConditionBrand, "field 'tvConditionBrand'", TextView.class);
    tvConditionBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConditionDownPayment, "field 'tvConditionDownPayment' and method 'onMyClick'");
    target.tvConditionDownPayment = Utils.castView(view, R.id.tvConditionDownPayment, "field 'tvConditionDownPayment'", TextView.class);
    tvConditionDownPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConditionLevel, "field 'tvConditionLevel' and method 'onMyClick'");
    target.tvConditionLevel = Utils.castView(view, R.id.tvConditionLevel, "field 'tvConditionLevel'", TextView.class);
    tvConditionLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConditionSeries, "field 'tvConditionSeries' and method 'onMyClick'");
    target.tvConditionSeries = Utils.castView(view, R.id.tvConditionSeries, "field 'tvConditionSeries'", TextView.class);
    tvConditionSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConditionClear, "field 'tvConditionClear' and method 'onMyClick'");
    target.tvConditionClear = Utils.castView(view, R.id.tvConditionClear, "field 'tvConditionClear'", TextView.class);
    tvConditionClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The refresh layout and the list get no listeners; they are only stored as fields.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind throws instead of passing silently, and it does so before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call even if a step below fails.
    this.target = null;

    // Nulling the fragment's view fields releases the views once the fragment's view is gone; code
    // that still reads them afterwards gets null.
    target.hsvSearchCondition = null;
    target.tvConditionKeyword = null;
    target.tvConditionSort = null;
    target.tvConditionBrand = null;
    target.tvConditionDownPayment = null;
    target.tvConditionLevel = null;
    target.tvConditionSeries = null;
    target.tvConditionClear = null;
    target.srl = null;
    target.rvList = null;

    // Each listener is detached before its kept view is dropped; the listeners hold the fragment,
    // so this stops the views from keeping it alive.
    tvConditionKeywordView.setOnClickListener(null);
    tvConditionKeywordView = null;
    tvConditionSortView.setOnClickListener(null);
    tvConditionSortView = null;
    tvConditionBrandView.setOnClickListener(null);
    tvConditionBrandView = null;
    tvConditionDownPaymentView.setOnClickListener(null);
    tvConditionDownPaymentView = null;
    tvConditionLevelView.setOnClickListener(null);
    tvConditionLevelView = null;
    tvConditionSeriesView.setOnClickListener(null);
    tvConditionSeriesView = null;
    tvConditionClearView.setOnClickListener(null);
    tvConditionClearView = null;
  }
}
