package com.fendario.fendario.feature.main.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;

import java.io.InputStream;
import java.net.URL;

@Route(path = "/message/MessageDetailActivity")
public class MessageDetailActivity extends LgoToolBarActivity {

    @BindView(R.id.tvMessageBody)
    TextView tvMessageBody;
    @Autowired
    String title;
    @Autowired
    String body;

    @Override
    public int bindLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ARouter.getInstance().inject(this);
        setTitle(title);
        final Spanned[] spanned = new Spanned[1];
        // Images are fetched over the network, so the HTML is parsed off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                spanned[0] = Html.fromHtml(body, getImageGetter(), null);
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        tvMessageBody.setText(spanned[0]);
                    }
                });
            }
        }).start();
    }

    @NonNull
    private Html.ImageGetter getImageGetter() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                URL url;
                try {
                    url = new URL(source);
                    try (InputStream in = url.openStream()) {
                        drawable = Drawable.createFromStream(in, "img");
                    }
                } catch (Exception e) {
                    return null;
                }
                // Content that is no image gives no drawable, and the text shows without it.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                }
                return drawable;
            }
        };
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {

    }
}
