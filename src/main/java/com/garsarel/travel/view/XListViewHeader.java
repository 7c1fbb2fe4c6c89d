/*
 * Builds the pull-down header whose visible height is the height of its inner content layout,
 * starting at 0. Bottom gravity keeps that content anchored to the bottom edge as it grows.
 * XListView sets the visible height from the drag distance and its scroll-back animation, and
 * compares it with the content's full height to choose a state. setState moves between normal,
 * ready and loading: the arrow rotates up on entering ready and back down when returning to
 * normal. Loading swaps the arrow for a progress spinner.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsarel.travel.R;

public class XListViewHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    /**
     * Starts as NORMAL, so a first setState(STATE_NORMAL) returns early and changes nothing.
     */
    private int state = STATE_NORMAL;
    private LinearLayout contentLayout;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView hintText;
    private final int rotateDuration = 180;// 动画持续时间

    private Animation rotateUp;// 向上的箭头动画
    private Animation rotateDown;// 向下（初始状态）的箭头动画

    public XListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Height 0 keeps the header hidden until a pull enlarges it.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0);

        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.xlistview_header, null);
        addView(contentLayout, lp);
        setGravity(Gravity.BOTTOM);

        // Lookups run on this view after addView, so they search the inflated content.
        arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

        // Turns the arrow from 0 to -180 degrees about its centre; fillAfter keeps it pointing up
        // after the 180 ms run.
        rotateUp = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);
        // The reverse turn from -180 back to 0, used when ready falls back to normal.
        rotateDown = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(rotateDuration);
        rotateDown.setFillAfter(true);
    }

    public void setState(int state) {
        // updateHeaderHeight calls this on every move event, so the early return keeps animations
        // from restarting on each call.
        if (state == this.state) {
            return;
        }
        // Visibility is settled before the switch: loading shows only the spinner, and any other
        // state shows only the arrow.
        if (state == STATE_LOADING) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
            case STATE_NORMAL:
                // Only a ready-to-normal change animates the arrow back down.
                if (this.state == STATE_READY) {
                    arrowImage.startAnimation(rotateDown);
                }
                // Drops any animation left on the arrow when leaving loading.
                if (this.state == STATE_LOADING) {
                    arrowImage.clearAnimation();
                }
                hintText.setText(R.string.xlistview_header_hint_normal);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                    hintText.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case STATE_LOADING:
                hintText.setText(R.string.xlistview_header_hint_loading);
                break;
        }
        // Stored last so the branches above compare against the previous state.
        this.state = state;
    }

    /**
     * 设置header布局visible高度
     */
    public void setVisibleHeight(int height) {
        // Clamps negative input, so -12 becomes 0 and the header simply closes.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) contentLayout
                .getLayoutParams();
        lp.height = height;
        contentLayout.setLayoutParams(lp);
    }

    /**
     * 获取header布局的可见高度
     */
    public int getVisibleHeight() {
        // getHeight is the last laid-out height, so a value from setVisibleHeight shows up here
        // only after the next layout pass.
        return contentLayout.getHeight();
    }
}
