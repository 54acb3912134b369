/*
 * Static helpers for the legacy android.hardware.Camera API. One opens the default camera and
 * returns null if that fails. The other picks the widest supported size with a 16:9 ratio.
 */
package com.fendario.fendario.feature.camera;

import android.hardware.Camera;

import java.util.List;

public class CamParaUtil {

    /**
     * Any exception from Camera.open is swallowed, so callers must check for null.
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
        }
        return camera;
    }


    public static Camera.Size getBestSize(List<Camera.Size> sizes) {
        Camera.Size bestSize = null;
        double ratio = 16.0 / 9;
        for (Camera.Size candidate : sizes) {
            // Compares ratios as floats. For example, 1920x1080 and 1280x720 both give the same
            // float as 16/9, while 1440x1080 does not. If no size matches, or the list is empty,
            // the method returns null.
            if ((float) candidate.width / candidate.height == (float) ratio) {
                if (null == bestSize || candidate.width > bestSize.width) {
                    bestSize = candidate;
                }
            }
        }
        return bestSize;
    }

}
