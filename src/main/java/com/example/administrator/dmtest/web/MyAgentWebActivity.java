/*
 * Shows the page from the "web_view_url" extra in a WebView with JavaScript on, and uses the
 * "title" extra as the screen title. The back key steps back through the page history and only
 * leaves the screen when there is no history left.
 */
package com.example.administrator.dmtest.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

/**
 * In-app browser for extra "web_view_url" titled by extra "title"; back goes back in the page first.
 */
public class MyAgentWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agent_web);
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_view_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
