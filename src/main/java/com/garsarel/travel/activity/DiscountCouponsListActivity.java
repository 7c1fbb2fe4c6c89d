/*
 * Lists the user's coupons and keeps a clock running for the adapter from a time read over the
 * network. loadCoupons fetches the list. A non-empty list starts a background thread that reads
 * the Date header of an HTTP response, falling back to the device clock, then posts refreshTask
 * and timeTickTask to the main-thread handler. timeTickTask then gives the adapter a time that
 * advances by one second each second until onDestroy removes it. A failed request or time lookup
 * opens the network-unavailable screen and sets needRefresh, so onResume reloads.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.adapter.CouponListAdapter;
import com.garsarel.travel.bean.Coupon;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.CouponView;
import com.garsarel.travel.view.TitleBar;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class DiscountCouponsListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "CouponsListActivity";
    /**
     * Both the delay between clock ticks and the amount each tick adds to networkTime, so the kept
     * time moves at the wall-clock rate.
     */
    private static final int REFRESH_INTERVAL_MS = 1000;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.coupon_list)
    ListView mCouponListView;
    @BindView(R.id.no_coupon)
    View noCoupon;

    private CouponListAdapter adapter;
    private List<Coupon> coupons = new ArrayList<Coupon>();
    /**
     * Epoch milliseconds from the Date header. It is written once on the time thread, and after
     * that only timeTickTask on the main thread advances it.
     */
    private long networkTime;
    private boolean needRefresh;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_coupons_list);
    }

    @Override
    protected void initViews() {
        mCouponListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setupTitleBar();
        adapter = new CouponListAdapter(this, coupons);
        mCouponListView.setAdapter(adapter);
        loadCoupons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadCoupons();
        }
    }

    private void setupTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("礼券");
    }

    private void loadCoupons() {
        showLoading(this.getResources().getString(R.string.progress_loading));
        apiClient.getCoupons(new ApiClient.CouponListener() {
            @Override
            public void onCoupons(List<Coupon> couponList) {
                // A null list counts as none, so the footer's tap still finds a list.
                coupons = couponList != null ? couponList : new ArrayList<Coupon>();
                // With coupons, loading stays up until the network time arrives and refreshTask
                // fills the adapter. With none, the empty view is shown and the view is updated at
                // once.
                if (coupons != null && coupons.size() > 0) {
                    mCouponListView.setVisibility(View.VISIBLE);
                    noCoupon.setVisibility(View.GONE);
                    fetchNetworkTime();
                } else {
                    mCouponListView.setVisibility(View.GONE);
                    noCoupon.setVisibility(View.VISIBLE);
                    updateCouponView();
                }
            }
        }, new RequestErrorHandler());
    }

    private void fetchNetworkTime() {
        new Thread() {
            @Override
            public void run() {
                getNetTime();
            }
        }.start();
    }

    private void updateCouponView() {
        hideLoading();
        adapter.setCoupons(coupons);
        // The footer shows the coupon count held in spUtil, and makes the list visible even when
        // the fetched list is empty.
        int couponNum = spUtil.getUserCoupon();
        if (couponNum > 0) {
            mCouponListView.setVisibility(View.VISIBLE);
            noCoupon.setVisibility(View.GONE);
            CouponView couponView = new CouponView(this);
            couponView.setCouponNum(couponNum);
            mCouponListView.addFooterView(couponView);
        }
    }

    @Override
    protected void handleClick(int resId) {

    }

    @Override
    protected void onRequestFailed() {
        needRefresh = true;
        Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeTickTask);
    }

    public void getNetTime() {
        try {
            // The time source can be changed through the travel.time system property.
            URL url = new URL(System.getProperty("travel.time", "http://www.ntsc.ac.cn/"));
            URLConnection uc = url.openConnection();    //生成连接对象
            uc.connect();    //发出连接
            //取得网站日期时间
            networkTime = uc.getDate();
            // Only the Date header is needed, so the connection is let go at once.
            if (uc instanceof HttpURLConnection) ((HttpURLConnection) uc).disconnect();
            // getDate gives 0 when the response has no Date header.
            if (networkTime == 0) {     //没有日期时改用系统时间
                networkTime = System.currentTimeMillis();
            }
            Log.e(TAG, "网络时间 = " + networkTime);
            Log.e(TAG, "系统时间 = " + System.currentTimeMillis());
            // Posting through the handler moves the adapter work onto the thread that built the
            // handler, which is the main thread here, since this method runs on the time thread.
            handler.post(refreshTask);
            handler.post(timeTickTask);
        } catch (Exception e) {
            // Any failure, such as no network or a malformed URL, is handled the same way as a
            // failed request.
            onRequestFailed();
            e.printStackTrace();
        }
    }

    private Handler handler = new Handler();

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            updateCouponView();
        }
    };

    private Runnable timeTickTask = new Runnable() {
        @Override
        public void run() {
            hideLoading();
            // Reschedules itself first, so the ticking goes on each second until onDestroy removes
            // it. Example: a header time of 1,000,000 ms gives the adapter 1,000,000 now and
            // 1,001,000 a second later.
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
            adapter.setNowTime(networkTime);
            networkTime += REFRESH_INTERVAL_MS;
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG, "position = " + position);
        Log.d(TAG , "mCouponList.size() = " + coupons.size());
        // The footer sits at position coupons.size(), so a tap on it opens no details.
        if (position < coupons.size()) {
            Coupon coupon = coupons.get(position);
            Intent intent = new Intent(this, DiscountCouponsInfoActivity.class);
            intent.putExtra("coupon", coupon);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                if (resultCode != RESULT_OK) {
                    finish();
                    return;
                }
                // RESULT_OK with the refresh result keeps the screen; anything else closes it.
                int result = data.getIntExtra("result", 0);
                if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                    finish();
                }
                break;
            case MainApplication.LOGIN_ACTIVITY_REQUEST_CODE:
                if (!spUtil.isLogin()) {
                    finish();
                }
        }
    }

}
