/*
 * Connects BindPhoneActivity's annotated view fields and handlers to the inflated layout. The
 * constructor looks up each required view under the given root, stores it on the activity, and
 * attaches text watchers that forward finished edits to afterTextChangedUser and
 * afterTextChangedCode. It also attaches debounced click listeners that forward to onMyClick. It
 * keeps its own references to the four views that carry listeners, so unbind can detach them after
 * clearing the activity's fields. unbind can succeed only once, because the target field marks
 * whether the bindings still exist.
 */
package com.fendario.fendario.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept apart from the activity's fields, which unbind nulls first, so the listeners can still be
   * removed afterwards.
   */
  private View etUsernameView;
  private TextWatcher etUsernameTextWatcher;
  private View etCodeView;
  private TextWatcher etCodeTextWatcher;
  private View tvGetCodeView;
  private View tvStartView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.ivBindFrom = Utils.findRequiredViewAsType(source, R.id.ivBindFrom, "field 'ivBindFrom'", ImageView.class);
    target.civBindAvatar = Utils.findRequiredViewAsType(source, R.id.civBindAvatar, "field 'civBindAvatar'", CircleImageView.class);
    target.tvBindNickname = Utils.findRequiredViewAsType(source, R.id.tvBindNickname, "field 'tvBindNickname'", TextView.class);
    // One lookup serves both the field and the watcher, which is why the description names both in
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.etUsername, "field 'etUsername' and method 'afterTextChangedUser'");
    target.etUsername = Utils.castView(view, R.id.etUsername, "field 'etUsername'", ClearableEditText.class);
    etUsernameView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity asked
    // for; the other two methods stay empty.
    etUsernameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedUser(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.etCode, "field 'etCode' and method 'afterTextChangedCode'");
    target.etCode = Utils.castView(view, R.id.etCode, "field 'etCode'", ClearableEditText.class);
    etCodeView = view;
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedCode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onMyClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops rapid repeat taps before they reach onMyClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onMyClick'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBindFrom = null;
    target.civBindAvatar = null;
    target.tvBindNickname = null;
    target.etUsername = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvStart = null;

    ((TextView) etUsernameView).removeTextChangedListener(etUsernameTextWatcher);
    etUsernameTextWatcher = null;
    etUsernameView = null;
    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    // Clearing the click listeners drops the anonymous classes that hold target, so the views no
    // longer reach the activity through them.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
