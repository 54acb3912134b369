/*
 * Launches the web screen with a title and a backend page URL and checks the toolbar text and the
 * URL handed to the web view.
 */
package com.fendario.fendario.feature.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A banner's web page: its title in the toolbar and its url in the web view.
 */
public class WebActivityTest extends AppTestCase {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        Bundle extras = new Bundle();
        extras.putString("title", "分期购车指南");
        extras.putString("url", backend.url() + "/web/guide.html");
        WebActivity web = launch(WebActivity.class, extras);
        assertTrue(texts(web).contains("分期购车指南"));
        WebView webView = web.findViewById(R.id.webView);
        // The shadow web view records the URL passed to it without fetching the page.
        assertEquals(backend.url() + "/web/guide.html", shadowOf(webView).getLastLoadedUrl());
    }
}
