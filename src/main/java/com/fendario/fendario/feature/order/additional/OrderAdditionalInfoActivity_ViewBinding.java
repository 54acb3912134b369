/*
 * Connects the views of OrderAdditionalInfoActivity's layout to its fields and sends taps on
 * seventeen views to its single onMyClick method, following Butter Knife's Unbinder contract. The
 * constructor looks up each required view under a root view, casts and stores the ones the
 * activity keeps, and installs a debouncing click listener on each clickable one, keeping a
 * private reference to it. unbind() reverses this: it nulls every activity field it set, then
 * detaches each listener through the kept references. Construct it only after the activity's
 * content view is set, and call unbind() once, because a second call throws.
 */
package com.fendario.fendario.feature.order.additional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

public class OrderAdditionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which is how a repeated
   * unbind() is detected.
   */
  private OrderAdditionalInfoActivity target;

  /**
   * References to the seventeen clickable views, kept here because several of them (the example
   * labels and the rl* views) have no field on the activity, and unbind() needs each one to remove
   * its listener.
   */
  private View tvBuyCarAreaView;
  private View tvPickCarAreaView;
  private View tvCommitAdditionalView;
  private View tvIDExampleView;
  private View rlBuyCarIdPeopleView;
  private View rlBuyCarIdEmblemView;
  private View tvDriverExampleView;
  private View rlDriverFirstView;
  private View rlDriverSecondView;
  private View tvOtherExampleView;
  private View tvBankExampleView;
  private View tvAccountExampleView;
  private View tvHouseExampleView;
  private View tvRentExampleView;
  private View tvBusinessExampleView;
  private View tvGoodsExampleView;
  private View tvFoodExampleView;

  /**
   * Binds against the window's decor view, so any view in the activity's window can be found;
   * setContentView must already have run, or the first required lookup fails.
   */
  @UiThread
  public OrderAdditionalInfoActivity_ViewBinding(OrderAdditionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual lookups under source. Each description string names the field or method and
   * appears only in the exception thrown when a view is missing or has the wrong type; for
   * example, a layout without R.id.etBuyCarName fails at the first lookup with a message naming
   * 'etBuyCarName'.
   */
  @UiThread
  public OrderAdditionalInfoActivity_ViewBinding(final OrderAdditionalInfoActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, optionally cast into an activity
    // field, saved in its private field, then given a listener.
    View view;
    target.etBuyCarName = Utils.findRequiredViewAsType(source, R.id.etBuyCarName, "field 'etBuyCarName'", ClearableEditText.class);
    target.etBuyCarId = Utils.findRequiredViewAsType(source, R.id.etBuyCarId, "field 'etBuyCarId'", ClearableEditText.class);
    target.etBuyCarPhone = Utils.findRequiredViewAsType(source, R.id.etBuyCarPhone, "field 'etBuyCarPhone'", ClearableEditText.class);
    // tvBuyCarArea is both a field and a click source, so it is found as a plain View first and
    // cast separately, letting the same instance be stored and wired.
    view = Utils.findRequiredView(source, R.id.tvBuyCarArea, "field 'tvBuyCarArea' and method 'onMyClick'");
    target.tvBuyCarArea = Utils.castView(view, R.id.tvBuyCarArea, "field 'tvBuyCarArea'", TextView.class);
    tvBuyCarAreaView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been handled, so a quick double tap does not run onMyClick twice. Every
    // listener here forwards to onMyClick, which must tell the sources apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPickCarArea, "field 'tvPickCarArea' and method 'onMyClick'");
    target.tvPickCarArea = Utils.castView(view, R.id.tvPickCarArea, "field 'tvPickCarArea'", TextView.class);
    tvPickCarAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // ImageViews and ConstraintLayouts for the ID card and driver sections are only stored; taps
    // for them are wired on the rl* views further down instead.
    target.ivBuyCarIdPeople = Utils.findRequiredViewAsType(source, R.id.ivBuyCarIdPeople, "field 'ivBuyCarIdPeople'", ImageView.class);
    target.ivBuyCarIdEmblem = Utils.findRequiredViewAsType(source, R.id.ivBuyCarIdEmblem, "field 'ivBuyCarIdEmblem'", ImageView.class);
    target.clIDCard = Utils.findRequiredViewAsType(source, R.id.clIDCard, "field 'clIDCard'", ConstraintLayout.class);
    target.ivDriverFirst = Utils.findRequiredViewAsType(source, R.id.ivDriverFirst, "field 'ivDriverFirst'", ImageView.class);
    target.ivDriverSecond = Utils.findRequiredViewAsType(source, R.id.ivDriverSecond, "field 'ivDriverSecond'", ImageView.class);
    target.clDriverProof = Utils.findRequiredViewAsType(source, R.id.clDriverProof, "field 'clDriverProof'", ConstraintLayout.class);
    // Each proof section is a RecyclerView paired with a ConstraintLayout container; this class
    // only stores them and sets no adapter or visibility on either.
    target.rvOtherProof = Utils.findRequiredViewAsType(source, R.id.rvOtherProof, "field 'rvOtherProof'", RecyclerView.class);
    target.clOtherProof = Utils.findRequiredViewAsType(source, R.id.clOtherProof, "field 'clOtherProof'", ConstraintLayout.class);
    target.rvBankProof = Utils.findRequiredViewAsType(source, R.id.rvBankProof, "field 'rvBankProof'", RecyclerView.class);
    target.clBankProof = Utils.findRequiredViewAsType(source, R.id.clBankProof, "field 'clBankProof'", ConstraintLayout.class);
    target.rvAccountBook = Utils.findRequiredViewAsType(source, R.id.rvAccountBook, "field 'rvAccountBook'", RecyclerView.class);
    target.clAccountProof = Utils.findRequiredViewAsType(source, R.id.clAccountProof, "field 'clAccountProof'", ConstraintLayout.class);
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rvHouse, "field 'rvHouse'", RecyclerView.class);
    target.clHouseProof = Utils.findRequiredViewAsType(source, R.id.clHouseProof, "field 'clHouseProof'", ConstraintLayout.class);
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rvRent, "field 'rvRent'", RecyclerView.class);
    target.clRentProof = Utils.findRequiredViewAsType(source, R.id.clRentProof, "field 'clRentProof'", ConstraintLayout.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rvBusiness, "field 'rvBusiness'", RecyclerView.class);
    target.clBusinessProof = Utils.findRequiredViewAsType(source, R.id.clBusinessProof, "field 'clBusinessProof'", ConstraintLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.clGoodsProof = Utils.findRequiredViewAsType(source, R.id.clGoodsProof, "field 'clGoodsProof'", ConstraintLayout.class);
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rvFood, "field 'rvFood'", RecyclerView.class);
    target.clFoodProof = Utils.findRequiredViewAsType(source, R.id.clFoodProof, "field 'clFoodProof'", ConstraintLayout.class);
    // The commit view is stored and wired the same way as tvBuyCarArea.
    view = Utils.findRequiredView(source, R.id.tvCommitAdditional, "field 'tvCommitAdditional' and method 'onMyClick'");
    target.tvCommitAdditional = Utils.castView(view, R.id.tvCommitAdditional, "field 'tvCommitAdditional'", TextView.class);
    tvCommitAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // Labels for the ID and driver images, stored with no listener.
    target.tvIDPeople = Utils.findRequiredViewAsType(source, R.id.tvIDPeople, "field 'tvIDPeople'", TextView.class);
    target.tvIDEmblem = Utils.findRequiredViewAsType(source, R.id.tvIDEmblem, "field 'tvIDEmblem'", TextView.class);
    target.tvDriverFirst = Utils.findRequiredViewAsType(source, R.id.tvDriverFirst, "field 'tvDriverFirst'", TextView.class);
    target.tvDriverSecond = Utils.findRequiredViewAsType(source, R.id.tvDriverSecond, "field 'tvDriverSecond'", TextView.class);
    // From here on, views are wired for clicks only: the activity has no field for them, so the
    // private *View field is the only reference unbind() has to each one.
    view = Utils.findRequiredView(source, R.id.tvIDExample, "method 'onMyClick'");
    tvIDExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBuyCarIdPeople, "method 'onMyClick'");
    rlBuyCarIdPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBuyCarIdEmblem, "method 'onMyClick'");
    rlBuyCarIdEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDriverExample, "method 'onMyClick'");
    tvDriverExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDriverFirst, "method 'onMyClick'");
    rlDriverFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDriverSecond, "method 'onMyClick'");
    rlDriverSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherExample, "method 'onMyClick'");
    tvOtherExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankExample, "method 'onMyClick'");
    tvBankExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountExample, "method 'onMyClick'");
    tvAccountExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHouseExample, "method 'onMyClick'");
    tvHouseExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentExample, "method 'onMyClick'");
    tvRentExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBusinessExample, "method 'onMyClick'");
    tvBusinessExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodsExample, "method 'onMyClick'");
    tvGoodsExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // Lookup order matters only for which missing view is reported first, since the first failure
    // stops the constructor.
    view = Utils.findRequiredView(source, R.id.tvFoodExample, "method 'onMyClick'");
    tvFoodExampleView = view;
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
    OrderAdditionalInfoActivity target = this.target;
    // Guards against a double unbind: target is cleared on the first call, so a second call throws
    // IllegalStateException instead of going on to dereference the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard still trips on a later call even if one of the
    // following lines throws.
    this.target = null;

    // Every activity field set in the constructor is nulled, 32 in all; the listener-only views
    // have no field to clear.
    target.etBuyCarName = null;
    target.etBuyCarId = null;
    target.etBuyCarPhone = null;
    target.tvBuyCarArea = null;
    target.tvPickCarArea = null;
    target.ivBuyCarIdPeople = null;
    target.ivBuyCarIdEmblem = null;
    target.clIDCard = null;
    target.ivDriverFirst = null;
    target.ivDriverSecond = null;
    target.clDriverProof = null;
    target.rvOtherProof = null;
    target.clOtherProof = null;
    target.rvBankProof = null;
    target.clBankProof = null;
    target.rvAccountBook = null;
    target.clAccountProof = null;
    target.rvHouse = null;
    target.clHouseProof = null;
    target.rvRent = null;
    target.clRentProof = null;
    target.rvBusiness = null;
    target.clBusinessProof = null;
    target.rvGoods = null;
    target.clGoodsProof = null;
    target.rvFood = null;
    target.clFoodProof = null;
    target.tvCommitAdditional = null;
    target.tvIDPeople = null;
    target.tvIDEmblem = null;
    target.tvDriverFirst = null;
    target.tvDriverSecond = null;

    // Each listener is an anonymous class that captures target, so removing it stops the view from
    // keeping the activity reachable; the reference to the view is then dropped.
    tvBuyCarAreaView.setOnClickListener(null);
    tvBuyCarAreaView = null;
    tvPickCarAreaView.setOnClickListener(null);
    tvPickCarAreaView = null;
    tvCommitAdditionalView.setOnClickListener(null);
    tvCommitAdditionalView = null;
    tvIDExampleView.setOnClickListener(null);
    tvIDExampleView = null;
    rlBuyCarIdPeopleView.setOnClickListener(null);
    rlBuyCarIdPeopleView = null;
    rlBuyCarIdEmblemView.setOnClickListener(null);
    rlBuyCarIdEmblemView = null;
    tvDriverExampleView.setOnClickListener(null);
    tvDriverExampleView = null;
    rlDriverFirstView.setOnClickListener(null);
    rlDriverFirstView = null;
    rlDriverSecondView.setOnClickListener(null);
    rlDriverSecondView = null;
    tvOtherExampleView.setOnClickListener(null);
    tvOtherExampleView = null;
    tvBankExampleView.setOnClickListener(null);
    tvBankExampleView = null;
    tvAccountExampleView.setOnClickListener(null);
    tvAccountExampleView = null;
    tvHouseExampleView.setOnClickListener(null);
    tvHouseExampleView = null;
    tvRentExampleView.setOnClickListener(null);
    tvRentExampleView = null;
    tvBusinessExampleView.setOnClickListener(null);
    tvBusinessExampleView = null;
    tvGoodsExampleView.setOnClickListener(null);
    tvGoodsExampleView = null;
    // This list mirrors the constructor's listeners, so adding a clickable view means adding its
    // field, its wiring in the constructor, and its release here.
    tvFoodExampleView.setOnClickListener(null);
    tvFoodExampleView = null;
  }
}
