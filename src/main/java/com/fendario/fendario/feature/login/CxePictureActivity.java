/*
 * Collects a user's profile for review. The profile holds two ID card photos, a third photo, a
 * name, an 18-character ID number and a province/city/district, all gathered into one
 * PerfectUserEntity that is sent at the end. Tapping a photo row asks for storage and camera
 * permissions. It then either opens the system camera, which writes to a timestamped file
 * (TYPE_CUN_MI), or routes to a camera screen for the two ID card sides. onActivityResult receives
 * the image and shows it, and upLoadPic records the picture's remote URL in the entity and starts
 * an upload service. A front-side ID photo is also sent as base64 for recognition, which fills the
 * name and number fields when it succeeds. Submit runs checkValue before perfectUserInfo, so the
 * request only goes out with every field present.
 */
package com.fendario.fendario.feature.login;

import android.Manifest;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.custom_view.area_dialog.AreaSelectListener;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.custom_view.example_dialog.ExampleBean;
import com.fendario.fendario.custom_view.example_dialog.ExampleDialog;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.entity.IDCardEntity;
import com.fendario.fendario.feature.login.entity.PerfectUserEntity;
import com.fendario.fendario.service.BindAccountService;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.fendario.utils.PicUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SPUtils;
import com.zzh.myframework.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 用户资料认证
 */
@Route(path = "/login/CxePictureActivity")
public class CxePictureActivity extends LgoToolBarActivity {

    /**
     * Photo kinds passed to takePhoto and upLoadPic; TYPE_CUN_MI is also the value read when a
     * camera result carries no "type" extra, and such a result is dropped.
     */
    public static final int TYPE_CUN_MI = 0;
    public static final int TYPE_ID_CARD_EMBLEM = 1;//身份证反面
    public static final int TYPE_ID_CARD_PEOPLE = 2;//身份证正面

    /**
     * Request code for the routed camera screen. onActivityResult treats any other request code
     * with RESULT_OK as a system-camera capture.
     */
    public static final int REQUEST_CODE_CAMERA = 19;

    @BindView(R.id.ivIDPeople)
    ImageView ivIDPeople;
    @BindView(R.id.ivIDEmblem)
    ImageView ivIDEmblem;
    @BindView(R.id.ivCmt)
    ImageView ivCmt;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIDCard)
    EditText etIDCard;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etAccountArea)
    TextView etAccountArea;
    @BindView(R.id.tvIDPeople)
    TextView tvIDPeople;
    @BindView(R.id.tvIDEmblem)
    TextView tvIDEmblem;
    @BindView(R.id.tvCmt)
    TextView tvCmt;

    @BindView(R.id.tvIDExample)
    TextView tvIDExample;
    @BindView(R.id.tvCMExample)
    TextView tvCMExample;

    /**
     * One list is reused by both example dialogs. It is cleared before each fill so that each
     * dialog shows only its own items: two for the ID card, one for the other photo.
     */
    List<ExampleBean> list;

    /**
     * Single form state for the screen. upLoadPic fills the picture URLs, the area dialog fills
     * the region, checkValue fills the name and number, and perfectUserInfo sends it.
     */
    PerfectUserEntity perfectUserEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_cxe_certification;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("完善资料");
        list = new ArrayList<>();
        perfectUserEntity = new PerfectUserEntity();
        // Every submission from this screen carries type 2.
        perfectUserEntity.type = 2;
        // Created up front. The rl4 case still recreates it if it is null, and otherwise clears
        // the earlier selection.
        chooseAreaDialog = new ChooseAreaDialog(this);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvIDExample:
                ExampleBean idPeople = new ExampleBean();
                idPeople.drawableId = R.drawable.pic_id_card_example_people;
                idPeople.text = "拍摄身份证人像照";

                ExampleBean idEmblem = new ExampleBean();
                idEmblem.drawableId = R.drawable.pic_id_card_example_emblem;
                idEmblem.text = "拍摄身份证国徽照";

                // Clearing first stops items left over from the other example dialog from showing
                // here.
                list.clear();
                list.add(idPeople);
                list.add(idEmblem);

                new ExampleDialog(this, "上传身份证示例",
                        "上传身份证的正方面，拍摄时请对好焦并注意反光，保证卡片信息清晰可见",
                        list).show();
                break;
            case R.id.tvCMExample:
                ExampleBean exampleBean = new ExampleBean();
                exampleBean.drawableId = R.drawable.pic_example_cm;
                list.clear();
                list.add(exampleBean);

                new ExampleDialog(this, "上传村密照示例",
                        "上传村密照电脑登录端照片，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        list).show();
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
            case R.id.tvSubmit:
                if (checkValue()) {
                    perfectUserInfo();
                }
                break;
            case R.id.rl4:
                // The dialog is reused with its earlier selection cleared. The listener is
                // replaced on every open, so only the latest one writes into the entity.
                if (chooseAreaDialog == null)
                    chooseAreaDialog = new ChooseAreaDialog(this);
                else
                    chooseAreaDialog.clear();
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean aProvince,
                                         AreaEntity.DistrictsBeanX.DistrictsBean aCity,
                                         AreaEntity.DistrictsBeanX.DistrictsBean aArea) {
                        // The names and adcodes of all three levels are set together in this
                        // callback. Because of that, checkValue's test of area alone also implies
                        // that the other five fields were filled.
                        perfectUserEntity.province = aProvince.name;
                        perfectUserEntity.provinceCode = aProvince.adcode;
                        perfectUserEntity.city = aCity.name;
                        perfectUserEntity.cityCode = aCity.adcode;
                        perfectUserEntity.area = aArea.name;
                        perfectUserEntity.areaCode = aArea.adcode;
                        tvArea.setText(String.format("%s %s %s", aProvince.name, aCity.name, aArea.name));
                    }
                });
                chooseAreaDialog.show();
                break;
        }
    }

    /**
     * All eight bound ids end up here, and each click is forwarded to onClick.
     */
    @OnClick({R.id.rlIDPeople, R.id.rlIDEmblem, R.id.rlCmt, R.id.tvSubmit, R.id.tvIDExample,
            R.id.tvCMExample, R.id.rl3, R.id.rl4})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void doBusiness() {

    }


    ChooseAreaDialog chooseAreaDialog;

    /**
     * Both permissions must be granted before anything happens. On denial the callback does
     * nothing and no photo is taken.
     */
    private void takePhoto(final int type) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        if (type == TYPE_CUN_MI) {
                            // 创建File对象，用于存储拍照后的图片
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                String storageDirectory = Environment.getExternalStorageDirectory() + "/lgoche/";
                                File file = new File(storageDirectory);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // The path is kept in a field because a capture that uses
                                // EXTRA_OUTPUT returns no file path; onActivityResult reads it
                                // back. Example: "<external storage>/lgoche/<current millis>.jpg".
                                cameraPath = storageDirectory + System.currentTimeMillis() + ".jpg";
                                //调用系统相机
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri contentUri = FileProvider.getUriForFile(
                                            CxePictureActivity.this, "com.fendario.fendario.fileprovider", new File(cameraPath));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                                } else {
                                    Uri uri = Uri.fromFile(new File(cameraPath));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                }
                                // Request code 0 is not tested by name. onActivityResult's else
                                // branch catches every result whose code is not
                                // REQUEST_CODE_CAMERA.
                                startActivityForResult(intent, 0);
                            }
                        } else {
                            // The two ID card sides go to the routed camera screen with their
                            // type. Its result is read through the "result" path and "type"
                            // extras.
                            ARouter.getInstance().build("/camera/CameraActivity")
                                    .withInt("type", type)
                                    .navigation(CxePictureActivity.this, REQUEST_CODE_CAMERA);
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
     * bindToLifecycle ties the request to this activity's lifecycle. On success the screen marks
     * "step2" in preferences, toasts, starts BindAccountService, returns RESULT_OK and closes.
     * Failures are left to DefaultObserver.
     */
    private void perfectUserInfo() {
        DataManager.getInstance().perfectUserInfo(perfectUserEntity)
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        SPUtils.getInstance().put("step2", true, true);
                        ToastUtils.showShort("审核资料已提交成功");
                        startService(new Intent(CxePictureActivity.this,
                                BindAccountService.class));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Checks run in this order: photos, name, ID number, area. The first failure toasts and
     * returns false. Only when every check passes are the trimmed name and number copied into the
     * entity.
     */
    private boolean checkValue() {

        // upLoadPic sets these URLs as soon as an upload is started, not when it finishes. This
        // check therefore only proves that each photo was taken.
        if (TextUtils.isEmpty(perfectUserEntity.idCardFrontSide) ||
                TextUtils.isEmpty(perfectUserEntity.idCardBackSide) ||
                TextUtils.isEmpty(perfectUserEntity.countrySideWaiterPic)) {
            ToastUtils.showShort("请选择照片");
            return false;
        }

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }

        String idCardNo = etIDCard.getText().toString().trim();
        // Only the length is tested. For example, "11010119900101123X" (18 characters) passes,
        // while 17 or 19 characters are rejected.
        if (TextUtils.isEmpty(idCardNo) || idCardNo.length() != 18) {
            ToastUtils.showShort("请正确输入身份证号");
            return false;
        }

        if (TextUtils.isEmpty(perfectUserEntity.area)) {
            ToastUtils.showShort("请选择负责区域");
            return false;
        }

        perfectUserEntity.name = etName.getText().toString().trim();
        perfectUserEntity.idCardNo = idCardNo;
        return true;
    }

    /**
     * Each call draws a new key from PicUtil and uses that same key both in the stored URL and in
     * the upload map, so the entity points where the service uploads. Retaking a photo replaces
     * the URL with one built from a new key.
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

        // HashMap implements Serializable, so the cast selects the Serializable putExtra overload.
        // The map holds exactly one key-to-path entry.
        Map<String, String> map = new HashMap<>(1);
        map.put(picKeyName, path);
        Intent intent = new Intent(this, UploadPicService.class);
        intent.putExtra("data", (Serializable) map);
        startService(intent);
    }

    private String cameraPath;

    /**
     * Results other than RESULT_OK, such as a cancelled capture, are ignored entirely.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_CODE_CAMERA) {
                    if (data != null) {
                        String filePath = data.getStringExtra("result");
                        int type = data.getIntExtra("type", 0);
                        if (!TextUtils.isEmpty(filePath))
                            switch (type) {
                                case TYPE_ID_CARD_EMBLEM:
                                    upLoadPic(filePath, CxePictureActivity.TYPE_ID_CARD_EMBLEM);
                                    Glide.with(CxePictureActivity.this).load(filePath).into(ivIDEmblem);
                                    tvIDEmblem.setVisibility(View.VISIBLE);
                                    break;
                                case TYPE_ID_CARD_PEOPLE:
                                    // The base64 recognition request runs asynchronously alongside
                                    // the upload and preview. Its result can overwrite name and
                                    // number typed in the meantime.
                                    getIDCardData(PicUtil.imageToBase64(filePath));
                                    upLoadPic(filePath, CxePictureActivity.TYPE_ID_CARD_PEOPLE);
                                    Glide.with(CxePictureActivity.this).load(filePath).into(ivIDPeople);
                                    tvIDPeople.setVisibility(View.VISIBLE);
                                    break;
                            }
                    }
                } else {
                    // A result reached here without a remembered capture path has nothing to load,
                    // so it returns.
                    if (TextUtils.isEmpty(cameraPath)) return;
                    // Luban compresses the captured image in the background. Images under its 500
                    // KB ignore threshold are not compressed.
                    Luban.with(this)
                            .load(cameraPath)
                            .ignoreBy(500)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file, not the original capture, is uploaded
                                    // and previewed.
                                    upLoadPic(file.getAbsolutePath(), CxePictureActivity.TYPE_CUN_MI);
                                    Glide.with(CxePictureActivity.this).load(file.getAbsolutePath()).into(ivCmt);
                                    tvCmt.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // If compression fails, the original capture is uploaded
                                    // instead, so the photo is still recorded.
                                    upLoadPic(cameraPath, CxePictureActivity.TYPE_CUN_MI);
                                    Glide.with(CxePictureActivity.this).load(cameraPath).into(ivCmt);
                                    tvCmt.setVisibility(View.VISIBLE);
                                }
                            }).launch();

                }
                break;
        }
    }

    /**
     * @param idCardBase64 身份证照片（base64）
     */
    private void getIDCardData(String idCardBase64) {
        // Fills the name and number fields only when the recognition reports success, replacing
        // what was typed. Errors are ignored, and the fields keep their current text.
        DataManager.getInstance().getIDCardData(idCardBase64)
                .compose(bindToLifecycle())
                .subscribe(new Observer<IDCardEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IDCardEntity entity) {
                        if (entity.success) {
                            etName.setText(entity.name);
                            etIDCard.setText(entity.num);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
