/*
 * Shows a cycling check-in web page for the visa whose visa_type is VISAS_TYPE_EXTRA, and reports
 * its completion to the server. onStart drives the flow: with no stored user id it opens the login
 * screen. Otherwise it gets the visa list, cached in the application or fetched, and selectVisa
 * loads the page with the session token and user id in the query. The flags loadError and
 * waitingForLogin are shared by onStart, the WebView callbacks, goToLogin and onActivityResult;
 * they decide whether a finished load shows the page, opens the network-unavailable screen or
 * waits for login. The page calls back through the Native bridge for location, completion and an
 * expired session, and a finished visa leads to a dialog chosen from the statuses of all visas.
 */
package com.garsarel.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.NetworkVisaUpdate;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.CustomDialog;
import com.garsarel.travel.view.TitleBar;

import java.util.List;

public class CyclingActivity extends BaseActivity {
    private static final String TAG = "CyclingActivity";
    /**
     * The page address and the host check in isOnWallHost both start from this value, so its
     * scheme and host are the only ones the bridge answers.
     */
    private static final String BASE_URL = "https://travel.example/";
    private static final String WALL_PATH = "fe/wall/add.html";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Session token and user id are read from spUtil in selectVisa just before each page load, so
     * a load after a new login carries the new values.
     */
    private String token;
    private int userId;
    /**
     * Set when the main frame of a load fails, and by goToLogin so that onStart reloads the page
     * after login; onStart and selectVisa clear it.
     */
    private boolean loadError;
    private boolean isLuckDraw;
    /**
     * True from goToLogin until the next selectVisa; while it is set, onStart opens no second
     * login screen and a failed load opens no network-unavailable screen.
     */
    private boolean waitingForLogin;

    private List<Visas> visas;
    /**
     * Points at the entry inside visas itself, so the status written to it after an update is seen
     * when getVisaStatusCode walks the list.
     */
    private Visas selectedVisa;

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
        isLuckDraw = getIntent().getBooleanExtra("isLuckDraw", false);
        setupTitleBar();
        setupWebView();
    }

    /**
     * Uses the list kept on the application when there is one; otherwise it fetches the list,
     * stores it there, and then selects. A failed fetch is passed to a RequestErrorHandler.
     */
    private void loadVisas() {
        visas = app.getVisasList();
        if (visas == null) {
            apiClient.getVisas(new ApiClient.VisasListener() {
                @Override
                public void onVisas(List<Visas> visaList) {
                    CyclingActivity.this.visas = visaList;
                    app.setVisasList(visaList);
                    selectVisa();
                }
            }, new RequestErrorHandler());
        } else {
            selectVisa();
        }
    }

    /**
     * Closes the screen on a null or empty list, or when no visa has type 2. Clearing
     * waitingForLogin lets a later load error open the network-unavailable screen again, and
     * clearing loadError starts the coming load clean.
     */
    private void selectVisa() {
        waitingForLogin = false;
        loadError = false;
        if (visas == null || visas.size() == 0) {
            finish();
            return;
        }
        // Takes the first visa of the extra type; any later ones of that type are ignored.
        for (Visas visa : visas) {
                if (visa.visa_type == Visas.VISAS_TYPE_EXTRA) {
                    selectedVisa = visa;
                    break;
                }
            }
        if (selectedVisa == null) {
            finish();
            return;
        }
        token = spUtil.getHttpSession();
        userId = spUtil.getUserId();
        loadWallPage();
    }

    private void loadWallPage() {
        showLoading(getString(R.string.progress_loading));
        // Kept hidden behind the loading indicator until onPageFinished sees a load without error.
        mWebView.setVisibility(View.INVISIBLE);
        // For a token abc and user 42 this loads fe/wall/add.html?token=abc&userId=42 after the
        // base address.
        mWebView.loadUrl(BASE_URL + WALL_PATH + "?token=" + token + "&userId=" + userId);
    }

    /**
     * Compares the scheme and host of the page now shown with those of BASE_URL, ignoring case and
     * path; with no page yet (a null URL) it gives false. Each bridge method checks it, so a page
     * on another host reached by following links gets no answer.
     */
    private boolean isOnWallHost() {
        String current = mWebView.getUrl();
        if (current == null) {
            return false;
        }
        Uri uri = Uri.parse(current);
        Uri base = Uri.parse(BASE_URL);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    private void setupTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("骑行打卡");
    }

    private void setupWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);    //WebView是否支持Javascript
        webSetting.setAppCacheEnabled(true);    //是否使用缓存
        webSetting.setDomStorageEnabled(true);    //开启本地DOM存储
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置支持中英文显示
        webSetting.setDefaultTextEncodingName("utf-8");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposes JsBridge to page scripts as the object Native.
        mWebView.addJavascriptInterface(new JsBridge(), "Native");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link and redirect is loaded in this same WebView instead of being handed
                // to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                // A failed main-frame load leaves the WebView hidden. While waitingForLogin is set
                // no network screen opens, because onStart reloads the page after login.
                if (loadError) {
                    if (!waitingForLogin) {
                        Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
                        startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
                    }
                    return;
                }
                mWebView.setVisibility(WebView.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing counts, not one of its images or scripts.
                if (request.isForMainFrame()) loadError = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On RESULT_OK with the refresh result the screen stays and onStart retries: loadVisas
            // when the list is still missing, or selectVisa when loadError is set. Any other
            // answer closes the screen.
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                if (resultCode != RESULT_OK) {
                    finish();
                    return;
                }
                int result = data.getIntExtra("result", 0);
                if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                    finish();
                }
                break;
            // A user still logged out closes the screen. A logged-in user stays, and because
            // goToLogin left loadError set, onStart reloads the page with the new session.
            case MainApplication.LOGIN_ACTIVITY_REQUEST_CODE:
                if (!spUtil.isLogin()) {
                    finish();
                }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (spUtil.getUserId() == 0) {
            //未登录; back from a login without one, onActivityResult closes the screen
            if (!waitingForLogin) goToLogin();
            return;
        }
        if (visas == null) {
            loadVisas();
            return;
        }
        if (loadError) {
            loadError = false;
            selectVisa();
        }
    }

    @Override
    protected void handleClick(int resId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    protected void onRequestFailed() {
        Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
        startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Sets both flags before starting login: waitingForLogin stops onStart from opening a second
     * login screen, and loadError makes onStart reload the page once a user id is back.
     */
    private void goToLogin() {
        waitingForLogin = true;
        loadError = true;
        startActivityForResult(new Intent(this, LoginActivity.class), MainApplication.LOGIN_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Only a visa still UNCOMPLETED is sent; any other status shows the already-finished toast and
     * sends nothing.
     */
    private void submitFinish(){
        if (selectedVisa.status != Visas.VISAS_STATUS_UNCOMPLETED) {
            showToast(getString(R.string.visa_finish));
            return;
        }
        apiClient.updateVisaStatus(selectedVisa.id, visaUpdateCallback, new RequestErrorHandler());
    }

    private ApiClient.VisaUpdateListener visaUpdateCallback = new ApiClient.VisaUpdateListener() {
        @Override
        public void onVisaUpdated(NetworkVisaUpdate update) {
            selectedVisa.status = update.status;
            showTaskDialog();
        }
    };

    /**
     * Code 3 shows no dialog. Code 1 offers the task list and closes this screen when accepted.
     * Code 2 offers the draw, which only shows a not-opened toast.
     */
    private void showTaskDialog() {
        int type = getVisaStatusCode();
        if (type == 3) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        switch (type) {
            case 1:
                builder.setMessage("您已完成附加关是否前往完成其他关卡？")
                        .setPositiveButton("前往完成", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(CyclingActivity.this, TaskListActivity.class));
                                finish();
                            }
                        });
                builder.setNegativeButton("暂不完成", dismissListener);
                break;
            case 2:
                builder.setMessage("您已完成所有关卡是否前往抽奖？")
                        .setPositiveButton("前往抽奖", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                openLuckDraw();
                            }
                        });
                builder.setNegativeButton("暂不抽奖", dismissListener);
                break;
        }
        builder.create().show();
    }

    private DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    private void openLuckDraw() {
        showToast(getString(R.string.unopened));
    }

    //获取以完成关卡状态
    private int getVisaStatusCode() {
        // Starts at 2 (all done) and walks visas in order, stopping at the first UNCOMPLETED entry
        // (1) or EXCHANGE entry (3). For example, statuses [EXCHANGE, UNCOMPLETED] give 3, since
        // the loop ends at the first match.
        int type = 2;
        for (int i = 0; i < visas.size(); i++) {
            Visas visa = visas.get(i);
                if (visa.status == Visas.VISAS_STATUS_UNCOMPLETED) {    //活跃
                    type = 1;
                    break;
                } else if (visa.status == Visas.VISAS_STATUS_EXCHANGE) {
                    type = 3;
                    break;
                }
        }
        return type;
    }

    /**
     * Methods called from page scripts through the Native object. They are called off the UI
     * thread, so each one posts its work to the UI thread and checks there that the shown page is
     * on the wall host before acting.
     */
    public class JsBridge {
        @JavascriptInterface
        public void getNowLocation() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isOnWallHost()) {
                        return;
                    }
                    Location curLocation = app.getCurrentLocation();
                    String json = "{}";
                    if (curLocation != null) {
                        json = curLocation.getLocationJson();
                    }
                    // Answers by calling the page's dealGPS function with the location as a JSON
                    // literal, or with an empty object {} when the application has no location
                    // yet.
                    mWebView.loadUrl("javascript:dealGPS(" + json + ")");
                }
            });
        }

        @JavascriptInterface
        public void finishBike(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isOnWallHost()) {
                        return;
                    }
                    Log.d("CyclingActivity", "finishBike()");
                    submitFinish();
                }
            });
        }

        @JavascriptInterface
        public void notLogged() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isOnWallHost()) {
                        return;
                    }
                    showToast("登录过期，请重新登录");
                    goToLogin();
                }
            });
        }

    }

}
