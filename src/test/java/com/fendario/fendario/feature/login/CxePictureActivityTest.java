/*
 * Walks a new user from the user type screen through the village agent sign-up in
 * CxePictureActivity. Submit is refused first for missing photos and then for a missing area. The
 * ID portrait photo is read back into the name and ID fields by the OCR. The village photo comes
 * from the system camera and the area from a three-level dialog. After submit, the sign-up screen
 * and the type screen both finish with RESULT_OK and the session becomes logged in. The test then
 * reads the application the backend received, and runs each started UploadPicService so the three
 * photos reach the backend storage under the file names of the sent URLs.
 */
package com.fendario.fendario.feature.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.my.info.cxe.CxeEntity;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Village agent sign-up (ID photos with OCR, village photo, area, upload), reached from the user type screen.
 */
public class CxePictureActivityTest extends LoginTestCase {

    @Test
    public void villageAgentSendsPhotosAndAreaThenTheSignUpIsDone() throws IOException {
        UserTypeActivity type = newUserAtUserType(TEL);
        click(type, R.id.tvUserTypeCxe);
        Intent started = started(CxePictureActivity.class);
        // The screen is built from the very Intent the type screen started, so answer() below can
        // return its result against that Intent.
        final CxePictureActivity cxe = Host.launch(started);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Submitting with nothing picked only toasts; photos are checked before the area, as the
        // second refusal later shows.
        click(cxe, R.id.tvSubmit);
        assertEquals("请选择照片", lastToast());

        // ID sides from the camera screen; the portrait side goes to the OCR as base64
        idPhoto(cxe, R.id.rlIDPeople, CxePictureActivity.TYPE_ID_CARD_PEOPLE, picture("people.jpg"));
        // The OCR answer fills name and ID number asynchronously; the name is waited on as the
        // signal, then the ID number is checked.
        waitUntil("the OCR reading", () -> "张三".equals(cxe.etName.getText().toString()));
        assertEquals("110101199003076634", cxe.etIDCard.getText().toString());
        idPhoto(cxe, R.id.rlIDEmblem, CxePictureActivity.TYPE_ID_CARD_EMBLEM, picture("emblem.jpg"));
        assertEquals(View.VISIBLE, cxe.tvIDEmblem.getVisibility());

        // the village photo from the system camera
        click(cxe, R.id.rlCmt);
        final Intent[] capture = new Intent[1];
        waitUntil("the system camera", () -> (capture[0] = Host.nextStartedActivity()) != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture[0].getAction());
        // The activity picks the capture file path itself. The test moves a fixture image to that
        // path and returns RESULT_OK with no data, so the activity has to take the photo from the
        // path.
        String cameraPath = ReflectionHelpers.getField(cxe, "cameraPath");
        assertTrue(picture("village.jpg").renameTo(new File(cameraPath)));
        shadowOf(cxe).receiveResult(capture[0], Activity.RESULT_OK, null);
        waitUntil("the village photo", () -> cxe.tvCmt.getVisibility() == View.VISIBLE);

        click(cxe, R.id.tvSubmit);
        assertEquals("请选择负责区域", lastToast());
        click(cxe, R.id.rl4);
        ChooseAreaDialog area = (ChooseAreaDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = area.findViewById(R.id.rvAreaList);
        // Province, city and district are tapped in turn in the same dialog list; the field then
        // shows all three joined by spaces.
        for (String name : new String[]{"北京市", "北京城区", "东城区"}) {
            click(row(list, name));
        }
        assertEquals("北京市 北京城区 东城区", cxe.tvArea.getText().toString());

        click(cxe, R.id.tvSubmit);
        // answer waits for the sign-up screen to finish and hands its result to the type screen,
        // which then finishes as well.
        answer(type, started, cxe);
        assertEquals(Activity.RESULT_OK, shadowOf(cxe).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        assertTrue(type.isFinishing());
        assertTrue(DataManager.getInstance().isLogin());

        // what the server got, and the three photos uploaded under the sent names
        AtomicReference<CxeEntity> sent = new AtomicReference<>();
        DataManager.getInstance().getCxeReview().subscribe(sent::set);
        waitUntil("the application", () -> sent.get() != null);
        assertEquals("张三", sent.get().name);
        assertEquals("110101", sent.get().agentAreaCode);
        // Robolectric does not run started services by itself, so the started services are drained
        // in order and each UploadPicService one is created and given one start command.
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(UploadPicService.class.getName())) {
                Robolectric.buildService(UploadPicService.class, service).create().startCommand(0, 1);
            }
        }
        waitUntil("three uploads", () -> backend.storedObjects().size() == 3);
        // Each sent URL must end in the name of a stored object, so the application and the
        // uploads refer to the same three files.
        for (String url : new String[]{sent.get().idCardFrontSide, sent.get().idCardBackSide, sent.get().countrySideWaiterPic}) {
            assertTrue(url, backend.storedObjects().containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    /**
     * Taps a photo row, checks that the camera screen got this side under "type", then answers it
     * as the camera would, with the file path under "result" and the same side; idle lets the
     * activity process the result.
     */
    private void idPhoto(CxePictureActivity cxe, int row, int side, File file) {
        click(cxe, row);
        Intent camera = started(com.fendario.fendario.feature.camera.CameraActivity.class);
        assertEquals(side, camera.getIntExtra("type", 0));
        shadowOf(cxe).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("result", file.getAbsolutePath()).putExtra("type", side));
        idle();
    }
}
