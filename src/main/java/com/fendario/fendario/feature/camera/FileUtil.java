package com.fendario.fendario.feature.camera;

import android.graphics.Bitmap;
import android.os.Environment;

import com.fendario.fendario.LgoApp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the cropped camera picture as a JPEG in the app's picture folder; getImgPath() returns
 * the path of the last picture saved.
 */
public class FileUtil {

    /**
     * Static and shared. A failed save sets it to null, so it reflects the last attempt, not the
     * last success.
     */
    private static String imgPath;

    public static String saveBitmap(Bitmap bitmap) {
        File dir = LgoApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // No external storage: the app's own files folder.
            dir = LgoApp.getAppContext().getFilesDir();
        }
        // The result is ignored because an existing folder also returns false. A real failure
        // shows up when the stream is opened.
        dir.mkdirs();
        // Named by milliseconds, so two saves in the same millisecond write to one file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            imgPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            imgPath = null;
        } finally {
            // Closed on failure too, so the file handle is not kept.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return imgPath;
    }

    public static String getImgPath() {
        return imgPath;
    }
}
