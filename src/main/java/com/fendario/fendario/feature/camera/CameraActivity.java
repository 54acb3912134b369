/*
 * Runs a landscape capture screen for one side of an ID card. It shows a 16:9 preview and lays a
 * crop frame over it, using a guide image chosen by the "type" extra. The shutter button takes a
 * picture, which is decoded on a worker thread into the volatile bitmap. Confirm crops that bitmap
 * to the frame, saves it through FileUtil and returns the saved path and the type to the caller.
 * Restart clears the bitmap and resumes the preview, so the screen moves between the take and
 * confirm states through that one shared field.
 */
package com.fendario.fendario.feature.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.custom_view.CustomCameraPreview;

/**
 * 摄像流程activity
 */
@Route(path = "/camera/CameraActivity")
public class CameraActivity extends Activity implements View.OnClickListener {

    private CustomCameraPreview customCameraPreview;
    private View containerView;
    private ImageView cropView;
    private View optionView;
    /**
     * Written by the decoding thread and read on the UI thread. A null value means no decoded
     * photo yet, so confirm does nothing.
     */
    private volatile Bitmap bitmap;
    private RelativeLayout rl_camera_confirm;

    public static final int REQUEST_CODE = 19;
    public static final int TYPE_ID_CARD_EMBLEM = 1;
    public static final int TYPE_ID_CARD_PEOPLE = 2;

    /**
     * Equals 0 when the extra is missing; then no guide image is set, and 0 is still returned as
     * the result type.
     */
    private int type;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",0);
        // Forcing landscape makes the screen width the long side, which the 16:9 preview sizing
        // below relies on.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_camera);
        customCameraPreview = findViewById(R.id.camera_surface);
        containerView = findViewById(R.id.camera_crop_container);
        cropView = findViewById(R.id.camera_crop);
        optionView = findViewById(R.id.camera_option);
        rl_camera_confirm = findViewById(R.id.rl_camera_confirm);

        int canvasWidth = getResources().getDisplayMetrics().widthPixels;
        int canvasHeight = getResources().getDisplayMetrics().heightPixels;
        float finalCanvasSize;
        // finalCanvasSize is the shorter screen side and becomes the preview height.
        if (canvasWidth < canvasHeight) {
            finalCanvasSize = canvasWidth;
        } else {
            finalCanvasSize = canvasHeight;
        }

        //预览跟拍摄比例保持一致
        RelativeLayout.LayoutParams previewLayoutParams =
                new RelativeLayout.LayoutParams(
                        (int) (finalCanvasSize / 9 * 16),
                        (int) finalCanvasSize);
        // With a shorter side of 1080, the preview is 1920 wide and 1080 high, matching the 16:9
        // sizes CamParaUtil selects.
        previewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        customCameraPreview.setLayoutParams(previewLayoutParams);

        // The crop frame is 75% of the shorter side and has a 75:47 aspect ratio. For 1080 that
        // gives a height of 810 and a width of 810*75/47=1292.55, truncated to 1292. The container
        // gets the same width at full height.
        float cropHeight = (int) (finalCanvasSize * 0.75);
        int cropWidth = (int) (cropHeight * 75 / 47);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(cropWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams cropLayoutParams = new LinearLayout.LayoutParams(cropWidth, (int) cropHeight);
        containerView.setLayoutParams(containerLayoutParams);
        cropView.setLayoutParams(cropLayoutParams);

        //根据不同的模式加载不同的底图
        switch (type){
            case TYPE_ID_CARD_EMBLEM:
                cropView.setImageResource(R.drawable.camera_emblem);
                break;
            case TYPE_ID_CARD_PEOPLE:
                cropView.setImageResource(R.drawable.camera_people);
                break;
        }

        customCameraPreview.setOnClickListener(this);
        // Tapping the preview's container asks the camera to refocus.
        findViewById(R.id.ll_camera_preview).setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);
        findViewById(R.id.camera_confirm).setOnClickListener(this);
        findViewById(R.id.camera_restart).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_camera_preview:
                customCameraPreview.focus();
                break;
            case R.id.camera_take:
                takeCamera();
                break;
            case R.id.camera_confirm:
                getBitmap();
                break;
            case R.id.camera_close:
                finish();
                break;
            case R.id.camera_restart:
                optionView.setVisibility(View.VISIBLE);
                rl_camera_confirm.setVisibility(View.GONE);
                // Resumes the preview that the decoding thread stopped after the last shot.
                customCameraPreview.getmCamera().startPreview();
                // The retaken photo replaces this one, so confirm waits for its decoding.
                bitmap = null;
                break;
        }
    }


    private void takeCamera() {
        // Switches to the confirm controls right away, before decoding ends; pressing confirm in
        // that gap is ignored by the null check.
        optionView.setVisibility(View.GONE);
        rl_camera_confirm.setVisibility(View.VISIBLE);
        customCameraPreview.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                // Decoding runs off the UI thread. The preview is stopped only when data is
                // non-null, so null data leaves the bitmap null and confirm inert.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            camera.stopPreview();
                        }
                    }
                }).start();
            }
        });
    }

    private void getBitmap() {
        if (bitmap != null) {
            // Each crop edge is a fraction of the preview size, so it scales to the photo's pixels
            // whatever the capture resolution. Both side edges are offset by the preview's left.
            float cropLeft = ((float)containerView.getLeft() - customCameraPreview.getLeft()) / customCameraPreview.getWidth();
            // The top edge uses cropView's own top over the preview height, with no preview
            // offset, unlike the side edges.
            float cropTop = (float)cropView.getTop() / customCameraPreview.getHeight();
            float cropRight = ((float)containerView.getRight() - customCameraPreview.getLeft()) / customCameraPreview.getWidth();
            float cropBottom = (float)cropView.getBottom() / customCameraPreview.getHeight();

            //将圖片裁剪为截取框的大小
            Bitmap finalBitmap = Bitmap.createBitmap(bitmap,
                    (int)(bitmap.getWidth()*cropLeft),
                    (int)(bitmap.getHeight()*cropTop),
                    (int)((cropRight - cropLeft) * bitmap.getWidth()),
                    (int)((cropBottom - cropTop) * bitmap.getHeight()));

            // The crop is saved before both bitmaps are recycled, so the file is written from live
            // pixel data.
            FileUtil.saveBitmap(finalBitmap);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!finalBitmap.isRecycled()) {
                finalBitmap.recycle();
            }

            // The caller gets the saved file path under "result" and the capture type under
            // "type".
            Intent intent = new Intent();
            intent.putExtra("result", FileUtil.getImgPath());
            intent.putExtra("type",type);

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
