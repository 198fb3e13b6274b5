/*
 * Opens one page in a WebView inside the app.
 */
package com.melmera.zmzjzh.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.base.BaseActivity;

/** Shows the extra "title" and loads the extra "web_url". */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        initToolbar(getIntent().getStringExtra("title"));
        // JavaScript is off by default in WebView; pages that need scripts work only because of
        // this.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading in this WebView rather than leaving the
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    protected void initClick() {
    }
}
