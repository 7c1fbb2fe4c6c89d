/*
 * Shows a remote explanation page in a WebView, keeping the view hidden behind a loading dialog
 * until the page finishes. A main-frame load error sets loadFailed, and when loading ends the
 * screen opens the network-unavailable screen for a result. onStart reloads the page whenever
 * loadFailed is set. The network screen's result closes this screen unless it is RESULT_OK with
 * the refresh code. Link navigations inside the page are all cancelled, and tel: links open the
 * dialer instead.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
 * 讲解Activity
 */

public class GuideInfoActivity extends BaseActivity {

  private static final String TAG = "GuideInfoActivity";
  private static final String EXPLAIN_PATH = "fe/webapp/explain.html";

  @BindView(R.id.web_view)
  WebView mWebView;
  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  /**
   * Set only for main-frame errors. It is read when the page finishes and in onStart, which clears
   * it before reloading.
   */
  private boolean loadFailed;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_guide_info);
  }

  @Override
  protected void initViews() {
    mWebView.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    setupTitleBar();
    setupWebView();
    loadPage();
  }

  @Override
  protected void handleClick(int viewId) {

  }

  @Override
  protected void onRequestFailed() {

  }

  private void loadPage() {
    showLoading(getString(R.string.progress_loading));
    // The view stays hidden during loading and is shown again in onPageFinished only if no
    // main-frame error was recorded.
    mWebView.setVisibility(View.INVISIBLE);
    mWebView.loadUrl("https://webapp.example/" + EXPLAIN_PATH);
  }

  private void setupTitleBar() {
    mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTitleBar.setTitle("讲解");
  }

  private void setupWebView() {
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheMaxSize(Long.MAX_VALUE);
    // 设置 缓存模式
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // 设置不使用缓存，只从网络获取数据
    settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
    settings.setAllowFileAccessFromFileURLs(true);
    settings.setAllowUniversalAccessFromFileURLs(true);

    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "url = " + url);
        if (url.startsWith("tel:")) {
          dialPhone(url);
        }
        return true;  // 表示自行决定, false表示自动加载
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        hideLoading();
        if (loadFailed) {
          Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
          startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
        } else {
          mWebView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload also fires for failed subresources; only the page itself failing counts.
        if (request.isForMainFrame()) loadFailed = true;
      }
    });
  }

  private void dialPhone(String url) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
    startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
        // close unless the network page asks to reload
        if (resultCode == RESULT_OK) {
          // data is read only with RESULT_OK. A missing result extra is treated as 0.
          if (data.getIntExtra("result", 0) != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
            finish();
          }
        } else {
          finish();
        }
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs each time the screen becomes visible again, such as after the network screen. The flag
    // is cleared first so the reload can record a fresh error.
    if (loadFailed) {
      loadFailed = false;
      loadPage();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Children are detached before destroy(). The WebView must not be used after this point.
    mWebView.removeAllViews();
    mWebView.destroy();
  }

}
