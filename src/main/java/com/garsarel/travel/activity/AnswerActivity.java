/*
 * Shows a web page whose address and title come from the launching intent's "url" and "name"
 * extras, with a loading dialog over it. The web client records a main-frame failure in
 * loadFailed. When the page finishes, a failed load opens the network-unavailable screen for a
 * result; otherwise the hidden web view is revealed. On the return, onStart reloads whenever the
 * flag is set, and onActivityResult keeps the screen open only for an OK result that carries the
 * refresh code.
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

public class AnswerActivity extends BaseActivity {
    private static final String TAG = AnswerActivity.class.getSimpleName();
    @BindView(R.id.web_view)
    WebView mWebView;                        //WebView
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;                        //标题栏

    private String pageUrl;                    //页面URL
    private String pageTitle;                //标题
    /**
     * Set by onReceivedError for a main-frame failure. Read in onPageFinished to choose between
     * the fallback screen and showing the page. Cleared by onStart before a retry.
     */
    private boolean loadFailed;                //加载失败标志

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feature_game);
    }

    @Override
    protected void initViews() {
        // Clicks on the web view reach the base onClick, which forwards them to the empty
        // handleClick.
        mWebView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A null url and an empty url both end in finish(). A null url passes the outer test and
        // is caught by TextUtils.isEmpty; an empty one takes the else branch.
        pageUrl = getIntent().getStringExtra("url");
        if (pageUrl == null || !pageUrl.isEmpty()) {
            pageTitle = getIntent().getStringExtra("name");
            if (TextUtils.isEmpty(pageUrl)) {
                finish();
                return;
            }
            // The title bar and web view settings are set before loadPage, so the client that
            // hides the dialog is already in place when loading starts.
            setupTitleBar();
            setupWebView();
            loadPage();
        } else {
            // An empty url ends the screen too.
            finish();
        }
    }

    private void loadPage() {
        showLoading(getString(R.string.progress_loading));
        // The view stays invisible until onPageFinished finds no failure, so a failed page is not
        // revealed under the dialog.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.loadUrl(pageUrl);
    }

    private void setupTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置标题
        mTitleBar.setTitle(pageTitle == null ? "问答题" : pageTitle);
    }

    private void setupWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);     // 允许js代码
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);     // 启用DOM缓存
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Loads go to the network rather than the cache, so a retry after a failure fetches the
        // page again.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDefaultTextEncodingName("utf-8"); // 设置编码
        mWebView.setWebChromeClient(new WebChromeClient());

        //设置加载状态
        mWebView.setWebViewClient(new WebViewClient() {
            //是否响应点击
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links open inside this web view. Returning true tells WebView the url
                // has been handled.
                view.loadUrl(url);
                return true;
            }

            //WebView加载页面资源
            @Override
            public void onPageFinished(WebView webView, String s) {
                hideLoading();
                if (loadFailed) {
                    //加载失败时启动缺省页
                    Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
                    // The result comes back to onActivityResult under
                    // NETWORK_ACTIVITY_REQUEST_CODE.
                    AnswerActivity.this.startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "WebView加载完成");
            }

            //WebView加载页面资源失败
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG, "WebView加载失败");
                // Only the page itself failing counts, not one of its images or scripts.
                if (request.isForMainFrame()) loadFailed = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A missing "result" extra reads as 0. Any code other than
                    // ACTIVITY_RESULT_CODE_REFRESH closes the screen; the refresh code keeps it
                    // open for the reload started in onStart.
                    int code = data.getIntExtra("result", 0);
                    if (code != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                        finish();
                    }
                    return;
                }
                // A non-OK result from the fallback screen, such as leaving it with Back, closes
                // this screen as well.
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the fallback screen. Resetting the flag
        // before loadPage lets a failure during the retry be recorded afresh.
        if (loadFailed) {
            loadFailed = false;
            loadPage();
        }
    }

    @Override
    protected void handleClick(int viewId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.removeAllViews();
        // Releases the web view when the screen is destroyed; mWebView must not be used after
        // this.
        mWebView.destroy();
    }

    @Override
    protected void onRequestFailed() {

    }
}
