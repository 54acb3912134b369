/*
 * Connects an OrderDetailActivity to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by resource id and stores it,
 * type-checked, in the matching activity field. For eleven of those views it also attaches a
 * debounced click listener that forwards to the activity's onMyClick, and keeps the view in a
 * field of this binder. unbind later clears every activity field, removes those listeners and
 * drops the binder's own view references. unbind works once per binding, and a second call throws.
 */
package com.fendario.fendario.feature.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds the bound activity until unbind runs; a null target is the marker that the bindings are
 * already cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which sets it to null before clearing
   * anything else.
   */
  private OrderDetailActivity target;

  /**
   * The eleven View fields of this binder duplicate the clickable activity fields because unbind
   * nulls the activity's fields first and still needs these references afterwards to detach the
   * listeners.
   */
  private View clOrderCarView;

  private View tvOrderDelView;

  private View tvOrderCancelView;

  private View tvOrderUpdateView;

  private View tvOrderAdditionalView;

  private View tvOrderAddPriceView;

  private View tvOrderContactView;

  private View tvOrderNavigationView;

  private View tvOrderAppraiseView;

  private View tvOrderPayView;

  private View tvOrderInspectView;

  /**
   * Uses the window's decor view as the search root, so every lookup scans the whole window; the
   * activity's layout must already be in the window, otherwise the first required lookup below
   * throws.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the raw View between the lookup, the cast, the
    // stored reference and the listener assignment.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // instance of the given class; the quoted text only names the field in that error message.
    target.ivOrderDetailState = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailState, "field 'ivOrderDetailState'", ImageView.class);
    target.tvOrderDetailHeadTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailHeadTitle, "field 'tvOrderDetailHeadTitle'", TextView.class);
    target.tvOrderDetailRefund = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailRefund, "field 'tvOrderDetailRefund'", TextView.class);
    target.tvOrderDetailHeadSubText = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailHeadSubText, "field 'tvOrderDetailHeadSubText'", TextView.class);
    // Clickable views are found and cast in two steps because the untyped View is needed for the
    // listener and the binder's own field as well as the typed activity field; the message names
    // both the field and the onMyClick method for the error text.
    view = Utils.findRequiredView(source, R.id.clOrderCar, "field 'clOrderCar' and method 'onMyClick'");
    target.clOrderCar = Utils.castView(view, R.id.clOrderCar, "field 'clOrderCar'", ConstraintLayout.class);
    clOrderCarView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled, so a quick double tap reaches onMyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onMyClick with the clicked view, so
        // the activity has to tell the eleven sources apart by the view's id.
        target.onMyClick(p0);
      }
    });
    target.tvBuyCarOrderId = Utils.findRequiredViewAsType(source, R.id.tvBuyCarOrderId, "field 'tvBuyCarOrderId'", TextView.class);
    target.tvBuyCarState = Utils.findRequiredViewAsType(source, R.id.tvBuyCarState, "field 'tvBuyCarState'", TextView.class);
    target.ivBuyCarPic = Utils.findRequiredViewAsType(source, R.id.ivBuyCarPic, "field 'ivBuyCarPic'", ImageView.class);
    target.tvBuyCarDetail = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDetail, "field 'tvBuyCarDetail'", TextView.class);
    target.tvBuyCarDownPayment = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDownPayment, "field 'tvBuyCarDownPayment'", TextView.class);
    target.tvBuyCarColor = Utils.findRequiredViewAsType(source, R.id.tvBuyCarColor, "field 'tvBuyCarColor'", TextView.class);
    target.tvOrderBuyerName = Utils.findRequiredViewAsType(source, R.id.tvOrderBuyerName, "field 'tvOrderBuyerName'", TextView.class);
    target.tvOrderBuyerID = Utils.findRequiredViewAsType(source, R.id.tvOrderBuyerID, "field 'tvOrderBuyerID'", TextView.class);
    target.tvOrderBuyerArea = Utils.findRequiredViewAsType(source, R.id.tvOrderBuyerArea, "field 'tvOrderBuyerArea'", TextView.class);
    target.tvOrderLicenseArea = Utils.findRequiredViewAsType(source, R.id.tvOrderLicenseArea, "field 'tvOrderLicenseArea'", TextView.class);
    // LabelsView is a custom class, so the layout element under lvItems must be that class or a
    // subclass or the type check throws.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", LabelsView.class);
    target.tvOrderAddPriceText = Utils.findRequiredViewAsType(source, R.id.tvOrderAddPriceText, "field 'tvOrderAddPriceText'", TextView.class);
    target.tvItemPaymentDownPayment = Utils.findRequiredViewAsType(source, R.id.tvItemPaymentDownPayment, "field 'tvItemPaymentDownPayment'", TextView.class);
    target.tvItemPaymentMonthPayment = Utils.findRequiredViewAsType(source, R.id.tvItemPaymentMonthPayment, "field 'tvItemPaymentMonthPayment'", TextView.class);
    target.tvItemPaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tvItemPaymentPeriod, "field 'tvItemPaymentPeriod'", TextView.class);
    // RecyclerView lookups only bind the widget; adapters and layout managers are not set here and
    // must be attached by the activity.
    target.rvOrderDetailPutData = Utils.findRequiredViewAsType(source, R.id.rvOrderDetailPutData, "field 'rvOrderDetailPutData'", RecyclerView.class);
    target.tvOrderTakeCar4SName = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4SName, "field 'tvOrderTakeCar4SName'", TextView.class);
    target.tvOrderTakeCar4S = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4S, "field 'tvOrderTakeCar4S'", TextView.class);
    target.tvOrderTakeCar4STime = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4STime, "field 'tvOrderTakeCar4STime'", TextView.class);
    target.tvOrderTakeCar4SArea = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCar4SArea, "field 'tvOrderTakeCar4SArea'", TextView.class);
    target.clTakeCarContainer = Utils.findRequiredViewAsType(source, R.id.clTakeCarContainer, "field 'clTakeCarContainer'", ConstraintLayout.class);
    // The layout must declare this view as the rating bar library's ScaleRatingBar class for the
    // cast check to pass.
    target.scaleRatingBar = Utils.findRequiredViewAsType(source, R.id.scaleRatingBar, "field 'scaleRatingBar'", ScaleRatingBar.class);
    target.tvOrderAppraiseRateText = Utils.findRequiredViewAsType(source, R.id.tvOrderAppraiseRateText, "field 'tvOrderAppraiseRateText'", TextView.class);
    target.tvOrderAppraiseText = Utils.findRequiredViewAsType(source, R.id.tvOrderAppraiseText, "field 'tvOrderAppraiseText'", TextView.class);
    target.rvAppraisePic = Utils.findRequiredViewAsType(source, R.id.rvAppraisePic, "field 'rvAppraisePic'", RecyclerView.class);
    target.clOrderAppraise = Utils.findRequiredViewAsType(source, R.id.clOrderAppraise, "field 'clOrderAppraise'", ConstraintLayout.class);
    target.tvOrderDownPayment = Utils.findRequiredViewAsType(source, R.id.tvOrderDownPayment, "field 'tvOrderDownPayment'", TextView.class);
    target.tvOrderDownPaymentDiscount = Utils.findRequiredViewAsType(source, R.id.tvOrderDownPaymentDiscount, "field 'tvOrderDownPaymentDiscount'", TextView.class);
    target.tvOrderDownPaymentType = Utils.findRequiredViewAsType(source, R.id.tvOrderDownPaymentType, "field 'tvOrderDownPaymentType'", TextView.class);
    target.tvOrderDownPaymentActPay = Utils.findRequiredViewAsType(source, R.id.tvOrderDownPaymentActPay, "field 'tvOrderDownPaymentActPay'", TextView.class);
    target.rvAddPrice = Utils.findRequiredViewAsType(source, R.id.rvAddPrice, "field 'rvAddPrice'", RecyclerView.class);
    target.tvOrderDownPaymentTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderDownPaymentTotal, "field 'tvOrderDownPaymentTotal'", TextView.class);
    target.clOrderPayContainer = Utils.findRequiredViewAsType(source, R.id.clOrderPayContainer, "field 'clOrderPayContainer'", ConstraintLayout.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderFirstPayTime = Utils.findRequiredViewAsType(source, R.id.tvOrderFirstPayTime, "field 'tvOrderFirstPayTime'", TextView.class);
    target.rvOrderAddPriceTime = Utils.findRequiredViewAsType(source, R.id.rvOrderAddPriceTime, "field 'rvOrderAddPriceTime'", RecyclerView.class);
    target.tvOrderTakeCarTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTakeCarTime, "field 'tvOrderTakeCarTime'", TextView.class);
    target.tvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCompleteTime, "field 'tvOrderCompleteTime'", TextView.class);
    target.tvOrderCloseTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCloseTime, "field 'tvOrderCloseTime'", TextView.class);
    // The bottom action views from here down through tvOrderInspect all follow the same find,
    // cast, remember, listen sequence as clOrderCar.
    view = Utils.findRequiredView(source, R.id.tvOrderDel, "field 'tvOrderDel' and method 'onMyClick'");
    target.tvOrderDel = Utils.castView(view, R.id.tvOrderDel, "field 'tvOrderDel'", TextView.class);
    tvOrderDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderCancel, "field 'tvOrderCancel' and method 'onMyClick'");
    target.tvOrderCancel = Utils.castView(view, R.id.tvOrderCancel, "field 'tvOrderCancel'", TextView.class);
    tvOrderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The id is tvOrderChangeInfo while the field is tvOrderUpdate, so onMyClick receives a view
    // whose id is R.id.tvOrderChangeInfo; renaming either side means updating both the lookup and
    // the cast here.
    view = Utils.findRequiredView(source, R.id.tvOrderChangeInfo, "field 'tvOrderUpdate' and method 'onMyClick'");
    target.tvOrderUpdate = Utils.castView(view, R.id.tvOrderChangeInfo, "field 'tvOrderUpdate'", TextView.class);
    tvOrderUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderAdditional, "field 'tvOrderAdditional' and method 'onMyClick'");
    target.tvOrderAdditional = Utils.castView(view, R.id.tvOrderAdditional, "field 'tvOrderAdditional'", TextView.class);
    tvOrderAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderAddPrice, "field 'tvOrderAddPrice' and method 'onMyClick'");
    target.tvOrderAddPrice = Utils.castView(view, R.id.tvOrderAddPrice, "field 'tvOrderAddPrice'", TextView.class);
    tvOrderAddPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderContact, "field 'tvOrderContact' and method 'onMyClick'");
    target.tvOrderContact = Utils.castView(view, R.id.tvOrderContact, "field 'tvOrderContact'", TextView.class);
    tvOrderContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderNavigation, "field 'tvOrderNavigation' and method 'onMyClick'");
    target.tvOrderNavigation = Utils.castView(view, R.id.tvOrderNavigation, "field 'tvOrderNavigation'", TextView.class);
    tvOrderNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderAppraise, "field 'tvOrderAppraise' and method 'onMyClick'");
    target.tvOrderAppraise = Utils.castView(view, R.id.tvOrderAppraise, "field 'tvOrderAppraise'", TextView.class);
    tvOrderAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderPay, "field 'tvOrderPay' and method 'onMyClick'");
    target.tvOrderPay = Utils.castView(view, R.id.tvOrderPay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderInspect, "field 'tvOrderInspect' and method 'onMyClick'");
    target.tvOrderInspect = Utils.castView(view, R.id.tvOrderInspect, "field 'tvOrderInspect'", TextView.class);
    tvOrderInspectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The final lookup is a plain container with no listener, so it needs no field in this binder.
    target.llOrderBottomContainer = Utils.findRequiredViewAsType(source, R.id.llOrderBottomContainer, "field 'llOrderBottomContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeated call finds null
    // and throws instead of running the clearing steps twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer points at the views; code in the
    // activity that reads these fields after unbind gets null.
    target.ivOrderDetailState = null;
    target.tvOrderDetailHeadTitle = null;
    target.tvOrderDetailRefund = null;
    target.tvOrderDetailHeadSubText = null;
    target.clOrderCar = null;
    target.tvBuyCarOrderId = null;
    target.tvBuyCarState = null;
    target.ivBuyCarPic = null;
    target.tvBuyCarDetail = null;
    target.tvBuyCarDownPayment = null;
    target.tvBuyCarColor = null;
    target.tvOrderBuyerName = null;
    target.tvOrderBuyerID = null;
    target.tvOrderBuyerArea = null;
    target.tvOrderLicenseArea = null;
    target.lvItems = null;
    target.tvOrderAddPriceText = null;
    target.tvItemPaymentDownPayment = null;
    target.tvItemPaymentMonthPayment = null;
    target.tvItemPaymentPeriod = null;
    target.rvOrderDetailPutData = null;
    target.tvOrderTakeCar4SName = null;
    target.tvOrderTakeCar4S = null;
    target.tvOrderTakeCar4STime = null;
    target.tvOrderTakeCar4SArea = null;
    target.clTakeCarContainer = null;
    target.scaleRatingBar = null;
    target.tvOrderAppraiseRateText = null;
    target.tvOrderAppraiseText = null;
    target.rvAppraisePic = null;
    target.clOrderAppraise = null;
    target.tvOrderDownPayment = null;
    target.tvOrderDownPaymentDiscount = null;
    target.tvOrderDownPaymentType = null;
    target.tvOrderDownPaymentActPay = null;
    target.rvAddPrice = null;
    target.tvOrderDownPaymentTotal = null;
    target.clOrderPayContainer = null;
    target.tvOrderCreateTime = null;
    target.tvOrderFirstPayTime = null;
    target.rvOrderAddPriceTime = null;
    target.tvOrderTakeCarTime = null;
    target.tvOrderCompleteTime = null;
    target.tvOrderCloseTime = null;
    target.tvOrderDel = null;
    target.tvOrderCancel = null;
    target.tvOrderUpdate = null;
    target.tvOrderAdditional = null;
    target.tvOrderAddPrice = null;
    target.tvOrderContact = null;
    target.tvOrderNavigation = null;
    target.tvOrderAppraise = null;
    target.tvOrderPay = null;
    target.tvOrderInspect = null;
    target.llOrderBottomContainer = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity link; the
    // binder's own view reference is then dropped as well. These calls are safe from null only
    // because the constructor set all eleven fields before returning.
    clOrderCarView.setOnClickListener(null);
    clOrderCarView = null;
    tvOrderDelView.setOnClickListener(null);
    tvOrderDelView = null;
    tvOrderCancelView.setOnClickListener(null);
    tvOrderCancelView = null;
    tvOrderUpdateView.setOnClickListener(null);
    tvOrderUpdateView = null;
    tvOrderAdditionalView.setOnClickListener(null);
    tvOrderAdditionalView = null;
    tvOrderAddPriceView.setOnClickListener(null);
    tvOrderAddPriceView = null;
    tvOrderContactView.setOnClickListener(null);
    tvOrderContactView = null;
    tvOrderNavigationView.setOnClickListener(null);
    tvOrderNavigationView = null;
    tvOrderAppraiseView.setOnClickListener(null);
    tvOrderAppraiseView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    tvOrderInspectView.setOnClickListener(null);
    tvOrderInspectView = null;
  }
}
