/*
 * Builds an icon-plus-label control by inflating view_visa_icon into itself, then applies optional
 * XML sizes and text, where 0 means "not set". At run time setVisa fills it from a Visas record:
 * status 2 marks the icon selected, name becomes the label, and num from 1 to 8 picks one of eight
 * drawables as the icon background.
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

/**
 * 签证图标控件：图标加文字
 */
public class VisaIconView extends LinearLayout {
    public static final int VISA_TYPE_1 = 1;
    public static final int VISA_TYPE_2 = 2;
    public static final int VISA_TYPE_3 = 3;
    private static final int VISA_1_ICON = R.drawable.visa_1_selector;
    private static final int VISA_2_ICON = R.drawable.visa_2_selector;
    private static final int VISA_3_ICON = R.drawable.visa_3_selector;
    private static final int VISA_4_ICON = R.drawable.visa_4_selector;
    private static final int VISA_5_ICON = R.drawable.visa_5_selector;
    private static final int VISA_6_ICON = R.drawable.visa_6_selector;
    private static final int VISA_7_ICON = R.drawable.visa_7_selector;
    private static final int VISA_8_ICON = R.drawable.visa_8_selector;

    private View iconView;
    private View iconContainer;
    private TextView textView;
    private int iconResId;
    private int iconWidth;
    private int iconHeight;

    private String textValue;
    private float textSize;
    private float textWidth;
    private float textHeight;
    private Visas visa;

    private Context context;
    public VisaIconView(Context context) {
        this(context, null);
    }

    public VisaIconView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VisaIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without attrs, every size and the icon stay 0 and the text null, so initViews keeps the
        // layout file's own values.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.VisaIconView);
            this.iconResId = ta.getResourceId(R.styleable.VisaIconView_icon, 0);
            this.iconWidth = (int) ta.getDimension(R.styleable.VisaIconView_iconWidth, 0);
            this.iconHeight = (int) ta.getDimension(R.styleable.VisaIconView_iconHeight, 0);
            this.textValue = ta.getString(R.styleable.VisaIconView_text);
            this.textSize = ta.getDimension(R.styleable.VisaIconView_textSize, 0);
            this.textWidth = ta.getDimension(R.styleable.VisaIconView_textWidth, 0);
            this.textHeight = ta.getDimension(R.styleable.VisaIconView_textHeight, 0);
            ta.recycle();
        }
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the layout to this view and returns this view, so
        // iconContainer is the control itself and the lookups search its new children.
        iconContainer = View.inflate(context, R.layout.view_visa_icon,this);
        iconView = iconContainer.findViewById(R.id.icon);
        textView = (TextView) iconContainer.findViewById(R.id.text);
        applyIconParams();
        applyTextParams();
    }

    private void applyTextParams() {
        // The cast requires the text view's parent in view_visa_icon to be a LinearLayout; width
        // and height are overridden separately, each only when non-zero.
        LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if (textWidth!=0) {
            lp.width = (int) textWidth;
        }
        if (textHeight!=0) {
            lp.height = (int) textHeight;
        }
        textView.setLayoutParams(lp);
        if (textSize!=0) {
            // The attribute's dimension is already in pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (textValue!=null) {
            textView.setText(textValue);
        }
    }

    /**
     * 设置icon的属性。
     * */
    private void applyIconParams() {
        if (iconResId!=0) {
            iconView.setBackgroundResource(iconResId);
        }
        // Both dimensions must be set; the new LayoutParams replace the inflated ones, so margins
        // or gravity from the layout file are not carried over.
        if (iconHeight!=0&&iconWidth!=0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            iconView.setLayoutParams(lp);
        }
    }

    public void setText(String titleArrayResId) {
        // A null argument leaves the current label unchanged.
        if (titleArrayResId!=null) {
            textView.setText(titleArrayResId);
        }
    }

    /**
     * 设置icon
     * */
    public void setIconResource(int iconResource) {
        iconView.setBackgroundResource(iconResource);
    }

    public void setVisa(Visas qs) {
        if (qs == null) {
            return;
        }
        visa = qs;
        // Status 2 selects the icon and any other status clears the selection, so a reused view
        // does not keep an earlier state.
        setSelect(visa.status==2?true:false);
        setText(visa.name);
        updateIconFromVisa();
    }

    private void updateIconFromVisa() {
        // A num outside 1 to 8 leaves tab at 0, and setBackgroundResource(0) then removes the icon
        // background instead of keeping the previous one.
        int tab = 0;
        switch (visa.num) {
            case 1:
                tab = VISA_1_ICON;
                break;
            case 2:
                tab = VISA_2_ICON;
                break;
            case 3:
                tab = VISA_3_ICON;
                break;
            case 4:
                tab = VISA_4_ICON;
                break;
            case 5:
                tab = VISA_5_ICON;
                break;
            case 6:
                tab = VISA_6_ICON;
                break;
            case 7:
                tab = VISA_7_ICON;
                break;
            case 8:
                tab = VISA_8_ICON;
                break;
            default:
                break;
        }
        setIconResource(tab);
    }

    public void setSelect(boolean select) {
        iconView.setSelected(select);
    }

    public void setStatus(int status1) {
        switch (status1) {
            default:
                break;
        }
    }
}
