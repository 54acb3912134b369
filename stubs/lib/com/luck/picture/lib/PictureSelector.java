// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelector (not served here), written from the app's
// callers: create(activity).openGallery(..)...forResult(requestCode) opens the system image picker (ACTION_GET_CONTENT,
// image/*, several images allowed in MULTIPLE mode) for a result; obtainMultipleResult(data) reads the chosen images back
// (content URIs are copied into the app's cache dir) as LocalMedia, at most maxSelectNum of them, each compressed as a
// JPEG when compress is on and it is larger than minimumCompressSize KB. The camera, preview, crop and zoom settings are
// accepted and have no effect (the system picker offers none of them).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The settings of the last selection started, read back by obtainMultipleResult. */
    private static PictureSelectionModel lastSelection;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored and only images are offered, unlike PictureSelector, where it picks
     * images, video, audio or all.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    void start(PictureSelectionModel model, int requestCode) {
        lastSelection = model;
        model.context = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.selectionMode == PictureConfig.MULTIPLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The images the picker returned in data (none when data is null or holds none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = lastSelection;
        // A null lastSelection (after the process restarts) gives an empty list here, unlike
        // PictureSelector, which reads the result from data alone.
        if (data == null || model == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = model.selectionMode == PictureConfig.SINGLE ? 1 : model.maxSelectNum;
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            try {
                String path = toFile(model.context, uris.get(i), i);
                String compressPath = model.compress ? compress(model.context, path, model.minimumCompressSize) : path;
                result.add(new LocalMedia(path, compressPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static File cacheDir(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    private static String toFile(Context context, Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File target = new File(cacheDir(context), System.currentTimeMillis() + "_" + index + ".img");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return target.getAbsolutePath();
    }

    private static String compress(Context context, String path, int minimumSizeKb) throws IOException {
        File source = new File(path);
        if (source.length() <= minimumSizeKb * 1024L) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File target = new File(cacheDir(context), System.currentTimeMillis() + "_compressed.jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }
}
