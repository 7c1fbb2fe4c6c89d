/*
 * Shows a shop's web page, whose address and name arrive as the "url" and "name" intent extras, in
 * a com.tencent.smtt.sdk WebView. initData closes the screen at once when the address is empty;
 * otherwise it sets the title and starts the load, with a loading indicator shown until the page
 * finishes.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class NearbyShopInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.web_view)
    WebView mWebView;

    private String shopName;
    private String shopUrl;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_nearby_shop_info);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();

        shopName = intent.getStringExtra("name");
        shopUrl = intent.getStringExtra("url");

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(shopUrl)) {

            finish();

        } else {

            setupTitleBar();
            initWebView();
        }
    }

    private void setupTitleBar() {

        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // A missing name falls back to a fixed title.
        mTitleBar.setTitle(shopName == null ? "商家详情" : shopName);

    }

    private void initWebView() {

        // Shown before loadUrl and hidden only in onPageFinished.
        showLoading(getString(R.string.progress_loading));

        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // With this cache mode, each load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDefaultTextEncodingName("utf-8");

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){

            // Loading the url here and returning true keeps navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });

        mWebView.loadUrl(shopUrl);
    }

    @Override
    protected void handleClick(int viewId) {

    }

    @Override
    protected void onRequestFailed() {

    }
}
