/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when the icon is tapped. The focus listener and the text watcher both call
 * setClearIconVisible. That swaps the right compound drawable between the icon and null while
 * keeping the other three.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garsarel.travel.R;

/**
 * 类描述：自带清除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;


    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 is the right drawable. One set in XML is used as the icon, otherwise the
        // built-in search_clear drawable.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.search_clear);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set to the
        // intrinsic size or the icon would not show.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps count only while the icon is visible, since a hidden icon leaves the right drawable
        // null.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area spans the icon's width left of the right padding. With width 600,
                // padding 20 and a 40 px icon, x must lie between 540 and 580.
                boolean inIcon = (event.getX() > getWidth() - getPaddingRight() - clearIcon
                        .getIntrinsicWidth()) && (event.getX() < ((getWidth() - getPaddingRight())));
                if (inIcon) {
                    setText("");
                }
            }
        }
        // The event still goes to EditText, so cursor and focus handling keep working.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the icon only when focused and non-empty. Clearing the text hides it again.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
