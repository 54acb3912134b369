/*
 * Binds CxePictureActivity's views. The constructor looks up each required id in the source view,
 * which is the window's decor view when only the activity is given, and assigns the typed fields.
 * It also attaches a debouncing click listener to each of eight ids, all of which call onMyClick.
 * The views that carry listeners are kept in fields so that unbind can detach them. unbind works
 * once: it clears target first, then the fields and listeners, and a second call throws.
 */
package com.fendario.fendario.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class CxePictureActivity_ViewBinding implements Unbinder {
  private CxePictureActivity target;

  /**
   * These fields hold the eight clickable views, so unbind can remove their listeners later.
   */
  private View view2131297057;

  private View view2131296773;

  private View view2131296774;

  private View view2131297007;

  private View view2131296761;

  private View view2131296755;

  private View view2131296756;

  private View view2131297189;

  @UiThread
  public CxePictureActivity_ViewBinding(CxePictureActivity target) {
    // Binding against the decor view means every id must already be in the activity's layout.
    // findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CxePictureActivity_ViewBinding(final CxePictureActivity target, View source) {
    this.target = target;

    View view;
    target.ivIDPeople = Utils.findRequiredViewAsType(source, R.id.ivIDPeople, "field 'ivIDPeople'", ImageView.class);
    target.ivIDEmblem = Utils.findRequiredViewAsType(source, R.id.ivIDEmblem, "field 'ivIDEmblem'", ImageView.class);
    target.ivCmt = Utils.findRequiredViewAsType(source, R.id.ivCmt, "field 'ivCmt'", ImageView.class);
    // One lookup serves both the tvSubmit field and its click listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onMyClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297189 = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a fast
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIDExample, "field 'tvIDExample' and method 'onMyClick'");
    target.tvIDExample = Utils.castView(view, R.id.tvIDExample, "field 'tvIDExample'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCMExample, "field 'tvCMExample' and method 'onMyClick'");
    target.tvCMExample = Utils.castView(view, R.id.tvCMExample, "field 'tvCMExample'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etAccountArea = Utils.findRequiredViewAsType(source, R.id.etAccountArea, "field 'etAccountArea'", TextView.class);
    target.tvIDPeople = Utils.findRequiredViewAsType(source, R.id.tvIDPeople, "field 'tvIDPeople'", TextView.class);
    target.tvIDEmblem = Utils.findRequiredViewAsType(source, R.id.tvIDEmblem, "field 'tvIDEmblem'", TextView.class);
    target.tvCmt = Utils.findRequiredViewAsType(source, R.id.tvCmt, "field 'tvCmt'", TextView.class);
    // The row views get only a listener, not an activity field, so they are looked up with
    // findRequiredView alone.
    view = Utils.findRequiredView(source, R.id.rlIDPeople, "method 'onMyClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIDEmblem, "method 'onMyClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCmt, "method 'onMyClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onMyClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "method 'onMyClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CxePictureActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above catch any later call.
    this.target = null;

    target.ivIDPeople = null;
    target.ivIDEmblem = null;
    target.ivCmt = null;
    target.tvSubmit = null;
    target.tvIDExample = null;
    target.tvCMExample = null;
    target.etName = null;
    target.etIDCard = null;
    target.tvArea = null;
    target.etAccountArea = null;
    target.tvIDPeople = null;
    target.tvIDEmblem = null;
    target.tvCmt = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding a
    // reference to the activity after unbinding.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
