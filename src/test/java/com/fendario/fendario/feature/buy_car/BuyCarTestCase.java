/*
 * Helpers for the buy-car tests. order logs in as TEL and creates an order through DataManager,
 * the call step 2 uses, blocking through waitUntil until the answer arrives on the main looper.
 * step3 opens the pay screen for such an order, and shown finds a showing dialog of a class.
 */
package com.fendario.fendario.feature.buy_car;

import android.app.Dialog;
import android.os.Bundle;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderEntity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertNotNull;

/**
 * What the buy-car tests share: an order made through the app's own call, step 3 for it, the
 * shown dialog of a class.
 */
public abstract class BuyCarTestCase extends AppTestCase {

    protected static final String TEL = "13900001111";

    /** An order made through the app's own call, as step 2 makes it. */
    protected CreateOrderResponse order() {
        // Logging in here means every test that calls order acts as TEL.
        login(TEL);
        CreateOrderEntity entity = new CreateOrderEntity();
        entity.spuId = 1;
        entity.installmentId = 11;
        entity.skuId = 102;
        entity.buyerName = "张三";
        entity.buyerIdCarNo = "110101199003076634";
        entity.buyerDomicile = "北京市东城区景山前街4号";
        entity.buyerTel = TEL;
        entity.areaCode = "110101";
        final AtomicReference<CreateOrderResponse> response = new AtomicReference<>();
        // subscribe only stores the answer; waitUntil idles the main looper until it has arrived.
        DataManager.getInstance().createOrder(entity).subscribe(response::set);
        waitUntil("the order", () -> response.get() != null);
        return response.get();
    }

    protected BuyCarStep3Activity step3(CreateOrderResponse order) {
        Bundle extras = new Bundle();
        extras.putParcelable("createOrderResponse", order);
        return launch(BuyCarStep3Activity.class, extras);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T shown(Class<T> cls) {
        // Returns the first dialog of this class that Robolectric recorded as shown and that is
        // still showing; dismissed ones are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }
}
