/*
 * Lets the user rate an order with stars, write a text review of at least eight characters, attach
 * up to three photos, and submit it. The photo grid shows appraiseList through the adapter, and
 * the list ends with an empty placeholder entity while fewer than three photos are chosen. Picker
 * results are inserted before that placeholder. On confirm, checkValue fills entity. If photos
 * exist, upLoadPic runs on a new thread and uploads each file to OSS one after another, while
 * MyHandler runs the progress dialog and the final orderAppraise call on the main thread. Without
 * photos, orderAppraise is called at once.
 */
package com.fendario.fendario.feature.order.appraise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.zzh.myframework.dialog.DialogUtils;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.MyApi;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SizeUtils;
import com.zzh.myframework.util.TimeUtils;
import com.zzh.myframework.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(path = "/order/OrderAppraiseActivity")
public class OrderAppraiseActivity extends LgoToolBarActivity {
    /**
     * Set by ARouter.inject in initView from the "orderId" intent extra, so it must be read only
     * after that call.
     */
    @Autowired
    long orderId;
    @BindView(R.id.srbOrderAppraise)
    ScaleRatingBar srbOrderAppraise;
    @BindView(R.id.tvOrderAppraise)
    TextView tvOrderAppraise;
    @BindView(R.id.etOrderAppraise)
    EditText etOrderAppraise;
    @BindView(R.id.rvOrderAppraise)
    RecyclerView rvOrderAppraise;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Request body built in stages: orderId in initView, star count and text in checkValue, and
     * the comma-joined image URLs in upLoadPic.
     */
    OrderAppraiseEntity entity;
    OrderAppraisePicAdapter appraiseAdapter;
    /**
     * The same list object the adapter displays, so changing it and calling notifyDataSetChanged
     * redraws the grid. Its last element is the path-less placeholder unless three photos are
     * chosen.
     */
    List<OrderAppraisePicEntity> appraiseList;
    private DialogUtils dialogUtils;
    private String uploadAddress;
    /**
     * Created on the main thread during construction, so its messages are handled there even when
     * sent from the upload thread.
     */
    private Handler mHandler = new MyHandler(this);

    @Override
    public int bindLayout() {
        return R.layout.activity_order_appraise;
    }

    @Override
    public void initView(Bundle savedState, View rootView) {
        setTitle("评价");
        // Must run before orderId is copied into entity, or entity would keep 0.
        ARouter.getInstance().inject(this);
        entity = new OrderAppraiseEntity();
        entity.orderId = orderId;
        dialogUtils = new DialogUtils();

        rvOrderAppraise.setLayoutManager(new GridLayoutManager(this, 3));
        rvOrderAppraise.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .color(Color.WHITE)
                .gridHorizontalSpacing(SizeUtils.dp2px(10))
                .gridVerticalSpacing(SizeUtils.dp2px(10))
                .create());
        appraiseList = new ArrayList<>();
        // Starts with only the placeholder, which the adapter draws as the add button.
        appraiseList.add(new OrderAppraisePicEntity());
        appraiseAdapter = new OrderAppraisePicAdapter(appraiseList);
        rvOrderAppraise.setAdapter(appraiseAdapter);
        appraiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the slot count including the placeholder. For example, one chosen photo
                // plus the placeholder gives 2, which allows two more picks.
                openCameraOrGalleryMultiple(appraiseList.size());
            }
        });
        appraiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is registered as a child click, so this always removes a
                // chosen photo.
                appraiseAdapter.remove(position);
                // A path in the last slot means the list had been full with three photos and no
                // placeholder. For example, [A,B,C] minus B gives [A,C], and a placeholder is
                // appended. If the list was [A,B,placeholder], nothing is added.
                if (appraiseList.size() != 3 && !TextUtils.isEmpty(appraiseList.get(appraiseList.size() - 1).localPath)) {
                    appraiseList.add(new OrderAppraisePicEntity());
                    appraiseAdapter.notifyDataSetChanged();
                }
            }
        });
        srbOrderAppraise.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The rating is truncated, so 3.5 shows the 3-star label. Values outside 1 to 5,
                // such as 0, leave the label unchanged.
                switch ((int) rating) {
                    case 1:
                        tvOrderAppraise.setText("有待改进");
                        break;
                    case 2:
                        tvOrderAppraise.setText("继续加油");
                        break;
                    case 3:
                        tvOrderAppraise.setText("一般");
                        break;
                    case 4:
                        tvOrderAppraise.setText("很棒");
                        break;
                    case 5:
                        tvOrderAppraise.setText("非常棒");
                        break;
                }
            }
        });

    }

    /**
     * slotCount counts the placeholder, so the number of photos still allowed is 3 - (slotCount
     * - 1); with two photos chosen, the size is 3 and maxSize is 1.
     */
    private void openCameraOrGalleryMultiple(int slotCount) {
        int maxSize = 3 - slotCount + 1;
        // Multi-select image picker with camera and compression. The chosen files come back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewImage(true)
                .maxSelectNum(maxSize)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .setOutputCameraPath("/fendario")
                .compress(true)
                .minimumCompressSize(500)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<OrderAppraisePicEntity> out = new ArrayList<>(selectList.size());
            for (LocalMedia localMedia : selectList) {
                OrderAppraisePicEntity entity = new OrderAppraisePicEntity();
                // Stores the compressed file's path, since compress(true) was requested, and that
                // file is what gets uploaded later.
                entity.localPath = localMedia.getCompressPath();
                out.add(entity);
            }
            // Inserts before the placeholder. For example, [A,placeholder] plus B and C gives
            // [A,B,C,placeholder], size 4.
            appraiseList.addAll(appraiseList.size() - 1, out);
            // Index 3 is then the placeholder, so a full grid drops it and ends as [A,B,C]. Fewer
            // than three photos keep it.
            if (appraiseList.size() > 3) {
                appraiseList.remove(3);
            }
            appraiseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepts only a nonzero rating and text whose trimmed length is at least 8. For example, "
     * great  " trims to 5 characters and is rejected. Only after both checks pass does it write
     * the truncated rating and the untrimmed text into entity.
     */
    private boolean checkValue() {
        if (srbOrderAppraise.getRating() == 0) {
            ToastUtils.showShort("请选择星级评价");
            return false;
        }
        String content = etOrderAppraise.getText().toString();
        if (TextUtils.isEmpty(content) || content.trim().length() < 8) {
            ToastUtils.showShort("评价不得少于8个字");
            return false;
        }
        entity.start = (int) srbOrderAppraise.getRating();
        entity.content = content;
        return true;
    }

    /**
     * 上传评价图片
     */
    private void upLoadPic() {
        // Runs on a worker thread, so the progress dialog is shown through the main-thread handler
        // (code 3).
        mHandler.sendEmptyMessage(3);
        // Cleared so a repeated submit does not append URLs to the previous attempt's list.
        uploadAddress = null;
        // Works on a copy so dropping the placeholder does not change the displayed list.
        List<OrderAppraisePicEntity> list = new ArrayList<>(appraiseList);
        if (TextUtils.isEmpty(list.get(list.size() - 1).localPath)) {
            list.remove(list.size() - 1);
        }
        String endpoint = MyApi.redirect("https://oss-cn-shenzhen.aliyuncs.com/");
        String stsServer = MyApi.redirect("https://api.example/v2/provider/oss/credentials");
        // The credentials provider gets temporary OSS credentials from the stsServer address, and
        // the client uses them for each upload.
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        OSSClient ossClient = new OSSClient(LgoApp.getAppContext(), endpoint, credentialProvider);

        Random random = new Random();
        // Object names are a 14-digit local timestamp, "_", six random digits and ".jpg", for
        // example "<timestamp>_482913.jpg".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Skips any entry without a path. The placeholder was already removed above.
            if (!TextUtils.isEmpty(list.get(i).localPath)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("_");
                for (int j = 0; j < 6; j++) {
                    stringBuilder.append(random.nextInt(10));
                }
                //对象名
                String objectName = TimeUtils.millis2String(System.currentTimeMillis(), sdf) + stringBuilder.toString() + ".jpg";
                // Builds a comma-separated URL list in upload order. The second photo makes it
                // "<url1>,<url2>".
                if (TextUtils.isEmpty(uploadAddress)) {
                    uploadAddress = "http://images.example/" + objectName;
                } else {
                    uploadAddress = uploadAddress + ",http://images.example/" + objectName;
                }
                // 初始化上传任务
                PutObjectRequest put = new PutObjectRequest("fendario-image", objectName, list.get(i).localPath);
                try {
                    // Blocking call that returns only after this file is stored, which is why the
                    // whole method runs off the main thread.
                    PutObjectResult putResult = ossClient.putObject(put);
                    // Submission happens only after the last file uploads; any failure returns
                    // before it, so no appraisal is sent.
                    if (i == size - 1) {
                        entity.imgs = uploadAddress;
                        mHandler.sendEmptyMessage(0);
                    }
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", putResult.getETag());
                    Log.d("RequestId", putResult.getRequestId());
                } catch (ClientException e) {
                    // 本地异常如网络异常等
                    mHandler.sendEmptyMessage(1);
                    ToastUtils.showShort("网络异常，稍后再试");
                    e.printStackTrace();
                    // Stops the loop, so later files are not uploaded and entity.imgs is never
                    // set. The dialog was dismissed through code 1.
                    return;
                } catch (ServiceException e) {
                    // 服务异常
                    mHandler.sendEmptyMessage(1);
                    ToastUtils.showShort("服务器异常，稍后再试");
                    Log.e("RequestId", e.getRequestId());
                    Log.e("ErrorCode", e.getErrorCode());
                    Log.e("HostId", e.getHostId());
                    Log.e("RawMessage", e.getRawMessage());
                    return;
                }
            }
        }
    }

    /**
     * ButterKnife routes taps on tvConfirm here, and the call goes through the base class's
     * onClick.
     */
    @OnClick(R.id.tvConfirm)
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (checkValue()) {
                    // Photos are always inserted before the placeholder, so the first slot has a
                    // path exactly when at least one photo is chosen.
                    if (!TextUtils.isEmpty(appraiseList.get(0).localPath)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                upLoadPic();
                            }
                        }).start();
                    } else {
                        orderAppraise();
                    }
                }
                break;
        }
    }

    /**
     * Static, and holds the activity only weakly, so queued messages do not keep a closed activity
     * alive. If the activity is gone, messages are ignored. Codes: 0 means all uploads finished,
     * so it submits and dismisses the dialog. 1 means an upload failed, so it dismisses the
     * dialog. 3 shows the progress dialog.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<OrderAppraiseActivity> mActivity;

        private MyHandler(OrderAppraiseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrderAppraiseActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 0) {
                    activity.orderAppraise();
                    activity.dialogUtils.dismissProgress();
                } else if (msg.what == 1) {
                    activity.dialogUtils.dismissProgress();
                } else if (msg.what == 3) {
                    activity.dialogUtils.showProgress(activity, "上传中");
                }
            }
        }
    }

    /**
     * Posts entity to the server. The subscription is tied to the activity lifecycle and shows a
     * progress bar. On success it toasts and closes the screen, and failures are left to
     * DefaultObserver's handling.
     */
    private void orderAppraise() {
        DataManager.getInstance().orderAppraise(entity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showShort("评价成功");
                        finish();
                    }
                });
    }

    @Override
    public void initData(@NonNull Bundle savedState) {

    }

    @Override
    public void doBusiness() {

    }


}
