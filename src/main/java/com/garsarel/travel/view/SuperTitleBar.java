/*
 * Title bar built from a full-width background image and a transparent TitleBar stacked in a
 * RelativeLayout. init takes 48 dp through ScreenUtil.dp2px, adds the status bar height on API 21
 * and above, and sizes the image to that total. It gives the TitleBar a top margin of the status
 * bar height so its content sits below the status bar. Almost all public setters just forward to
 * the inner TitleBar, which owns titles, actions, dividers and listeners. Background changes are
 * split: setBackgroundResource swaps the image, while setBackgroundColor paints this view and
 * hides the image.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garsarel.travel.R;
import com.garsarel.travel.utils.ScreenUtil;

import java.lang.reflect.Field;

/**
 * 自定义super titleBar，继承relativeLayout
 */
public class SuperTitleBar extends RelativeLayout {

    private static final String TAG = "SuperTitleBar";
    /**
     * Total height in px, made of the converted 48 dp plus the status bar on API 21+. For example,
     * dp2px giving 144 and a 72 px status bar yield 216.
     */
    private int barHeight;
    private ImageView backgroundImage;
    private TitleBar titleBar;

    public SuperTitleBar(Context context) {
        this(context, null);
    }

    public SuperTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SuperTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 设置标题栏的高度
        barHeight = ScreenUtil.dp2px(48.0F);
        if (Build.VERSION.SDK_INT >= 21) {
            //加上状态栏高度，仅对5.0以上
            barHeight += getStatusBarHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), barHeight);
        // 设置背景样式
        backgroundImage = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, barHeight);
        backgroundImage.setLayoutParams(layoutParams);
        // FIT_XY stretches the bitmap to the full width and barHeight without keeping its aspect
        // ratio.
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundImage.setImageResource(R.mipmap.title_bar_bg);
        // Added first, so it is drawn beneath the TitleBar added afterwards.
        addView(backgroundImage);
        // 添加titleBar
        titleBar = new TitleBar(context);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        lp.setLayoutDirection(12);

        Log.d(TAG, "mHeight = " + barHeight);
        if (Build.VERSION.SDK_INT >= 21) {
            // The status bar height is queried again here. If the lookup failed, both the extra
            // height and this margin are 0, so the two stay consistent.
            lp.setMargins(0, getStatusBarHeight(), 0, 0);
        }
        titleBar.setLayoutParams(lp);
        // Transparent so the background image or this view's color shows through.
        titleBar.setBackground(Color.TRANSPARENT);
        addView(titleBar);

    }

    public void setWidth(int width) {
        setMeasuredDimension(width, getMeasuredHeight());
    }

    public void setBackground(int color) {
        // Goes through the overridden setBackgroundColor, so it also hides the background image.
        setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Changes the image only and leaves this view's own background untouched; a color set
        // earlier keeps the image hidden.
        backgroundImage.setImageResource(resId);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Hidden with GONE so the plain color shows; the image stays hidden until its visibility
        // is set again.
        backgroundImage.setVisibility(View.GONE);
    }

    public void setImmersive(boolean immersive) {
        titleBar.setImmersive(immersive);
    }

    /**
     * 设置高度
     */
    public void setHeight(int height) {
        // Forwards to the inner TitleBar; barHeight and the background image height stay as
        // computed in init.
        titleBar.setHeight(height);
    }

    /**
     * 设置左项图标按钮
     */
    public void setLeftImageResource(int resId) {
        titleBar.setLeftImageResource(resId);
    }

    /**
     * 设置左项图标监听器
     */
    public void setLeftClickListener(OnClickListener l) {
        titleBar.setLeftClickListener(l);
    }

    /**
     * 设置左项文本按钮
     */
    public void setLeftText(CharSequence text) {
        titleBar.setLeftText(text);
    }

    public void setLeftText(int resId) {
        titleBar.setLeftText(resId);
    }

    /**
     * 设置左项文本大小
     */
    public void setLeftTextSize(float px) {
        titleBar.setLeftTextSize(px);
    }

    /**
     * 设置左项文本颜色
     */
    public void setLeftTextColor(int color) {
        titleBar.setLeftTextColor(color);
    }

    /**
     * 设置左侧按钮是否可见
     */
    public void setLeftVisible(boolean visible) {
        titleBar.setLeftVisible(visible);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence text) {
        titleBar.setTitle(text);
    }

    public void setCenterClickListener(OnClickListener listener) {
        titleBar.setCenterClickListener(listener);
    }

    public void setTitle(int resId) {
        // Resolves the string resource here, then uses the CharSequence overload.
        setTitle(getResources().getString(resId));
    }

    /**
     * 设置标题文本颜色
     */
    public void setTitleColor(int color) {
        titleBar.setTitleColor(color);
    }

    /**
     * 设置标题文本大小
     */
    public void setTitleSize(float px) {
        titleBar.setTitleSize(px);
    }

    /**
     * 设置标题文本背景
     */
    public void setTitleBackground(int resId) {
        titleBar.setTitleBackground(resId);
    }

    /**
     * 设置副标题文本颜色
     */
    public void setSubTitleColor(int color) {
        titleBar.setSubTitleColor(color);
    }

    /**
     * 设置副标题文本大小
     */
    public void setSubTitleSize(float px) {
        titleBar.setSubTitleSize(px);
    }

    /**
     * 设置自定义标题
     */
    public void setCustomTitle(View view) {
        titleBar.setCustomTitle(view);
    }

    /**
     * 设置标题栏底部的分割线
     */
    public void setDivider(Drawable drawable) {
        titleBar.setDivider(drawable);
    }

    /**
     * 设置标题栏底部的分割线的颜色
     */
    public void setDividerColor(int color) {
        titleBar.setDividerColor(color);
    }

    /**
     * 设置标题栏底部的分割线的高度
     */
    public void setDividerHeight(int dp) {
        titleBar.setDividerHeight(dp);
    }

    /**
     * 设置Action按钮文本颜色
     */
    public void setActionTextColor(int color) {
        titleBar.setActionTextColor(color);
    }

    /**
     * 设置标题栏的点击监听器
     */
    public void setOnTitleClickListener(OnClickListener listener) {
        titleBar.setOnTitleClickListener(listener);
    }

    /**
     * 设置标题栏的列表Action按钮
     */
    public void addActionList(TitleBar.ActionList actionList) {
        titleBar.addActionList(actionList);
    }

    /**
     * 添加Action到标题栏最右侧
     */
    public View addAction(TitleBar.TitleBarAction action) {
        return titleBar.addAction(action);
    }

    /**
     * 添加Action到标题栏指定的位置
     */
    public View addAction(TitleBar.TitleBarAction action, int index) {
        return titleBar.addAction(action, index);
    }

    /**
     * 移除所有的Action
     */
    public void removeAllActions() {
        titleBar.removeAllActions();
    }

    /**
     * 移除指定位置的Action
     */
    public void removeAction(int index) {
        titleBar.removeAction(index);
    }

    /**
     * 移除指定的Action
     */
    public void removeAction(TitleBar.TitleBarAction action) {
        titleBar.removeAction(action);
    }

    /**
     * 获取Action数量
     */
    public int getActionCount() {
        return titleBar.getActionCount();
    }
		
    public View getAction(TitleBar.TitleBarAction action){
    	return titleBar.getAction(action);
    }

    private int getStatusBarHeight() {
        try {
            // Reads the framework's internal dimen id for status_bar_height by reflection. The
            // loaded class is instantiated, the public field is read and parsed as an int id, and
            // that id is resolved to pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
