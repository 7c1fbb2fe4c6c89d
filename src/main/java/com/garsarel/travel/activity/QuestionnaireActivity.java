/*
 * Shows a satisfaction survey in a WebView, loaded with the stored HTTP session as token, and lets
 * the page call back through the Native bridge. onStart drives loading: with no session it opens
 * the login screen, otherwise it loads the survey whenever loadFailed is set. A main-frame error
 * marks the load failed, and onPageFinished then opens the network-unavailable screen; that result
 * and the login result decide in onActivityResult whether the activity stays.
 */
package com.garsarel.travel.activity;

import android.content.DialogInterface;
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
import com.garsarel.travel.view.CustomDialog;
import com.garsarel.travel.view.TitleBar;

/**
 * 满意度调查 Activity
 */
public class QuestionnaireActivity extends BaseActivity {

    private static final String TAG = "QuestionnaireActivity";

    private static final String SURVEY_PATH = "fe/wall/html/survey.html";

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * From the isLuckDraw extra; when set, the prompt dialog appears each time a page finishes
     * without a main-frame error.
     */
    private boolean luckDraw;
    /**
     * Starts true so the first onStart loads the survey; onStart clears it before each load, and a
     * main-frame error or goToLogin sets it again.
     */
    private boolean loadFailed = true;
    /** Set while the login screen that goToLogin opened is in front, so onStart opens no other. */
    private boolean waitingForLogin;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        //  复用游戏布局
        setContentView(R.layout.activity_feature_game);
    }

    @Override
    protected void initViews() {
        mWebView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setupTitleBar();
        setupWebView();

        luckDraw = getIntent().getBooleanExtra("isLuckDraw", false);
    }

    /**
     * 显示抽奖弹窗
     */
    private void showLuckDrawDialog(){
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示").setMessage("完成满意度调查即可抽奖")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * 加载调查页面
     */
    private void loadSurvey(String token) {
        showLoading(getString(R.string.progress_loading));
        // Kept invisible while loading and shown only by onPageFinished after a load with no
        // main-frame error.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.loadUrl("https://survey.example/" + SURVEY_PATH + "?token=" + token);
    }

    /**
     * 设置 TitleBar
     */
    private void setupTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitle("满意度调查");
    }

    /**
     * 设置 WebView
     */
    private void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript is needed for the page to reach the Native bridge.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // LOAD_NO_CACHE sends every load to the network, so a retry after a failure fetches the
        // page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposes SurveyBridge to the page's scripts as the object Native.
        mWebView.addJavascriptInterface(new SurveyBridge(), "Native");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                // onPageFinished also fires for a failed load, so loadFailed decides between the
                // network screen and showing the page.
                if(loadFailed) {
                    Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
                    startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
                }else{
                    mWebView.setVisibility(View.VISIBLE);
                    if (luckDraw){
                        showLuckDrawDialog();
                    }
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

    @Override
    protected void onRequestFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                // Anything but RESULT_OK carrying the refresh result finishes this activity; on
                // refresh loadFailed is still true, so the next onStart reloads the survey.
                if (resultCode != RESULT_OK) {
                    finish();
                } else {
                    int result = data.getIntExtra("result", 0);
                    if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                        finish();
                    }
                }
                break;
            case MainApplication.LOGIN_ACTIVITY_REQUEST_CODE:
                waitingForLogin = false;
                // Closing login without signing in finishes the activity; after a login the new
                // session lets onStart load the survey, because goToLogin set loadFailed.
                if (!spUtil.isLogin()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String token = spUtil.getHttpSession();
        if (token == null || token.isEmpty()) {
            if (!waitingForLogin) goToLogin();
        } else if (loadFailed){
            loadFailed = false;
            loadSurvey(token);
        }
    }

    private void goToLogin(){
        loadFailed = true;
        waitingForLogin = true;
        startActivityForResult(new Intent(this, LoginActivity.class), MainApplication.LOGIN_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void handleClick(int id) {

    }

    /**
     * WebView 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * JS 接口
     */
    public class SurveyBridge {

        /**
         * Bridge methods are called from a WebView thread, not the main thread, so each posts its
         * work with runOnUiThread before touching views or starting activities.
         */
        @JavascriptInterface
        public void finishSurvey(String status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only "submit" acts, with a toast and finish; "answered" and any other value
                    // fall through to default. status is read inside the Runnable, so it must stay
                    // effectively final.
                    switch (status) {
                        // submit - 成功提交调查问卷
                        case "submit":
                            showToast("提交成功");
                            finish();
                            break;
                        // answered - 已填写过调查问卷
                        case "answered":
                        default:
                            break;
                    }

                    Log.d(TAG, "finishSurvey()");
                }
            });
        }

        @JavascriptInterface
        public void notLogged(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("登录过期，请重新登录");
                    // Reuses goToLogin, so the survey reloads with the fresh session once login
                    // succeeds.
                    goToLogin();
                }
            });
        }
    }

}
