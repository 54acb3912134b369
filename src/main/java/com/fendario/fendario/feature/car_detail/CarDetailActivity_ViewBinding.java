/*
 * Binds the car detail screen's views to CarDetailActivity fields and wires click handling. The
 * two-argument constructor finds each view by resource id under a root view, casts it to the
 * field's type and stores it on the activity. Five of those views also get a debounced click
 * listener that calls the activity's onMyClick. Those five views are kept here as well, so unbind
 * can detach their listeners after it has nulled every activity field. unbind works once: it
 * clears target first, so a second call throws.
 */
package com.fendario.fendario.feature.car_detail;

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
import com.fendario.fendario.custom_view.LabelsView;
import com.youth.banner.Banner;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind clears it, and null means the
   * bindings are already gone.
   */
  private CarDetailActivity target;

  /**
   * Kept alongside the activity field so unbind can remove this view's click listener after the
   * activity fields are nulled; the other four view fields below follow the same rule.
   */
  private View viewCarDetailFlow1;

  private View viewCarDetailFlow2;

  private View viewCarDetailFlow3;

  private View viewCarDetailFollow;

  private View viewCarDetailBuy;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id; the lookups only succeed once the layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id has no view under source or if the view is
    // not of the given class; the quoted text names the field in that error.
    target.nsvDetail = Utils.findRequiredViewAsType(source, R.id.nsvDetail, "field 'nsvDetail'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCarText = Utils.findRequiredViewAsType(source, R.id.tvCarText, "field 'tvCarText'", TextView.class);
    target.tvCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.tvCarGuidePrice, "field 'tvCarGuidePrice'", TextView.class);
    target.rvInstallments = Utils.findRequiredViewAsType(source, R.id.rvInstallments, "field 'rvInstallments'", RecyclerView.class);
    target.rvCarDetailConfiguration = Utils.findRequiredViewAsType(source, R.id.rvCarDetailConfiguration, "field 'rvCarDetailConfiguration'", RecyclerView.class);
    target.rvCarDetailAppraise = Utils.findRequiredViewAsType(source, R.id.rvCarDetailAppraise, "field 'rvCarDetailAppraise'", RecyclerView.class);
    // Clickable views are looked up and cast in two steps because the same View is needed for the
    // field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tvCarDetailFlow1, "field 'tvCarDetailFlow1' and method 'onMyClick'");
    target.tvCarDetailFlow1 = Utils.castView(view, R.id.tvCarDetailFlow1, "field 'tvCarDetailFlow1'", TextView.class);
    viewCarDetailFlow1 = view;
    // The debouncing listener drops clicks on any debounced view until the main thread has run the
    // re-enable step that it posts, so a fast double tap triggers onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so the one handler shared by all five listeners can tell them
        // apart by it.
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarDetailFlow2, "field 'tvCarDetailFlow2' and method 'onMyClick'");
    target.tvCarDetailFlow2 = Utils.castView(view, R.id.tvCarDetailFlow2, "field 'tvCarDetailFlow2'", TextView.class);
    viewCarDetailFlow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarDetailFlow3, "field 'tvCarDetailFlow3' and method 'onMyClick'");
    target.tvCarDetailFlow3 = Utils.castView(view, R.id.tvCarDetailFlow3, "field 'tvCarDetailFlow3'", TextView.class);
    viewCarDetailFlow3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    // The three line views are bound as plain View with no cast, so any view class in the layout
    // is accepted.
    target.viewLineFlow1 = Utils.findRequiredView(source, R.id.viewLineFlow1, "field 'viewLineFlow1'");
    target.viewLineFlow2 = Utils.findRequiredView(source, R.id.viewLineFlow2, "field 'viewLineFlow2'");
    target.viewLineFlow3 = Utils.findRequiredView(source, R.id.viewLineFlow3, "field 'viewLineFlow3'");
    target.llCarDetailFlow = Utils.findRequiredViewAsType(source, R.id.llCarDetailFlow, "field 'llCarDetailFlow'", LinearLayout.class);
    target.llCarDetailBottomContainer = Utils.findRequiredViewAsType(source, R.id.llCarDetailBottomContainer, "field 'llCarDetailBottomContainer'", LinearLayout.class);
    target.ivCarDetailFollow = Utils.findRequiredViewAsType(source, R.id.ivCarDetailFollow, "field 'ivCarDetailFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarDetailFollow, "field 'llCarDetailFollow' and method 'onMyClick'");
    target.llCarDetailFollow = Utils.castView(view, R.id.llCarDetailFollow, "field 'llCarDetailFollow'", LinearLayout.class);
    viewCarDetailFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.llCarDetailForward = Utils.findRequiredViewAsType(source, R.id.llCarDetailForward, "field 'llCarDetailForward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCarDetailBuy, "field 'tvCarDetailBuy' and method 'onMyClick'");
    target.tvCarDetailBuy = Utils.castView(view, R.id.tvCarDetailBuy, "field 'tvCarDetailBuy'", TextView.class);
    viewCarDetailBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", LabelsView.class);
    target.tvCarDetailScroll1 = Utils.findRequiredViewAsType(source, R.id.tvCarDetailScroll1, "field 'tvCarDetailScroll1'", TextView.class);
    target.ivCarDetailScroll2 = Utils.findRequiredViewAsType(source, R.id.ivCarDetailScroll2, "field 'ivCarDetailScroll2'", ImageView.class);
    target.tvCarDetailScroll3 = Utils.findRequiredViewAsType(source, R.id.tvCarDetailScroll3, "field 'tvCarDetailScroll3'", TextView.class);
    target.tvNoAppraise = Utils.findRequiredViewAsType(source, R.id.tvNoAppraise, "field 'tvNoAppraise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second unbind hits the
    // null check and throws instead of clearing twice.
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvDetail = null;
    target.banner = null;
    target.tvCarText = null;
    target.tvCarGuidePrice = null;
    target.rvInstallments = null;
    target.rvCarDetailConfiguration = null;
    target.rvCarDetailAppraise = null;
    target.tvCarDetailFlow1 = null;
    target.tvCarDetailFlow2 = null;
    target.tvCarDetailFlow3 = null;
    target.viewLineFlow1 = null;
    target.viewLineFlow2 = null;
    target.viewLineFlow3 = null;
    target.llCarDetailFlow = null;
    target.llCarDetailBottomContainer = null;
    target.ivCarDetailFollow = null;
    target.llCarDetailFollow = null;
    target.llCarDetailForward = null;
    target.tvCarDetailBuy = null;
    target.lvItems = null;
    target.tvCarDetailScroll1 = null;
    target.ivCarDetailScroll2 = null;
    target.tvCarDetailScroll3 = null;
    target.tvNoAppraise = null;

    // Listeners are removed through the views kept in this object, because the activity fields
    // were just set to null.
    viewCarDetailFlow1.setOnClickListener(null);
    viewCarDetailFlow1 = null;
    viewCarDetailFlow2.setOnClickListener(null);
    viewCarDetailFlow2 = null;
    viewCarDetailFlow3.setOnClickListener(null);
    viewCarDetailFlow3 = null;
    viewCarDetailFollow.setOnClickListener(null);
    viewCarDetailFollow = null;
    viewCarDetailBuy.setOnClickListener(null);
    viewCarDetailBuy = null;
  }
}
