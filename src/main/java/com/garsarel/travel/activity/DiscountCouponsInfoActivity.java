/*
 * Shows a detail screen that loads no data; its only behaviour is a title bar whose back arrow
 * closes the screen.
 */
package com.garsarel.travel.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

/**
 * 优惠及优惠券详情
 */
public class DiscountCouponsInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_coupons_info);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        // Sets the back arrow and a fixed title; tapping the arrow finishes the activity.
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("商家详情");
    }

    @Override
    protected void handleClick(int resId) {
    }

    @Override
    protected void onRequestFailed() {

    }

}
