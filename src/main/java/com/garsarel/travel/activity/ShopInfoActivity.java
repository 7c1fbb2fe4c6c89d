/*
 * Shows a web page for the Hotspot passed in the "hotspot" extra, titles the screen with its name,
 * and cancels the notification whose id equals the hotspot's id. The web view stays invisible
 * under a loading indicator until the page finishes. A main-frame load error sets loadFailed, so
 * onPageFinished opens NetworkUnavailableActivity instead of revealing the page. When the activity
 * starts again, onStart sees the flag, clears it and reloads. onActivityResult finishes the
 * activity unless that screen returns RESULT_OK with the refresh code. A new intent replaces the
 * hotspot and reloads.
 */
package com.garsarel.travel.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.view.TitleBar;

public class ShopInfoActivity extends BaseActivity {

    private static final String TAG = ShopInfoActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The hotspot currently shown, which supplies the title, the notification id and the page URL.
     * After initData it is never null, because a missing extra finishes the activity.
     */
    private Hotspot hotspot;
    private NotificationManager notificationManager;

    /**
     * Set when the main frame fails to load. onPageFinished reads it to choose between the error
     * screen and showing the page, and only onStart resets it, just before it reloads.
     */
    private boolean loadFailed;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_info);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    protected void initViews() {
        mWebView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // If the extra is missing, the activity closes. The return keeps the title, web view and
        // notification code from using a null hotspot.
        hotspot = (Hotspot) getIntent().getSerializableExtra("hotspot");
        if (hotspot == null) {
            finish();
            return;
        }
        initTitleBar();
        initWebView();
        showHotspot();
    }

    private void showHotspot() {
        mTitleBar.setTitle(hotspot.name);
        // The notification id is the hotspot id. For example, hotspot id 12 cancels notification
        // 12 posted without a tag.
        notificationManager.cancel(hotspot.id);
        loadWebPage();
    }

    private void loadWebPage() {
        // The view is hidden while the page loads, so a half-loaded or failed page is never shown.
        // onPageFinished makes it visible again.
        showLoading(getString(R.string.progress_loading));
        mWebView.setVisibility(View.INVISIBLE);
        // The id is appended as a query parameter. For example, content "base" with id 12 loads
        // "base?id=12".
        mWebView.loadUrl(hotspot.content + "?id=" + hotspot.id);
    }

    @Override
    protected void handleClick(int id) {

    }

    @Override
    protected void onRequestFailed() {

    }

    private void initTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A generic title that showHotspot replaces with the hotspot name right after initData
        // calls it.
        mTitleBar.setTitle("详情");
    }

    private void initWebView() {

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // LOAD_NO_CACHE fetches every page from the network, so a reload after a failure never
        // shows stale content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    dialPhone(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This method also runs after a failed load, so the failure is handled here rather
                // than in onReceivedError.
                hideLoading();
                if (loadFailed) {
                    // Opened for a result, so onActivityResult decides whether this screen stays
                    // open to retry.
                    Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
                    startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing counts, not one of its images or scripts.
                if (request.isForMainFrame()) loadFailed = true;
            }
        });
    }

    private void dialPhone(String url) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        startActivity(dial);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the hotspot is read from the latest
        // extras.
        setIntent(intent);
        hotspot = (Hotspot) getIntent().getSerializableExtra("hotspot");
        if (hotspot == null) {
            finish();
        } else {
            showHotspot();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A missing "result" extra reads as 0, which finishes the activity unless 0
                    // equals the refresh code.
                    int result = data.getIntExtra("result", 0);
                    if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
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
        // The flag is cleared before reloading, so the next main-frame error is detected fresh.
        if (loadFailed) {
            loadFailed = false;
            loadWebPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the web view must not be used after this
        // call.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
