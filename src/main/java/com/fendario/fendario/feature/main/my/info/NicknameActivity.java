/*
 * Edits the user's nickname. The current one arrives by ARouter injection and fills the field, and
 * confirm checks for non-blank input and sends the trimmed text as "nickName" through
 * updateMyInfo. On success the sent map is posted on EventBus before the screen closes.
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
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/info/NicknameActivity")
public class NicknameActivity extends LgoToolBarActivity {

    @BindView(R.id.cetModify)
    ClearableEditText cetModify;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @Autowired
    String nickname;

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_info;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Injection has to come before nickname is read on the next lines.
        ARouter.getInstance().inject(this);
        setTitle("昵称");
        cetModify.setText(nickname);
        // Puts the cursor after the existing text, so typing appends to it.
        cetModify.setSelection(cetModify.getText().toString().length());
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    private void updatePersonInfo() {
        // Only one key is put, so the capacity is 1. The same map is posted on EventBus after
        // success, giving subscribers the value that was sent.
        final Map<String, String> map = new HashMap<>(1);
        map.put("nickName", cetModify.getText().toString().trim());
        DataManager.getInstance()
                .updateMyInfo(map)
                .compose(this.<BaseResponse>bindToLifecycle())
                .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showShort("修改成功");
                        EventBus.getDefault().post(map);
                        finish();
                    }
                });
    }


    @Override
    public void onWidgetClick(View view) {

        switch (view.getId()) {

            case R.id.tvConfirm:
                // Whitespace-only input is refused, so updatePersonInfo is called only for
                // non-blank text; for example, "  " shows the prompt instead.
                if (cetModify.getText().toString().trim().length() > 0) {
                    updatePersonInfo();
                } else {
                    ToastUtils.showShort("请输入昵称");
                }
                break;

        }

    }

    /**
     * Bound to the confirm view; the click is forwarded to onClick.
     */
    @OnClick({R.id.tvConfirm})
    void onMyClick(View view) {
        onClick(view);
    }
}
