/*
 * Base class for the order screen tests. order() logs in the seed user, posts a fixed order
 * straight to the test backend over HTTP with the stored access token, and can move the order on
 * to a later status. The launch helpers then open the detail or list screen and wait until it has
 * loaded. shown() reads which action buttons are visible, confirmDialog() answers the latest alert
 * dialog, and pickImage() answers an image picker that a screen has just started, using a small
 * temporary PNG file.
 */
package com.fendario.fendario.feature.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.detail.OrderDetailActivity;
import com.fendario.fendario.feature.order.list.OrderListActivity;
import com.fendario.host.Host;
import com.zzh.myframework.util.SPUtils;


import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

/** Orders of the seed user (balance 1200) and helpers for the order screens. */
public abstract class OrderTestCase extends AppTestCase {

    /**
     * Phone of the seed user; the fixed order uses the same number as the buyer phone.
     */
    protected static final String TEL = "13800138000";
    /** Car 1, colour 极地白, plan 11: totalPayAmount 9800. */
    private static final String ORDER = "{'spuId':1,'skuId':101,'installmentId':11,'buyerName':'张三',"
            + "'buyerIdCarNo':'110101199001011234','buyerTel':'13800138000','province':'北京市','city':'北京市',"
            + "'area':'朝阳区','areaCode':'110105','idCardFrontSide':'http://a/f.jpg','idCardBackSide':'http://a/b.jpg'}";
    /**
     * Every action id a list row can show, in the order shown() reports them, so tests compare
     * visible labels in this fixed order rather than in layout order.
     */
    protected static final int[] ROW_ACTIONS = {R.id.tvItemOrderCancel, R.id.tvItemOrderChangeInfo, R.id.tvItemOrderPay,
            R.id.tvItemOrderAddPrice, R.id.tvItemOrderAdditionalInfo, R.id.tvItemOrderTakeCarInfo,
            R.id.tvItemOrderInspectCar, R.id.tvItemOrderAppraise};

    /** Logs the seed user in and places an order; status > 0: paid and moved there. */
    protected long order(int status) throws Exception {
        // The request header below reads the access token from SPUtils, so the login has to come
        // first.
        login(TEL);
        // The order is created directly against the backend rather than through the app's own
        // screens.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/v1/app/order/create").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "bearer " + SPUtils.getInstance().getString("accessToken"));
        // The JSON is kept in single quotes inside Java; swapping them for double quotes makes it
        // valid JSON before it is sent as UTF-8.
        c.getOutputStream().write(ORDER.replace('\'', '"').getBytes("UTF-8"));
        // Reading the response code also sends the request, and any reply other than 200 fails the
        // test here.
        assertEquals(200, c.getResponseCode());
        // The new id is read back as the backend's most recently created order.
        long id = backend.lastOrderId();
        // Status 0 leaves the order pending and unpaid; order(3), for example, marks the trade
        // paid and then sets status 3.
        if (status > 0) {
            backend.markTradePaid(id, 0);
            backend.setOrderStatus(id, status);
        }
        return id;
    }

    protected Bundle orderId(long id) {
        Bundle b = new Bundle();
        b.putLong("orderId", id);
        return b;
    }

    /**
     * Waits for the given text, so callers can also use it to assert that the detail shows that
     * text.
     */
    protected OrderDetailActivity detail(long id, String shows) {
        OrderDetailActivity detail = launch(OrderDetailActivity.class, orderId(id));
        waitUntil(shows, () -> texts(detail).contains(shows));
        return detail;
    }

    protected OrderListActivity list() {
        OrderListActivity list = launch(OrderListActivity.class);
        // row() is null until the list has loaded and laid out a child.
        waitUntil("a row", () -> row(list) != null);
        return list;
    }

    protected View row(OrderListActivity list) {
        // The first laid-out child of the list, or null while it has none.
        return ((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(0);
    }

    /** Texts of the shown views with these ids. */
    protected static List<String> shown(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // Hidden ids are skipped, and each shown view adds only its first visible text, so a
            // view with several texts gives one entry.
            if (root.findViewById(id).isShown()) {
                texts.add(Host.visibleTexts(root.findViewById(id)).get(0));
            }
        }
        return texts;
    }

    /** Picks item (-1: none) in the latest dialog and confirms. */
    protected void confirmDialog(int item) {
        // Latest alert dialog Robolectric knows of, so this must run after the tap that opened it.
        AlertDialog dialog = getLatestAlertDialog();
        // With -1 no item is clicked and the dialog keeps its current selection.
        if (item >= 0) {
            shadowOf(dialog).clickOnItem(item);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    protected void pickImage(Activity activity) throws Exception {
        // The screen must have just started an activity for result; that intent is checked and
        // then used as the key for the reply.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        // Only a PNG signature of a few bytes is written, not a full image.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The reply carries the file Uri as the picked data; idle then runs whatever the screen
        // does with it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
