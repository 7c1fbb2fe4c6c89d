/*
 * Shows two list pages in a ViewPager, a scenic spot list at index 0 and a storytelling list at
 * index 1. The user can switch between them by tapping two tab labels or by swiping, and the tab
 * for the current page is disabled. initLayout sets the content and registers a connectivity
 * broadcast receiver. Its callback passes the network type to the storytelling fragment only, and
 * only once initData has created that fragment. initViews wires the tab clicks and the page-change
 * listener, and initData builds the title bar and the adapter. onDestroy unregisters the receiver.
 */
package com.garsarel.travel.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.R;
import com.garsarel.travel.adapter.UnderLineFragmentAdapter;
import com.garsarel.travel.fragment.BaseFragment;
import com.garsarel.travel.fragment.ScenicSpotListFrafment;
import com.garsarel.travel.fragment.StorytellingListFrafment;
import com.garsarel.travel.receiver.NetBroadcastReceiver;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.ViewPagerIndicator;

import java.util.ArrayList;

public class ScenicSpotListActivity extends BaseActivity {
    private static final String TAG = ScenicSpotListActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;

    @BindView(R.id.tab_left)
    TextView tab_left;

    @BindView(R.id.tab_mid)
    TextView tab_mid;

    /**
     * The spot list fragment is created in initData and placed at page index 0.
     */
    private ScenicSpotListFrafment scenicSpotFragment;

    /**
     * The storytelling fragment is placed at page index 1. It is the only page told about network
     * changes, and it stays null until initData runs.
     */
    private StorytellingListFrafment storytellingFragment;

    /**
     * Kept in a field so that onDestroy can unregister the same instance that was registered here.
     */
    private NetBroadcastReceiver netReceiver;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scenic_spot_list);
        registerNetReceiver();
    }

    private void registerNetReceiver() {
        // 注册网络变化监听
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetBroadcastReceiver();
        // Broadcasts can arrive at any time after registration, so the null check below skips
        // changes that come before initData has created the fragment.
        netReceiver.setOnNetworkChangeListener(new NetBroadcastReceiver.OnNetworkChangeListener() {
            @Override
            public void onNetworkChanged(int type) {
                // 将网络变化转交给讲解列表
                if (storytellingFragment != null) {
                    storytellingFragment.onNetworkChanged(type);
                }
            }
        });

        // 注册广播接收者
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * 注销网络变化接受者
     */
    private void unregisterNetReceiver() {
        // Unregisters only if registerNetReceiver created a receiver.
        if (null != netReceiver) {
            unregisterReceiver(netReceiver);
        }
    }

    @Override
    protected void initViews() {
        // The activity itself is the click listener. handleClick below switches on these two ids.
        tab_left.setOnClickListener(this);
        tab_mid.setOnClickListener(this);
        mIndicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end up here, so the tab states always follow the page
                // actually shown.
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        initTitleBar();
        // 将两个Fragment放入适配器
        scenicSpotFragment = new ScenicSpotListFrafment();
        storytellingFragment = new StorytellingListFrafment();
        // The order of the list sets the page indices that handleClick and updateTabState rely on:
        // 0 is the spot list and 1 is storytelling.
        final UnderLineFragmentAdapter adapter = new UnderLineFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(new ArrayList<BaseFragment>() {
            {
                add(scenicSpotFragment);
                add(storytellingFragment);
            }
        });
        mPager.setAdapter(adapter);
        // Links the indicator to the pager and starts it on page 0.
        mIndicator.setViewPager(mPager, 0);
    }

    private void initTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 0xffffffff is opaque white in ARGB.
        mTitleBar.setBackgroundColor(0xffffffff);
    }

    @Override
    protected void handleClick(int id) {
        // A tap sets the pager's page. Disabling the tabs is left to the page-change callback.
        switch (id) {
            // 点击左侧标签,viewPager显示第一个页面
            case R.id.tab_left:
                mPager.setCurrentItem(0);
                break;
            // 点击中间标签,viewPager显示第二个页面
            case R.id.tab_mid:
                mPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onRequestFailed() {
    }

    /**
     * 更改Tab状态
     */
    private void updateTabState(int position) {
        // Any position other than 0 or 1 leaves both tabs unchanged. With two fragments in the
        // adapter, only 0 and 1 occur.
        if (position == 0) {
            tab_left.setEnabled(false);
            tab_mid.setEnabled(true);
        } else if (position == 1) {
            tab_left.setEnabled(true);
            tab_mid.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops network callbacks once the activity is destroyed.
        super.onDestroy();
        unregisterNetReceiver();
    }
}
