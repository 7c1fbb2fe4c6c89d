/*
 * Shows a prize-draw web page in a WebView, loading it with the stored session token and reacting
 * to calls the page makes back into the app. onStart decides what to do: with no token it opens
 * the login screen, otherwise it loads the page whenever loadFailed is set. loadFailed is cleared
 * before each load and set again by a main-frame error or by leaving for the login, survey or
 * cycling screens. onPageFinished checks it to either show the page or open the offline screen.
 * Results from the offline and login screens come back through onActivityResult, which closes this
 * activity unless a refresh was asked for or login succeeded.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.view.TitleBar;

import java.util.Iterator;
import java.util.List;

public class LuckDrawActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private static final String DIAL_WALL_PATH = "fe/wall/dialWall.html";
    // true when the page has to be loaded again on the next start
    private boolean loadFailed = true;
    /** Set while the login screen that goToLogin opened is in front, so onStart opens no other. */
    private boolean waitingForLogin;
    private static final String TAG = "LuckDrawActivity";

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_luck_draw);

    }

    @Override
    protected void initViews() {

        mWebView.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        setupTitleBar();
        initWebView();
    }

    /**
     * The token goes into the query string; the view stays invisible behind the loading indicator
     * until onPageFinished sees a clean load and makes it visible.
     */
    private void loadDialWall(String userToken) {

        showLoading(getString(R.string.progress_loading));
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.loadUrl("https://travel.example/" + DIAL_WALL_PATH + "?token=" + userToken);

    }

    private void setupTitleBar() {

        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mTitleBar.setTitle("遇见城墙幸运大抽奖");
    }

    private void initWebView() {

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is needed for the page and for the Native bridge; LOAD_NO_CACHE makes each
        // load fetch from the network rather than the cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposes WebBridge to the page's scripts under the name Native; its methods are called
        // off the UI thread, so each posts its work with runOnUiThread.
        mWebView.addJavascriptInterface(new WebBridge(), "Native");
        mWebView.setWebViewClient(new WebViewClient(){

            // Loading the url here and returning true keeps every link inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after failed loads too, so loadFailed decides the outcome: a failed
                // main-frame load sends the user to the offline screen, and a clean one reveals
                // the view hidden in loadDialWall.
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

                // Only the page itself failing counts, not one of its images or scripts. Leaving
                // this true also makes onStart reload the page once the offline screen closes.
                if (request.isForMainFrame()) loadFailed = true;

            }
        });
    }

    @Override
    protected void handleClick(int viewId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Only RESULT_OK carrying the refresh code keeps this activity open; onStart then
            // reloads because loadFailed is still true. Leaving the offline screen with its back
            // button gives RESULT_CANCELED, and this screen closes too.
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:

                if (resultCode == RESULT_OK) {

                    int result = data.getIntExtra("result", 0);
                    if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                        finish();
                    }
                } else {

                    finish();
                }

                break;
            case MainApplication.LOGIN_ACTIVITY_REQUEST_CODE:
                // Clears the guard set in goToLogin, and gives up on the draw if the user is still
                // not logged in.
                waitingForLogin = false;
                if (!spUtil.isLogin()) {

                    finish();
                }
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: a first start with a stored token sees loadFailed true from its initializer,
        // clears it and loads once; later starts with no error and no bridge navigation load
        // nothing.
        String token = spUtil.getHttpSession();

        if (token == null || token.isEmpty()) {

            if (!waitingForLogin) goToLogin();

        } else {

            if (loadFailed) {

                // Cleared before loading so that only an error during this load, reported by
                // onReceivedError, turns it back on.
                loadFailed = false;
                loadDialWall(token);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mWebView.removeAllViews();
        // The WebView must not be used after destroy.
        mWebView.destroy();
    }

    @Override
    protected void onRequestFailed() {

        // Uses the same request code as onPageFinished, so a failed request ends in the same
        // refresh-or-close handling in onActivityResult.
        Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
        startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);

    }

    public class WebBridge {

        @JavascriptInterface
        public void goSurvey() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        Log.d(TAG, "goSurvey()");
                    // Set so that coming back from the questionnaire makes onStart load the page
                    // again.
                    loadFailed = true;
                    Intent intent = new Intent(LuckDrawActivity.this, QuestionnaireActivity.class);
                    intent.putExtra("isLuckDraw", true);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void notLogged() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    showToast("登录过期，请重新登录");
                    // goToLogin marks the page for reload after login and stops onStart from
                    // opening a second login screen.
                    goToLogin();
                }
            });
        }

        @JavascriptInterface
        public void goBike() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // As in goSurvey, forces a reload when the cycling screen returns.
                    loadFailed = true;
                        Log.d(TAG, "goBike()");
                    Intent intent = new Intent(LuckDrawActivity.this, CyclingActivity.class);
                    intent.putExtra("isLuckDraw", true);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void couponResult(final String couponId) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    markVisasUsed();

                }
            });
        }

        @JavascriptInterface
        public void goGift() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the coupon list and closes this screen, so going back from that list
                    // does not return to the draw.
                    startActivity(new Intent(LuckDrawActivity.this, DiscountCouponsListActivity.class));
                    finish();
                }
            });
        }
    }

    private void goToLogin() {
        // loadFailed makes onStart load the page once login succeeds; waitingForLogin keeps
        // onStart from stacking another login screen while this one is open.
        loadFailed = true;
        waitingForLogin = true;
        Intent intent = new Intent(LuckDrawActivity.this, LoginActivity.class);
        startActivityForResult(intent, MainApplication.LOGIN_ACTIVITY_REQUEST_CODE);
    }

    private void markVisasUsed() {

        // Sets the status of each entry in the application-wide visa list in place; a null list
        // does nothing.
        List<Visas> list = app.getVisasList();
        if (list != null) {

            Iterator<Visas> it = list.iterator();
            while (it.hasNext()) {
                Visas visas = it.next();
                visas.status = Visas.VISAS_STATUS_EXCHANGE;
            }
        }
    }
}
