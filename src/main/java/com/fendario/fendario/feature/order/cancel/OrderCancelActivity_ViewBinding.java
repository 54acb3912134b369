/*
 * Connects OrderCancelActivity's annotated view fields and close-icon handler to views found under
 * a root view, and undoes that work in unbind. The constructor looks up each id and throws if a
 * view is missing or has the wrong type. It keeps the close icon so that unbind can detach its
 * listener later. unbind clears the target first, so a second call throws.
 */
package com.fendario.fendario.feature.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendario.fendario.R;

public class OrderCancelActivity_ViewBinding implements Unbinder {
    private OrderCancelActivity target;

    private View ivOrderCloseView;

    @UiThread
    public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
        // The window's decor view serves as the root, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
        this.target = target;

        View view;
        target.tvBuyCarOrderId = Utils.findRequiredViewAsType(source, R.id.tvBuyCarOrderId, "field 'tvBuyCarOrderId'", TextView.class);
        target.ivBuyCarPic = Utils.findRequiredViewAsType(source, R.id.ivBuyCarPic, "field 'ivBuyCarPic'", ImageView.class);
        target.tvBuyCarDetail = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDetail, "field 'tvBuyCarDetail'", TextView.class);
        target.tvBuyCarDownPayment = Utils.findRequiredViewAsType(source, R.id.tvBuyCarDownPayment, "field 'tvBuyCarDownPayment'", TextView.class);
        target.tvBuyCarColor = Utils.findRequiredViewAsType(source, R.id.tvBuyCarColor, "field 'tvBuyCarColor'", TextView.class);
        // Stored in a field because unbind must remove the listener from this same view.
        view = Utils.findRequiredView(source, R.id.ivOrderClose, "method 'onMyClick'");
        ivOrderCloseView = view;
        // DebouncingOnClickListener ignores rapid repeat taps before it forwards a tap to
        // onMyClick.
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
        OrderCancelActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBuyCarOrderId = null;
        target.ivBuyCarPic = null;
        target.tvBuyCarDetail = null;
        target.tvBuyCarDownPayment = null;
        target.tvBuyCarColor = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        ivOrderCloseView.setOnClickListener(null);
        ivOrderCloseView = null;
    }
}
