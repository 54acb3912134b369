/*
 * Runs the second step of a car purchase. It collects the buyer's ID card photos, name, ID number,
 * phone and region into the createOrderEntity from the launch intent, then submits it. Photo taps
 * record the side and open a chooser; the image that comes back is shown, queued for upload and,
 * for the portrait side, sent for recognition that prefills name and ID number. Region dialogs
 * write purchase and license location fields. Next validates and then creates the order, and
 * leaving asks for confirmation once anything is entered.
 */
package com.fendario.fendario.feature.buy_car.step_2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.MQGlideImageLoader4;
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.custom_view.area_dialog.AreaSelectListener;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.custom_view.example_dialog.ExampleBean;
import com.fendario.fendario.custom_view.example_dialog.ExampleDialog;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.entity.IDCardEntity;
import com.fendario.fendario.event.CloseEvent;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.fendario.utils.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity by this route path. They must pass createOrderEntity as a
 * parcelable extra, because every handler below writes into it.
 */
@Route(path = "/buy/BuyCarStep2Activity")
public class BuyCarStep2Activity extends LgoToolBarActivity {
    @BindView(R.id.clIDCard)
    ConstraintLayout clIDCard;
    @BindView(R.id.ivBuyCarIdEmblem)
    ImageView ivBuyCarIdEmblem;
    @BindView(R.id.ivBuyCarIdPeople)
    ImageView ivBuyCarIdPeople;
    @BindView(R.id.etBuyCarName)
    ClearableEditText etBuyCarName;
    @BindView(R.id.etBuyCarId)
    ClearableEditText etBuyCarId;
    @BindView(R.id.etBuyCarPhone)
    ClearableEditText etBuyCarPhone;
    @BindView(R.id.tvBuyCarArea)
    TextView tvBuyCarArea;
    @BindView(R.id.tvBuyCarNext)
    TextView tvBuyCarNext;
    @BindView(R.id.tvPickCarArea)
    TextView tvPickCarArea;
    @BindView(R.id.tvIDEmblem)
    TextView tvIDEmblem;
    @BindView(R.id.tvIDPeople)
    TextView tvIDPeople;

    /**
     * Filled from the launch intent during injection in initView. It is the single order record
     * that uploads, ID recognition, area dialogs and checkInput all mutate, and createOrder sends
     * it as it stands.
     */
    @Autowired
    CreateOrderEntity createOrderEntity;

    /**
     * Request code for CameraActivity; onActivityResult uses it to pick the camera branch.
     */
    public static final int REQUEST_CODE_CAMERA = 19;
    /**
     * Side codes passed to CameraActivity as "type" and read back from its result. In upLoadPic,
     * EMBLEM fills idCardBackSide and PEOPLE fills idCardFrontSide.
     */
    public static final int TYPE_ID_CARD_EMBLEM = 1;
    public static final int TYPE_ID_CARD_PEOPLE = 2;

    /**
     * True when the last tapped photo area is the portrait side. It is read both when choosing the
     * camera type and when a gallery result returns, since a gallery result carries no side of its
     * own.
     */
    private boolean isClickPeople;
    /**
     * Shared by both photo areas; its listener reads isClickPeople at click time, not when the
     * dialog is built.
     */
    private AlertDialog choosePicDialog;

    private ChooseAreaDialog chooseAreaDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_car_step_2;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before anything reads createOrderEntity, since it assigns that field from the
        // intent.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy, so close() receives CloseEvents only while this
        // screen exists.
        EventBus.getDefault().register(this);

        setTitle("填写购车人信息");
        setRightImage(R.drawable.icon_car_detail_custom_service, this);

        clIDCard.setVisibility(View.VISIBLE);
        chooseAreaDialog = new ChooseAreaDialog(this);
        // Builds choosePicDialog. This must happen before any photo area is tapped, because
        // onWidgetClick calls show() on it directly.
        setDialog();
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. Buyer fields are
     * copied into the entity only when every check passes. Both photo URLs count as present as
     * soon as upLoadPic starts, not when the upload ends. Example: the name "Li" meets the
     * two-character minimum, a 17-character ID fails, and the phone must be exactly 11 characters
     * after trimming.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(createOrderEntity.idCardFrontSide) ||
                TextUtils.isEmpty(createOrderEntity.idCardBackSide)) {
            ToastUtils.showShort("请上传身份证");
            return false;
        }

        String buyCarName = etBuyCarName.getText().toString().trim();
        if (TextUtils.isEmpty(buyCarName) || buyCarName.length() < 2) {
            ToastUtils.showShort("请填写购车人姓名");
            return false;
        }

        String idCard = etBuyCarId.getText().toString().trim();
        // Only length is tested, so any 18 characters pass, letters included.
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            ToastUtils.showShort("请正确填写购车人身份证");
            return false;
        }

        String phone = etBuyCarPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请正确填写购车人手机号");
            return false;
        }

        // Only the purchase-region dialog sets areaCode. Picking just the license region through
        // tvPickCarArea does not satisfy this check.
        if (TextUtils.isEmpty(createOrderEntity.areaCode)) {
            ToastUtils.showShort("请选择购车地区");
            return false;
        }

        createOrderEntity.buyerName = buyCarName;
        createOrderEntity.buyerIdCarNo = idCard;
        // The domicile field receives the address read from the ID card, null when none was read.
        createOrderEntity.buyerDomicile = createOrderEntity.buyerHouseRegister;
        createOrderEntity.buyerTel = phone;

        return true;
    }

    /**
     * True when either photo URL, any trimmed text field or the purchase area code is non-empty.
     * License-region fields alone do not count, so a screen with only a license region leaves
     * without a prompt.
     */
    private boolean hasInput() {
        String buyCarName = etBuyCarName.getText().toString().trim();
        String idCard = etBuyCarId.getText().toString().trim();
        String phone = etBuyCarPhone.getText().toString().trim();

        if (!TextUtils.isEmpty(createOrderEntity.idCardFrontSide) ||
                (!TextUtils.isEmpty(createOrderEntity.idCardBackSide)) ||
                !TextUtils.isEmpty(buyCarName) ||
                !TextUtils.isEmpty(idCard) ||
                !TextUtils.isEmpty(phone) ||
                (!TextUtils.isEmpty(createOrderEntity.areaCode))) {
            return true;
        }

        return false;
    }

    private void setDialog() {
        String[] array = {"拍照", "从相册中选择"};
        choosePicDialog = new AlertDialog.Builder(this).setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 opens the camera for the side in isClickPeople. Any other index opens
                // the gallery, which takes no side and relies on isClickPeople again when its
                // result returns.
                if (which == 0) {
                    if (isClickPeople) {
                        openCamera(TYPE_ID_CARD_PEOPLE);
                    } else {
                        openCamera(TYPE_ID_CARD_EMBLEM);
                    }
                } else {
                    openSelect();
                }
            }
        }).create();
    }

    /***
     * 打开相机拍照
     */
    private void openCamera(final int type) {
        // Requests storage and camera permissions at runtime. Only on grant does it open
        // CameraActivity with the side as "type", expecting a result under REQUEST_CODE_CAMERA; a
        // denial does nothing, so the tap has no effect.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ARouter.getInstance()
                                .build("/camera/CameraActivity")
                                .withInt("type", type)
                                .navigation(BuyCarStep2Activity.this, REQUEST_CODE_CAMERA);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .start();
    }

    /***
     * 打开相册
     */
    private void openSelect() {
        // Single-image picker with cropping and compression on. Its result returns under
        // PictureConfig.CHOOSE_REQUEST, and onActivityResult reads the first item's compressed
        // path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .setOutputCameraPath("/fendario")
                .compress(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .minimumCompressSize(500)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results return here, leaving earlier photos and URLs in place.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {
                String path = data.getStringExtra("result");
                // The side comes from CameraActivity's result, not from isClickPeople. A missing
                // extra gives 0, which matches neither side, so the photo is dropped.
                int type = data.getIntExtra("type", 0);

                if (!TextUtils.isEmpty(path)) {
                    if (type == TYPE_ID_CARD_EMBLEM) {
                        Glide.with(this).load(path).into(ivBuyCarIdEmblem);
                        upLoadPic(path, TYPE_ID_CARD_EMBLEM);
                        tvIDEmblem.setVisibility(View.VISIBLE);
                    } else if (type == TYPE_ID_CARD_PEOPLE) {
                        // Only the portrait side goes to recognition; its file is encoded as
                        // Base64 first.
                        getIDCardData(PicUtil.imageToBase64(path));
                        Glide.with(this).load(path).into(ivBuyCarIdPeople);
                        upLoadPic(path, TYPE_ID_CARD_PEOPLE);
                        tvIDPeople.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A gallery result carries no side, so isClickPeople from the last tap decides which
            // slot the image fills.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (isClickPeople) {
                getIDCardData(PicUtil.imageToBase64(selectList.get(0).getCompressPath()));
                Glide.with(this).load(selectList.get(0).getCompressPath()).into(ivBuyCarIdPeople);
                upLoadPic(selectList.get(0).getCompressPath(), TYPE_ID_CARD_PEOPLE);
                tvIDPeople.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(selectList.get(0).getCompressPath()).into(ivBuyCarIdEmblem);
                upLoadPic(selectList.get(0).getCompressPath(), TYPE_ID_CARD_EMBLEM);
                tvIDEmblem.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the Base64 image to DataManager's ID recognition. When the response's success flag is
     * set, it stores the address, which checkInput later copies into buyerDomicile, and overwrites
     * the name and ID fields with the recognized values. Errors and unsuccessful responses change
     * nothing.
     */
    private void getIDCardData(String base64) {
        DataManager.getInstance().getIDCardData(base64)
                .compose(bindToLifecycle())
                .subscribe(new Observer<IDCardEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IDCardEntity value) {
                        if (value.success) {
                            createOrderEntity.buyerHouseRegister = value.address;
                            etBuyCarName.setText(value.name);
                            etBuyCarId.setText(value.num);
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

    /**
     * Builds the remote URL at once from a fresh key from PicUtil.getPicKeyName, then gives
     * UploadPicService the key-to-local-path pair to transfer. The entity therefore holds the URL
     * before the service has run, and uploading the same side again replaces it with a new key.
     */
    private void upLoadPic(String path, int type) {
        String key = PicUtil.getPicKeyName();
        switch (type) {
            case TYPE_ID_CARD_EMBLEM:
                createOrderEntity.idCardBackSide = "http://image-bucket.example/" + key;
                break;
            case TYPE_ID_CARD_PEOPLE:
                createOrderEntity.idCardFrontSide = "http://image-bucket.example/" + key;
                break;
        }
        // HashMap is Serializable, which lets the map travel in the intent extra "data".
        Map<String, String> map = new HashMap<>(1);
        map.put(key, path);

        Intent intent = new Intent(this, UploadPicService.class);
        intent.putExtra("data", (Serializable) map);
        startService(intent);
    }

    /**
     * Submits the whole entity and, on success, opens BuyCarStep3Activity with the response as a
     * parcelable. This screen stays open until a matching CloseEvent reaches close().
     */
    private void createOrder() {
        DataManager.getInstance().createOrder(createOrderEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<CreateOrderResponse>() {
                    @Override
                    public void onSuccess(CreateOrderResponse data) {
                        ARouter.getInstance()
                                .build("/buy/BuyCarStep3Activity")
                                .withParcelable("createOrderResponse", data)
                                .navigation();
                    }
                });
    }

    /**
     * Opens the customer chat only after storage permission is granted; a denial does nothing.
     */
    private void conversationWrapper() {
        AndPermission.with(this)
                .runtime()
                .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        conversation();
                    }
                })
                .start();
    }

    private void conversation() {
        // The chat SDK's image loader is set before its activity starts.
        MQImage.setImageLoader(new MQGlideImageLoader4());
        startActivity(new MQIntentBuilder(this).build());
    }

    /**
     * Sends these views' clicks to the inherited onClick. Per-view handling lives in onWidgetClick
     * below, which also covers the toolbar image registered in initView.
     */
    @OnClick({R.id.tvBuyCarArea,
            R.id.tvIDExample,
            R.id.rlBuyCarIdPeople,
            R.id.rlBuyCarIdEmblem,
            R.id.tvPickCarArea,
            R.id.tvBuyCarNext})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.ivToolbarRight:
                conversationWrapper();
                break;
            // Each photo area records its side before showing the shared chooser.
            case R.id.rlBuyCarIdEmblem:
                isClickPeople = false;
                choosePicDialog.show();
                break;
            case R.id.rlBuyCarIdPeople:
                isClickPeople = true;
                choosePicDialog.show();
                break;
            case R.id.tvBuyCarArea:
                etBuyCarPhone.clearFocus();
                findViewById(R.id.imageView2).requestFocus();
                // The dialog is reused with its previous selection cleared. Its listener is
                // replaced on every tap, because tvPickCarArea installs a different listener on
                // the same dialog.
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean provinceDB, AreaEntity.DistrictsBeanX.DistrictsBean cityDB, AreaEntity.DistrictsBeanX.DistrictsBean areaDB) {
                        // A purchase-region pick also sets the license region and both labels, so
                        // a later tvPickCarArea pick overrides only the license fields. Example:
                        // choosing province P, city C and district D writes D's adcode to both
                        // areaCode and licenseAreaCode.
                        createOrderEntity.province = provinceDB.name;
                        createOrderEntity.provinceCode = provinceDB.adcode;
                        createOrderEntity.city = cityDB.name;
                        createOrderEntity.cityCode = cityDB.adcode;
                        createOrderEntity.area = areaDB.name;
                        createOrderEntity.areaCode = areaDB.adcode;
                        tvBuyCarArea.setText(String.format("%s %s %s", provinceDB.name, cityDB.name, areaDB.name));
                        tvPickCarArea.setText(String.format("%s %s %s", provinceDB.name, cityDB.name, areaDB.name));

                        createOrderEntity.licenseProvince = provinceDB.name;
                        createOrderEntity.licenseProvinceCode = provinceDB.adcode;
                        createOrderEntity.licenseCity = cityDB.name;
                        createOrderEntity.licenseCityCode = cityDB.adcode;
                        createOrderEntity.licenseArea = areaDB.name;
                        createOrderEntity.licenseAreaCode = areaDB.adcode;
                    }
                });
                chooseAreaDialog.show();
                break;
            case R.id.tvBuyCarNext:
                // Submission happens only after checkInput passes and has copied the typed values
                // into the entity.
                if (checkInput()) {
                    createOrder();
                }
                break;
            case R.id.tvPickCarArea:
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean provinceDB, AreaEntity.DistrictsBeanX.DistrictsBean cityDB, AreaEntity.DistrictsBeanX.DistrictsBean areaDB) {
                        // Changes only the license fields and this label. areaCode is untouched,
                        // so checkInput still needs the purchase region.
                        tvPickCarArea.setText(String.format("%s %s %s", provinceDB.name, cityDB.name, areaDB.name));

                        createOrderEntity.licenseProvince = provinceDB.name;
                        createOrderEntity.licenseProvinceCode = provinceDB.adcode;
                        createOrderEntity.licenseCity = cityDB.name;
                        createOrderEntity.licenseCityCode = cityDB.adcode;
                        createOrderEntity.licenseArea = areaDB.name;
                        createOrderEntity.licenseAreaCode = areaDB.adcode;
                    }
                });
                chooseAreaDialog.show();
                break;
            // Shows fixed sample images of the portrait and emblem sides; no order state changes.
            case R.id.tvIDExample:
                List<ExampleBean> examples = new ArrayList<>();
                ExampleBean bean1 = new ExampleBean();
                bean1.drawableId = R.drawable.pic_id_card_example_people;
                bean1.text = "拍摄身份证人像照";
                ExampleBean bean2 = new ExampleBean();
                bean2.drawableId = R.drawable.pic_id_card_example_emblem;
                bean2.text = "拍摄身份证国徽照";
                examples.add(bean1);
                examples.add(bean2);
                new ExampleDialog(this, "上传身份证示例", "上传身份证的正方面，拍摄时请对好焦并注意反光，保证卡片信息清晰可见", examples).show();
        }
    }

    /***
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // Asks for confirmation only when hasInput finds something entered; otherwise back behaves
        // as usual.
        if (hasInput()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * toolbar的左按钮监听
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button gets the same check as back. Returning true consumes the event,
        // so the base class does not also leave the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (hasInput()) {
                    showDiscardDialog();
                    return true;
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming finishes the activity. The negative button has no listener and only dismisses the
     * dialog.
     */
    private void showDiscardDialog() {
        new AlertDialog.Builder(this)
                .setMessage("您是否放弃购买该辆车型")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("点错了", null)
                .create()
                .show();
    }

    /***
     * 关闭Activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseEvent event) {
        // Finishes only when whereClose is 2; events with other values leave this screen open.
        if (event.whereClose == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in initView.
        EventBus.getDefault().unregister(this);
    }
}
