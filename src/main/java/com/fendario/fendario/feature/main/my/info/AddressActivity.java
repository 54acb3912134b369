/*
 * Edits the user's address. A dialog picks the province, city and district into tvAddress, the
 * user types the street part in etAddress, and confirm sends both joined as one "address" value
 * through updateMyInfo. On success the same map is posted on EventBus for subscribers and the
 * screen closes. The current address arrives by ARouter injection and serves only as the street
 * field's hint.
 */
package com.fendario.fendario.feature.main.my.info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.custom_view.area_dialog.AreaSelectListener;
import com.fendario.fendario.custom_view.area_dialog.ChooseAreaDialog;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/info/AddressActivity")
public class AddressActivity extends LgoToolBarActivity {

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAddress)
    ClearableEditText etAddress;
    @Autowired
    String address;
    /**
     * Kept across opens so that the dialog is built only once per screen.
     */
    private ChooseAreaDialog chooseAreaDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_address;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Injection has to run before address is read below, or the hint would be null.
        ARouter.getInstance().inject(this);
        setTitle("收货地址");
        // The current address is shown only as a hint, so the field starts empty.
        etAddress.setHint(address);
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
            case R.id.tvAddress:
                etAddress.clearFocus();
                // On reuse, clear() is called before the dialog is shown again.
                if (chooseAreaDialog == null) {
                    chooseAreaDialog = new ChooseAreaDialog(this);
                } else {
                    chooseAreaDialog.clear();
                }
                chooseAreaDialog.setOnAreaSelectListener(new AreaSelectListener() {
                    @Override
                    public void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean province, AreaEntity.DistrictsBeanX.DistrictsBean city, AreaEntity.DistrictsBeanX.DistrictsBean district) {
                        // The chosen area is shown as "province city district" with spaces and
                        // sent on confirm ahead of etAddress.
                        tvAddress.setText(String.format("%s %s %s", province.name, city.name, district.name));
                    }
                });
                chooseAreaDialog.show();
                break;
            case R.id.tvConfirm:
                // Capacity 1, since only one key is put.
                final Map<String, String> map = new HashMap<>(1);
                // The area and the trimmed street are sent as they are; with neither, nothing is
                // sent, as on the nickname screen, so the stored address stays.
                map.put("address", (tvAddress.getText() + " " + etAddress.getText().toString().trim()).trim());
                if (map.get("address").isEmpty()) {
                    ToastUtils.showShort("请输入地址");
                    break;
                }
                DataManager.getInstance()
                        .updateMyInfo(map)
                        .compose(this.<BaseResponse>bindToLifecycle())
                        .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                        .subscribe(new DefaultObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // Posts the very map that was sent, so subscribers receive the new
                                // value under the "address" key.
                                EventBus.getDefault().post(map);
                                ToastUtils.showShort("修改成功");
                                finish();
                            }
                        });
                break;
        }

    }


    /**
     * Bound to both the confirm view and the area view; each click is forwarded to onClick.
     */
    @OnClick({R.id.tvConfirm, R.id.tvAddress})
    void onMyClick(View view) {
        onClick(view);
    }
}
