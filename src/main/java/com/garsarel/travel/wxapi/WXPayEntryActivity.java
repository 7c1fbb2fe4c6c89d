/*
 * Receives the WeChat SDK's callbacks through handleIntent, both when the activity is created and
 * when it is relaunched with a new intent, and finishes after any response. Only a pay response
 * sets MainApplication's play-success flag, whatever its error code; any other response just
 * closes the activity.
 */
package com.garsarel.travel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsarel.travel.MainApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：WeChat hands its pay result here. It tells PayActivity, through the play-success
 * flag, to ask the server for the order's status, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for the relaunched instance.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests that come from WeChat are left unanswered; this activity acts only on responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MainApplication.getInstance().setPlaySuccess(true);
        }
        finish();
    }
}
