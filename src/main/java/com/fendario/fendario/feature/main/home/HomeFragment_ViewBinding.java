/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's fields. It also attaches debounced click
 * listeners to the location text, the search bar and the customer-service icon, and all three
 * forward to the fragment's onMyClick. unbind reverses this by nulling the fragment's view fields
 * and detaching the three listeners, and it may be called only once per instance.
 */
package com.fendario.fendario.feature.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View tvLocationView;
  private View llHomeSearchView;
  private View ivCustomServiceView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", Banner.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvHomeTop, "field 'rvTop'", RecyclerView.class);
    target.rvMiddle = Utils.findRequiredViewAsType(source, R.id.rvHomeMiddle, "field 'rvMiddle'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rvHomeBottom, "field 'rvBottom'", RecyclerView.class);
    target.rvFoot = Utils.findRequiredViewAsType(source, R.id.rvHomeFoot, "field 'rvFoot'", RecyclerView.class);
    target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsvHome, "field 'nsvHome'", NestedScrollView.class);
    target.srlSales = Utils.findRequiredViewAsType(source, R.id.srlHomeSales, "field 'srlSales'", SmartRefreshLayout.class);
    // A view with a click handler is first found as a plain View, so the same instance can be cast
    // into the field, remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onMyClick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Debounced clicks: after one is handled, further clicks on any debounced view are ignored
    // until the main thread re-enables them, so a burst of taps reaches onMyClick once. onMyClick
    // tells the three sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeSearch, "field 'llHomeSearch' and method 'onMyClick'");
    target.llHomeSearch = Utils.castView(view, R.id.llHomeSearch, "field 'llHomeSearch'", LinearLayout.class);
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCustomService, "field 'ivCustomService' and method 'onMyClick'");
    target.ivCustomService = Utils.castView(view, R.id.ivCustomService, "field 'ivCustomService'", ImageView.class);
    ivCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.llHomeBar = Utils.findRequiredViewAsType(source, R.id.llHomeBar, "field 'llHomeBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled right after this check, so a second call always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.rvTop = null;
    target.rvMiddle = null;
    target.rvBottom = null;
    target.rvFoot = null;
    target.nsvHome = null;
    target.srlSales = null;
    target.tvLocation = null;
    target.llHomeSearch = null;
    target.tvHomeSearch = null;
    target.ivCustomService = null;
    target.llHomeBar = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep reachable.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    ivCustomServiceView.setOnClickListener(null);
    ivCustomServiceView = null;
  }
}
