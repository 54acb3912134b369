/*
 * Looks up the views of an UpdateInfoActivity, stores six of them in the activity's fields and
 * attaches click listeners to four row layouts, each forwarding the clicked view to the activity's
 * onMyClick. The constructor does all lookups and wiring at once and keeps the target plus the
 * four clickable views. unbind reverses that work and may run only once per binding. A lookup
 * throws if a required id is missing from the searched view tree, and its quoted description names
 * the field or method that needed the view.
 */
package com.fendario.fendario.feature.main.my.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private UpdateInfoActivity target;

  /**
   * Kept so unbind can remove the listeners, including from the three rows that have no field in
   * the activity.
   */
  private View rlUpdateIdentityView;
  private View rlUpdateAvatarView;
  private View rlUpdateNicknameView;
  private View rlUpdateAddressView;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.civMyAvatar = Utils.findRequiredViewAsType(source, R.id.civMyAvatar, "field 'civMyAvatar'", CircleImageView.class);
    target.tvUpdateNickname = Utils.findRequiredViewAsType(source, R.id.tvUpdateNickName, "field 'tvUpdateNickname'", TextView.class);
    target.tvUpdateIdentity = Utils.findRequiredViewAsType(source, R.id.tvUpdateIdentity, "field 'tvUpdateIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlUpdateIdentity, "field 'rlUpdateIdentity' and method 'onMyClick'");
    target.rlUpdateIdentity = Utils.castView(view, R.id.rlUpdateIdentity, "field 'rlUpdateIdentity'", RelativeLayout.class);
    rlUpdateIdentityView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onMyClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvUpdateAddress = Utils.findRequiredViewAsType(source, R.id.tvUpdateAddress, "field 'tvUpdateAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlUpdateAvatar, "method 'onMyClick'");
    rlUpdateAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdateNickname, "method 'onMyClick'");
    rlUpdateNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdateAddress, "method 'onMyClick'");
    rlUpdateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // Clearing target first makes a repeat call fail here, before any field is nulled a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civMyAvatar = null;
    target.tvUpdateNickname = null;
    target.tvUpdateIdentity = null;
    target.rlUpdateIdentity = null;
    target.divider = null;
    target.tvUpdateAddress = null;

    // Listeners are removed so the row views no longer reference the activity through the
    // anonymous listener classes.
    rlUpdateIdentityView.setOnClickListener(null);
    rlUpdateIdentityView = null;
    rlUpdateAvatarView.setOnClickListener(null);
    rlUpdateAvatarView = null;
    rlUpdateNicknameView.setOnClickListener(null);
    rlUpdateNicknameView = null;
    rlUpdateAddressView.setOnClickListener(null);
    rlUpdateAddressView = null;
  }
}
