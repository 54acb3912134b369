/*
 * Shows one web page whose title and url arrive as route extras. initView injects them, puts the
 * title on the toolbar and keeps link navigation inside the web view. doBusiness then loads the
 * url, which relies on the injection having run first.
 */
package com.fendario.fendario.feature.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;

/**
 * 内部网页浏览（首页 banner 类型 0）。
 */
@Route(path = "/web/WebActivity")
public class WebActivity extends LgoToolBarActivity {
    @Autowired
    String title;
    @Autowired
    String url;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int bindLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before setTitle and before doBusiness, because both read the fields it fills.
        ARouter.getInstance().inject(this);
        setTitle(title);

        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void doBusiness() {
        // url is the value injected in initView; this load happens only after the view setup.
        webView.loadUrl(url);
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
