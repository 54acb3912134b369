/*
 * Countdown timer tied to one TextView: each tick disables it and shows the seconds left, and
 * finishing re-enables it. The caller chooses the total time and tick interval and starts it.
 */
package com.fendario.fendario.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复可点，显示“重新获取”。
 */
public class CountDownUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up so the label never shows 0s while time remains: 59001 ms gives (59001 + 999) /
        // 1000 = 60, and 1 ms gives 1.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("重新获取");
    }
}
