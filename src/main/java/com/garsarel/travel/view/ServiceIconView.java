/*
 * Builds a compound view of an icon and a caption by inflating a layout into this LinearLayout. It
 * then applies the icon background, icon size, caption text and caption size read from the
 * VisaIconView XML attributes. Values of 0 or null mean not given, and the inflated layout's own
 * settings then stay. After construction the setters change the caption, icon and selected state.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.Visas;

public class ServiceIconView extends LinearLayout {

    private static final int VISA_ICON_1 = R.drawable.visa_1_selector;
    private static final int VISA_ICON_2 = R.drawable.visa_2_selector;
    private static final int VISA_ICON_3 = R.drawable.visa_3_selector;
    private static final int VISA_ICON_4 = R.drawable.visa_4_selector;
    private static final int VISA_ICON_5 = R.drawable.visa_5_selector;
    private static final int VISA_ICON_6 = R.drawable.visa_6_selector;
    private static final int VISA_ICON_7 = R.drawable.visa_7_selector;
    
    private static final String LABEL_1 = "箭楼小游戏";
    private static final String LABEL_2 = "AR导览游戏";
    private static final String LABEL_3 = "武士合影";
    private static final String LABEL_4 = "城墙视频";
    private static final String LABEL_5 = "骑行打卡";
    private static final String LABEL_6 = "抽签/祈福";
    private static final String LABEL_7 = "骑行介绍";
    
    private View contentView;
    private View iconView;
    private TextView nameText;
    private Context context;
    
    /**
     * 0 means no icon attribute, so the layout's own background is kept.
     */
    private int iconResource;
    /**
     * Dimensions come back in pixels and are truncated to int. Both width and height must be
     * non-zero for the size to be applied.
     */
    private int iconWidth;
    private int iconHeight;
    private String name;
    private float textSize;
    private float textWidth;
    private float textHeight;
    private Visas visas;
    
    public ServiceIconView(Context context) {
        this(context, null);
    }
    
    public ServiceIconView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ServiceIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only views inflated from XML carry attributes; when built in code, every field stays at
        // 0 or null.
        if(attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VisaIconView);
            iconResource = array.getResourceId(R.styleable.VisaIconView_icon, 0);
            iconWidth = (int) array.getDimension(R.styleable.VisaIconView_iconWidth, 0);
            iconHeight = (int) array.getDimension(R.styleable.VisaIconView_iconHeight, 0);
            
            name = array.getString(R.styleable.VisaIconView_text);
            textSize = array.getDimension(R.styleable.VisaIconView_textSize, 0);
            
            textWidth = array.getDimension(R.styleable.VisaIconView_textWidth, 0);
            textHeight = array.getDimension(R.styleable.VisaIconView_textHeight, 0);
            array.recycle();
        }
        this.context = context;
        // Runs after the attributes are read because applyIconStyle and applyText use them.
        initViews();
    }
    
    private void initViews() {
        // Passing this as the root attaches the layout's children directly to this view, so the
        // returned view is this view itself.
        contentView = View.inflate(context, R.layout.view_service_icon, this);
        iconView = contentView.findViewById(R.id.icon);
        nameText = (TextView) contentView.findViewById(R.id.text);
        applyIconStyle();
        applyText();
    }

    private void applyText() {
        if(textSize != 0) {
            // The attribute's dimension is already in pixels.
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if(name != null) {
            nameText.setText(name);
        }
    }

    private void applyIconStyle() {
        if(iconResource != 0) {
            iconView.setBackgroundResource(iconResource);
        }
        if(iconHeight != 0 && iconWidth != 0) {
            // Fresh LinearLayout params carry only width and height, replacing whatever the
            // inflated layout set on the icon, such as margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            iconView.setLayoutParams(lp);
        }
    }
    
    public void setName(String name) {
        // null keeps the current caption.
        if(name != null) {
            nameText.setText(name);
        }
    }
    
    public void setIconResource(int resId) {
        // Unlike the attribute path, 0 is not filtered out; setBackgroundResource(0) removes the
        // background.
        iconView.setBackgroundResource(resId);
    }
    
    public void setSelect(boolean select) {
        // Sets the selected state, which selector backgrounds use to pick their drawable.
        iconView.setSelected(select);
    }
    
}
