/*
 * Shared base for fragments. When the view is created, it sets up the API client, preferences and
 * host context, then hands view building to createView. Each visibility change from
 * setUserVisibleHint calls onVisible, which clears needReload and calls lazyLoad. ErrorHandler,
 * passed to API calls, hides progress, toasts the mapped message and sets needReload, so the next
 * onResume runs onVisible again. A login-expired code clears the login flag and opens the login
 * screen; any other code goes to onNetworkError.
 */
package com.garsarel.travel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.utils.AppPrefs;


public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    protected ApiClient apiClient;
    protected MainApplication app;
    protected AppPrefs spUtil;
    protected Context context;
    protected Toast toast;
    private ProgressDialog progressDialog;
    private boolean needReload;
    protected boolean visible;

    /**
     * Error callback for ApiClient requests. If an errCode has no mapped message, no toast
     * appears, because showToast ignores null or empty text.
     */
    public class ErrorHandler implements ApiClient.ErrorListener {

        @Override
        public void onError(int errCode) {
            hideProgress();
            showToast(ApiConfig.ERROR_MESSAGES.get(errCode));
            needReload = true;
            if (errCode == ApiConfig.LOGIN_EXPIRED_CODE) {
                spUtil.setLogin(false);
                // Through the activity kept at onCreateView, which still holds after a detach.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                onNetworkError();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These fields are set before createView because subclasses use context and apiClient from
        // inside it, for progress dialogs and requests.
        context = getActivity();
        apiClient = ApiClient.getInstance();
        app = MainApplication.getInstance();
        spUtil = app.getSpUtil();
        Log.d(TAG, "onCreateView");
        return createView(inflater, container, savedInstanceState);
    }

    /**
     * This can run before onCreateView, so lazyLoad may be called while no view exists. Subclasses
     * must guard for that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint");
        if (getUserVisibleHint()) {
            visible = true;
            this.onVisible();
        } else {
            visible = false;
            this.onHidden();
        }
    }

    protected void onVisible() {
        needReload = false;
        this.lazyLoad();
    }

    protected void onHidden() {
    }

    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void lazyLoad();

    protected abstract void onNetworkError();

    /**
     * Builds one non-cancelable dialog on first use and reuses it. Calling this while the dialog
     * is showing only changes the message.
     */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reuses one Toast built on the application context, so a new message replaces the shown text
     * instead of queuing another toast.
     */
    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * Repeats onVisible only if ErrorHandler set needReload. A failed load is therefore retried
     * when the fragment next resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            this.onVisible();
        }
    }
}
