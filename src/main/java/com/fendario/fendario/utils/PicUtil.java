package com.fendario.fendario.utils;

import android.util.Base64;

import com.zzh.myframework.util.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Random;

/**
 * Picture helpers for the ID-card recognition and the OSS uploads.
 */
public class PicUtil {

    /**
     * The file's bytes as Base64 without line breaks, or null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        // A null path gives null, the same as an unreadable file.
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP puts the whole file on one line. The file is held in memory both as bytes
            // and as text.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the file even when a read fails.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A new OSS object name on every call, e.g. 20240101120000_123456.jpg.
     */
    public static String getPicKeyName() {
        // Each call draws six random digits.
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder("_");
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        // The key is local time to the second plus the six digits. Two keys made in the same
        // second differ only in those digits.
        return TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss")) + builder.toString() + ".jpg";
    }
}
