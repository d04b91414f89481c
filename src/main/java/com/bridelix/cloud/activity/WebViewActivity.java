/*
 * Takes the page and the title from the intent and shows the page with scripts and DOM storage on.
 * While the page has history, Back steps through it before the screen closes.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridelix.cloud.R;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.constant.Extras;

/**
 * Shows the page at the "webUrl" extra under the "wbeTitle" extra as title.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected BasePresenter createPresenterInstance() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        titleBuilder.setTitle(getIntent().getStringExtra(Extras.WEB_TITLE)).getDefault();
        webView = findViewById(R.id.webView);
        // Scripts and DOM storage are enabled so pages that rely on them work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Extras.WEB_URL));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first and closes the screen only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
