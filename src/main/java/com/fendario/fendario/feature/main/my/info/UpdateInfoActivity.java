/*
 * Shows and edits the user's profile from the injected myIndexEntity: initView fills the avatar,
 * nickname, identity and address rows and needs ARouter injection first. An avatar pick comes back
 * in onActivityResult, and upLoadAvatar then queues the file in UploadPicService and at once saves
 * the new image URL with DataManager.updateMyInfo. Nickname and address rows route to their edit
 * screens. onInfoUpdated copies the values they post back into myIndexEntity, so a second edit
 * starts from the saved value. The screen is on EventBus from initView until onDestroy, and clicks
 * reach onWidgetClick through onMyClick.
 */
package com.fendario.fendario.feature.main.my.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.my.MyIndexEntity;
import com.fendario.fendario.service.UploadPicService;
import com.fendario.fendario.utils.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.MyApi;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen opened from the "my" tab with its myIndexEntity. The avatar is picked, uploaded
 * and saved here; nickname and address are edited on their own screens, which post the saved
 * value as a Map ("nickName" or "address") that this screen shows on return.
 */
@Route(path = "/my/info/UpdateInfoActivity")
public class UpdateInfoActivity extends LgoToolBarActivity {

    /**
     * myIndexEntity.type of a village agent (村小二); anything else is a buyer.
     */
    private static final int TYPE_CXE = 2;

    /**
     * Filled by ARouter.inject from the route's extras. This screen edits it in place after each
     * save, so later taps pass the edited values on.
     */
    @Autowired
    MyIndexEntity myIndexEntity;
    @BindView(R.id.civMyAvatar)
    CircleImageView civMyAvatar;
    @BindView(R.id.tvUpdateNickName)
    TextView tvUpdateNickname;
    @BindView(R.id.tvUpdateIdentity)
    TextView tvUpdateIdentity;
    @BindView(R.id.rlUpdateIdentity)
    RelativeLayout rlUpdateIdentity;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tvUpdateAddress)
    TextView tvUpdateAddress;

    @Override
    public int bindLayout() {
        return R.layout.activity_update_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before myIndexEntity is read below.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; while registered, onInfoUpdated receives the
        // Map events posted on the default bus.
        EventBus.getDefault().register(this);
        setTitle("个人资料");
        Glide.with(this)
                .load(myIndexEntity.icon)
                .apply(LgoApp.getRequestOptions())
                .into(civMyAvatar);
        tvUpdateNickname.setText(myIndexEntity.nickName);
        // Only type 2 reads as 村小二; for example type 0 or 1 shows 购车用户.
        tvUpdateIdentity.setText(myIndexEntity.type == TYPE_CXE ? "村小二" : "购车用户");
        tvUpdateAddress.setText(myIndexEntity.address);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.rlUpdateAvatar:
                // Single selection with the camera allowed and compression on; the pick returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .minimumCompressSize(500)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rlUpdateNickname:
                // The saved nickname comes back as an EventBus Map, not as an activity result.
                ARouter.getInstance().build("/my/info/NicknameActivity")
                        .withString("nickname", myIndexEntity.nickName)
                        .navigation();
                break;
            case R.id.rlUpdateAddress:
                ARouter.getInstance().build("/my/info/AddressActivity")
                        .withString("address", myIndexEntity.address)
                        .navigation();
                break;
            case R.id.rlUpdateIdentity:
                // A buyer who has not applied yet can apply to be a 村小二 from here.
                if (myIndexEntity.type != TYPE_CXE && myIndexEntity.applyType != 1) {
                    // Otherwise, for a 村小二 or for applyType 1, the tap does nothing.
                    ARouter.getInstance().build("/my/cxe/CxeIntroduceActivity").navigation();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                // Only the first item is used, matching single selection. The compressed path is
                // taken because compress(true) was set when opening the gallery.
                upLoadAvatar(selectList.get(0).getCompressPath());
            }
        }
    }

    /**
     * Starts the upload of the picked file under a new key and saves the key's image URL as the
     * icon; the picked file is shown once the server has the new icon.
     */
    private void upLoadAvatar(final String path) {
        // One key drives both steps below: the service stores the file under it, and the saved
        // icon URL ends in it, so both must use this same value.
        String picKeyName = PicUtil.getPicKeyName();
        // The icon URL is the base returned by MyApi.redirect with the key appended.
        final String icon = MyApi.redirect("http://image-bucket.example/") + picKeyName;

        Map<String, Object> data = new HashMap<>(1);
        data.put(picKeyName, path);
        Intent service = new Intent(this, UploadPicService.class);
        // HashMap is Serializable, so the cast holds for putExtra; the map holds one entry from
        // key to local path.
        service.putExtra("data", (Serializable) data);
        // The upload runs in the service and is not awaited; the profile request below goes out
        // right away.
        startService(service);

        Map<String, String> map = new HashMap<>(1);
        map.put("icon", icon);
        // bindToLifecycle ends the request if the screen is destroyed, and applyProgressBar shows
        // progress while it runs. Only onSuccess is overridden, so on failure the avatar and
        // myIndexEntity.icon stay as they were.
        DataManager.getInstance()
                .updateMyInfo(map)
                .compose(this.<BaseResponse>bindToLifecycle())
                .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The entity keeps the remote URL, while the view loads the local file
                        // that was just picked.
                        myIndexEntity.icon = icon;
                        Glide.with(UpdateInfoActivity.this)
                                .load(path)
                                .apply(LgoApp.getRequestOptions())
                                .into(civMyAvatar);
                        ToastUtils.showShort("修改成功");
                    }
                });
    }

    /**
     * NicknameActivity posts {"nickName": ...} and AddressActivity {"address": ...} after a
     * successful save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoUpdated(Map<String, String> map) {
        // Each key is checked on its own: a map with both keys updates both rows, and a map with
        // neither changes nothing.
        if (map.containsKey("nickName")) {
            myIndexEntity.nickName = map.get("nickName");
            tvUpdateNickname.setText(myIndexEntity.nickName);
        }
        if (map.containsKey("address")) {
            myIndexEntity.address = map.get("address");
            tvUpdateAddress.setText(myIndexEntity.address);
        }
    }

    @OnClick({R.id.rlUpdateIdentity, R.id.rlUpdateAvatar, R.id.rlUpdateNickname, R.id.rlUpdateAddress})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister the bus would keep delivering to, and referencing, the destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
