/*
 * Robolectric tests of login through LoginActivity against a freshly reset GuideBackend. The SMS
 * test walks through a bad number, a wrong code and then the right code, and checks what AppPrefs
 * stores. Another test checks that the title bar's first child is a cancel text that closes the
 * screen. A third checks that the WeChat button ends with a failure toast, no open dialog and no
 * login, after which SMS login still works on the same screen.
 */
package com.garsarel.travel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.utils.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private GuideBackend backend;

    @Before
    public void setUp() throws Exception {
        // Resets the backend's data and drops the requests and broadcasts left by an earlier test.
        backend = TestBackend.fresh();
    }

    @Test
    public void smsLoginChecksTheNumberAndCodeThenStoresTheUser() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone);
        TextView code = login.findViewById(R.id.code);
        EditText password = login.findViewById(R.id.password);

        // A ten-digit number starting with 2 must be refused with the number toast.
        phone.setText("2380013800");
        code.performClick();
        Settle.until("the number toast", () -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("13800138000");
        code.performClick();
        // After a valid number the code button shows a 60-second countdown and is disabled at
        // once, before the backend answers.
        assertEquals("60秒后重发", code.getText().toString());
        assertFalse(code.isEnabled());
        Settle.until("the SMS code", () -> TestBackend.smsCode("13800138000") != null);
        String sent = TestBackend.smsCode("13800138000");

        // Changes only the first digit so the code is sure to differ: 123456 becomes 923456, and
        // 987654 becomes 187654.
        password.setText(sent.startsWith("9") ? "1" + sent.substring(1) : "9" + sent.substring(1));
        login.findViewById(R.id.login).performClick();
        Settle.until("the wrong-code toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the login screen open.
        assertFalse(login.isFinishing());

        // A visitor who asks for a new code; the stand-in keeps the first one for a minute.
        password.setText(sent);
        login.findViewById(R.id.login).performClick();
        Settle.until("the login", login::isFinishing);
        AppPrefs prefs = MainApplication.getInstance().getSpUtil();
        assertTrue(prefs.isLogin());
        assertEquals("13800138000", prefs.getUserPhone());
        // The session token returned by the backend is 32 characters long.
        assertEquals(32, prefs.getHttpSession().length());
        assertEquals(3, prefs.getUserCoupon());
        assertFalse(prefs.isUserPayment());
        assertEquals("城墙旅人", prefs.getUserName());
        // The avatar must be an absolute URL on the backend's host.
        assertTrue(prefs.getUserAvatar().startsWith(backend.url()));
        assertEquals(1, prefs.getUserId());
    }

    @Test
    public void cancelClosesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Located by position, as the first child of the view with id titleBar.
        TextView cancel = (TextView) ((android.view.ViewGroup) login.findViewById(R.id.titleBar)).getChildAt(0);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatLoginSaysThatItCannotSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The WeChat button must end with the login-failed toast and no login.
        login.findViewById(R.id.login_wx).performClick();
        Settle.until("the login-failed toast", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MainApplication.getInstance().getSpUtil().isLogin());
        // Every dialog shown so far must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog stays over the login screen", dialog.isShowing());
        }

        TestBackend.signIn(login, "13800138009");     // the same screen still logs in by SMS
    }
}
