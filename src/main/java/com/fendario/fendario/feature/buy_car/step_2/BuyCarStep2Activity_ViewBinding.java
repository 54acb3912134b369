/*
 * Wires BuyCarStep2Activity's layout views into its fields and sends clicks on six views to the
 * activity's onMyClick, using ButterKnife's Utils lookups. The constructor does every lookup and
 * listener setup in one pass. Each lookup is "required", so a missing view or a view of the wrong
 * class fails at bind time rather than later. The six clickable views are also kept in this object
 * so that unbind can detach their listeners. unbind clears both the activity's fields and those
 * listeners, and it may be called only once.
 */
package com.fendario.fendario.feature.buy_car.step_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.ClearableEditText;

/**
 * Unbinder for one activity instance; it holds the activity until unbind.
 */
public class BuyCarStep2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private BuyCarStep2Activity target;

    /**
     * These six fields keep the clickable views so unbind can remove their listeners; three of
     * them (tvIDExample, rlBuyCarIdPeople, rlBuyCarIdEmblem) have no field on the activity, so
     * only this object can reach them.
     */
    private View view2131296996;
    private View view2131297153;
    private View view2131297003;
    private View view2131297057;
    private View view2131296760;
    private View view2131296759;

    @UiThread
    public BuyCarStep2Activity_ViewBinding(BuyCarStep2Activity target) {
        // Uses the window's decor view as the lookup root, so the whole content hierarchy is
        // searched; this needs setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCarStep2Activity_ViewBinding(final BuyCarStep2Activity target, View source) {
        this.target = target;

        View view;
        target.etBuyCarName = Utils.findRequiredViewAsType(source, R.id.etBuyCarName, "field 'etBuyCarName'", ClearableEditText.class);
        target.etBuyCarId = Utils.findRequiredViewAsType(source, R.id.etBuyCarId, "field 'etBuyCarId'", ClearableEditText.class);
        target.etBuyCarPhone = Utils.findRequiredViewAsType(source, R.id.etBuyCarPhone, "field 'etBuyCarPhone'", ClearableEditText.class);
        // A single lookup serves both the activity field and the click listener; castView then
        // checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tvBuyCarArea, "field 'tvBuyCarArea' and method 'onMyClick'");
        target.tvBuyCarArea = Utils.castView(view, R.id.tvBuyCarArea, "field 'tvBuyCarArea'", TextView.class);
        view2131296996 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one quick double tap
        // runs onMyClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six views call the same onMyClick, so that method must tell them apart by
                // the view's id.
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPickCarArea, "field 'tvPickCarArea' and method 'onMyClick'");
        target.tvPickCarArea = Utils.castView(view, R.id.tvPickCarArea, "field 'tvPickCarArea'", TextView.class);
        view2131297153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        target.ivBuyCarIdPeople = Utils.findRequiredViewAsType(source, R.id.ivBuyCarIdPeople, "field 'ivBuyCarIdPeople'", ImageView.class);
        target.ivBuyCarIdEmblem = Utils.findRequiredViewAsType(source, R.id.ivBuyCarIdEmblem, "field 'ivBuyCarIdEmblem'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvBuyCarNext, "field 'tvBuyCarNext' and method 'onMyClick'");
        target.tvBuyCarNext = Utils.castView(view, R.id.tvBuyCarNext, "field 'tvBuyCarNext'", TextView.class);
        view2131297003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        target.clIDCard = Utils.findRequiredViewAsType(source, R.id.clIDCard, "field 'clIDCard'", ConstraintLayout.class);
        target.tvIDEmblem = Utils.findRequiredViewAsType(source, R.id.tvIDEmblem, "field 'tvIDEmblem'", TextView.class);
        target.tvIDPeople = Utils.findRequiredViewAsType(source, R.id.tvIDPeople, "field 'tvIDPeople'", TextView.class);
        // This view is bound for its click only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tvIDExample, "method 'onMyClick'");
        view2131297057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBuyCarIdPeople, "method 'onMyClick'");
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBuyCarIdEmblem, "method 'onMyClick'");
        view2131296759 = view;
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
        // The target is read into a local and the field is nulled before any cleanup, so a second
        // unbind call hits the null check and throws.
        BuyCarStep2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the activity's view fields read as null, so code running after unbind must
        // not use them.
        target.etBuyCarName = null;
        target.etBuyCarId = null;
        target.etBuyCarPhone = null;
        target.tvBuyCarArea = null;
        target.tvPickCarArea = null;
        target.ivBuyCarIdPeople = null;
        target.ivBuyCarIdEmblem = null;
        target.tvBuyCarNext = null;
        target.clIDCard = null;
        target.tvIDEmblem = null;
        target.tvIDPeople = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131297003.setOnClickListener(null);
        view2131297003 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
    }
}
