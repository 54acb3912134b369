/*
 * Binds MyFragment's four display views by id with type checks, and attaches onMyClick to its nine
 * clickable rows through debounced listeners. Each row view is kept in a field so unbind can
 * remove its listener. Unbind also nulls the fragment's view fields and may run only once.
 */
package com.fendario.fendario.feature.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; once it is null, the bindings count as gone.
   */
  private MyFragment target;
  /**
   * There is one field per clickable row, held only so unbind can clear its listener.
   */
  private View llMyInfo;
  private View llMyBalance;
  private View rlMyOrder;
  private View rlMyFollow;
  private View rlMyWallet;
  private View rlMyBuyCarGuide;
  private View rlMyCxe;
  private View rlMyService;
  private View rlMySetting;

  /**
   * source is the fragment's root view, and each id below must be in it or the constructor throws.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, throwing if, for example, civMyAvatar is not a
    // CircleImageView.
    target.civMyAvatar = Utils.findRequiredViewAsType(source, R.id.civMyAvatar, "field 'civMyAvatar'", CircleImageView.class);
    target.tvMyNickname = Utils.findRequiredViewAsType(source, R.id.tvMyNickname, "field 'tvMyNickname'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tvMyBalance, "field 'tvMyBalance'", TextView.class);
    target.tvMyCxeState = Utils.findRequiredViewAsType(source, R.id.tvMyCxeState, "field 'tvMyCxeState'", TextView.class);
    llMyInfo = Utils.findRequiredView(source, R.id.llMyInfo, "method 'onMyClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap opens a single page.
    llMyInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same method, and MyFragment tells the rows apart by view id.
        target.onMyClick(p0);
      }
    });
    llMyBalance = Utils.findRequiredView(source, R.id.llMyBalance, "method 'onMyClick'");
    llMyBalance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMyOrder = Utils.findRequiredView(source, R.id.rlMyOrder, "method 'onMyClick'");
    rlMyOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMyFollow = Utils.findRequiredView(source, R.id.rlMyFollow, "method 'onMyClick'");
    rlMyFollow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMyWallet = Utils.findRequiredView(source, R.id.rlMyWallet, "method 'onMyClick'");
    rlMyWallet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMyBuyCarGuide = Utils.findRequiredView(source, R.id.rlMyBuyCarGuide, "method 'onMyClick'");
    rlMyBuyCarGuide.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMyCxe = Utils.findRequiredView(source, R.id.rlMyCxe, "method 'onMyClick'");
    rlMyCxe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMyService = Utils.findRequiredView(source, R.id.rlMyService, "method 'onMyClick'");
    rlMyService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    rlMySetting = Utils.findRequiredView(source, R.id.rlMySetting, "method 'onMyClick'");
    rlMySetting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets the field be cleared first, so a second unbind throws at the check
    // below.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these keeps the fragment from touching views that have been torn down.
    target.civMyAvatar = null;
    target.tvMyNickname = null;
    target.tvMyBalance = null;
    target.tvMyCxeState = null;

    // Removing the listeners drops each row's reference to the fragment.
    llMyInfo.setOnClickListener(null);
    llMyInfo = null;
    llMyBalance.setOnClickListener(null);
    llMyBalance = null;
    rlMyOrder.setOnClickListener(null);
    rlMyOrder = null;
    rlMyFollow.setOnClickListener(null);
    rlMyFollow = null;
    rlMyWallet.setOnClickListener(null);
    rlMyWallet = null;
    rlMyBuyCarGuide.setOnClickListener(null);
    rlMyBuyCarGuide = null;
    rlMyCxe.setOnClickListener(null);
    rlMyCxe = null;
    rlMyService.setOnClickListener(null);
    rlMyService = null;
    rlMySetting.setOnClickListener(null);
    rlMySetting = null;
  }
}
