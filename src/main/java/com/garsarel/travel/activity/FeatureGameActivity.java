/*
 * Shows one web page given by the url extra of the starting intent, titled by its name extra, and
 * reports the visit once the page has loaded. onReceivedError notes a main-frame load failure, and
 * onPageFinished then opens the network-unavailable screen. A refresh answer keeps the screen and
 * onStart loads the page again; any other answer closes it. The id extra, when present, is sent to
 * the server after the first successful load and then removed.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

/**
 * 精彩体验，游戏list的详情
 */
public class FeatureGameActivity extends BaseActivity {
    private static final String TAG = "FeatureGameActivity";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    private String url;
    private String title;
    /**
     * Set by a failed main-frame load and cleared only in onStart, just before the retry.
     */
    private boolean loadFailed;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feature_game);
    }

    @Override
    protected void initViews() {
        mWebView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("name");
        // Without a URL there is nothing to show, so the screen closes before any views are set
        // up.
        if(TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setupTitleBar();
        setupWebView();
        loadPage();
    }

    private void loadPage() {
        showLoading(getString(R.string.progress_loading));
        // Hidden until onPageFinished sees a load that did not fail.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.loadUrl(url);
    }

    private void setupTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing name falls back to a fixed default title.
        mTitleBar.setTitle(title == null ? "游戏" : title);
    }

    private void setupWebView() {
        showLoading(getString(R.string.progress_loading));

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);    //WebView是否支持Javascript
        webSetting.setAppCacheEnabled(true);    //是否使用缓存
        webSetting.setDomStorageEnabled(true);    //开启本地DOM存储
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置支持中英文显示
        webSetting.setDefaultTextEncodingName("utf-8");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links and redirects stay in this WebView instead of opening another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                if (loadFailed) {
                    Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
                    startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
                } else {
                    // -1 means the intent carried no id.
                    int id = getIntent().getIntExtra("id", -1);
                    if (id != -1) {
                        apiClient.recordTravelClick(id);
                        // Counted once: links followed and redirects inside the page load again.
                        getIntent().removeExtra("id");
                    }
                    // The WebView is shown only on success; after a failure it stays hidden behind
                    // the network screen.
                    mWebView.setVisibility(WebView.VISIBLE);
                }
                Log.d(TAG, "WebView加载完成");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG, "WebView加载失败");
                // Only the page itself failing counts, not one of its images or scripts.
                if (request.isForMainFrame()) loadFailed = true;
            }
        });
    }

    @Override
    protected void handleClick(int resId) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                // Any answer other than RESULT_OK with the refresh result closes the screen.
                if (resultCode != RESULT_OK) {
                    finish();
                    return;
                }
                int result = data.getIntExtra("result", 0);
                if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the screen comes back after a failure, this loads the same URL again; a normal
        // first start skips it because the flag is false.
        if (loadFailed) {
            loadFailed = false;
            loadPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    protected void onRequestFailed() {

    }

}
