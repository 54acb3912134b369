/*
 * Covers agent certification. The first test goes from the intro screen to the certification form
 * and fills both ID photos through the app's camera screen and a village photo through the system
 * camera. It then picks an area, submits and lands on the pending page, after which the stored
 * apply type is 1. The second test sends an application through the data manager and has the
 * backend reject it with a reason. It then opens the form in fail mode to check that the form is
 * refilled and can be resubmitted.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.camera.CameraActivity;
import com.fendario.fendario.feature.login.entity.PerfectUserEntity;
import com.fendario.fendario.feature.main.my.MyTestCase;
import com.fendario.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent certification: intro, application, pending page; a rejected one comes back. */
public class CxeTest extends MyTestCase {

    @Test
    public void buyerAppliesFromTheIntroAndSeesThePendingPage() throws IOException {
        login(TEL);
        CxeIntroduceActivity intro = launch(CxeIntroduceActivity.class);
        click(intro, R.id.tvCxe);
        Intent started = nextStarted();
        // A first application starts the form with isFail false; the default of true makes a
        // missing extra fail the check.
        assertFalse(started.getBooleanExtra("isFail", true));
        // The recorded intent is launched by hand so that intro and form are both live and the
        // form's result can be handed back to intro later.
        final CxeCertificationActivity cert = Host.launch(started);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage permissions and mounted external storage are set up before any photo
        // tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        for (int side = 1; side <= 2; side++) {
            // Side 1 taps the emblem side and side 2 the people side. Each opens the camera
            // screen, whose result returns a file path under "result" and the side under "type".
            click(cert, side == 2 ? R.id.rlIDPeople : R.id.rlIDEmblem);
            Intent camera = nextStarted();
            assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
            shadowOf(cert).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("result", picture("side" + side + ".jpg").getAbsolutePath()).putExtra("type", side));
            idle();
        }
        click(cert, R.id.rlCmt);
        final Intent[] capture = new Intent[1];
        // The wait stores the first started activity into capture as soon as one appears, since
        // the system camera request may not start at once.
        waitUntil("the system camera", () -> (capture[0] = Host.nextStartedActivity()) != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture[0].getAction());
        // The system camera result is read from the path the form keeps in its private cameraPath
        // field. A picture is moved there before the result returns with no data.
        assertTrue(picture("village.jpg").renameTo(new File((String) ReflectionHelpers.getField(cert, "cameraPath"))));
        shadowOf(cert).receiveResult(capture[0], Activity.RESULT_OK, null);
        // The village photo hint becomes visible once the result is handled.
        waitUntil("the village photo", () -> cert.tvCmt.getVisibility() == View.VISIBLE);

        cert.etName.setText("王五");
        cert.etIDCard.setText("110101199003076634");
        click(cert, R.id.rl4);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvAreaList);
        for (String name : new String[]{"北京市", "北京城区", "东城区"}) {
            click(row(list, name));
        }
        click(cert, R.id.tvSubmit);
        CxeVerifyActivity verify = follow(CxeVerifyActivity.class);
        assertTrue(texts(verify).contains("审核中"));
        // The form's result code is passed to intro as the answer to the intent intro started, and
        // intro finishes on it.
        shadowOf(intro).receiveResult(started, shadowOf(cert).getResultCode(), null);
        assertTrue(intro.isFinishing());
        click(verify, R.id.tvResultNext);
        assertTrue(verify.isFinishing());
        // After the pending page is closed, the profile reports apply type 1.
        assertEquals(1, myIndex().applyType);
    }

    @Test
    public void rejectedApplicationComesBackFilledInWithTheReason() {
        login(TEL);
        PerfectUserEntity sent = new PerfectUserEntity();
        sent.type = 2;
        sent.name = "王五";
        sent.idCardNo = "110101199003076634";
        // All three photos point at one image on the test backend.
        sent.idCardFrontSide = sent.idCardBackSide = sent.countrySideWaiterPic = backend.url() + "/img/id.png";
        sent.area = "东城区";
        sent.areaCode = "110101";
        final AtomicBoolean done = new AtomicBoolean();
        DataManager.getInstance().perfectUserInfo(sent).subscribe(r -> done.set(true));
        waitUntil("the application", done::get);
        // The backend marks this user's application with the value 2 and a reason.
        backend.setAgentReview(TEL, 2, "照片不清晰");

        Bundle extras = new Bundle();
        extras.putBoolean("isFail", true);
        final CxeCertificationActivity cert = launch(CxeCertificationActivity.class, extras);
        // The form in fail mode loads the earlier application, so its reason and name appear once
        // loading completes.
        waitUntil("the earlier application", () -> "照片不清晰".equals(cert.tvFailReason.getText().toString()));
        assertEquals(View.VISIBLE, cert.rlCxeCertificationFail.getVisibility());
        assertEquals("王五", cert.etName.getText().toString());

        click(cert, R.id.tvSubmit);
        follow(CxeVerifyActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        // Resubmitting sets RESULT_OK on the form and resets the review status to 0.
        assertEquals(0, myIndex().reviewStatus);
    }
}
