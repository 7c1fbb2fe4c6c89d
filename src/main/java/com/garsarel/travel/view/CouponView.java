/*
 * Renders one coupon as a card and greys it out once it is used or expired. setCoupon fills the
 * texts and applies the active or used look from the coupon's status. updateCountdown is then
 * meant to be called repeatedly with the current time; it rewrites the expiry hint and switches to
 * the expired look when the deadline passes. The status field copies coupon.status and gates the
 * countdown, and showExpired sets both to 3, so later countdown calls do nothing. setCouponNum is
 * a separate mode that shows a bare number and hides the use area.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.Coupon;
import com.garsarel.travel.utils.TimeUtils;

public class CouponView extends LinearLayout{

    private View rootView;
    private TextView numText;
    private TextView couponText;
    private TextView hintText;
    private TextView numText2;
    private LinearLayout useLayout;
    private View bottomLayout;
    private ImageView statusImage;
    private TextView useText;
    private Coupon coupon;
    // status 1. not use; 2. used; 3. overdue
    private int status;
    // disabled color
    private static final int disabledColor = 0xffe1e1e1;
    /**
     * Milliseconds in one day, 86,400,000. Remaining time at or below this is shown as a
     * countdown, and time above it as the deadline date.
     */
    private static final long oneDayMillis = 24 * 60 * 60 * 1000;
    private Context context;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, and the call then returns this view, so every lookup below searches its
        // own children.
        rootView = View.inflate(context, R.layout.coupon_view, this);
        numText = (TextView) rootView.findViewById(R.id.num);
        numText2 = (TextView) rootView.findViewById(R.id.num2);
        couponText = (TextView) rootView.findViewById(R.id.coupon);
        hintText = (TextView) rootView.findViewById(R.id.hint);
        useLayout = (LinearLayout) rootView.findViewById(R.id.use_layout);
        useText = (TextView) rootView.findViewById(R.id.use_text);
        statusImage = (ImageView) rootView.findViewById(R.id.used_or_overdue);
        bottomLayout = rootView.findViewById(R.id.bottom_lin);
    }

    /**
     * Hides the use area; setCoupon makes it visible again, so one view can switch between the two
     * modes.
     */
    public void setCouponNum(int num) {
        numText.setText(String.valueOf(num));
        useLayout.setVisibility(GONE);
    }

    /**
     * The coupon is kept for updateCountdown, which reads its deadline on every call.
     */
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
        numText.setText(this.coupon.getContent1());
        numText2.setText(this.coupon.getContent2());
        couponText.setText("折扣券");
        useLayout.setVisibility(VISIBLE);
        this.status = coupon.status;
        // Only statuses 1 and 2 pick a look here; the expired look is applied later by
        // updateCountdown.
        switch (coupon.status) {
            case 1:
                showUseNow();
                break;
            case 2:
                showUsed();
                break;
        }
    }

    /**
     * time must be on the same millisecond scale as getDeadline. E.g. a deadline of 90,000,000 and
     * a time of 10,000,000 leave 80,000,000 ms, which is under one day, so a countdown is shown;
     * two days left would show the deadline string instead.
     */
    public void updateCountdown(long time) {
        if (status == 1) {
            long deadlineMilli = coupon.getDeadline() - time;
            // Exactly zero remaining falls to the expired branch.
            if(deadlineMilli > 0) {
                if(deadlineMilli <= oneDayMillis) {
                    hintText.setText("有效期剩余\r\n" + TimeUtils.formatDurationChinese(deadlineMilli));
                } else {
                    hintText.setText("有效期至\r\n" + coupon.getDeadlineString());
                }
            } else {
                hintText.setText("有效期剩余\r\n" + "0小时0分0秒");
                showExpired();
            }
        }
    }

    private void showUseNow(){
        useText.setText("立即使用");
        // A reused card may have been greyed as used or expired: the card's own colours return.
        int red = ContextCompat.getColor(context, R.color.theme_red);
        numText.setTextColor(red);
        numText2.setTextColor(red);
        couponText.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        hintText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        useText.setTextColor(red);
        bottomLayout.setBackgroundColor(red);
        statusImage.setVisibility(GONE);
    }

    private void showUsed(){
        numText.setTextColor(disabledColor);
        numText2.setTextColor(disabledColor);
        couponText.setTextColor(disabledColor);
        hintText.setTextColor(disabledColor);
        // A used coupon shows zero time remaining in its hint.
        hintText.setText("有效期剩余\r\n" + "0小时0分0秒");
        useText.setTextColor(disabledColor);
        bottomLayout.setBackgroundColor(disabledColor);
        statusImage.setVisibility(VISIBLE);
        statusImage.setBackgroundResource(R.mipmap.coupon_used);
        useText.setText("已使用");

    }

    /**
     * Writes 3 into the shared Coupon object as well, so whoever holds that bean sees the change,
     * and status no longer equals 1.
     */
    private void showExpired(){
        coupon.status = 3;
        status = coupon.status;
        numText.setTextColor(disabledColor);
        numText2.setTextColor(disabledColor);
        couponText.setTextColor(disabledColor);
        hintText.setTextColor(disabledColor);
        useText.setTextColor(disabledColor);
        bottomLayout.setBackgroundColor(disabledColor);
        statusImage.setVisibility(VISIBLE);
        statusImage.setBackgroundResource(R.mipmap.coupon_overdue);
        useText.setText("已过期");
    }

}
