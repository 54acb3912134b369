/*
 * SurfaceView that owns a legacy Camera for the lifetime of its surface. surfaceCreated opens it
 * through CamParaUtil, applies the chosen preview and picture sizes and auto focus where
 * supported, attaches the surface and starts the preview. surfaceDestroyed releases it. focus and
 * takePhoto act on the open camera and do nothing when none is open, so calls made before the
 * surface exists have no effect. getmCamera exposes the same instance, which may be null.
 */
package com.fendario.fendario.custom_view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fendario.fendario.feature.camera.CamParaUtil;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview: opens the camera when its surface is created, with the widest 16:9 preview and
 * picture sizes when the camera offers them, and releases it when the surface goes.
 */
public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;

    public CustomCameraPreview(Context context) {
        this(context, null);
    }

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers for surface callbacks; opening and releasing the camera are driven entirely
        // from them.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // null when there is no camera or it is in use; the preview then stays black.
        mCamera = CamParaUtil.openCamera();
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size previewSize = CamParaUtil.getBestSize(parameters.getSupportedPreviewSizes());
            // When no size is chosen, the camera keeps its default preview size.
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = CamParaUtil.getBestSize(parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only when listed, since setParameters throws on an unsupported
            // mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // Parameters take effect only once written back, and the preview size must be set
            // before startPreview.
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void release() {
        if (mCamera != null) {
            // Preview is stopped before release; mCamera is nulled so focus, takePhoto and
            // getmCamera then see no camera.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 对焦
     */
    public void focus() {
        if (mCamera != null) {
            try {
                // A null callback starts focusing without reporting the outcome; any
                // RuntimeException is caught and logged.
                mCamera.autoFocus(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public Camera getmCamera() {
        return mCamera;
    }

    /**
     * The JPEG data reaches the callback; nothing happens when no camera is open.
     */
    public void takePhoto(Camera.PictureCallback pictureCallback) {
        if (mCamera != null) {
            // The camera stops previewing after taking a picture, so a caller that wants to keep
            // previewing must call startPreview on getmCamera().
            mCamera.takePicture(null, null, pictureCallback);
        }
    }
}
