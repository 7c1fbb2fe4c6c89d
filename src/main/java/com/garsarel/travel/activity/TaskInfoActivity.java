/*
 * Shows one visa task as a web page and links page events to native dialogs, location checks and
 * image picking. On resume it first requires a logged-in user. It then takes the visa list from
 * the application cache, or fetches and caches it, and picks the visa from the "visaIndex" or
 * "visaNum" extra. It loads the page with the visa's id, number, status and session. When the page
 * calls the Native bridge to update the visa, the server's reply sets the new status. A dialog
 * then either moves to the next uncompleted non-extra visa or offers the lottery. A failed
 * main-frame load sends the user to a network screen, and the page reloads on the next resume.
 */
package com.garsarel.travel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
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
import com.garsarel.travel.bean.NetworkVisaUpdate;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.AvatarDialog;
import com.garsarel.travel.view.PassTaskDialog;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.UploadPhotoDialog;

import java.util.List;

public class TaskInfoActivity extends BaseActivity {

  private static final String TAG = "TaskInfoActivity";

  /**
   * Its scheme, host and port decide which links stay inside the WebView; see isAppPage.
   */
  private static final String WEB_BASE = "https://webapp.example/";

  private static final String URL_PATH = "fe/wall/diplomaticNoteTest.html";

  private AvatarDialog avatarDialog;
  private UploadPhotoDialog uploadPhotoDialog;

  /**
   * The visa currently shown. visaIndex is its position in visaList, and the pass dialog and
   * next-visa search both rely on that pairing.
   */
  private Visas visa;
  private List<Visas> visaList;
  private int visaIndex;
  /**
   * Records the index of the visa just completed. selectNextAvailableVisa saves it before moving
   * visaIndex on, and it is passed to the pass dialog.
   */
  private int previousVisaIndex;

  /**
   * Set after each loadVisaPage. The following onPageFinished clears history and shows at most one
   * status or range toast for that page.
   */
  private boolean awaitingVisaCheck;
  /**
   * Set by a main-frame load error. onPageFinished then hides the WebView and opens the network
   * screen, and onResume clears the flag and reloads.
   */
  private boolean pageLoadFailed;

  /**
   * Writes the server's status onto the current visa before the dialog opens.
   * selectNextAvailableVisa and any later page URL then see the updated value.
   */
  private ApiClient.VisaUpdateListener visaUpdateCallback = new ApiClient.VisaUpdateListener() {
    @Override public void onVisaUpdated(NetworkVisaUpdate response) {
      visa.status = response.status;
      Log.d(TAG, "response.status = " + response.status);
      showPassDialog();
    }
  };

  @BindView(R.id.titleBar)
  TitleBar mTitleBar;
  @BindView(R.id.web_view)
  WebView mWebView;

  private PassTaskDialog passDialog;

  @Override protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_task_info);
  }

  @Override protected void initViews() {

  }

  @Override protected void initData() {
    setupTitleBar();
    setupWebView();
  }

  /**
   * The fetched list is stored in the application so other screens, and later resumes, reuse it
   * instead of requesting again.
   */
  private void loadVisas() {
    visaList = app.getVisasList();
    if (visaList == null) {
      apiClient.getVisas(new ApiClient.VisasListener() {
        @Override public void onVisas(List<Visas> visas) {
          visaList = visas;
          app.setVisasList(visas);
          resolveVisa();
        }
      }, new RequestErrorHandler());
    } else {
      resolveVisa();
    }
  }

  private void resolveVisa() {
    // An empty or missing list leaves nothing to show, so the screen closes.
    if (visaList == null || visaList.size() == 0) {
      finish();
      return;
    }

    Intent intent = getIntent();
    // An index extra takes priority, and -1 means it is absent. In that case the visa is matched
    // by number. For example, extras {visaNum: 7} against list numbers [3, 7] select the second
    // visa and set visaIndex to 1.
    visaIndex = intent.getIntExtra("visaIndex", -1);
    if (visaIndex == -1) {
      visa = findVisaByNum(intent.getIntExtra("visaNum", -1));
    } else {
      visa = visaList.get(visaIndex);
    }

    if (visa == null) {
      finish();
      return;
    }

    loadVisaPage();
  }

  /**
   * Besides returning the match, this sets visaIndex as a side effect, so the next-visa search
   * starts from the right position. It returns null when no visa has that number.
   */
  private Visas findVisaByNum(int num) {
    for (int i = 0; i < visaList.size(); i++) {
      Visas v = visaList.get(i);
      if (v.num == num) {
        visaIndex = i;
        return v;
      }
    }
    return null;
  }

  private void loadVisaPage() {
    showLoading(getString(R.string.progress_loading));
    // The page receives the session token and user id as query parameters. The status lets it
    // render the visa's current state.
    String url = WEB_BASE + URL_PATH + "?id=" + visa.id + "&num=" + visa.num + "&token=" + spUtil
            .getHttpSession() + "&userId=" + spUtil.getUserId() + "&status=" + visa.status;
    // the token is left out of the log
    Log.d(TAG, "load visa page id=" + visa.id + "&num=" + visa.num + "&status=" + visa.status);

    mWebView.loadUrl(url);

    // Set after loadUrl so the page finish that follows is recognised as this visa's first load.
    awaitingVisaCheck = true;
  }

  private void setupWebView() {
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setAppCacheEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheMaxSize(Long.MAX_VALUE);
    // LOAD_NO_CACHE makes every page load come from the network, whatever the app cache settings
    // allow.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setDefaultTextEncodingName("utf-8");
    mWebView.setHorizontalScrollBarEnabled(false);
    mWebView.setVerticalScrollBarEnabled(false);

    mWebView.setWebChromeClient(new WebChromeClient());
    // Exposes JsBridge to page scripts as Native. Its methods run on a WebView background thread,
    // which is why they post UI work with runOnUiThread.
    mWebView.addJavascriptInterface(new JsBridge(), "Native");

    mWebView.setWebViewClient(new WebViewClient() {
      // Links on the same scheme, host and port as WEB_BASE load in this WebView. Other links are
      // handed to any app that handles ACTION_VIEW. Returning true in both branches stops the
      // WebView from loading the URL itself.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isAppPage(url)) {
          view.loadUrl(url);
          return true;
        }
        try {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          Log.d(TAG, "no activity for url");
        }
        return true;
      }

      @Override public void onPageFinished(WebView view, String url) {
        hideLoading();

        // onPageFinished also fires after a failed load, so the error flag decides whether the
        // page is shown.
        if (pageLoadFailed) {
          mWebView.setVisibility(View.INVISIBLE);
          Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
          startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
        } else {
          mWebView.setVisibility(View.VISIBLE);
        }

        if (awaitingVisaCheck) {
          awaitingVisaCheck = false;

          // Dropping history means Back, after continuing to another visa, leaves the screen
          // instead of returning to the previous visa's page.
          mWebView.clearHistory();

          if (visa.status != Visas.VISAS_STATUS_UNCOMPLETED) {
            showToast(getString(R.string.visa_finish));
          } else if (!isInFeatureRange()) {
            showToast("不在南门区域 ");
          }
        }
      }

      @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        Log.d(TAG, "WebView加载失败");

        // Only the page itself failing counts, not one of its images or scripts.
        if (request.isForMainFrame()) pageLoadFailed = true;
      }
    });
  }

  /**
   * Compares scheme and host ignoring case, and compares the port exactly. Uri.getPort returns -1
   * when no port is written, so a URL with an explicit :443 does not match a base without one. A
   * URL with no scheme or host fails the comparison.
   */
  private static boolean isAppPage(String url) {
    if (url == null) {
      return false;
    }
    Uri target = Uri.parse(url);
    Uri base = Uri.parse(WEB_BASE);
    return base.getScheme().equalsIgnoreCase(target.getScheme())
        && base.getHost().equalsIgnoreCase(target.getHost())
        && base.getPort() == target.getPort();
  }

  private void setupTitleBar() {
    mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Walks back through the page history first and closes the screen only once there is
        // nothing left.
        if (mWebView.canGoBack()) {
          mWebView.goBack();
        } else {
          finish();
        }
      }
    });
    mTitleBar.setTitle("规则说明");
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void handleClick(int viewId) {
  }

  @Override protected void onResume() {
    super.onResume();
    // A user id of 0 is treated as not logged in. Data loading waits for the resume that follows a
    // successful login.
    if (spUtil.getUserId() == 0) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, MainApplication.LOGIN_ACTIVITY_REQUEST_CODE);
    } else {
      // A null list means visas were never resolved, for example on the first resume after login.
      // Otherwise only a failed page is retried.
      if (visaList == null) {
        loadVisas();
      } else if (pageLoadFailed) {
        pageLoadFailed = false;
        showLoading(getString(R.string.progress_loading));
        mWebView.reload();
      }
    }
  }

  @Override protected void onRequestFailed() {
    Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
    startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mWebView != null) {
      mWebView.removeAllViews();
      mWebView.destroy();
    }
  }

  /**
   * Returns true when the current GPS position lies inside any box in visa.bbox. For example,
   * corners [116.0, 39.0] and [117.0, 40.0] contain lon 116.5, lat 39.5. With five entries only
   * two boxes are read and the fifth is ignored. A malformed corner returns false at once, even if
   * a later box would match.
   */
  private boolean isInFeatureRange() {
    List<List<Double>> bbox = visa.bbox;
    if (bbox == null || bbox.size() < 2) {
      return false;
    }
    double lat = app.getCurrentGpsLat();
    double lon = app.getCurrentGpsLon();

    // bbox holds pairs of [lon, lat] corners: lower-left followed by upper-right
    for (int i=0, n=bbox.size()/2, iStart=0; i < n; i++) {
      List<Double> p1 = bbox.get(iStart);
      iStart++;
      List<Double> p2 = bbox.get(iStart);
      iStart++;
      if (p1 == null || p1.size() != 2) {
        return false;
      }
      if (p2 == null || p2.size() != 2) {
        return false;
      }
      if (lon >= p1.get(0) && lon <= p2.get(0) && lat >= p1.get(1) && lat <= p2.get(1)) {
        return true;
      }
    }

    return false;
  }

  private void requestVisaUpdate() {
    Log.d(TAG, "updateVisa");

    // Only an uncompleted visa is sent for update. For any other status nothing happens and no
    // dialog opens.
    if (visa.status == Visas.VISAS_STATUS_UNCOMPLETED)
      apiClient.updateVisaStatus(visa.id, visaUpdateCallback, new RequestErrorHandler());
  }

  /**
   * The dialog is created once and reused. Its buttons are reset on each call because the
   * next-visa search can change the outcome.
   */
  private void showPassDialog() {
    if (passDialog == null) {
      passDialog = new PassTaskDialog(this);
    }

    boolean hasAvailable = selectNextAvailableVisa();
    if (hasAvailable) {
      passDialog.setRightButton("继续闯关", continueListener);
      passDialog.setLeftButton("放弃闯关", dismissListener);
    } else {
      passDialog.setRightButton("前往抽奖", lotteryListener);
      passDialog.setLeftButton("暂不抽奖", dismissListener);
    }

    passDialog.show(previousVisaIndex);
  }

  private PassTaskDialog.OnLeftClickListener dismissListener = new PassTaskDialog.OnLeftClickListener() {
    @Override public void onLeftClick() {
      passDialog.dismiss();
    }
  };

  private PassTaskDialog.OnRightClickListener continueListener = new PassTaskDialog.OnRightClickListener() {
    @Override public void onRightClick() {
      // Loads the visa chosen by selectNextAvailableVisa, which has already moved visaIndex.
      visa = visaList.get(visaIndex);
      loadVisaPage();
      passDialog.dismiss();
    }
  };

  private PassTaskDialog.OnRightClickListener lotteryListener = new PassTaskDialog.OnRightClickListener() {
    @Override public void onRightClick() {
      passDialog.dismiss();
      showNotOpened();
    }
  };

  private void showNotOpened() {
    showToast(getString(R.string.unopened));
  }

  /**
   * Searches the list circularly, starting after visaIndex and never revisiting the current visa,
   * and skips extra-type visas. For example, with 4 visas and visaIndex 2 it checks 3, 0, then 1.
   * visaIndex stays unchanged when no uncompleted visa is found.
   */
  private boolean selectNextAvailableVisa() {
    previousVisaIndex = visaIndex;
    for (int i=1; i < visaList.size(); i++) {
      int t = (visaIndex + i) % visaList.size();
      Visas v = visaList.get(t);
      if (v.visa_type == Visas.VISAS_TYPE_EXTRA) continue;
      if (v.status == Visas.VISAS_STATUS_UNCOMPLETED) {
        visaIndex = t;
        return true;
      }
    }
    return false;
  }

  private void showAvatarDialog() {
    if (avatarDialog == null) {
      avatarDialog = new AvatarDialog(this).setListener(new AvatarListener());
    }
    avatarDialog.show();
  }

  private class AvatarListener implements AvatarDialog.Listener {
    @Override public void onPhotoSelected() {
      pickImage();
      avatarDialog.dismiss();
    }

    @Override public void onCameraSelected() {
      photo();
      avatarDialog.dismiss();
    }
  }

  public void photo() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    startActivityForResult(intent, MainApplication.CAMERA_ACTIVITY_REQUEST_CODE);
  }

  private void pickImage() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_PICK);
    intent.setType("image/*");
    startActivityForResult(intent, MainApplication.PICTURE_ACTIVITY_REQUEST_CODE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK carrying the refresh result keeps the screen open. The reload itself happens
    // in onResume, which runs after this callback while pageLoadFailed or a null list is still in
    // place.
    switch (requestCode) {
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

      case MainApplication.CAMERA_ACTIVITY_REQUEST_CODE:
      case MainApplication.PICTURE_ACTIVITY_REQUEST_CODE:
        // A successful capture or pick opens the upload dialog.
        if (resultCode == RESULT_OK) {
          showUploadDialog();
        }
        break;

      case MainApplication.LOGIN_ACTIVITY_REQUEST_CODE:
        // Still logged out after the login screen means the task cannot be shown, so the screen
        // closes. Otherwise onResume loads the visas.
        if (!spUtil.isLogin()) {
          finish();
        }
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void showUploadDialog() {
    if (uploadPhotoDialog == null) {
      uploadPhotoDialog = new UploadPhotoDialog(this);
      uploadPhotoDialog.setDismissCallback(uploadListener);
    }
    uploadPhotoDialog.show();
  }

  private UploadPhotoDialog.DismissCallback uploadListener = new UploadPhotoDialog.DismissCallback() {
    @Override public void onDismissed() {
      // Tells the page that the share step is finished by calling its shareWall.finish function.
      mWebView.loadUrl("javascript:shareWall.finish(true)");
    }
  };

  public class JsBridge {
    @JavascriptInterface
    public void updateVisa(String message) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          requestVisaUpdate();
        }
      });
    }

    @JavascriptInterface
    public void chooseImage() {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          showAvatarDialog();
        }
      });
    }

    @JavascriptInterface
    public boolean featureRange() {
      // Computed on the bridge thread and returned to the page synchronously. Only the toast is
      // posted to the UI thread.
      final boolean inRange = isInFeatureRange();
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (!inRange) {
            showToast("不在南门区域 ");
          }
        }
      });
      return inRange;
    }
  }
}
