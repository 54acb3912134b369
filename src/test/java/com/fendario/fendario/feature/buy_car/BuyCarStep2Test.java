/*
 * Drives buying step 2 to the order: the ID example dialog, refusals on Next, the confirmation on
 * back, two ID photos picked from the gallery with the portrait side filling the name and ID
 * number, the uploads, the three-level area picker and the order that opens step 3.
 * pickFromGallery plays the system's part for the picker's answer, and runUploads for starting the
 * services the screen asked for.
 */
package com.fendario.fendario.feature.buy_car;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.custom_view.example_dialog.ExampleDialog;
import com.fendario.fendario.feature.buy_car.step_2.BuyCarStep2Activity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderEntity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying step 2 (buyer data, ID photos with OCR, areas, the order), with the area picker and the
 * photo upload.
 */
public class BuyCarStep2Test extends BuyCarTestCase {

    @Test
    public void step2TakesBuyerFromPhotosAndAreaThenCreatesTheOrder() throws IOException {
        // Step 2 needs a logged-in user and a CreateOrderEntity extra naming the plan and colour
        // from step 1.
        login(TEL);
        CreateOrderEntity entity = new CreateOrderEntity();
        entity.spuId = 1;
        entity.installmentId = 11;
        entity.skuId = 101;
        Bundle extras = new Bundle();
        extras.putParcelable("createOrderEntity", entity);
        final BuyCarStep2Activity step2 = launch(BuyCarStep2Activity.class, extras);

        click(step2, R.id.tvIDExample);
        assertTrue(Host.visibleTexts(shown(ExampleDialog.class).getWindow().getDecorView()).contains("拍摄身份证国徽照"));
        // With no photos, Next is refused with a toast before any other field is checked.
        click(step2, R.id.tvBuyCarNext);
        assertEquals("请上传身份证", lastToast());
        ((EditText) step2.findViewById(R.id.etBuyCarPhone)).setText("1");
        // With a field filled in, back asks for confirmation instead of finishing; the dialog is
        // dismissed so the test carries on with the same screen.
        step2.onBackPressed();
        assertFalse(step2.isFinishing());
        assertEquals("您是否放弃购买该辆车型", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // both sides from the gallery; the portrait side is read by the OCR stand-in
        File people = picture("people.jpg");
        File emblem = picture("emblem.jpg");
        // The portrait side goes first; the OCR answer fills the name and ID number, which the
        // wait below watches.
        pickFromGallery(step2, R.id.rlBuyCarIdPeople, people);
        waitUntil("the OCR reading", () -> "张三".equals(text(step2, R.id.etBuyCarName)));
        assertEquals("110101199003076634", text(step2, R.id.etBuyCarId));
        pickFromGallery(step2, R.id.rlBuyCarIdEmblem, emblem);
        // Picking only records the upload services' start; runUploads runs each one so both files
        // reach the backend's object store.
        runUploads();
        waitUntil("both uploads", () -> backend.storedObjects().size() == 2);
        byte[] peopleBytes = Files.readAllBytes(people.toPath());
        // One stored object must equal the picked portrait file byte for byte.
        assertTrue(backend.storedObjects().values().stream().anyMatch(b -> Arrays.equals(b, peopleBytes)));

        click(step2, R.id.tvBuyCarNext);
        // With the photos in place, the check moves on to the buyer phone, which still holds "1".
        assertEquals("请正确填写购车人手机号", lastToast());
        ((EditText) step2.findViewById(R.id.etBuyCarPhone)).setText(TEL);
        click(step2, R.id.tvBuyCarNext);
        // A valid phone moves the refusal on to the missing area.
        assertEquals("请选择购车地区", lastToast());

        click(step2, R.id.tvBuyCarArea);
        ChooseAreaDialog area = shown(ChooseAreaDialog.class);
        RecyclerView list = area.findViewById(R.id.rvAreaList);
        // Each pick replaces the rows with the next level, so row waits for the new rows before
        // every click; the third pick closes the dialog.
        click(row(list, "北京市"));
        click(row(list, "北京城区"));
        click(row(list, "东城区"));
        assertFalse(area.isShowing());
        // The chosen area fills both the buyer area and the pick-up area.
        assertEquals("北京市 北京城区 东城区", text(step2, R.id.tvBuyCarArea));
        assertEquals("北京市 北京城区 东城区", text(step2, R.id.tvPickCarArea));

        click(step2, R.id.tvBuyCarNext);
        // Next now creates the order and starts step 3 with the server's answer as an extra.
        Intent next = nextStarted();
        assertEquals(BuyCarStep3Activity.class.getName(), next.getComponent().getClassName());
        CreateOrderResponse response = next.getParcelableExtra("createOrderResponse");
        assertEquals(backend.lastOrderId(), response.orderId);
        // the domicile sent is the address the OCR read from the card
        assertEquals("北京市东城区景山前街4号", backend.orderField(response.orderId, "buyerDomicile"));
        // compareTo is used because BigDecimal equals also compares scale, so 9800 and 9800.00
        // would differ.
        assertEquals(0, new BigDecimal("9800").compareTo(response.totalPayAmount));
    }

    /**
     * Clicks a photo side, picks item 1 of the source dialog (the gallery, as the GET_CONTENT
     * check shows) and answers the picker with the file.
     */
    private void pickFromGallery(Activity step2, int side, File file) {
        click(step2, side);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Intent pick = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult gives the screen the file's URI as if the picker had returned OK.
        shadowOf(step2).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Runs the upload services the screen started, as the system would. */
    private void runUploads() {
        Intent service;
        // getNextStartedService removes one recorded start per call, so the loop runs every queued
        // upload and ends at null.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertEquals(UploadPicService.class.getName(), service.getComponent().getClassName());
            // The service is created and started with no flags and start id 1, as the system would
            // start it.
            Robolectric.buildService(UploadPicService.class, service).create().startCommand(0, 1);
        }
    }
}
