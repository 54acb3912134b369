/*
 * Sends the typed feedback with DataManager.postFeedback when the submit button is tapped.
 * ButterKnife's onMyClick hands the tap to onClick, and onWidgetClick then checks the trimmed text
 * and runs the request with a progress bar. The screen closes only after a success.
 */
package com.fendario.fendario.feature.main.my.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

/**
 * Sends the typed feedback; empty or blank text is refused before any request.
 */
@Route(path = "/my/FeedbackActivity")
public class FeedbackActivity extends LgoToolBarActivity {

    @BindView(R.id.etFeedback)
    EditText etFeedback;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("意见反馈");
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tvFeedbackSubmit) {
            // trim removes spaces and line breaks at both ends; for example "  " becomes "" and is
            // refused below.
            String content = etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            // Only onSuccess is overridden, so after a failed request the screen stays open with
            // the text kept for another try.
            DataManager.getInstance()
                    .postFeedback(content)
                    .compose(this.<BaseResponse>bindToLifecycle())
                    .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                    .subscribe(new DefaultObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            ToastUtils.showShort("提交成功");
                            finish();
                        }
                    });
        }
    }

    @OnClick(R.id.tvFeedbackSubmit)
    void onMyClick(View view) {
        onClick(view);
    }
}
