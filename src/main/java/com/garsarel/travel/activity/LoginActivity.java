/*
 * Signs a user in with a phone number plus a six-character SMS code, or through WeChat
 * authorization, then saves the returned account fields in preferences and closes. Opening the
 * screen first clears the cached visa list and records the user as logged out. Only LoginCallback
 * records a login again, and both login paths end there. The code button is enabled by text in the
 * phone field. Once tapped, it is locked for a 60-second countdown that ends early if the code
 * request fails.
 */
package com.garsarel.travel.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.AccountLogin;
import com.garsarel.travel.bean.AccountUser;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.utils.AppPrefs;
import com.garsarel.travel.view.TitleBar;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Lockout length in seconds. It sets the first number shown and the timer length, 60 × 1000 ms
     * ticking every 1000 ms.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.login_wx)
    TextView loginWx;
    /**
     * Built once in setupViews and reused. sendSmsCode starts it, while SmsCodeFailCallback and
     * onDestroy cancel it.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // 清空VisaInfo
        app.setVisasList(null);
        // Any earlier session flag is dropped on entry, so leaving without a successful login
        // leaves the user logged out.
        spUtil.setLogin(false);
    }

    @Override
    protected void initViews() {
        titleBar.setOnClickListener(this);
        code.setOnClickListener(this);
        loginWx.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setupViews();
    }

    @Override
    protected void handleClick(int viewId) {
        switch (viewId) {
            case R.id.code:
                sendSmsCode();
                break;

            case R.id.login:
                loginWithPassword();
                break;
            case R.id.login_wx:
                loginWithWechat();
                break;
        }
    }

    @Override
    protected void onRequestFailed() {

    }

    private void setupViews() {
        setupTitleBar();
        String cachedPhone = app.getSpUtil().getUserPhone();
        // A cached number is prefilled with the cursor at its end and unlocks the code button.
        // Without one, the button starts disabled until the watcher sees phone text.
        if (cachedPhone != null && !cachedPhone.isEmpty()) {
            code.setEnabled(true);
            code.setTextColor(0xFF919191);
            phone.setText(cachedPhone);
            phone.setSelection(phone.getText().length());
        } else {
            code.setEnabled(false);
            code.setTextColor(0xFFFFFFFF);
        }
        // Both fields share one watcher, but it only looks at the phone field.
        phone.addTextChangedListener(inputWatcher);
        password.addTextChangedListener(inputWatcher);
        countDownTimer = new CodeCountDownTimer(COUNTDOWN_SECONDS * 1000, 1000);

    }

    private void setupTitleBar() {
        titleBar.setLeftText("取消");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("登录");
    }

    private void sendSmsCode() {
        String mobile = phone.getText().toString().trim();
        // Accepts only 11 characters whose first is '1'. A 10-character entry, or one starting
        // with 2, is rejected before any request is made.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || mobile.charAt(0) != '1') {
            showToast(getResources().getString(R.string.tip_account_error));
            return;
        }

        // The button is locked right after the request is sent, without waiting for a reply.
        // SmsCodeFailCallback unlocks it if the request fails.
        apiClient.requestCaptcha(mobile, new SmsCodeSendCallback(), new SmsCodeFailCallback());
        String hint = getResources().getString(R.string.mobile_verify_resend);
        code.setText(String.format(hint, COUNTDOWN_SECONDS));

        // setClickable(false) is the flag the input watcher checks, so typing during the countdown
        // cannot re-enable the button.
        code.setClickable(false);
        code.setEnabled(false);
        code.setTextColor(0xFF9B9B9B);
        countDownTimer.start();
    }

    private void loginWithPassword() {
        String account = phone.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        // Same phone rule as sendSmsCode.
        if (TextUtils.isEmpty(account) || account.length() != 11 || account.charAt(0) != '1') {
            showToast(getResources().getString(R.string.tip_account_error));
            return;
        }
        // The password field carries the SMS code. It must be exactly 6 characters after trimming
        // and is sent to loginWithCaptcha.
        if (TextUtils.isEmpty(pwd) || pwd.length() != 6) {
            showToast(getResources().getString(R.string.tip_code_error));
            return;
        }

        showLoading(getResources().getString(R.string.progress_login));
        apiClient.loginWithCaptcha(account, pwd, new LoginCallback(), new RequestErrorHandler());
    }

    private void fetchUserInfo() {
        apiClient.getAccountUser(new UserInfoCallback(), new RequestErrorHandler());
    }

    private boolean isFormFilled() {
        boolean filled = true;
        String account = phone.getText().toString().trim();
        filled = filled && (account.length() > 0);

        String pwd = password.getText().toString().trim();
        filled = filled && (pwd.length() > 0);

        return filled;
    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Does nothing while the countdown holds the button unclickable. Otherwise, any
            // non-blank phone text enables the button and an empty field disables it.
            if (code.isClickable()) {
                if (isPhoneFilled()) {
                    code.setEnabled(true);
                    code.setTextColor(0xFF919191);
                } else {
                    code.setEnabled(false);
                    code.setTextColor(0xFFFFFFFF);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean isPhoneFilled() {
        // True for any non-blank text. The number format is checked only in sendSmsCode and
        // loginWithPassword.
        boolean filled = true;
        String account = phone.getText().toString().trim();
        filled = filled && (account.length() > 0);

        return filled;
    }

    // 微信登录使用ShareSDK

    private void loginWithWechat() {
        Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
        // Dialog changes inside these callbacks are posted with runOnUiThread, so they run on the
        // main thread whichever thread delivers the result.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // Only the authorizing action leads to a server login. Other actions do nothing here.
                if (action == Platform.ACTION_AUTHORIZING) {
                    // Token and user id are read from the platform's stored authorization. An
                    // empty id ends with the error toast instead of a server login.
                    PlatformDb platformDb = platform.getDb();    //获取数据库中的信息
                    String accessToken = platformDb.getToken();
                    String openId = platformDb.getUserId();
                    Log.d(TAG, "UserId = " + openId);
                    //利用数据库中的信息做第三方自己的业务逻辑
                    if (!TextUtils.isEmpty(openId)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading(getResources().getString(R.string.progress_login));
                            }
                        });
                        // Server login with the WeChat id and token. Success goes through the same
                        // LoginCallback as the phone path.
                        apiClient.loginWithOpenId(openId, accessToken, new LoginCallback(), new RequestErrorHandler());

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });

                        showToast(getString(R.string.login_error));
                    }
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
                showToast(getString(R.string.login_error));

            }

            @Override
            public void onCancel(Platform platform, int action) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
                showToast(getString(R.string.login_cancel));
            }
        });
        // authorize() does not wait for the result. The loading dialog shown next is hidden by
        // onError, onCancel, the empty-id branch or LoginCallback.
        wechat.authorize();
        // 显示加载框
        showLoading(getString(R.string.progress_loading));
    }

    /**
     * Updates the resend label during the lockout and restores the button when time runs out.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            code.setText(getResources().getString(R.string.phone_code_hint));
            code.setEnabled(true);
            code.setTextColor(0xFF919191);
            code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String hint = getResources().getString(R.string.mobile_verify_resend);
            // Seconds come from integer division, so 59500 ms left shows as 59.
            code.setText(String.format(hint, millisUntilFinished / 1000));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running stops with the screen.
        countDownTimer.cancel();
    }

    private class SmsCodeSendCallback implements ApiClient.CaptchaListener {

        @Override
        public void onCaptchaSent() {
            showToast(getResources().getString(R.string.tip_sms_code_send));
        }
    }

    private class SmsCodeFailCallback implements ApiClient.ErrorListener {
        @Override
        public void onError(int code) {
            // Undoes what sendSmsCode set: it stops the countdown and restores text, enabled
            // state, color and clickability, so a new code can be requested at once. The toast
            // text is looked up in ApiConfig.ERROR_MESSAGES by the error code.
            hideLoading();
            showToast(ApiConfig.ERROR_MESSAGES.get(code));
            countDownTimer.cancel();
            // The int parameter named code hides the view field, so the view is reached through
            // LoginActivity.this.
            LoginActivity.this.code.setText(getResources().getString(R.string.phone_code_hint));
            LoginActivity.this.code.setEnabled(true);
            LoginActivity.this.code.setTextColor(0xFF919191);
            LoginActivity.this.code.setClickable(true);
        }
    }

    private class LoginCallback implements ApiClient.LoginListener {

        @Override
        public void onLogin(AccountLogin accountLogin) {
            // Runs for both the SMS and WeChat paths. It hides the loading dialog, stores each
            // account field including the token as the HTTP session, and closes the screen.
            hideLoading();
            showToast(getString(R.string.login_ok));
            AppPrefs spUtil = app.getSpUtil();

            // Saved from the field and prefilled next time. After WeChat login it may be empty,
            // which setupViews treats as no number.
            spUtil.setUserPhone(phone.getText().toString().trim());
            spUtil.setLogin(true);
            spUtil.setUserCoupon(accountLogin.coupon);
            spUtil.setHttpSession(accountLogin.token);
            spUtil.setUserPayment(accountLogin.payment);
            spUtil.setUserName(accountLogin.name);
            spUtil.setUserAvatar(accountLogin.avatar);
            spUtil.setUserId(accountLogin.id);
            finish();
        }
    }

    private class UserInfoCallback implements ApiClient.UserListener {

        @Override
        public void onUser(AccountUser accountUser) {
            showToast("get user info");

        }
    }
}
