package com.fendario.fendario.feature.main.my;

import android.content.Intent;
import android.graphics.Bitmap;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.service.UploadPicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the "my" area tests share: the seeded user (balance 1200, WeChat bound, two wallet
 * records), the server's view of a user, a picture file, running the started uploads.
 */
public abstract class MyTestCase extends AppTestCase {

    protected static final String TEL = "13800138000";

    /** The user's "my" data as the server now has it. */
    protected MyIndexEntity myIndex() {
        final AtomicReference<MyIndexEntity> ref = new AtomicReference<>();
        DataManager.getInstance().getMyIndex().subscribe(ref::set);
        waitUntil("getMyIndex", () -> ref.get() != null);
        return ref.get();
    }

    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(name.hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs the upload services the screens started, as the system would. */
    protected static void runUploads() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(UploadPicService.class.getName())) {
                Robolectric.buildService(UploadPicService.class, service).create().startCommand(0, 1);
            }
        }
    }
}
