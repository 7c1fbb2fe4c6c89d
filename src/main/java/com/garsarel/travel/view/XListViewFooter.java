/*
 * Builds the footer row of a pull-up-to-load list: a hint text and a progress view inside a
 * content view. The content view's bottom margin stores how far the footer has been pulled, and
 * its height collapses to hide it. XListView drives it from touch events: it reads and writes the
 * margin while dragging, calls setState as thresholds are crossed, and toggles hideContent and
 * showContent with the load-more settings. setState picks which of the hint or progress view is
 * visible.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarel.travel.R;

public class XListViewFooter extends LinearLayout {
    /**
     * State codes for setState; any value other than READY or LOADING is handled as NORMAL.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private Context context;
    private View contentView;
    private View progressBar;
    private TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public XListViewFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * Both views are hidden first, so READY and NORMAL end with only the hint visible and LOADING
     * with only the progress view visible.
     */
    public void setState(int state) {
        hintView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    /**
     * Negative heights are ignored and keep the previous margin, so -5 changes nothing;
     * resetFooterHeight animates down to 0.
     */
    public void setBottomMargin(int height) {
        if (height >= 0) {
            // The cast needs the content view's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LayoutParams lp = (LayoutParams) contentView
                    .getLayoutParams();
            lp.bottomMargin = height;
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * Returns the stored layout parameter, not a measured value, so it reflects the last
     * setBottomMargin at once.
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void showHintView() {
        // GONE, unlike setState's INVISIBLE, frees the space of the hidden view.
        hintView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * loading status
     */
    public void showProgress() {
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * set footer hidden
     */
    public void hideContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        // Height 0 collapses the content while its bottom margin stays as it was.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * show footer
     */
    public void showContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        // WRAP_CONTENT restores the content's natural height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with a null root, so its layout params are set explicitly after addView.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));

        contentView = moreView
                .findViewById(R.id.xlistview_footer_content);
        progressBar = moreView
                .findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) moreView
                .findViewById(R.id.xlistview_footer_hint_textview);
    }

}
