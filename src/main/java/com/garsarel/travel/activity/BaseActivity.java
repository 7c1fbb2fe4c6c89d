/*
 * Serves as the common base for the app's screens. onCreate wires up shared services, then drives
 * each subclass through initLayout, view binding, initData and initViews, in that order. Clicks
 * from views that use the activity as listener are routed to handleClick by id. It also offers a
 * reused loading dialog and toast, and an API error handler that either sends the user to login or
 * calls onRequestFailed. A local broadcast receiver, registered on demand and dropped in onStop,
 * turns a current-shop broadcast into a shop dialog whose tap opens the shop details screen.
 */
package com.garsarel.travel.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.utils.AppPrefs;
import com.garsarel.travel.utils.PermissionManager;
import com.garsarel.travel.view.ShopDialog;

public abstract class BaseActivity extends AppCompatActivity implements
        View.OnClickListener,
        ShopDialog.OnShopClickListener {
    private static final String TAG = BaseActivity.class.getSimpleName();

    protected ApiClient apiClient;                        //API客户端
    protected MainApplication app;                          //应用实例
    protected HttpProxyCacheServer proxyServer;            //视频缓存实例
    protected Context appContext;                            //应用上下文
    protected AppPrefs spUtil;                               //全局参数
    protected PermissionManager permissionHelper;            //权限管理实例

    /**
     * Reused by showToast, so a later message updates the existing toast instead of creating
     * another one.
     */
    private Toast toast;                                    //显示框
    private ProgressDialog progressDialog;                  //加载等待
    /**
     * Non-null only between registerShopReceiver and unregisterShopReceiver.
     */
    private CurrentShopReceiver shopReceiver;                //当前请求网点的数据广播

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        apiClient = ApiClient.getInstance();
        app = MainApplication.getInstance();
        appContext = getApplicationContext();
        permissionHelper = new PermissionManager();
        proxyServer = MainApplication.getProxy();
        spUtil = app.getSpUtil();
        // initLayout must set the content view before ButterKnife.bind, because binding looks up
        // the annotated fields among the window's views. initData then runs before initViews, so
        // subclasses can load data into views that are already bound.
        initLayout(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override
    public void onClick(View view) {
        // Only the id is passed on, so subclasses tell click sources apart by view id.
        handleClick(view.getId());
    }

    private void prepareWindow() {

    }

    /**
     * 设置显示视图
     *
     * @param savedInstanceState
     */
    protected abstract void initLayout(Bundle savedInstanceState);

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 处理点击事件
     *
     * @param viewId
     */
    protected abstract void handleClick(int viewId);

    /**
     * Called by RequestErrorHandler for every error code except the login-expired one.
     */
    protected abstract void onRequestFailed();

    /**
     * 显示加载动画
     */
    protected void showLoading(String prompt) {
        // The dialog is created once per activity; later calls only change its message.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(false);
            // It cannot be dismissed by Back or by outside taps, so only hideLoading removes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(prompt);
        // Showing is skipped while the activity is finishing, and a dialog that is already visible
        // is not shown a second time.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载动画
     */
    protected void hideLoading() {
        // Uses the same finishing guard as showLoading; a dialog that was never created, or is
        // already hidden, is left alone.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is unregistered on every stop, so a subclass that wants shop broadcasts
        // again after a restart must call registerShopReceiver again.
        unregisterShopReceiver();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    protected void showToast(final String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            // Posted to the UI thread, so the method can also be called from background threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (toast == null) {
                        toast = Toast.makeText(getApplicationContext(), message,
                                Toast.LENGTH_LONG);
                    } else {
                        toast.setText(message);
                    }
                    toast.show();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passes permission results to the PermissionManager instance created in onCreate.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showShopDialog(Hotspot hotspot) {
        ShopDialog dialog = new ShopDialog(this);
        // The activity is the dialog's shop listener, so a tap on a shop lands in
        // onClick(Hotspot).
        dialog.setOnShopClickListener(this);
        dialog.setHotspot(hotspot);
        dialog.showDialog();
    }

    //请求出错处理类
    public class RequestErrorHandler implements ApiClient.ErrorListener {

        @Override
        public void onError(int errno) {
            hideLoading();
            // The message for this code is shown before the handler chooses between the login
            // screen and onRequestFailed.
            showToast(ApiConfig.ERROR_MESSAGES.get(errno));
            // 1007：未登录，跳转登录页
            if (errno == ApiConfig.LOGIN_EXPIRED_CODE) {
                // Marks the user as logged out and clears the cached visa list before opening the
                // login screen for a result under LOGIN_ACTIVITY_REQUEST_CODE.
                spUtil.setLogin(false);
                app.setVisasList(null);
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                BaseActivity.this.startActivityForResult(intent, MainApplication.LOGIN_ACTIVITY_REQUEST_CODE);
            } else {
                onRequestFailed();
            }
        }
    }

    @Override
    public void onClick(Hotspot hotspot) {
        Intent intent = new Intent(BaseActivity.this, ShopInfoActivity.class);
        // The tapped hotspot goes to the shop details screen as the "hotspot" extra.
        intent.putExtra("hotspot", hotspot);
        startActivity(intent);
    }

    protected void registerShopReceiver() {
        // The receiver is created on first use and listens only for ACTION_SEND_CURRENT_SHOP on
        // the app-local broadcast bus.
        if (shopReceiver == null) {
            shopReceiver = new CurrentShopReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(MainApplication.ACTION_SEND_CURRENT_SHOP);
        LocalBroadcastManager.getInstance(this).registerReceiver(shopReceiver, filter);
    }

    protected void unregisterShopReceiver() {
        if (shopReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shopReceiver);
            // Nulling the field lets the next registerShopReceiver create a new receiver, and
            // makes repeated unregister calls do nothing.
            shopReceiver = null;
        }
    }

    private class CurrentShopReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MainApplication.ACTION_SEND_CURRENT_SHOP)) {
                // Expects a Hotspot in the "hotspot" extra; its text form is logged after the
                // dialog has been shown.
                Hotspot hotspot = (Hotspot) intent.getSerializableExtra("hotspot");
                showShopDialog(hotspot);
                Log.d(TAG, hotspot.toString());
            }
        }
    }
}
