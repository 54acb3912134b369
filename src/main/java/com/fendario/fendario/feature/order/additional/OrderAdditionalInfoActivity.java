/*
 * Lets the user correct the buyer's details and replace or add the document photos that a review
 * asked for on one order, then submits them. On start it loads the order's review data and copies
 * the base fields into the shared OrderAdditionalEntity. For each submitted template id it shows
 * either a fixed pair of photo slots or a two-column grid backed by a list of AdditionalEntity.
 * Photo picks come back through onActivityResult, keyed by request code, and set localPath on the
 * matching entry. Submitting validates the form and collects the entries into totalList, uploads
 * those with a localPath to OSS on a worker thread, and posts to MyHandler on the main thread.
 * MyHandler then merges the entries per id into JSON and sends the update.
 */
package com.fendario.fendario.feature.order.additional;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.custom_view.area_dialog.AreaSelectListener;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.custom_view.example_dialog.ExampleBean;
import com.fendario.fendario.custom_view.example_dialog.ExampleDialog;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.order.ReviewDataEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zzh.myframework.dialog.DialogUtils;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.MyApi;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SizeUtils;
import com.zzh.myframework.util.TimeUtils;
import com.zzh.myframework.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registered with ARouter under this path. Callers pass the order id as the long extra "orderId",
 * which initView injects before it loads any data.
 */
@Route(path = "/order/OrderAdditionalInfoActivity")
public class OrderAdditionalInfoActivity extends LgoToolBarActivity {

    /**
     * Key for both the review and the update requests. ARouter.getInstance().inject in initView
     * reads it from the intent, and notifyData copies it into additionalEntity.orderId. It stays 0
     * when the extra is missing.
     */
    @Autowired
    long orderId;

    @BindView(R.id.etBuyCarName)
    ClearableEditText etBuyCarName;

    @BindView(R.id.etBuyCarId)
    ClearableEditText etBuyCarId;

    @BindView(R.id.etBuyCarPhone)
    ClearableEditText etBuyCarPhone;

    @BindView(R.id.tvBuyCarArea)
    TextView tvBuyCarArea;

    /**
     * The section containers below are made visible by handlePicData when the review marks their
     * template as submitted. Only those sections get their list, adapter and click handling set
     * up.
     */
    @BindView(R.id.clIDCard)
    ConstraintLayout clIDCard;

    @BindView(R.id.ivBuyCarIdPeople)
    ImageView ivBuyCarIdPeople;

    /**
     * Captions like this one are made visible once a photo, either the server's URL or a freshly
     * picked file, is loaded into the paired image view.
     */
    @BindView(R.id.tvIDPeople)
    TextView tvIDPeople;

    @BindView(R.id.ivBuyCarIdEmblem)
    ImageView ivBuyCarIdEmblem;

    @BindView(R.id.tvIDEmblem)
    TextView tvIDEmblem;

    @BindView(R.id.clDriverProof)
    ConstraintLayout clDriverProof;

    @BindView(R.id.ivDriverFirst)
    ImageView ivDriverFirst;

    @BindView(R.id.tvDriverFirst)
    TextView tvDriverFirst;

    @BindView(R.id.ivDriverSecond)
    ImageView ivDriverSecond;

    @BindView(R.id.tvDriverSecond)
    TextView tvDriverSecond;

    @BindView(R.id.clOtherProof)
    ConstraintLayout clOtherProof;

    @BindView(R.id.rvOtherProof)
    RecyclerView rvOtherProof;

    @BindView(R.id.clBankProof)
    ConstraintLayout clBankProof;

    @BindView(R.id.rvBankProof)
    RecyclerView rvBankProof;

    @BindView(R.id.clBusinessProof)
    ConstraintLayout clBusinessProof;

    @BindView(R.id.rvBusiness)
    RecyclerView rvBusiness;

    @BindView(R.id.clAccountProof)
    ConstraintLayout clAccountProof;

    @BindView(R.id.rvAccountBook)
    RecyclerView rvAccountBook;

    @BindView(R.id.clHouseProof)
    ConstraintLayout clHouseProof;

    @BindView(R.id.rvHouse)
    RecyclerView rvHouse;

    @BindView(R.id.clRentProof)
    ConstraintLayout clRentProof;

    @BindView(R.id.rvRent)
    RecyclerView rvRent;

    @BindView(R.id.clGoodsProof)
    ConstraintLayout clGoodsProof;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    @BindView(R.id.clFoodProof)
    ConstraintLayout clFoodProof;

    @BindView(R.id.rvFood)
    RecyclerView rvFood;

    @BindView(R.id.tvPickCarArea)
    TextView tvPickCarArea;

    @BindView(R.id.tvCommitAdditional)
    TextView tvCommitAdditional;

    /**
     * Request codes passed to PictureSelector.forResult and matched in onActivityResult. Each one
     * decides which list and which slot the picked image is written to. The four REQUEST_OTHER
     * codes stand for grid positions 0 to 3 of otherList.
     */
    private static final int REQUEST_ID_1 = 101;
    private static final int REQUEST_ID_2 = 102;
    private static final int REQUEST_DRIVER_1 = 103;
    private static final int REQUEST_DRIVER_2 = 104;
    private static final int REQUEST_OTHER_1 = 105;
    private static final int REQUEST_OTHER_2 = 106;
    private static final int REQUEST_OTHER_3 = 107;
    private static final int REQUEST_OTHER_4 = 108;
    private static final int REQUEST_BANK = 109;
    private static final int REQUEST_ACCOUNT = 110;
    private static final int REQUEST_HOUSE = 111;
    private static final int REQUEST_RENT = 112;
    private static final int REQUEST_BUSINESS = 113;
    private static final int REQUEST_GOODS = 114;
    private static final int REQUEST_FOOD = 115;

    /**
     * A single decoration instance, built in initView with 10dp white vertical spacing, is added
     * to every grid that handlePicData sets up.
     */
    RecyclerViewItemDecoration recyclerViewItemDecoration;

    /**
     * One adapter per grid section, each wrapping the list of the same name. Editing the list and
     * then calling notifyDataSetChanged or notifyItemChanged redraws that grid.
     */
    MultiItemAdapter accountAdapter, bankAdapter, businessAdapter, foodAdapter, goodsAdapter, houseAdapter, rentAdapter;
    OtherAdapter otherAdapter;

    /**
     * Per-section entries. A grid list holds server images and picked images, followed by one
     * empty add slot while it has fewer than 20 entries. IDList and driverList hold the children
     * of their template, and otherList holds only the submitted children. A list stays null when
     * its template is not submitted, and checkValue uses that to skip the section.
     */
    List<AdditionalEntity> otherList;
    List<AdditionalEntity> accountList;
    List<AdditionalEntity> bankList;
    List<AdditionalEntity> businessList;
    List<AdditionalEntity> foodList;
    List<AdditionalEntity> goodsList;
    List<AdditionalEntity> houseList;
    List<AdditionalEntity> rentList;
    List<AdditionalEntity> IDList;
    List<AdditionalEntity> driverList;
    /**
     * 全部图片
     */
    List<AdditionalEntity> totalList;

    /**
     * Message codes for MyHandler. UPLOAD_DONE is sent when the upload loop reaches the last item
     * (at once when there is none) and triggers the final submit. UPLOAD_ERROR only closes the
     * progress dialog that UPLOAD_START opened.
     */
    private static final int UPLOAD_DONE = 0;
    private static final int UPLOAD_ERROR = 1;
    private static final int UPLOAD_START = 3;
    /**
     * Created while the activity is constructed, so the handler is tied to the main looper. The
     * upload thread posts to it, so dialog changes and the final request run on the main thread.
     */
    private final MyHandler mHandler = new MyHandler(OrderAdditionalInfoActivity.this);

    /**
     * Shows the upload progress dialog on UPLOAD_START and hides it on UPLOAD_DONE or
     * UPLOAD_ERROR.
     */
    private DialogUtils dialogUtils;

    /**
     * Adapter position of the last tapped grid item, shared by all grids. When a single image
     * comes back, onActivityResult writes it into the returning grid's list at this index.
     */
    int clickPosition;
    /**
     * Request body for the update call. It holds the base info loaded in notifyData, edits from
     * the area dialogs and from checkValue, and the reviewDataJson built in updateAdditionalInfo.
     */
    OrderAdditionalEntity additionalEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_additional_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("资料修改补充");
        // Must run before reviewData below because it fills orderId from the intent; without it
        // the request would use 0.
        ARouter.getInstance().inject(this);
        dialogUtils = new DialogUtils();
        additionalEntity = new OrderAdditionalEntity();
        recyclerViewItemDecoration = new RecyclerViewItemDecoration.Builder(this)
                .color(Color.WHITE)
                .gridVerticalSpacing(SizeUtils.dp2px(10f)).create();
        // Loads the order's review data through the lifecycle binding and the same progress
        // transformer that the submit request uses. On success the form and the photo sections are
        // filled; errors are left to DefaultObserver.
        DataManager.getInstance().reviewData(orderId).compose(bindToLifecycle())
                .compose(ProgressUtils.<ReviewDataEntity>applyProgressBar(this))
                .subscribe(new DefaultObserver<ReviewDataEntity>() {
                    @Override
                    public void onSuccess(ReviewDataEntity reviewDataEntity) {
                        notifyData(reviewDataEntity);
                    }
                });
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Copies the server's base info into additionalEntity first, so any field the user does not
     * touch is sent back unchanged on submit. It then shows those values in the form and builds
     * the photo sections.
     */
    private void notifyData(ReviewDataEntity reviewDataEntity) {
        additionalEntity.area = reviewDataEntity.reviewBaseInfo.area;
        additionalEntity.areaCode = reviewDataEntity.reviewBaseInfo.areaCode;
        additionalEntity.buyerIdCarNo = reviewDataEntity.reviewBaseInfo.buyerIdCarNo;
        additionalEntity.buyerName = reviewDataEntity.reviewBaseInfo.buyerName;
        additionalEntity.buyerTel = reviewDataEntity.reviewBaseInfo.buyerTel;
        additionalEntity.city = reviewDataEntity.reviewBaseInfo.city;
        additionalEntity.cityCode = reviewDataEntity.reviewBaseInfo.cityCode;
        // The order id comes from the intent, not from the response.
        additionalEntity.orderId = orderId;
        additionalEntity.province = reviewDataEntity.reviewBaseInfo.province;
        additionalEntity.provinceCode = reviewDataEntity.reviewBaseInfo.provinceCode;

        additionalEntity.licenseProvinceCode = reviewDataEntity.reviewBaseInfo.licenseProvinceCode;
        additionalEntity.licenseProvince = reviewDataEntity.reviewBaseInfo.licenseProvince;
        additionalEntity.licenseCityCode = reviewDataEntity.reviewBaseInfo.licenseCityCode;
        additionalEntity.licenseCity = reviewDataEntity.reviewBaseInfo.licenseCity;
        additionalEntity.licenseAreaCode = reviewDataEntity.reviewBaseInfo.licenseAreaCode;
        additionalEntity.licenseArea = reviewDataEntity.reviewBaseInfo.licenseArea;

        etBuyCarName.setText(reviewDataEntity.reviewBaseInfo.buyerName);
        etBuyCarId.setText(reviewDataEntity.reviewBaseInfo.buyerIdCarNo);
        etBuyCarPhone.setText(reviewDataEntity.reviewBaseInfo.buyerTel);
        // Shows province, city and district separated by spaces. String.format prints a null part
        // as the word null.
        tvBuyCarArea.setText(String.format("%s %s %s", reviewDataEntity.reviewBaseInfo.province,
                reviewDataEntity.reviewBaseInfo.city, reviewDataEntity.reviewBaseInfo.area));
        tvPickCarArea.setText(String.format("%s %s %s", reviewDataEntity.reviewBaseInfo.licenseProvince,
                reviewDataEntity.reviewBaseInfo.licenseCity, reviewDataEntity.reviewBaseInfo.licenseArea));
        handlePicData(reviewDataEntity);
    }

    /**
     * 处理不同的资料补充
     */
    private void handlePicData(ReviewDataEntity reviewDataEntity) {
        // Only templates with submit set get a section. The others keep their container as laid
        // out and their list stays null.
        for (ReviewDataEntity.ReviewDatasBean datasBean : reviewDataEntity.reviewDatas) {
            if (datasBean.submit) {
                // Template ids 1 and 2 are fixed two-photo sections backed by the ID and driver
                // views. Id 3 is a grid of single-photo slots. Ids 4 to 10 are open-ended grids
                // built by getCommonList. Any other id is ignored.
                switch (datasBean.templateId) {
                    case 1:
                        clIDCard.setVisibility(View.VISIBLE);
                        // Each entry keeps the child's id and, when present, its server URL in
                        // value. Positions 0 and 1 match the two image views, so get(1) below
                        // needs at least two children.
                        IDList = new ArrayList<>(2);
                        for (ReviewDataEntity.ReviewDatasBean.ChildrenBean childrenBean : datasBean.children) {
                            AdditionalEntity additionalEntity = new AdditionalEntity();
                            additionalEntity.id = childrenBean.id;
                            if (!TextUtils.isEmpty(childrenBean.value)) {
                                additionalEntity.value = childrenBean.value;
                            }
                            IDList.add(additionalEntity);
                        }
                        // A server image is loaded only when the child already has a URL.
                        // Otherwise the view keeps what the layout gives it until the user picks a
                        // photo.
                        if (!TextUtils.isEmpty(IDList.get(0).value)) {
                            Glide.with(OrderAdditionalInfoActivity.this).load(IDList.get(0).value).into(ivBuyCarIdPeople);
                            tvIDPeople.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(IDList.get(1).value)) {
                            Glide.with(OrderAdditionalInfoActivity.this).load(IDList.get(1).value).into(ivBuyCarIdEmblem);
                            tvIDEmblem.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // Same steps as template 1, for the two driver images and their captions.
                        clDriverProof.setVisibility(View.VISIBLE);
                        driverList = new ArrayList<>(2);
                        for (ReviewDataEntity.ReviewDatasBean.ChildrenBean childrenBean : datasBean.children) {
                            AdditionalEntity additionalEntity = new AdditionalEntity();
                            additionalEntity.id = childrenBean.id;
                            if (!TextUtils.isEmpty(childrenBean.value)) {
                                additionalEntity.value = childrenBean.value;
                            }
                            driverList.add(additionalEntity);
                        }
                        if (!TextUtils.isEmpty(driverList.get(0).value)) {
                            Glide.with(OrderAdditionalInfoActivity.this).load(driverList.get(0).value).into(ivDriverFirst);
                            tvDriverFirst.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(driverList.get(1).value)) {
                            Glide.with(OrderAdditionalInfoActivity.this).load(driverList.get(1).value).into(ivDriverSecond);
                            tvDriverSecond.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        clOtherProof.setVisibility(View.VISIBLE);
                        // Only children marked submit become slots, and these also keep
                        // templateId. Unlike the open grids there is no add slot, so the number of
                        // cells is fixed by the server data.
                        otherList = new ArrayList<>(4);
                        rvOtherProof.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvOtherProof.addItemDecoration(recyclerViewItemDecoration);
                        for (ReviewDataEntity.ReviewDatasBean.ChildrenBean childrenBean : datasBean.children) {
                            if (childrenBean.submit) {
                                AdditionalEntity additionalEntity = new AdditionalEntity();
                                additionalEntity.id = childrenBean.id;
                                additionalEntity.templateId = childrenBean.templateId;
                                if (!TextUtils.isEmpty(childrenBean.value)) {
                                    additionalEntity.value = childrenBean.value;
                                }
                                otherList.add(additionalEntity);
                            }
                        }
                        otherAdapter = new OtherAdapter(otherList);
                        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position picks the request code, so the result lands at the
                                // same index of otherList. A tap on a position past 3 opens
                                // nothing.
                                switch (position) {
                                    case 0:
                                        openCameraOrGallerySingle(REQUEST_OTHER_1);
                                        break;
                                    case 1:
                                        openCameraOrGallerySingle(REQUEST_OTHER_2);
                                        break;
                                    case 2:
                                        openCameraOrGallerySingle(REQUEST_OTHER_3);
                                        break;
                                    case 3:
                                        openCameraOrGallerySingle(REQUEST_OTHER_4);
                                        break;
                                }
                            }
                        });
                        rvOtherProof.setAdapter(otherAdapter);
                        break;
                    case 4:
                        // Open-ended grid: getCommonList makes one entry per server URL and
                        // appends an add slot. Every tap records its position for the single-image
                        // case in onActivityResult.
                        clBankProof.setVisibility(View.VISIBLE);
                        rvBankProof.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvBankProof.addItemDecoration(recyclerViewItemDecoration);
                        bankList = getCommonList(datasBean);
                        bankAdapter = new MultiItemAdapter(bankList);
                        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Saved for the single-image case in onActivityResult, which
                                // writes into bankList at this index.
                                clickPosition = position;
                                // An empty trailing "add" slot opens multi-select for the
                                // remaining capacity, while a filled slot is replaced with a
                                // single image. A slot counts as empty when both value and
                                // localPath are empty; the grids below do the same.
                                if (TextUtils.isEmpty(bankAdapter.getItem(position).value) && TextUtils.isEmpty(bankAdapter.getItem(position).localPath)) {
                                    // The second argument is the list size including the add slot;
                                    // openCameraOrGalleryMultiple turns it into the free capacity.
                                    openCameraOrGalleryMultiple(REQUEST_BANK, bankList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_BANK);
                                }
                            }
                        });
                        rvBankProof.setAdapter(bankAdapter);
                        break;
                    case 5:
                        // Same flow as template 4, for accountList and its grid.
                        clAccountProof.setVisibility(View.VISIBLE);
                        rvAccountBook.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvAccountBook.addItemDecoration(recyclerViewItemDecoration);
                        accountList = getCommonList(datasBean);
                        accountAdapter = new MultiItemAdapter(accountList);
                        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                clickPosition = position;
                                if (TextUtils.isEmpty(accountAdapter.getItem(position).value) && TextUtils.isEmpty(accountAdapter.getItem(position).localPath)) {
                                    openCameraOrGalleryMultiple(REQUEST_ACCOUNT, accountList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_ACCOUNT);
                                }
                            }
                        });
                        rvAccountBook.setAdapter(accountAdapter);
                        break;
                    case 6:
                        // Same flow as template 4, for houseList and its grid.
                        clHouseProof.setVisibility(View.VISIBLE);
                        rvHouse.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvHouse.addItemDecoration(recyclerViewItemDecoration);
                        houseList = getCommonList(datasBean);
                        houseAdapter = new MultiItemAdapter(houseList);
                        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                clickPosition = position;
                                if (TextUtils.isEmpty(houseAdapter.getItem(position).value) && TextUtils.isEmpty(houseAdapter.getItem(position).localPath)) {
                                    openCameraOrGalleryMultiple(REQUEST_HOUSE, houseList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_HOUSE);
                                }
                            }
                        });
                        rvHouse.setAdapter(houseAdapter);
                        break;
                    case 7:
                        // Same flow as template 4, for rentList and its grid.
                        clRentProof.setVisibility(View.VISIBLE);
                        rvRent.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvRent.addItemDecoration(recyclerViewItemDecoration);
                        rentList = getCommonList(datasBean);
                        rentAdapter = new MultiItemAdapter(rentList);
                        rentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                clickPosition = position;
                                if (TextUtils.isEmpty(rentAdapter.getItem(position).value) && TextUtils.isEmpty(rentAdapter.getItem(position).localPath)) {
                                    openCameraOrGalleryMultiple(REQUEST_RENT, rentList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_RENT);
                                }
                            }
                        });
                        rvRent.setAdapter(rentAdapter);
                        break;
                    case 8:
                        // Same flow as template 4, for businessList and its grid.
                        clBusinessProof.setVisibility(View.VISIBLE);
                        rvBusiness.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvBusiness.addItemDecoration(recyclerViewItemDecoration);
                        businessList = getCommonList(datasBean);
                        businessAdapter = new MultiItemAdapter(businessList);
                        businessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                clickPosition = position;
                                if (TextUtils.isEmpty(businessAdapter.getItem(position).value) && TextUtils.isEmpty(businessAdapter.getItem(position).localPath)) {
                                    openCameraOrGalleryMultiple(REQUEST_BUSINESS, businessList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_BUSINESS);
                                }
                            }
                        });
                        rvBusiness.setAdapter(businessAdapter);
                        break;
                    case 9:
                        // Same flow as template 4, for goodsList and its grid.
                        clGoodsProof.setVisibility(View.VISIBLE);
                        rvGoods.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvGoods.addItemDecoration(recyclerViewItemDecoration);
                        goodsList = getCommonList(datasBean);
                        goodsAdapter = new MultiItemAdapter(goodsList);
                        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                clickPosition = position;
                                if (TextUtils.isEmpty(goodsAdapter.getItem(position).value) && TextUtils.isEmpty(goodsAdapter.getItem(position).localPath)) {
                                    openCameraOrGalleryMultiple(REQUEST_GOODS, goodsList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_GOODS);
                                }
                            }
                        });
                        rvGoods.setAdapter(goodsAdapter);
                        break;
                    case 10:
                        // Same flow as template 4, for foodList and its grid.
                        clFoodProof.setVisibility(View.VISIBLE);
                        rvFood.setLayoutManager(new GridLayoutManager(OrderAdditionalInfoActivity.this, 2));
                        rvFood.addItemDecoration(recyclerViewItemDecoration);
                        foodList = getCommonList(datasBean);
                        foodAdapter = new MultiItemAdapter(foodList);
                        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                clickPosition = position;
                                if (TextUtils.isEmpty(foodAdapter.getItem(position).value) && TextUtils.isEmpty(foodAdapter.getItem(position).localPath)) {
                                    openCameraOrGalleryMultiple(REQUEST_FOOD, foodList.size());
                                } else {
                                    openCameraOrGallerySingle(REQUEST_FOOD);
                                }
                            }
                        });
                        rvFood.setAdapter(foodAdapter);
                        break;
                }
            }
        }
    }

    /**
     * Opens the single-image picker with the camera allowed. Compression is on, so
     * onActivityResult reads LocalMedia.getCompressPath for the result.
     */
    private void openCameraOrGallerySingle(int code) {
        PictureSelector.create(OrderAdditionalInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .previewImage(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .setOutputCameraPath("/fendario")
                .compress(true)
                .minimumCompressSize(500)
                .forResult(code);
    }

    /**
     * Opens the multi-image picker for the open grids, reached from an empty add slot.
     */
    private void openCameraOrGalleryMultiple(int code, int currentSize) {
        PictureSelector.create(OrderAdditionalInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewImage(true)
                .maxSelectNum(20 - currentSize + 1)
                .imageFormat(".png")
                .isZoomAnim(true)
                .setOutputCameraPath("/fendario")
                .compress(true)
                .minimumCompressSize(500)
                .forResult(code);
    }

    /**
     * Turns a comma-separated value into one entity per URL, all sharing the template's id. Under
     * 20 entities it ends with an empty entity, which acts as the "add" slot.
     */
    private List<AdditionalEntity> getCommonList(ReviewDataEntity.ReviewDatasBean reviewDatasBean) {
        // Entries from this method carry no localPath. upLoadPic skips them, and their URL is sent
        // back as it is.
        List<AdditionalEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(reviewDatasBean.value)) {
            // Example: the value "a,b" gives two entries with values a and b, followed by the add
            // slot, three in all. An empty value gives just the add slot.
            String[] strArr = reviewDatasBean.value.split(",");
            for (String s : strArr) {
                AdditionalEntity additionalEntity = new AdditionalEntity();
                additionalEntity.id = reviewDatasBean.id;
                additionalEntity.templateId = reviewDatasBean.templateId;
                additionalEntity.value = s;
                list.add(additionalEntity);
            }
        }
        // At 20 or more URLs no add slot is appended. checkValue treats a list of exactly 20 as
        // having no slot.
        if (list.size() < 20) {
            AdditionalEntity additionalEntity = new AdditionalEntity();
            additionalEntity.id = reviewDatasBean.id;
            additionalEntity.templateId = reviewDatasBean.templateId;
            list.add(additionalEntity);
        }
        return list;
    }

    /**
     * Set whenever a picker returns a result. Back and the toolbar home button then ask for
     * confirmation before leaving, so picked photos are not dropped silently.
     */
    private boolean isChoosePic;

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // The example cases only build drawable-and-caption pairs for showExampleDialog; they
            // change no state.
            case R.id.tvIDExample:
                List<ExampleBean> exampleList1 = new ArrayList<>(2);
                ExampleBean bean1 = new ExampleBean();
                bean1.drawableId = R.drawable.pic_id_card_example_people;
                bean1.text = "拍摄身份证人像照";
                ExampleBean bean2 = new ExampleBean();
                bean2.drawableId = R.drawable.pic_id_card_example_emblem;
                bean2.text = "拍摄身份证国徽照";
                exampleList1.add(bean1);
                exampleList1.add(bean2);
                showExampleDialog("上传身份证示例",
                        "上传身份证的正方面，拍摄时请对好焦并注意反光，保证卡片信息清晰可见",
                        exampleList1);
                break;
            case R.id.tvDriverExample:
                List<ExampleBean> exampleList2 = new ArrayList<>(2);
                ExampleBean bean3 = new ExampleBean();
                bean3.drawableId = R.drawable.pic_driver_example_1;
                bean3.text = "拍摄驾驶证正本";
                ExampleBean bean4 = new ExampleBean();
                bean4.drawableId = R.drawable.pic_driver_example_2;
                bean4.text = "拍摄驾驶证副本";
                exampleList2.add(bean3);
                exampleList2.add(bean4);
                showExampleDialog("上传驾驶证示例",
                        "上传驾驶证的正方面，拍摄时请对好焦并注意反光，保证卡片信息清晰可见",
                        exampleList2);
                break;
            case R.id.tvOtherExample:
                List<ExampleBean> exampleList3 = new ArrayList<>(2);
                ExampleBean bean5 = new ExampleBean();
                bean5.drawableId = R.drawable.pic_live_exmaple;
                bean5.text = "拍摄居住证明";
                ExampleBean bean6 = new ExampleBean();
                bean6.drawableId = R.drawable.pic_work_example;
                bean6.text = "拍摄工作证明";
                ExampleBean bean7 = new ExampleBean();
                bean7.drawableId = R.drawable.pic_marry_example;
                bean7.text = "拍摄结婚证";
                ExampleBean bean8 = new ExampleBean();
                bean8.drawableId = R.drawable.pic_exam_example;
                bean8.text = "拍摄科目二考试单";
                exampleList3.add(bean5);
                exampleList3.add(bean6);
                exampleList3.add(bean7);
                exampleList3.add(bean8);
                showExampleDialog("上传证件示例",
                        "上传证件的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList3);
                break;
            case R.id.tvBankExample:
                List<ExampleBean> exampleList4 = new ArrayList<>(1);
                ExampleBean bean9 = new ExampleBean();
                bean9.drawableId = R.drawable.pic_bank_example;
                bean9.text = "拍摄银行流水证明";
                exampleList4.add(bean9);
                showExampleDialog("上传银行流水示例",
                        "上传银行流水的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList4);
                break;
            case R.id.tvAccountExample:
                List<ExampleBean> exampleList5 = new ArrayList<>(1);
                ExampleBean bean10 = new ExampleBean();
                bean10.drawableId = R.drawable.pic_account_example;
                bean10.text = "拍摄户口簿";
                exampleList5.add(bean10);
                showExampleDialog("上传户口簿示例",
                        "上传户口簿的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList5);
                break;
            case R.id.tvHouseExample:
                List<ExampleBean> exampleList6 = new ArrayList<>(1);
                ExampleBean bean11 = new ExampleBean();
                bean11.drawableId = R.drawable.pic_house_example_1;
                bean11.text = "拍摄房产证";
                ExampleBean bean12 = new ExampleBean();
                bean12.drawableId = R.drawable.pic_house_example_2;
                bean12.text = "拍摄房产证";
                exampleList6.add(bean11);
                exampleList6.add(bean12);
                showExampleDialog("上传房产证示例",
                        "上传房产证的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList6);
                break;
            case R.id.tvRentExample:
                List<ExampleBean> exampleList7 = new ArrayList<>(1);
                ExampleBean bean13 = new ExampleBean();
                bean13.drawableId = R.drawable.pic_rent_example;
                bean13.text = "拍摄租房合同";
                exampleList7.add(bean13);
                showExampleDialog("上传租房合同示例",
                        "上传租房合同的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList7);
                break;
            case R.id.tvBusinessExample:
                List<ExampleBean> exampleList8 = new ArrayList<>(1);
                ExampleBean bean14 = new ExampleBean();
                bean14.drawableId = R.drawable.pic_business_example;
                bean14.text = "拍摄营业执照";
                exampleList8.add(bean14);
                showExampleDialog("上传营业执照示例",
                        "上传营业执照的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList8);
                break;
            case R.id.tvGoodsExample:
                List<ExampleBean> exampleList9 = new ArrayList<>(1);
                ExampleBean bean15 = new ExampleBean();
                bean15.drawableId = R.drawable.pic_goods_example;
                bean15.text = "拍摄进出货单";
                exampleList9.add(bean15);
                showExampleDialog("上传进出货单示例",
                        "上传进出货单的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList9);
                break;
            case R.id.tvFoodExample:
                List<ExampleBean> exampleList10 = new ArrayList<>(1);
                ExampleBean bean16 = new ExampleBean();
                bean16.drawableId = R.drawable.pic_food_example;
                bean16.text = "拍摄粮食补贴本";
                exampleList10.add(bean16);
                showExampleDialog("上传粮食补贴本示例",
                        "上传粮食补贴本的正反面，拍摄时请对好焦并注意反光，保证信息清晰可见",
                        exampleList10);
                break;
            // Fixed slots: the request code tells onActivityResult which index of IDList or
            // driverList to fill.
            case R.id.rlBuyCarIdPeople:
                openCameraOrGallerySingle(REQUEST_ID_1);
                break;
            case R.id.tvBuyCarArea:
                // The area dialog is created on first use and reused afterwards, with clear()
                // called on it before each later show. The listener is set again on every open so
                // the callback matches the row that was tapped.
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean province, AreaEntity.DistrictsBeanX.DistrictsBean city, AreaEntity.DistrictsBeanX.DistrictsBean area) {
                        // These are the fields checkValue checks through areaCode before it allows
                        // a submit.
                        additionalEntity.province = province.name;
                        additionalEntity.provinceCode = province.adcode;
                        additionalEntity.city = city.name;
                        additionalEntity.cityCode = city.adcode;
                        additionalEntity.area = area.name;
                        additionalEntity.areaCode = area.adcode;

                        tvBuyCarArea.setText(String.format("%s %s %s",
                                province.name, city.name, area.name));

                        // Picking the buyer area also overwrites the licence area with the same
                        // values. The pick-car row can then change the licence area on its own.
                        additionalEntity.licenseProvince = province.name;
                        additionalEntity.licenseProvinceCode = province.adcode;
                        additionalEntity.licenseCity = city.name;
                        additionalEntity.licenseCityCode = city.adcode;
                        additionalEntity.licenseArea = area.name;
                        additionalEntity.licenseAreaCode = area.adcode;

                        tvPickCarArea.setText(String.format("%s %s %s",
                                province.name, city.name, area.name));
                    }
                });
                chooseAreaDialog.show();
                break;
            case R.id.tvPickCarArea:
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean province, AreaEntity.DistrictsBeanX.DistrictsBean city, AreaEntity.DistrictsBeanX.DistrictsBean area) {
                        // Only the licence fields change here; the buyer area and its check in
                        // checkValue are not touched.
                        additionalEntity.licenseProvince = province.name;
                        additionalEntity.licenseProvinceCode = province.adcode;
                        additionalEntity.licenseCity = city.name;
                        additionalEntity.licenseCityCode = city.adcode;
                        additionalEntity.licenseArea = area.name;
                        additionalEntity.licenseAreaCode = area.adcode;

                        tvPickCarArea.setText(String.format("%s %s %s",
                                province.name, city.name, area.name));
                    }
                });
                chooseAreaDialog.show();
                break;
            case R.id.rlBuyCarIdEmblem:
                openCameraOrGallerySingle(REQUEST_ID_2);
                break;
            case R.id.rlDriverFirst:
                openCameraOrGallerySingle(REQUEST_DRIVER_1);
                break;
            case R.id.rlDriverSecond:
                openCameraOrGallerySingle(REQUEST_DRIVER_2);
                break;
            case R.id.tvCommitAdditional:
                // Validation runs on the main thread and fills totalList; only after it passes
                // does the upload start.
                if (checkValue()) {
                    // upLoadPic calls the blocking OSSClient.putObject, and Android does not allow
                    // network calls on the main thread. It therefore runs on a new thread, and its
                    // progress comes back through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upLoadPic();
                        }
                    }).start();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker has nothing to apply, so the lists and isChoosePic stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Every request code below comes from a PictureSelector call, so the intent carries the
        // picked media. Single pickers return one item, which is read at index 0.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        switch (requestCode) {
            case REQUEST_ID_1:
                // The compressed copy becomes localPath. value keeps any old URL until upLoadPic
                // replaces it during the upload.
                IDList.get(0).localPath = selectList.get(0).getCompressPath();
                Glide.with(this).load(IDList.get(0).localPath).into(ivBuyCarIdPeople);
                tvIDPeople.setVisibility(View.VISIBLE);
                isChoosePic = true;
                break;
            case REQUEST_ID_2:
                IDList.get(1).localPath = selectList.get(0).getCompressPath();
                Glide.with(this).load(IDList.get(1).localPath).into(ivBuyCarIdEmblem);
                tvIDEmblem.setVisibility(View.VISIBLE);
                isChoosePic = true;
                break;
            case REQUEST_DRIVER_1:
                driverList.get(0).localPath = selectList.get(0).getCompressPath();
                Glide.with(this).load(driverList.get(0).localPath).into(ivDriverFirst);
                tvDriverFirst.setVisibility(View.VISIBLE);
                isChoosePic = true;
                break;
            case REQUEST_DRIVER_2:
                driverList.get(1).localPath = selectList.get(0).getCompressPath();
                Glide.with(this).load(driverList.get(1).localPath).into(ivDriverSecond);
                tvDriverSecond.setVisibility(View.VISIBLE);
                isChoosePic = true;
                break;
            case REQUEST_OTHER_1:
                // notifyItemChanged redraws only this cell, since the size of otherList does not
                // change.
                otherList.get(0).localPath = selectList.get(0).getCompressPath();
                otherAdapter.notifyItemChanged(0);
                isChoosePic = true;
                break;
            case REQUEST_OTHER_2:
                otherList.get(1).localPath = selectList.get(0).getCompressPath();
                otherAdapter.notifyItemChanged(1);
                isChoosePic = true;
                break;
            case REQUEST_OTHER_3:
                otherList.get(2).localPath = selectList.get(0).getCompressPath();
                otherAdapter.notifyItemChanged(2);
                isChoosePic = true;
                break;
            case REQUEST_OTHER_4:
                otherList.get(3).localPath = selectList.get(0).getCompressPath();
                otherAdapter.notifyItemChanged(3);
                isChoosePic = true;
                break;
            case REQUEST_BANK:
                // More than one image means the multi picker was opened from the add slot. The
                // slot is removed, new entries are appended, and a slot is put back below.
                // Example: [x, slot] plus two picks gives [x], then [x, a, b], then [x, a, b,
                // slot].
                if (selectList.size() > 1) {
                    // A one-entry list is just the add slot. It is kept here so that get(0).id
                    // below still works, and the index-0 check removes it. Example: [slot] plus
                    // three picks gives [slot, a, b, c], then [a, b, c], then [a, b, c, slot].
                    if (bankList.size() > 1) {
                        bankList.remove(bankList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        // New entries share the section id, which updateAdditionalInfo uses to
                        // join them into one comma-separated value.
                        additionalEntity.id = bankList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        bankList.add(additionalEntity);
                    }
                } else {
                    // A single image replaces the entry at the tapped position. If that entry was
                    // the add slot, it now holds the image and the check below appends a fresh
                    // slot.
                    bankList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                // Drops a leading empty entry left over from the multi branch above.
                if (TextUtils.isEmpty(bankList.get(0).localPath) && TextUtils.isEmpty(bankList.get(0).value)) {
                    bankList.remove(0);
                }
                // A new add slot is needed only when the last entry now holds a picked image and
                // there is still room below 20.
                if (bankList.size() < 20 && !TextUtils.isEmpty(bankList.get(bankList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = bankList.get(0).id;
                    bankList.add(additionalEntity);
                }
                // The list size may have changed, so the whole grid is redrawn.
                bankAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
            // Same steps as REQUEST_BANK, applied to accountList and accountAdapter.
            case REQUEST_ACCOUNT:
                if (selectList.size() > 1) {
                    if (accountList.size() > 1) {
                        accountList.remove(accountList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        additionalEntity.id = accountList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        accountList.add(additionalEntity);
                    }
                } else {
                    accountList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(accountList.get(0).localPath) && TextUtils.isEmpty(accountList.get(0).value)) {
                    accountList.remove(0);
                }
                if (accountList.size() < 20 && !TextUtils.isEmpty(accountList.get(accountList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = accountList.get(0).id;
                    accountList.add(additionalEntity);
                }
                accountAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
            // Same steps as REQUEST_BANK, applied to houseList and houseAdapter.
            case REQUEST_HOUSE:
                if (selectList.size() > 1) {
                    if (houseList.size() > 1) {
                        houseList.remove(houseList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        additionalEntity.id = houseList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        houseList.add(additionalEntity);
                    }
                } else {
                    houseList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(houseList.get(0).localPath) && TextUtils.isEmpty(houseList.get(0).value)) {
                    houseList.remove(0);
                }
                if (houseList.size() < 20 && !TextUtils.isEmpty(houseList.get(houseList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = houseList.get(0).id;
                    houseList.add(additionalEntity);
                }
                houseAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
            // Same steps as REQUEST_BANK, applied to rentList and rentAdapter.
            case REQUEST_RENT:
                if (selectList.size() > 1) {
                    if (rentList.size() > 1) {
                        rentList.remove(rentList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        additionalEntity.id = rentList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        rentList.add(additionalEntity);
                    }
                } else {
                    rentList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(rentList.get(0).localPath) && TextUtils.isEmpty(rentList.get(0).value)) {
                    rentList.remove(0);
                }
                if (rentList.size() < 20 && !TextUtils.isEmpty(rentList.get(rentList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = rentList.get(0).id;
                    rentList.add(additionalEntity);
                }
                rentAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
            // Same steps as REQUEST_BANK, applied to businessList and businessAdapter.
            case REQUEST_BUSINESS:
                if (selectList.size() > 1) {
                    if (businessList.size() > 1) {
                        businessList.remove(businessList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        additionalEntity.id = businessList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        businessList.add(additionalEntity);
                    }
                } else {
                    businessList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(businessList.get(0).localPath) && TextUtils.isEmpty(businessList.get(0).value)) {
                    businessList.remove(0);
                }
                if (businessList.size() < 20 && !TextUtils.isEmpty(businessList.get(businessList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = businessList.get(0).id;
                    businessList.add(additionalEntity);
                }
                businessAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
            // Same steps as REQUEST_BANK, applied to goodsList and goodsAdapter.
            case REQUEST_GOODS:
                if (selectList.size() > 1) {
                    if (goodsList.size() > 1) {
                        goodsList.remove(goodsList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        additionalEntity.id = goodsList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        goodsList.add(additionalEntity);
                    }
                } else {
                    goodsList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(goodsList.get(0).localPath) && TextUtils.isEmpty(goodsList.get(0).value)) {
                    goodsList.remove(0);
                }
                if (goodsList.size() < 20 && !TextUtils.isEmpty(goodsList.get(goodsList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = goodsList.get(0).id;
                    goodsList.add(additionalEntity);
                }
                goodsAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
            // Same steps as REQUEST_BANK, applied to foodList and foodAdapter.
            case REQUEST_FOOD:
                if (selectList.size() > 1) {
                    if (foodList.size() > 1) {
                        foodList.remove(foodList.size() - 1);
                    }
                    for (LocalMedia localMedia : selectList) {
                        AdditionalEntity additionalEntity = new AdditionalEntity();
                        additionalEntity.id = foodList.get(0).id;
                        additionalEntity.localPath = localMedia.getCompressPath();
                        foodList.add(additionalEntity);
                    }
                } else {
                    foodList.get(clickPosition).localPath = selectList.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(foodList.get(0).localPath) && TextUtils.isEmpty(foodList.get(0).value)) {
                    foodList.remove(0);
                }
                if (foodList.size() < 20 && !TextUtils.isEmpty(foodList.get(foodList.size() - 1).localPath)) {
                    AdditionalEntity additionalEntity = new AdditionalEntity();
                    additionalEntity.id = foodList.get(0).id;
                    foodList.add(additionalEntity);
                }
                foodAdapter.notifyDataSetChanged();
                isChoosePic = true;
                break;
        }
    }

    /**
     * Returns false after a toast for the first problem found. On success the trimmed form values
     * are stored in additionalEntity and totalList holds the entries to send, in the order ID,
     * driver, other, bank, account, house, rent, business, goods, food.
     */
    private boolean checkValue() {
        String name = etBuyCarName.getText().toString().trim();
        // The name needs at least 2 characters after trimming.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            ToastUtils.showShort("请填正确写购车人姓名");
            return false;
        }
        String idCard = etBuyCarId.getText().toString().trim();
        // These are length checks only: 18 characters for the ID number and 11 for the phone. The
        // content itself is not parsed.
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            ToastUtils.showShort("请填写购车人身份证");
            return false;
        }
        String phone = etBuyCarPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请填写购车人手机号");
            return false;
        }
        // areaCode comes from the review data or from the buyer-area dialog.
        if (TextUtils.isEmpty(additionalEntity.areaCode)) {
            ToastUtils.showShort("请选择购车地区");
            return false;
        }
        // Stored only after all three fields pass, so a failed check leaves the earlier values in
        // place.
        additionalEntity.buyerName = name;
        additionalEntity.buyerIdCarNo = idCard;
        additionalEntity.buyerTel = phone;
        // Rebuilt on each submit so a second tap does not add the same entries twice. The list
        // holds the same objects as the section lists, so the value changes made by upLoadPic
        // reach those lists too.
        if (totalList == null) {
            totalList = new ArrayList<>();
        } else {
            totalList.clear();
        }
        // Fixed slots must each have a server URL or a picked image; one empty slot fails the
        // whole check.
        if (IDList != null) {
            for (AdditionalEntity additionalEntity : IDList) {
                if (TextUtils.isEmpty(additionalEntity.localPath) && TextUtils.isEmpty(additionalEntity.value)) {
                    ToastUtils.showShort("请上传身份证照片");
                    return false;
                }
                totalList.add(additionalEntity);
            }
        }
        if (driverList != null) {
            for (AdditionalEntity additionalEntity : driverList) {
                if (TextUtils.isEmpty(additionalEntity.localPath) && TextUtils.isEmpty(additionalEntity.value)) {
                    ToastUtils.showShort("请上传驾驶证照片");
                    return false;
                }
                totalList.add(additionalEntity);
            }
        }
        if (otherList != null) {
            for (AdditionalEntity additionalEntity : otherList) {
                if (TextUtils.isEmpty(additionalEntity.localPath) && TextUtils.isEmpty(additionalEntity.value)) {
                    ToastUtils.showShort("请上传其他证明照片");
                    return false;
                }
                totalList.add(additionalEntity);
            }
        }
        // Grid lists follow a size rule. Size 1 means only the add slot, so nothing was given.
        // Size 20 means the grid is full with no slot. Otherwise the last entry is the slot, and
        // subList(0, size - 1) leaves it out; for example, size 4 adds the first 3 entries.
        if (bankList != null) {
            int bankSize = bankList.size();
            if (bankSize == 1) {
                ToastUtils.showShort("请上传银行流水证明照片");
                return false;
            } else if (bankSize == 20) {
                totalList.addAll(bankList);
            } else {
                totalList.addAll(bankList.subList(0, bankSize - 1));
            }
        }
        // Same size rule as bankList.
        if (accountList != null) {
            int accountSize = accountList.size();
            if (accountSize == 1) {
                ToastUtils.showShort("请上传户口簿照片");
                return false;
            } else if (accountSize == 20) {
                totalList.addAll(accountList);
            } else {
                totalList.addAll(accountList.subList(0, accountSize - 1));
            }
        }
        // Same size rule as bankList.
        if (houseList != null) {
            int houseSize = houseList.size();
            if (houseSize == 1) {
                ToastUtils.showShort("请上传房产证照片");
                return false;
            } else if (houseSize == 20) {
                totalList.addAll(houseList);
            } else {
                totalList.addAll(houseList.subList(0, houseSize - 1));
            }
        }
        // Same size rule as bankList.
        if (rentList != null) {
            int rentSize = rentList.size();
            if (rentSize == 1) {
                ToastUtils.showShort("请上传租房合同照片");
                return false;
            } else if (rentSize == 20) {
                totalList.addAll(rentList);
            } else {
                totalList.addAll(rentList.subList(0, rentSize - 1));
            }
        }
        // Same size rule as bankList.
        if (businessList != null) {
            int businessSize = businessList.size();
            if (businessSize == 1) {
                ToastUtils.showShort("请上传营业执照照片");
                return false;
            } else if (businessSize == 20) {
                totalList.addAll(businessList);
            } else {
                totalList.addAll(businessList.subList(0, businessSize - 1));
            }
        }
        // Same size rule as bankList.
        if (goodsList != null) {
            int goodsSize = goodsList.size();
            if (goodsSize == 1) {
                ToastUtils.showShort("请上传进出货单照片");
                return false;
            } else if (goodsSize == 20) {
                totalList.addAll(goodsList);
            } else {
                totalList.addAll(goodsList.subList(0, goodsSize - 1));
            }
        }
        // Same size rule as bankList.
        if (foodList != null) {
            int foodSize = foodList.size();
            if (foodSize == 1) {
                ToastUtils.showShort("请上传粮食补贴本照片");
                return false;
            } else if (foodSize == 20) {
                totalList.addAll(foodList);
            } else {
                totalList.addAll(foodList.subList(0, foodSize - 1));
            }
        }
        return true;
    }

    /**
     * 上传图片
     */
    private void upLoadPic() {
        // Shows the progress dialog through the handler, because this method runs on the worker
        // thread.
        mHandler.sendEmptyMessage(UPLOAD_START);
        //config info
        OSSAuthCredentialsProvider provider = new OSSAuthCredentialsProvider(MyApi.redirect("https://api.carshop.example/v2/provider/oss/credentials"));
        // The client and its credentials provider are built for each submit and used synchronously
        // by the loop below.
        OSSClient oss = new OSSClient(LgoApp.getAppContext(), MyApi.redirect("https://oss-cn-shenzhen.aliyuncs.com/"), provider);
        // One formatter serves the whole loop and produces the 14-digit timestamp part of each
        // object name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        int totalSize = totalList.size();
        // With no photo group shown the list is empty and the loop sends nothing, so the
        // completion signal is sent here.
        if (totalSize == 0) {
            mHandler.sendEmptyMessage(UPLOAD_DONE);
        }
        // Uploads run one at a time in list order. UPLOAD_DONE is sent when the last index is
        // reached, whether that entry was skipped or uploaded; a failure stops the loop with
        // UPLOAD_ERROR instead.
        for (int i = 0; i < totalSize; i++) {
            // Entries without a localPath already hold a server URL in value and are sent back as
            // they are.
            if (TextUtils.isEmpty(totalList.get(i).localPath)) {
                if (i == totalSize - 1) {
                    mHandler.sendEmptyMessage(UPLOAD_DONE);
                }
                continue;
            }
            Random random = new SecureRandom();
            StringBuilder suffixBuilder = new StringBuilder();
            suffixBuilder.append("_");
            // Six random digits after an underscore keep object names apart when several uploads
            // happen within the same second.
            for (int j = 0; j < 6; j++) {
                suffixBuilder.append(random.nextInt(10));
            }
            // The name is the timestamp, then the suffix, then .jpg, so it has the form
            // yyyyMMddHHmmss digits followed by something like _482913.jpg.
            String fileName = TimeUtils.millis2String(System.currentTimeMillis(), dateFormat) + suffixBuilder.toString() + ".jpg";
            // Points value at the object's address in the bucket before putObject runs;
            // updateAdditionalInfo sends this value to the server.
            totalList.get(i).value = "http://image-bucket.carshop.example/" + fileName;
            PutObjectRequest request = new PutObjectRequest("image-bucket", fileName, totalList.get(i).localPath);
            try {
                // Blocks until the object is stored or an exception is thrown.
                PutObjectResult putObjectResult = oss.putObject(request);
                if (i == totalSize - 1) {
                    mHandler.sendEmptyMessage(UPLOAD_DONE);
                }
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", putObjectResult.getETag());
                Log.d("RequestId", putObjectResult.getRequestId());
            } catch (ClientException e) {
                // Local exeption, like that network is invalid.
                // Displays the client side exception info.
                mHandler.sendEmptyMessage(UPLOAD_ERROR);
                ToastUtils.showShort("网络异常，稍后再试");
                e.printStackTrace();
                // Returning stops the remaining uploads. UPLOAD_DONE is not sent, so no update
                // request is made and the user can submit again.
                return;
            } catch (ServiceException e) {
                // Service exception.
                // Displays the service side exception info.
                // such as the error code, RequestId and HostId.
                mHandler.sendEmptyMessage(UPLOAD_ERROR);
                ToastUtils.showShort("服务器异常，稍后再试");
                Log.e("RequestId", e.getRequestId());
                Log.e("ErrorCode", e.getErrorCode());
                Log.e("HostId", e.getHostId());
                Log.e("RawMessage", e.getRawMessage());
                // Same stop as the client-side error: the dialog closes through UPLOAD_ERROR and
                // nothing is submitted.
                return;
            }
        }
    }

    /**
     * Merges entities that share an id back into one entity with a comma-joined value, which
     * mirrors the split in getCommonList. An id not yet in the list is appended only after the
     * inner scan reaches its last index. A copy of the first entity of each id is merged into, so
     * totalList keeps its own values for another submit.
     */
    private void updateAdditionalInfo() {
        // Builds one entity per id from totalList. Example: three entries with id 7 and values u1,
        // u2 and u3 become one copy whose value is "u1,u2,u3".
        List<AdditionalEntity> list = new ArrayList<>();
        for (AdditionalEntity entity : totalList) {
            int listSize = list.size();
            if (listSize > 0) {
                List<AdditionalEntity> newEntities = new ArrayList<>();
                for (int j = 0; j < listSize; j++) {
                    if (list.get(j).id == entity.id) {
                        list.get(j).value += "," + entity.value;
                    } else if (j == listSize - 1) {
                        newEntities.add(entity.copy());
                    }
                }
                list.addAll(newEntities);
            } else {
                list.add(entity.copy());
            }
        }
        // Gson serializes the merged list into reviewDataJson, which travels with the base fields
        // in additionalEntity.
        Gson gson = new Gson();
        additionalEntity.reviewDataJson = gson.toJson(list);

        // Runs on the main thread because MyHandler calls it. On success the screen closes;
        // onError is left to DefaultObserver, and the user can submit again.
        DataManager.getInstance().updateAdditionalInfo(additionalEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showShort("资料提交成功");
                        // Closing here skips the discard dialog, which only back and the toolbar
                        // home button show.
                        finish();
                    }
                });
    }

    /**
     * Static, and holds the activity only through a weak reference, so a queued message does not
     * keep a finished activity in memory. Messages are ignored once the activity has been
     * collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<OrderAdditionalInfoActivity> mActivity;

        private MyHandler(OrderAdditionalInfoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrderAdditionalInfoActivity activity = mActivity.get();
            if (activity != null) {
                // UPLOAD_DONE starts the update request before hiding the upload dialog; the
                // request applies its own progress transformer.
                if (msg.what == UPLOAD_DONE) {
                    activity.updateAdditionalInfo();
                    activity.dialogUtils.dismissProgress();
                } else if (msg.what == UPLOAD_ERROR) {
                    activity.dialogUtils.dismissProgress();
                } else if (msg.what == UPLOAD_START) {
                    activity.dialogUtils.showProgress(activity, "上传中");
                }
            }
        }
    }

    /**
     * Shared by both area rows; see the tvBuyCarArea and tvPickCarArea cases in onWidgetClick.
     */
    private ChooseAreaDialog chooseAreaDialog;

    /**
     * Each call creates a new dialog with the given title, text and sample images.
     */
    private void showExampleDialog(String title, String content, List<ExampleBean> list) {
        ExampleDialog dialog = new ExampleDialog(this, title, content, list);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // With photos picked, leaving asks for confirmation first; otherwise the default back
        // handling runs.
        if (isChoosePic) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same rule as back; other menu items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            if (isChoosePic) {
                showDiscardDialog();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The positive button finishes the activity without saving. The negative button has no
     * listener, so it only closes the dialog.
     */
    private void showDiscardDialog() {
        new AlertDialog.Builder(OrderAdditionalInfoActivity.this)
                .setMessage("您是否放弃已填写及上传的资料，放弃资料则不被保存")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("点错了", null)
                .create().show();
    }

    /**
     * Butter Knife binds these view ids to onMyClick, which passes the view on to the inherited
     * onClick.
     */
    @OnClick({R.id.tvIDExample, R.id.rlBuyCarIdPeople, R.id.rlBuyCarIdEmblem, R.id.tvDriverExample,
            R.id.rlDriverFirst, R.id.rlDriverSecond, R.id.tvOtherExample, R.id.tvBankExample,
            R.id.tvAccountExample, R.id.tvHouseExample, R.id.tvRentExample, R.id.tvBusinessExample,
            R.id.tvGoodsExample, R.id.tvFoodExample, R.id.tvCommitAdditional, R.id.tvPickCarArea,
            R.id.tvBuyCarArea})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops upload messages still queued when the screen is destroyed, so a pending
        // UPLOAD_DONE does not start a request afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }
}
