/*
 * Builds a title bar entirely in code: a left TextView that can show text and an icon, a
 * single-line centred title, and a right-hand LinearLayout that grows by one ImageView per added
 * action. RelativeLayout rules place all three children, and each child is given the 48dp height.
 * The setters only change those children. Actions are TitleBarAction objects: their drawable is
 * read once when the button is created, and their performAction runs on each click.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.utils.ScreenUtil;

/**
 * 标题栏：左侧图片或文字按钮，居中标题，右侧操作按钮
 */
public class TitleBar extends RelativeLayout {
    /**
     * Height given to each of the three children, converted to pixels through ScreenUtil.dp2px.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private final TextView leftText;
    private final TextView titleText;
    private final LinearLayout rightLayout;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding of 12dp, used for the left button and again for every action icon.
        int padding = ScreenUtil.dp2px(12);
        int barHeight = ScreenUtil.dp2px(BAR_HEIGHT_DP);

        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setPadding(padding, 0, padding, 0);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftText, leftParams);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        // CENTER_IN_PARENT centres the title on the whole bar, whatever the widths of the side
        // buttons; the title is single-line and ellipsized at its end.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        // Places the drawable to the left of the text; 0 for the other sides means no drawable
        // there, and a resId of 0 removes the left icon.
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    /**
     * 以颜色值设置背景
     */
    public void setBackground(int color) {
        // Overloads View.setBackground(Drawable) with an int parameter, so a caller passing a
        // color value lands here and the value goes to setBackgroundColor.
        setBackgroundColor(color);
    }

    /**
     * 在右侧添加一个操作按钮
     */
    public void addAction(final TitleBarAction action) {
        ImageView view = new ImageView(getContext());
        // The drawable id is read only here; if the action later returns a different id, this
        // button does not change.
        view.setImageResource(action.getDrawable());
        int padding = ScreenUtil.dp2px(12);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Actions are appended, so the first one added sits leftmost in the right-hand group;
        // MATCH_PARENT stretches each icon's tap area to the bar's height.
        rightLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 标题栏上的操作
     */
    public interface TitleBarAction {
        /**
         * Drawable resource id shown on the action's button.
         */
        int getDrawable();

        void performAction(View view);
    }

    /**
     * 以图片显示的操作
     */
    public static abstract class ImageAction implements TitleBarAction {
        /**
         * Fixed at construction, so subclasses need to supply only performAction.
         */
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }
}
