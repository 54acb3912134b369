/*
 * Binds the certification screen's views to the activity's fields and sends clicks on eight of
 * them to its single onMyClick handler, then undoes both on unbind. The constructor looks up every
 * view under the given root and throws if any is missing or has the wrong type, so the layout must
 * contain all of them. Views that get a listener are also kept in this object's private fields,
 * because unbind needs them to detach those listeners. Call unbind at most once per binding; a
 * second call throws.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class CxeCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private CxeCertificationActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, and unbind uses it to
   * remove the listener; views that are only read into the activity are not kept here.
   */
  private View view2131296773;

  private View view2131296774;

  private View view2131296761;

  private View view2131297057;

  private View view2131297007;

  private View view2131297189;

  private View view2131296755;

  private View view2131296756;

  /**
   * Searches from the window's decor view, so lookups cover the activity's whole view tree,
   * including any toolbar.
   */
  @UiThread
  public CxeCertificationActivity_ViewBinding(CxeCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CxeCertificationActivity_ViewBinding(final CxeCertificationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field if it has one,
    // stored for unbind, then given its listener.
    View view;
    // The id textView3 fills tvCertificationTips; the quoted text only names the field in the
    // exception thrown when the view is missing or has the wrong type.
    target.tvCertificationTips = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvCertificationTips'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tvFailReason, "field 'tvFailReason'", TextView.class);
    target.rlCxeCertificationFail = Utils.findRequiredViewAsType(source, R.id.rlCxeCertificationFail, "field 'rlCxeCertificationFail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvIDExample, "field 'tvIDExample' and method 'onMyClick'");
    target.tvIDExample = Utils.castView(view, R.id.tvIDExample, "field 'tvIDExample'", TextView.class);
    view2131297057 = view;
    // A debouncing listener drops a click that arrives in quick succession after another, so one
    // tap cannot run onMyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.ivIDPeople = Utils.findRequiredViewAsType(source, R.id.ivIDPeople, "field 'ivIDPeople'", ImageView.class);
    target.ivIDEmblem = Utils.findRequiredViewAsType(source, R.id.ivIDEmblem, "field 'ivIDEmblem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCMExample, "field 'tvCMExample' and method 'onMyClick'");
    target.tvCMExample = Utils.castView(view, R.id.tvCMExample, "field 'tvCMExample'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.ivCmt = Utils.findRequiredViewAsType(source, R.id.ivCmt, "field 'ivCmt'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    // Cast only to TextView, so this check passes whether the layout puts an EditText or a plain
    // TextView under this id.
    target.etAccountArea = Utils.findRequiredViewAsType(source, R.id.etAccountArea, "field 'etAccountArea'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onMyClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.tvIDPeople = Utils.findRequiredViewAsType(source, R.id.tvIDPeople, "field 'tvIDPeople'", TextView.class);
    target.tvIDEmblem = Utils.findRequiredViewAsType(source, R.id.tvIDEmblem, "field 'tvIDEmblem'", TextView.class);
    target.tvCmt = Utils.findRequiredViewAsType(source, R.id.tvCmt, "field 'tvCmt'", TextView.class);
    // From here on the views have no field in the activity, only a listener, and every listener
    // calls the same onMyClick, which has to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.rlIDPeople, "method 'onMyClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIDEmblem, "method 'onMyClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCmt, "method 'onMyClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onMyClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "method 'onMyClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  /**
   * Clears target first so that a second call fails fast instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CxeCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvCertificationTips = null;
    target.tvFailReason = null;
    target.rlCxeCertificationFail = null;
    target.tvIDExample = null;
    target.ivIDPeople = null;
    target.ivIDEmblem = null;
    target.tvCMExample = null;
    target.ivCmt = null;
    target.etName = null;
    target.etIDCard = null;
    target.etAccountArea = null;
    target.tvArea = null;
    target.tvSubmit = null;
    target.tvIDPeople = null;
    target.tvIDEmblem = null;
    target.tvCmt = null;

    // The listener is removed before its field is nulled because that field is this object's only
    // reference to the view; the anonymous listeners capture the activity, so leaving them
    // attached would keep it reachable from the views.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
