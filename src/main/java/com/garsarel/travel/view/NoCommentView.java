/*
 * Placeholder view that inflates the no-comment layout into itself and lets callers hide or show
 * its content child by switching its visibility between GONE and VISIBLE.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garsarel.travel.R;

public class NoCommentView extends LinearLayout {

    private View rootView;
    private View contentView;
    public NoCommentView(Context context) {
        this(context, null);
    }
    
    public NoCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    private void initView(){
        // Inflating with this as the root attaches the layout, so the returned view is this view
        // itself.
        rootView = View.inflate(getContext(), R.layout.layout_no_comment, this);
        contentView = rootView.findViewById(R.id.content);
    }
    public void hideContent(){
        contentView.setVisibility(View.GONE);
    }
    public void showContent(){
        contentView.setVisibility(View.VISIBLE);
    }
}
