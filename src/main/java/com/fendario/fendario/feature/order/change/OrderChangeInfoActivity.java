/*
 * Lets the user edit the buyer details of one order and submit them again. initView injects
 * orderId, creates changeInfoEntity, loads the order's review data, and fills both the form and
 * the entity through notifyData. Tapping a card frame sets isClickPeople and opens a
 * camera-or-gallery dialog. The image that comes back to onActivityResult is shown and uploaded
 * through upLoadPic, which writes its URL into the entity; the portrait side is also sent for
 * recognition. Area picks go straight into the entity, but typed fields reach it only when
 * checkInput passes on submit, after which updateBaseInfo sends it.
 */
package com.fendario.fendario.feature.order.change;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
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
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.custom_view.area_dialog.AreaSelectListener;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.custom_view.example_dialog.ExampleBean;
import com.fendario.fendario.custom_view.example_dialog.ExampleDialog;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.entity.IDCardEntity;
import com.fendario.fendario.feature.order.ReviewDataEntity;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.fendario.utils.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/order/OrderChangeInfoActivity")
public class OrderChangeInfoActivity extends LgoToolBarActivity {

    /**
     * Side codes for the two ID-card photos. They are passed to the camera route as the "type"
     * extra, read back from its result, and used by upLoadPic to pick which entity field gets the
     * URL.
     */
    public static final int TYPE_ID_CARD_PEOPLE = 2;
    public static final int TYPE_ID_CARD_EMBLEM = 1;
    /**
     * Request code for the camera route; onActivityResult matches it to tell camera results from
     * gallery ones.
     */
    public static final int REQUEST_CODE_CAMERA = 19;
    @BindView(R.id.tvPickCarArea)
    TextView tvPickCarArea;
    @BindView(R.id.etBuyCarName)
    ClearableEditText etBuyCarName;
    @BindView(R.id.etBuyCarId)
    ClearableEditText etBuyCarId;
    @BindView(R.id.etBuyCarPhone)
    ClearableEditText etBuyCarPhone;
    @BindView(R.id.tvBuyCarArea)
    TextView tvBuyCarArea;
    @BindView(R.id.ivBuyCarIdPeople)
    ImageView ivBuyCarIdPeople;
    @BindView(R.id.ivBuyCarIdEmblem)
    ImageView ivBuyCarIdEmblem;
    @BindView(R.id.tvModifyData)
    TextView tvModifyData;
    @BindView(R.id.clIDCard)
    ConstraintLayout clIDCard;
    @BindView(R.id.tvIDEmblem)
    TextView tvIDEmblem;
    @BindView(R.id.tvIDPeople)
    TextView tvIDPeople;
    /**
     * Set by ARouter.inject in initView from the "orderId" extra; it stays 0 if the extra is
     * missing.
     */
    @Autowired
    long orderId;
    @BindView(R.id.tvIDExample)
    TextView tvIDExample;
    /**
     * Built on the first area tap and reused by both area fields. Each tap clears it and replaces
     * its listener, so only the field tapped last receives the selection.
     */
    private ChooseAreaDialog chooseAreaDialog;
    /**
     * True after tapping the portrait-side frame, false after the emblem side. It is read when a
     * picker item is chosen and again when a gallery result returns, since that result carries no
     * side.
     */
    private boolean isClickPeople;
    /**
     * Built once by setDialog at the end of initView and shown for either card side.
     */
    private AlertDialog choosePicDialog;
    /**
     * The request body for updateBaseInfo. It is filled from loaded data, area choices and upload
     * keys, and on submit from the typed fields.
     */
    ChangeInfoEntity changeInfoEntity;
    @Override
    public int bindLayout() {
        return R.layout.activity_order_change_info;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before orderId is read below, or the default 0 would be used.
        ARouter.getInstance().inject(this);
        setTitle("修改购车人信息");
        clIDCard.setVisibility(View.VISIBLE);
        // Created with the order id before the request starts, so checkInput and the area
        // listeners never see a null entity and a submit names the order, even if loading fails.
        changeInfoEntity = new ChangeInfoEntity();
        changeInfoEntity.orderId = orderId;
        // Shows a progress bar while loading and ties the subscription to the activity lifecycle;
        // only a successful response reaches notifyData.
        DataManager.getInstance().reviewData(orderId)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.<ReviewDataEntity>applyProgressBar(this))
                .subscribe(new DefaultObserver<ReviewDataEntity>() {
                    @Override
                    public void onSuccess(ReviewDataEntity reviewDataEntity) {
                        notifyData(reviewDataEntity);
                    }

                });
        // Builds the photo-source dialog, which must exist before either card frame is tapped.
        setDialog();
    }

    /**
     * Copies the loaded buyer, buyer-area and license-area fields into changeInfoEntity and the
     * form, so a submit without edits resends the stored values. Each area label joins three names
     * with spaces: province "A", city "B" and area "C" give "A B C", and String.format prints a
     * null name as "null".
     */
    private void notifyData(ReviewDataEntity reviewDataEntity) {
        changeInfoEntity.area = reviewDataEntity.reviewBaseInfo.area;
        changeInfoEntity.areaCode = reviewDataEntity.reviewBaseInfo.areaCode;
        changeInfoEntity.buyerDomicile = reviewDataEntity.reviewBaseInfo.buyerIdCarNo;
        changeInfoEntity.buyerIdCarNo = reviewDataEntity.reviewBaseInfo.buyerIdCarNo;
        changeInfoEntity.buyerName = reviewDataEntity.reviewBaseInfo.buyerName;
        changeInfoEntity.buyerTel = reviewDataEntity.reviewBaseInfo.buyerTel;
        changeInfoEntity.city = reviewDataEntity.reviewBaseInfo.city;
        changeInfoEntity.cityCode = reviewDataEntity.reviewBaseInfo.cityCode;
        changeInfoEntity.orderId = orderId;
        changeInfoEntity.province = reviewDataEntity.reviewBaseInfo.province;
        changeInfoEntity.provinceCode = reviewDataEntity.reviewBaseInfo.provinceCode;
        changeInfoEntity.licenseProvinceCode = reviewDataEntity.reviewBaseInfo.licenseProvinceCode;
        changeInfoEntity.licenseProvince = reviewDataEntity.reviewBaseInfo.licenseProvince;
        changeInfoEntity.licenseCityCode = reviewDataEntity.reviewBaseInfo.licenseCityCode;
        changeInfoEntity.licenseCity = reviewDataEntity.reviewBaseInfo.licenseCity;
        changeInfoEntity.licenseAreaCode = reviewDataEntity.reviewBaseInfo.licenseAreaCode;
        changeInfoEntity.licenseArea = reviewDataEntity.reviewBaseInfo.licenseArea;

        etBuyCarName.setText(reviewDataEntity.reviewBaseInfo.buyerName);
        etBuyCarId.setText(reviewDataEntity.reviewBaseInfo.buyerIdCarNo);
        etBuyCarPhone.setText(reviewDataEntity.reviewBaseInfo.buyerTel);

        tvPickCarArea.setText(String.format("%s %s %s", reviewDataEntity.reviewBaseInfo.licenseProvince,
                reviewDataEntity.reviewBaseInfo.licenseCity, reviewDataEntity.reviewBaseInfo.licenseArea));
        tvBuyCarArea.setText(String.format("%s %s %s", reviewDataEntity.reviewBaseInfo.province,
                reviewDataEntity.reviewBaseInfo.city, reviewDataEntity.reviewBaseInfo.area));
        // Only entries with templateId 1 carry the ID-card images. Child 0 is taken as the front
        // (portrait) URL and child 1 as the back, so such an entry needs at least two children; if
        // several entries match, the last one wins.
        for (ReviewDataEntity.ReviewDatasBean reviewDatasBean : reviewDataEntity.reviewDatas) {
            if (reviewDatasBean.templateId == 1) {
                //购车人身份证
                changeInfoEntity.idCardFrontSide = reviewDatasBean.children.get(0).value;
                changeInfoEntity.idCardBackSide = reviewDatasBean.children.get(1).value;
                Glide.with(mContext).load(changeInfoEntity.idCardFrontSide).into(ivBuyCarIdPeople);
                Glide.with(mContext).load(changeInfoEntity.idCardBackSide).into(ivBuyCarIdEmblem);
                // The side labels appear once the existing images are loaded, as they do after a
                // new upload.
                tvIDEmblem.setVisibility(View.VISIBLE);
                tvIDPeople.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @OnClick({R.id.tvBuyCarArea, R.id.tvIDExample, R.id.rlBuyCarIdPeople, R.id.rlBuyCarIdEmblem,
            R.id.tvPickCarArea, R.id.tvModifyData})
    void onMyClick(View v) {
        // Passes the click to the inherited onClick; the six ids bound here are the six cases
        // handled in onWidgetClick.
        onClick(v);
    }

    /**
     * 选择图片的dialog，拍照或者从相册选择
     */
    private void setDialog() {
        // Item index 0 opens the camera; any other index opens the gallery.
        String[] items = {"拍照", "从相册中选择"};
        choosePicDialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            //pic的类型，是身份证正面还是反面
                            if (isClickPeople) {
                                // The camera route is told the side so that its result can report
                                // it back.
                                openCamera(TYPE_ID_CARD_PEOPLE);
                            } else {
                                openCamera(TYPE_ID_CARD_EMBLEM);
                            }
                        } else {
                            // The gallery path sends no side, so onActivityResult reads
                            // isClickPeople instead.
                            openSelect();
                        }
                    }
                })
                .create();
    }


    /**
     * Requests storage and camera permission first. On grant it opens the camera route for a
     * result under REQUEST_CODE_CAMERA, carrying the side. On denial nothing happens, so the tap
     * has no visible effect.
     */
    private void openCamera(final int type) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ARouter.getInstance().build("/camera/CameraActivity").withInt("type", type)
                                .navigation(OrderChangeInfoActivity.this, REQUEST_CODE_CAMERA);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .start();
    }

    /**
     * Opens a single-image gallery picker with no camera tile and with cropping and compression
     * on. Its result returns under PictureConfig.CHOOSE_REQUEST, and onActivityResult reads the
     * compressed path.
     */
    private void openSelect() {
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

    /**
     * Checks in a fixed order and stops at the first failure with a toast: both card URLs, then
     * name, ID number, phone, and finally the buyer area code. The trimmed texts are written into
     * changeInfoEntity only when all checks pass, so a failed check leaves the entity's earlier
     * values in place.
     */
    private boolean checkInput() {
        // notifyData sets both URLs, and upLoadPic sets each one the moment an upload starts, not
        // when it finishes.
        if (TextUtils.isEmpty(changeInfoEntity.idCardBackSide) || TextUtils.isEmpty(changeInfoEntity.idCardFrontSide)) {
            ToastUtils.showShort("请上传身份证");
            return false;
        }
        String name = etBuyCarName.getText().toString().trim();
        // Trimming comes first, so a name of " A " becomes "A", which has length 1 and is
        // rejected.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            ToastUtils.showShort("请填写购车人姓名");
            return false;
        }
        String idCard = etBuyCarId.getText().toString().trim();
        // Only the length is checked here: exactly 18 characters after trimming, with no check on
        // the characters themselves.
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            ToastUtils.showShort("请正确填写购车人身份证");
            return false;
        }
        String phone = etBuyCarPhone.getText().toString().trim();
        // Again only the length is checked: exactly 11 characters after trimming.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请正确填写购车人手机号");
            return false;
        }
        // areaCode is set only by loaded data or by the buyer-area picker; choosing a license area
        // alone does not set it.
        if (TextUtils.isEmpty(changeInfoEntity.areaCode)) {
            ToastUtils.showShort("请选择购车地区");
            return false;
        }

        changeInfoEntity.buyerName = name;
        changeInfoEntity.buyerIdCarNo = idCard;
        changeInfoEntity.buyerDomicile = idCard;
        changeInfoEntity.buyerTel = phone;
        return true;
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.rlBuyCarIdPeople:
                // Recorded before the dialog is shown, so the chosen source knows which side to
                // fill.
                isClickPeople = true;
                choosePicDialog.show();
                break;
            case R.id.rlBuyCarIdEmblem:
                isClickPeople = false;
                choosePicDialog.show();
                break;
            // Picking the buyer area also overwrites the license area and its label with the same
            // three values.
            case R.id.tvBuyCarArea:
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(OrderChangeInfoActivity.this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean province, AreaEntity.DistrictsBeanX.DistrictsBean city, AreaEntity.DistrictsBeanX.DistrictsBean area) {
                        changeInfoEntity.province = province.name;
                        changeInfoEntity.provinceCode = province.adcode;
                        changeInfoEntity.city = city.name;
                        changeInfoEntity.cityCode = city.adcode;
                        changeInfoEntity.area = area.name;
                        changeInfoEntity.areaCode = area.adcode;
                        tvBuyCarArea.setText(String.format("%s %s %s", province.name, city.name, area.name));
                        changeInfoEntity.licenseProvince = province.name;
                        changeInfoEntity.licenseProvinceCode = province.adcode;
                        changeInfoEntity.licenseCity = city.name;
                        changeInfoEntity.licenseCityCode = city.adcode;
                        changeInfoEntity.licenseArea = area.name;
                        changeInfoEntity.licenseAreaCode = area.adcode;
                        tvPickCarArea.setText(String.format("%s %s %s", province.name, city.name, area.name));
                    }
                });
                chooseAreaDialog.show();
                break;
            // Updates only the license fields and label; the buyer area and areaCode stay as they
            // were.
            case R.id.tvPickCarArea:
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(OrderChangeInfoActivity.this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean province, AreaEntity.DistrictsBeanX.DistrictsBean city, AreaEntity.DistrictsBeanX.DistrictsBean area) {
                        changeInfoEntity.licenseProvince = province.name;
                        changeInfoEntity.licenseProvinceCode = province.adcode;
                        changeInfoEntity.licenseCity = city.name;
                        changeInfoEntity.licenseCityCode = city.adcode;
                        changeInfoEntity.licenseArea = area.name;
                        changeInfoEntity.licenseAreaCode = area.adcode;
                        tvPickCarArea.setText(String.format("%s %s %s", province.name, city.name, area.name));
                    }
                });
                chooseAreaDialog.show();
                break;
            case R.id.tvModifyData:
                // Submits only after checkInput has passed and copied the form into
                // changeInfoEntity.
                if (checkInput()) {
                    updateBaseInfo();
                }
                break;
            case R.id.tvIDExample:
                // A new two-entry example dialog, portrait side first and emblem side second, is
                // built on every tap.
                List<ExampleBean> exampleBeans = new ArrayList<>();
                ExampleBean example1 = new ExampleBean();
                example1.drawableId = R.drawable.pic_id_card_example_people;
                example1.text = "拍摄身份证人像照";
                ExampleBean example2 = new ExampleBean();
                example2.drawableId = R.drawable.pic_id_card_example_emblem;
                example2.text = "拍摄身份证国徽照";
                exampleBeans.add(example1);
                exampleBeans.add(example2);
                ExampleDialog exampleDialog = new ExampleDialog(this, "上传身份证示例",
                        "上传身份证的正方面，拍摄时请对好焦并注意反光，保证卡片信息清晰可见", exampleBeans);
                exampleDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {
                String mPhotoPath = data.getStringExtra("result");
                // The side comes back from the camera route. The default 0 matches neither
                // constant, so a result without it changes nothing.
                int type = data.getIntExtra("type", 0);
                if (!TextUtils.isEmpty(mPhotoPath)) {
                    if (type == TYPE_ID_CARD_EMBLEM) {
                        //国徽面
                        Glide.with(this).load(mPhotoPath).into(ivBuyCarIdEmblem);
                        upLoadPic(mPhotoPath, TYPE_ID_CARD_EMBLEM);
                        tvIDEmblem.setVisibility(View.VISIBLE);
                    } else if (type == TYPE_ID_CARD_PEOPLE) {
                        //正面头像,需要进行身份证识别
                        getIDCardData(PicUtil.imageToBase64(mPhotoPath));
                        Glide.with(this).load(mPhotoPath).into(ivBuyCarIdPeople);
                        upLoadPic(mPhotoPath, TYPE_ID_CARD_PEOPLE);
                        tvIDPeople.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //从相册中选择图片，不能根据type判断是哪一面
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The side comes from isClickPeople as set by the last tap. The first selected item's
            // compressed path is used, so the list must not be empty.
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
     * Sends the image for recognition without a progress bar. On a response with success set, the
     * recognised name and number overwrite whatever the user typed; errors and unsuccessful
     * responses are ignored, leaving the fields as they were.
     */
    private void getIDCardData(String image) {
        DataManager.getInstance().getIDCardData(image)
                .compose(bindToLifecycle())
                .subscribe(new Observer<IDCardEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IDCardEntity idCardEntity) {
                        if (idCardEntity.success) {
                            etBuyCarName.setText(idCardEntity.name);
                            etBuyCarId.setText(idCardEntity.num);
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
     * Stores the remote URL in changeInfoEntity right away, built from a fixed prefix and a new
     * key, then starts UploadPicService with a one-entry map from that key to the local path. The
     * entity therefore points at the key before the upload runs. An unknown type sets no field but
     * still starts the upload.
     */
    private void upLoadPic(String filePath, int type) {
        String picKeyName = PicUtil.getPicKeyName();
        switch (type) {
            case TYPE_ID_CARD_EMBLEM:
                changeInfoEntity.idCardBackSide = "http://pic-storage.example/" + picKeyName;
                break;
            case TYPE_ID_CARD_PEOPLE:
                changeInfoEntity.idCardFrontSide = "http://pic-storage.example/" + picKeyName;
                break;
            default:
                break;
        }
        Map<String, String> data = new HashMap<>(1);
        data.put(picKeyName, filePath);
        Intent intent = new Intent(this, UploadPicService.class);
        // HashMap is Serializable, so the map travels as a single Intent extra.
        intent.putExtra("data", (Serializable) data);
        startService(intent);
    }

    /**
     * Sends changeInfoEntity with a progress bar. finish is called only in onSuccess, after the
     * success toast, so the screen is not closed on any other outcome.
     */
    private void updateBaseInfo(){
        DataManager.getInstance().updateBaseInfo(changeInfoEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showShort("资料提交成功");
                        finish();
                    }
                });
    }
}
