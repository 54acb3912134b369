/*
 * Takes an ID-card photo with CameraActivity on a landscape 800x360 dp screen. The preview surface
 * is created by hand so the shadow camera starts previewing; then the test focuses, takes,
 * retakes, takes again and confirms. The result intent carries the type and a file path, and the
 * saved file's size checks the crop against the frame.
 */
package com.fendario.fendario.feature.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.CustomCameraPreview;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An ID-card photo through the camera the host gives, cropped to the frame and returned as a file path.
 */
@Config(qualifiers = "w800dp-h360dp-land")
public class CameraTest extends AppTestCase {

    @Test
    public void takesRetakesAndReturnsTheCroppedPhoto() {
        Bundle extras = new Bundle();
        extras.putInt("type", CameraActivity.TYPE_ID_CARD_PEOPLE);
        // The type chosen here comes back in the result intent.
        final CameraActivity camera = launch(CameraActivity.class, extras);
        CustomCameraPreview preview = camera.findViewById(R.id.camera_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric does not create the surface on its own, so each registered callback gets
        // surfaceCreated; the list is copied so callbacks added or removed meanwhile do not
        // disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        final ShadowCamera shadowCamera = shadowOf(preview.getmCamera());
        assertTrue(shadowCamera.isPreviewing());
        // A tap on the preview area must request autofocus.
        click(camera, R.id.ll_camera_preview);
        assertTrue(shadowCamera.hasRequestedAutoFocus());

        click(camera, R.id.camera_take);
        // Taking a picture stops the preview, and the picture arrives later, hence waitUntil.
        waitUntil("the picture", () -> !shadowCamera.isPreviewing());
        click(camera, R.id.camera_restart);
        // Retake resumes the preview and shows the option bar again.
        assertTrue(shadowCamera.isPreviewing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_option).getVisibility());

        click(camera, R.id.camera_take);
        waitUntil("the picture", () -> !shadowCamera.isPreviewing());
        click(camera, R.id.camera_confirm);
        assertTrue(camera.isFinishing());
        // Confirm finishes with RESULT_OK and the saved photo's path under the result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(CameraActivity.TYPE_ID_CARD_PEOPLE, result.getIntExtra("type", 0));
        File photo = new File(result.getStringExtra("result"));
        assertTrue(photo.length() > 0);
        // the frame's share of the camera's 100x100 picture, the preview being centred in the wide window
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, so the saved JPEG's size is read without loading its
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        assertEquals("67x75", size.outWidth + "x" + size.outHeight);
    }
}
