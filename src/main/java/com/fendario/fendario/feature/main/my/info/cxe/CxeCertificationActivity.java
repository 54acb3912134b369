/*
 * Collects a real-name certification: two ID card photos, a third photo of type TYPE_CUN_MI, a
 * name, an 18-character ID number and a province, city and area, all gathered in one
 * PerfectUserEntity that is then submitted. initView injects the isFail extra and, when it is
 * true, loads the earlier review to prefill the entity and the form. Taps on the photo rows go
 * through takePhoto, which, once permissions are granted, opens either the system camera or an
 * in-app camera route. onActivityResult hands each returned file to upLoadPic, which records the
 * image URL on the entity and starts the upload service. Submit runs checkValue before
 * perfectUserInfo, and cameraPath carries the capture file from takePhoto to onActivityResult.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.OSSClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.custom_view.area_dialog.AreaSelectListener;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.custom_view.example_dialog.ExampleBean;
import com.fendario.fendario.custom_view.example_dialog.ExampleDialog;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.login.entity.PerfectUserEntity;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.fendario.utils.PicUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/my/cxe/BuyCarGuideActivity")
public class CxeCertificationActivity extends LgoToolBarActivity {

    /**
     * Request code for the in-app camera route; onActivityResult treats every other request code
     * as a system camera capture.
     */
    public static final int REQUEST_CODE_CAMERA = 0x13;
    /**
     * Photo type constants passed to upLoadPic and, for the two ID card sides, to the camera route
     * as its type extra; each one selects which entity field receives the image URL.
     */
    public static final int TYPE_CUN_MI = 0;
    public static final int TYPE_ID_CARD_PEOPLE = 2;
    public static final int TYPE_ID_CARD_EMBLEM = 1;

    /**
     * Filled by ARouter injection in initView; true switches the screen to resubmission after a
     * failed review.
     */
    @Autowired
    boolean isFail;
    @BindView(R.id.etIDCard)
    EditText etIDCard;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAccountArea)
    TextView etAccountArea;
    @BindView(R.id.ivIDPeople)
    ImageView ivIDPeople;
    @BindView(R.id.tvIDPeople)
    TextView tvIDPeople;
    @BindView(R.id.ivIDEmblem)
    ImageView ivIDEmblem;
    @BindView(R.id.tvIDEmblem)
    TextView tvIDEmblem;
    @BindView(R.id.ivCmt)
    ImageView ivCmt;
    @BindView(R.id.tvCmt)
    TextView tvCmt;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rlCxeCertificationFail)
    RelativeLayout rlCxeCertificationFail;
    @BindView(R.id.tvFailReason)
    TextView tvFailReason;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.textView3)
    TextView tvCertificationTips;
    @BindView(R.id.tvCMExample)
    TextView tvCMExample;
    /**
     * Created on the first area tap and reused afterwards, being cleared before each reuse.
     */
    ChooseAreaDialog chooseAreaDialog;
    /**
     * Accumulates every submitted value: photo URLs, area fields and, after a passing checkValue,
     * the name and ID number.
     */
    PerfectUserEntity perfectUserEntity;
    @BindView(R.id.tvIDExample)
    TextView tvIDExample;
    /**
     * Shared item list for the example dialogs, cleared and refilled each time one of them is
     * opened.
     */
    List<ExampleBean> list;


    /**
     * Target file of the system camera capture, set in takePhoto and read in onActivityResult;
     * while it is empty, a result that is not from the camera route is ignored.
     */
    private String cameraPath;
    private OSSClient ossClient;

    @Override
    public int bindLayout() {
        return R.layout.activity_cxe_certification;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before isFail is read below, or the field keeps its default false.
        ARouter.getInstance().inject(this);
        setTitle("村小二实名认证");

        perfectUserEntity = new PerfectUserEntity();
        // The type field is fixed at 2 for every submission made from this screen.
        perfectUserEntity.type = 2;

        if (isFail) {
            tvCertificationTips.setVisibility(View.GONE);
            rlCxeCertificationFail.setVisibility(View.VISIBLE);
            // The earlier submission is fetched only in fail mode, so a first-time user starts
            // with an empty entity.
            getReviewInfo();
        }

        list = new ArrayList<>();
    }

    /**
     * Fetches the previous certification data with a progress bar shown, ties the request to the
     * activity's lifecycle and passes a successful result to setData.
     */
    private void getReviewInfo() {
        DataManager.getInstance().getCxeReview()
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<CxeEntity>() {
                    @Override
                    public void onSuccess(CxeEntity cxeEntity) {
                        CxeCertificationActivity.this.setData(cxeEntity);
                    }
                });
    }

    /**
     * Copies the earlier photo URLs, identity and area into the entity, so a resubmission without
     * new photos or a new area still passes checkValue. It then mirrors the values in the form and
     * shows the review remark.
     */
    private void setData(CxeEntity cxeEntity) {
        perfectUserEntity.countrySideWaiterPic = cxeEntity.countrySideWaiterPic;
        perfectUserEntity.idCardBackSide = cxeEntity.idCardBackSide;
        perfectUserEntity.idCardFrontSide = cxeEntity.idCardFrontSide;
        perfectUserEntity.idCardNo = cxeEntity.idCardNo;
        perfectUserEntity.name = cxeEntity.name;
        perfectUserEntity.areaCode = cxeEntity.agentAreaCode;
        perfectUserEntity.area = cxeEntity.agentArea;
        perfectUserEntity.cityCode = cxeEntity.agentCityCode;
        perfectUserEntity.city = cxeEntity.agentCity;
        perfectUserEntity.provinceCode = cxeEntity.agentProvinceCode;
        perfectUserEntity.province = cxeEntity.agentProvince;

        // Each image shows its placeholder drawable while the remote URL loads.
        Glide.with(this)
                .load(cxeEntity.idCardFrontSide)
                .apply(new RequestOptions().placeholder(R.drawable.icon_register_id_people))
                .into(ivIDPeople);
        Glide.with(this)
                .load(cxeEntity.idCardBackSide)
                .apply(new RequestOptions().placeholder(R.drawable.icon_register_id_emblem))
                .into(ivIDEmblem);
        Glide.with(this)
                .load(cxeEntity.countrySideWaiterPic)
                .apply(new RequestOptions().placeholder(R.drawable.icon_register_cmt))
                .into(ivCmt);

        etName.setText(cxeEntity.name);
        etIDCard.setText(cxeEntity.idCardNo);
        // Uses the same space-separated province, city and area format as the area dialog
        // listener.
        tvArea.setText(String.format("%s %s %s",
                cxeEntity.agentProvince, cxeEntity.agentCity, cxeEntity.agentArea));

        tvFailReason.setText(cxeEntity.reviewRemark);

    }

    /**
     * Requests storage and camera permissions. For TYPE_CUN_MI it then opens the system camera,
     * writing to cameraPath under request code 0; the two ID card types open the in-app camera
     * route with their type. A denial does nothing.
     */
    private void takePhoto(final int type) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE"
                        , "android.permission.CAMERA")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (type == TYPE_CUN_MI) {
                            // Without mounted external storage no capture starts, and cameraPath
                            // keeps its previous value.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                String path = Environment.getExternalStorageDirectory() + "/lgoche";

                                File file = new File(path);
                                if (!file.exists())
                                    file.mkdirs();
                                cameraPath = path + System.currentTimeMillis() + ".jpg";
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // From Android N on, handing a file URI to another app throws, so
                                // a FileProvider content URI with a read grant is used; the
                                // authority string must match the app's declared FileProvider.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            FileProvider.getUriForFile(
                                                    CxeCertificationActivity.this,
                                                    "com.fendario.fendario.fileprovider",
                                                    new File(cameraPath)));
                                } else {
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
                                }

                                startActivityForResult(openCameraIntent, 0);
                            }
                        } else {
                            // onActivityResult reads result and type extras from what this route
                            // returns.
                            ARouter.getInstance()
                                    .build("/camera/CameraActivity")
                                    .withInt("type", type)
                                    .navigation(CxeCertificationActivity.this, REQUEST_CODE_CAMERA);
                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();
    }


    /**
     * Generates a key, stores the URL built from it in the field chosen by type, then starts
     * UploadPicService with a one-entry map from that key to the local file path. The URL is set
     * before the upload starts, so checkValue accepts the photo as soon as this method returns. An
     * unknown type stores no URL but still starts the upload.
     */
    private void upLoadPic(String path, int type) {
        String picKeyName = PicUtil.getPicKeyName();

        switch (type) {
            case TYPE_CUN_MI:
                perfectUserEntity.countrySideWaiterPic = "http://image-bucket.example/" + picKeyName;
                break;
            case TYPE_ID_CARD_EMBLEM:
                perfectUserEntity.idCardBackSide = "http://image-bucket.example/" + picKeyName;
                break;
            case TYPE_ID_CARD_PEOPLE:
                perfectUserEntity.idCardFrontSide = "http://image-bucket.example/" + picKeyName;
                break;
        }


        Map<String, Object> data = new HashMap<>(1);


        data.put(picKeyName, path);

        Intent service = new Intent(CxeCertificationActivity.this, UploadPicService.class);
        // HashMap is Serializable, so the map can travel as an intent extra.
        service.putExtra("data", (Serializable) data);
        CxeCertificationActivity.this.startService(service);
    }

    /**
     * Checks photos, name, ID number and area in that order, showing a toast for the first problem
     * and returning false. For example, a 17-character ID entry fails, while 18 characters with
     * surrounding spaces pass after trimming. The trimmed name and ID number are copied into the
     * entity only when every check passes.
     */
    private boolean checkValue() {

        if (TextUtils.isEmpty(perfectUserEntity.idCardFrontSide)
                || TextUtils.isEmpty(perfectUserEntity.idCardBackSide)
                || TextUtils.isEmpty(perfectUserEntity.countrySideWaiterPic)) {

            ToastUtils.showShort("请选择照片");
            return false;
        }

        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }

        String idCard = etIDCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            ToastUtils.showShort("请正确输入身份证号");
            return false;
        }

        // The area is set either by setData or by the area dialog listener; province and city are
        // not checked separately.
        if (TextUtils.isEmpty(perfectUserEntity.area)) {
            ToastUtils.showShort("请选择负责区域");
            return false;
        }

        perfectUserEntity.name = name;
        perfectUserEntity.idCardNo = idCard;

        return true;

    }

    /**
     * Submits the entity and, on success, opens the verify screen, reports RESULT_OK to the caller
     * and closes this screen.
     */
    private void perfectUserInfo() {
        DataManager.getInstance().perfectUserInfo(perfectUserEntity)
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ARouter.getInstance()
                                .build("/my/cxe/CxeVerifyActivity")
                                .navigation();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results from either camera are ignored, and earlier photos stay in
        // place.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {

                String result = data.getStringExtra("result");
                // A missing type defaults to TYPE_CUN_MI, which matches neither branch below, so
                // such a result is ignored.
                int type = data.getIntExtra("type", 0);

                if (!TextUtils.isEmpty(result)) {

                    // Each side is uploaded from the returned path and previewed, and its label is
                    // shown.
                    if (type == TYPE_ID_CARD_EMBLEM) {
                        upLoadPic(result, TYPE_ID_CARD_EMBLEM);
                        Glide.with(this).
                                load(result).into(ivIDEmblem);
                        tvIDEmblem.setVisibility(View.VISIBLE);


                    } else if (type == TYPE_ID_CARD_PEOPLE) {

                        upLoadPic(result, TYPE_ID_CARD_PEOPLE);
                        Glide.with(this).
                                load(result)
                                .into(ivIDPeople);
                        tvIDPeople.setVisibility(View.VISIBLE);

                    }
                }
            }
        } else {

            // Any other request code is taken as the system camera capture written to cameraPath.
            if (!TextUtils.isEmpty(cameraPath)) {

                // Luban compresses asynchronously and leaves files under 500 KB as they are; the
                // file it returns, not the original capture, is uploaded and previewed.
                Luban.with(this)
                        .load(cameraPath)
                        .ignoreBy(500)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                upLoadPic(file.getAbsolutePath(), TYPE_CUN_MI);
                                Glide.with(CxeCertificationActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(ivCmt);
                                tvCmt.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the uncompressed capture is uploaded and
                                // shown instead, so a compression error still records the photo.
                                upLoadPic(cameraPath, TYPE_CUN_MI);

                                Glide.with(CxeCertificationActivity.this)
                                        .load(cameraPath)
                                        .into(ivCmt);
                                tvCmt.setVisibility(View.VISIBLE);

                            }
                        }).launch();
            }
        }


    }

    @Override
    public void doBusiness() {

    }

    /**
     * Clicks on the bound views are handed to the base class onClick; onWidgetClick below
     * dispatches by id, and an id with no case there does nothing.
     */
    @OnClick({R.id.rl1, R.id.rlCmt, R.id.rlIDPeople, R.id.tvSubmit, R.id.rl4, R.id.rlIDEmblem, R.id.tvCMExample, R.id.tvIDExample})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View v) {
        // Each case handles one bound view; the example cases refill list before opening a new
        // dialog.
        switch (v.getId()) {
            case R.id.tvIDExample:

                ExampleBean exampleBean = new ExampleBean();
                exampleBean.drawableId = R.drawable.pic_id_card_example_people;
                exampleBean.text = "拍摄身份证人像照";

                ExampleBean exampleBean2 = new ExampleBean();
                exampleBean2.drawableId = R.drawable.pic_id_card_example_emblem;
                exampleBean2.text = "拍摄身份证国徽照";
                list.clear();
                list.add(exampleBean);
                list.add(exampleBean2);

                new ExampleDialog(this, "上传身份证示例"
                        , "上传身份证的正方面，拍摄时请对好焦并注意反光，保证卡片信息清晰可见", list).show();


                break;
            case R.id.tvSubmit:
                // The request is sent only when checkValue passes, which also copies the name and
                // ID number into the entity.
                if (checkValue()) {

                    perfectUserInfo();
                }
                break;
            case R.id.rlCmt:
                takePhoto(TYPE_CUN_MI);
                break;
            case R.id.rlIDEmblem:
                takePhoto(TYPE_ID_CARD_EMBLEM);
                break;

            case R.id.rlIDPeople:
                takePhoto(TYPE_ID_CARD_PEOPLE);
                break;
            case R.id.rl4:
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(this);
                } else {
                    chooseAreaDialog.clear();
                }

                // A fresh listener is set on every open, writing the chosen names and adcodes for
                // province, city and area into the entity.
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean provinceEntity,
                                         AreaEntity.DistrictsBeanX.DistrictsBean cityEntity,
                                         AreaEntity.DistrictsBeanX.DistrictsBean areaEntity) {
                        perfectUserEntity.province = provinceEntity.name;
                        perfectUserEntity.provinceCode = provinceEntity.adcode;
                        perfectUserEntity.city = cityEntity.name;
                        perfectUserEntity.cityCode = cityEntity.adcode;
                        perfectUserEntity.area = areaEntity.name;
                        perfectUserEntity.areaCode = areaEntity.adcode;

                        tvArea.setText(String.format("%s %s %s",
                                provinceEntity.name, cityEntity.name, areaEntity.name));


                    }
                });
                chooseAreaDialog.show();

                break;
            case R.id.tvCMExample:
                ExampleBean exampleBean1 = new ExampleBean();
                exampleBean1.drawableId = R.drawable.pic_example_cm;

                // This example holds a single item, and no text is set on it.
                list.clear();
                list.add(exampleBean1);

                new ExampleDialog(this, "上传村密照示例"
                        , "上传村密照电脑登录端照片，拍摄时请对好焦并注意反光，保证信息清晰可见", list).show();


                break;
        }
    }
}
