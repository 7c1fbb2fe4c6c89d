/*
 * Shows a travel product and pays for it through the WeChat app. initData requests the product,
 * and ProductCallback fills the views and keeps the product and its id. Tapping pay creates a
 * unified order; UnifiedOrderCallback stores its out_trade_no in the application object and hands
 * a PayReq to WeChat. On a later resume, if the application's play-success flag is set, that
 * out_trade_no is queried and PayQueryCallback reports the result by status.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.PayOrderQuery;
import com.garsarel.travel.bean.PayUnifiedOrder;
import com.garsarel.travel.bean.TravelProduct;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.TitleBar;

public class PayActivity extends BaseActivity
{
    private static final String TAG = "PayActivity";
    /**
     * Created in initLayout; UnifiedOrderCallback sends the pay request through it, so it must
     * exist before any order reply arrives.
     */
    private IWXAPI wxApi;

//  界面变量
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.scenicAreaThumbnail)
    ImageView scenicAreaThumbnail;
    @BindView(R.id.scenicAreaName)
    TextView scenicAreaName;
    @BindView(R.id.scenicAreaAddress)
    TextView scenicAreaAddress;
    @BindView(R.id.scenicProductContent)
    TextView scenicProductContent;
    @BindView(R.id.scenicProductPrice)
    TextView scenicProductPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay)
    TextView pay;

//    Logic
    private TravelProduct product;
    /**
     * Copied from the loaded product's id and sent by startPay as the order key; stays 0 until a
     * product arrives.
     */
    private int productId;

    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_pay);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initViews()
    {
        titleBar.setOnClickListener(this);
        pay.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        prepareWindow();
        requestProduct();
    }

    @Override
    protected void handleClick(int id)
    {
        // Only the pay button acts here; the title bar's back arrow has its own listener from
        // setupTitleBar, so its click falls to default.
        switch (id)
        {
            case R.id.pay:
                startPay();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed()
    {
        Log.d("微信支付","检测失败回调");
        // Opens the network-unavailable screen as a plain start, not for a result, so this
        // activity stays underneath and gets no answer back.
        startActivity(new Intent(appContext, NetworkUnavailableActivity.class));
    }

    private void prepareWindow(){

        setupTitleBar();
    }

    private void setupTitleBar()
    {
        titleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        titleBar.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        titleBar.setTitle("订单结算");
    }

    private void requestProduct(){
        apiClient.getTravelProduct(new ProductCallback(), new RequestErrorHandler());
    }

    private void showProduct(TravelProduct product){
        if (product.thumbnail != null && !product.thumbnail.isEmpty()){
            ImageLoader.getInstance().displayImage(
                    product.thumbnail,
                    scenicAreaThumbnail,
                    app.getImageLoaderOption());
        }
        this.product = product;
        productId = product.id;

        scenicAreaName.setText(product.title);
        scenicAreaAddress.setText(product.address);
        scenicProductContent.setText(product.description);

        //价格以分为单位，需要/100转换为元
        if (product.price != 0){
            scenicProductPrice.setText(getString(R.string.price,product.price*0.01));
            price.setText(getString(R.string.price,product.price*0.01));
        }else {
            scenicProductPrice.setText("￥ "+product.price);
            price.setText("￥ "+product.price);
        }
    }

    private void startPay(){
        // A price of zero or less never creates an order and shows the description as a toast
        // instead; reading product.price requires a product to have loaded.
        if (product.price <= 0){
            showToast(product.description);
        }else {
            showLoading(getResources().getString(R.string.progress_pay_waiting));
            apiClient.createUnifiedOrder(
                    productId,
                    new UnifiedOrderCallback(),
                    new RequestErrorHandler());
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.d("微信支付","app支付页面onResume");
        // Runs on every resume, including the return from WeChat, but queries the order only while
        // the play-success flag is set.
        if (app.isPlaySuccess()){
            queryPayResult();
        }
    }

    private void queryPayResult(){
        Log.d("微信支付","检测支付结果");
        showLoading(getResources().getString(R.string.progress_pay));
        apiClient.queryOrder(
                app.getCurrentOutTradeNo(),
                new PayQueryCallback(),
                new RequestErrorHandler());
    }

    private class PayQueryCallback implements ApiClient.OrderQueryListener{
        @Override
        public void onOrderQuery(PayOrderQuery payOrderQuery) {

            Log.d("微信支付","检测成功回调");

            // Cleared before the status check, so a later onResume does not query the same order
            // again, whatever the result.
            app.setPlaySuccess(false);
            hideLoading();
            // Status 3 is success, 2 cancelled, 4 error; any other status only hides the loading
            // view.
            if (payOrderQuery.status == 3){
                /** 支付成功 */
                showToast("购买成功");
                Log.d("微信支付","购买成功回调");
                finish();
                // finish() does not end this method, so the payment flag is still saved after the
                // close is requested.
                MainApplication.getInstance().getSpUtil().setUserPayment(true);

            }else if (payOrderQuery.status == 2){
                /** 支付取消 */
                showToast("支付已取消");
                Log.d("微信支付","取消支付回调");
            }else if (payOrderQuery.status == 4){
                /** 支付错误 */
                showToast("支付错误");
                Log.d("微信支付","支付错误回调");
            }
        }
    }

    private class UnifiedOrderCallback implements ApiClient.UnifiedOrderListener{

        @Override
        public void onUnifiedOrder(PayUnifiedOrder payUnifiedOrder) {
            hideLoading();
            // Kept in the application object, not in this activity, so queryPayResult can read it
            // after the round trip to WeChat.
            app.setCurrentOutTradeNo(payUnifiedOrder.out_trade_no);

            PayReq req = new PayReq();
            req.appId = payUnifiedOrder.appid;
            req.partnerId = payUnifiedOrder.mch_id;
            req.prepayId = payUnifiedOrder.prepay_id;
            req.nonceStr = payUnifiedOrder.nonce_str;
            req.timeStamp = payUnifiedOrder.timestamp;
            // Fixed package value for WeChat app payment; every other field is copied unchanged
            // from the server's unified order.
            req.packageValue = "Sign=WXPay";
            req.sign = payUnifiedOrder.sign;
            req.extData = "app data";
            // The outcome is not returned here; it is checked later through onResume and
            // queryOrder.
            wxApi.sendReq(req);
        }
    }

    private class ProductCallback implements ApiClient.ProductListener{

        @Override
        public void onProduct(TravelProduct travelProduct) {
            // A null product is ignored, leaving the views empty and product unset.
            if (travelProduct != null){
                showProduct(travelProduct);
            }
        }
    }
}
