package com.fendario.fendario.feature.main.my;

import android.graphics.Bitmap;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.data.DataManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared by the "my" area tests: the seeded user (balance 1200, WeChat bound, two records).
 */
public abstract class MyTestCase extends AppTestCase {

    protected static final String TEL = "13800138000";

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
}
