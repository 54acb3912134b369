/*
 * Binds LoginActivity's views with ButterKnife. Each required view is looked up under source, cast
 * and stored in the matching activity field. The two edit fields get TextWatchers whose
 * afterTextChanged calls afterTextChangedUser or afterTextChangedCode, and seven views get
 * debounced click listeners that all call onMyClick. Every listened-to view and watcher is kept in
 * its own field so that unbind can detach exactly those listeners, and unbind may run only once.
 */
package com.fendario.fendario.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to reject a second call.
   */
  private LoginActivity target;

  /**
   * Holds the etUsername view; its watcher is kept next to it so unbind removes that same
   * instance.
   */
  private View view2131296466;

  private TextWatcher view2131296466TextWatcher;

  /**
   * Holds the etCode view, paired with its watcher in the same way.
   */
  private View view2131296460;

  private TextWatcher view2131296460TextWatcher;

  /**
   * Each click-listened view has its own field so unbind can clear its listener; ivLoginClose is
   * held only here and not in the activity.
   */
  private View view2131297047;

  private View view2131297188;

  private View view2131297085;

  private View view2131297088;

  private View view2131297086;

  private View view2131297089;

  private View view2131296568;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // etUsername fails at bind time.
    view = Utils.findRequiredView(source, R.id.etUsername, "field 'etUsername' and method 'afterTextChangedUser'");
    target.etUsername = Utils.castView(view, R.id.etUsername, "field 'etUsername'", ClearableEditText.class);
    view2131296466 = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing.
    view2131296466TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedUser(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296466TextWatcher);
    view = Utils.findRequiredView(source, R.id.etCode, "field 'etCode' and method 'afterTextChangedCode'");
    target.etCode = Utils.castView(view, R.id.etCode, "field 'etCode'", ClearableEditText.class);
    view2131296460 = view;
    view2131296460TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedCode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296460TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onMyClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131297047 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a quick double tap reaches onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // Bound as a field only, with no listener, so there is nothing for unbind to detach beyond
    // nulling the field.
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tvLoginTips, "field 'tvLoginTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onMyClick'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginClause, "field 'tvLoginClause' and method 'onMyClick'");
    target.tvLoginClause = Utils.castView(view, R.id.tvLoginClause, "field 'tvLoginClause'", TextView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginWx, "field 'tvLoginWx' and method 'onMyClick'");
    target.tvLoginWx = Utils.castView(view, R.id.tvLoginWx, "field 'tvLoginWx'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginTb, "field 'tvLoginTb' and method 'onMyClick'");
    target.tvLoginTb = Utils.castView(view, R.id.tvLoginTb, "field 'tvLoginTb'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginZfb, "field 'tvLoginZfb' and method 'onMyClick'");
    target.tvLoginZfb = Utils.castView(view, R.id.tvLoginZfb, "field 'tvLoginZfb'", TextView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // ivLoginClose gets a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.ivLoginClose, "method 'onMyClick'");
    view2131296568 = view;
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
    LoginActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, LoginActivity code that reads these fields sees null.
    target.etUsername = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvLoginTips = null;
    target.tvStart = null;
    target.tvLoginClause = null;
    target.tvLoginWx = null;
    target.tvLoginTb = null;
    target.tvLoginZfb = null;

    ((TextView) view2131296466).removeTextChangedListener(view2131296466TextWatcher);
    view2131296466TextWatcher = null;
    view2131296466 = null;
    ((TextView) view2131296460).removeTextChangedListener(view2131296460TextWatcher);
    view2131296460TextWatcher = null;
    view2131296460 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
