/*
 * Adds pull-to-refresh and load-more to a ListView. Both use a header and a footer hidden by a
 * negative top padding equal to their measured height. While the list is at its top, a downward
 * drag shrinks the header's negative padding so it slides in, moving through the pull, release and
 * refreshing states. Lifting the finger in the release state calls onRefresh, and scrolling to
 * rest on the last position while hasMore is set calls onLoadMore. The caller ends either
 * operation with finishLoadMore, which also sets footer visibility.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsarel.travel.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * PULL while the header is less than fully revealed, RELEASE once the drag exceeds its height,
     * REFRESHING from finger lift until finishLoadMore resets it.
     */
    private static final int STATE_PULL = 0;
    private static final int STATE_RELEASE = 1;
    private static final int STATE_REFRESHING = 2;

    private View headerView;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView statusText;
    private TextView timeText;
    private RotateAnimation pullAnimation;
    private RotateAnimation releaseAnimation;
    
    private int headerHeight;
    private int state = STATE_PULL;
    private OnRefreshListener refreshListener;
    /**
     * -1 means no gesture start point. It is set on ACTION_DOWN, or on the first ACTION_MOVE if
     * the down event was not seen, and cleared on ACTION_UP.
     */
    private int startY = -1;
    
    /**
     * Set when onLoadMore fires and cleared by finishLoadMore, so only one load-more request is
     * outstanding at a time.
     */
    private boolean loadingMore = false;
    /**
     * Starts false, so load-more never fires until finishLoadMore(true) has been called once.
     */
    private boolean hasMore;
    private View footerView;
    private int footerHeight;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
        initFooter();
    }
    
    private void initHeader() {
        headerView = View.inflate(getContext(), R.layout.pull_to_refresh_header, null);
        addHeaderView(headerView);
        arrowImage = (ImageView) headerView.findViewById(R.id.iv_arrow);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_loading);
        statusText = (TextView) headerView.findViewById(R.id.tv_status);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        // measure(0, 0) passes an UNSPECIFIED spec, so the measured height is the header's natural
        // height, known before the list lays it out.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        // A top padding of minus its own height pushes the header's content fully out of view.
        headerView.setPadding(0, -headerHeight, 0, 0);
        initAnimations();
        updateRefreshTime();
    }
    
    private void initFooter() {
        footerView = View.inflate(getContext(), R.layout.pull_to_refresh_footer, null);
        addFooterView(footerView);
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerHeight, 0, 0);
        setOnScrollListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = (int) event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if(startY == -1) {
                startY = (int) event.getY();
            }
            if(state != STATE_REFRESHING) {
                int moveHeight = (int) event.getY() - startY;
                int firstVisible = getFirstVisiblePosition();
                if (moveHeight > 0 && firstVisible == 0) {
                    // Example: headerHeight 120 and a drag of 80 px give paddingTop -40, so 80 px
                    // of header show and the state stays PULL. A drag of 150 gives 30, which
                    // switches to RELEASE.
                    int paddingTop = -headerHeight + moveHeight;
                    // The state changes only when paddingTop crosses zero, so each arrow animation
                    // starts once per crossing. A value of exactly 0 keeps the current state.
                    if (paddingTop > 0 && state != STATE_RELEASE) {
                        state = STATE_RELEASE;
                        updateHeaderView();
                    } else if (paddingTop < 0 && state != STATE_PULL) {
                        state = STATE_PULL;
                        updateHeaderView();
                    }
                    headerView.setPadding(0, paddingTop, 0, 0);
                    // Returning here skips super, so the list does not scroll while the header is
                    // being dragged.
                    return handled;
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            startY = -1;
            if (state == STATE_RELEASE) {
                state = STATE_REFRESHING;
                headerView.setPadding(0, 0, 0, 0);
                updateHeaderView();
                if(refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else if(state == STATE_PULL) {
                // If released before passing its height, the header snaps back out of view. During
                // REFRESHING it stays at full height.
                headerView.setPadding(0, -headerHeight, 0, 0);
            }
            break;
        default:
            break;
        }
        handled = super.onTouchEvent(event);
        return handled;
    }
    
    private void initAnimations() {
        pullAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pullAnimation.setDuration(300);
        pullAnimation.setFillAfter(true);
        
        releaseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        releaseAnimation.setDuration(300);
        releaseAnimation.setFillAfter(true);
    }
    
    private void updateHeaderView() {
        switch (state) {
        case STATE_PULL:
            progressBar.setVisibility(INVISIBLE);
            arrowImage.setVisibility(VISIBLE);
            statusText.setText("下拉刷新");
            arrowImage.startAnimation(releaseAnimation);
            break;
        case STATE_RELEASE:
            progressBar.setVisibility(INVISIBLE);
            arrowImage.setVisibility(VISIBLE);
            statusText.setText("松开刷新");
            arrowImage.startAnimation(pullAnimation);
            break;
        case STATE_REFRESHING:
            progressBar.setVisibility(VISIBLE);
            arrowImage.clearAnimation();
            arrowImage.setVisibility(INVISIBLE);
            statusText.setText("正在刷新...");
            break;
        }
    }
    
    private void updateRefreshTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String refreshTime = df.format(new Date());
        timeText.setText(refreshTime);
    }
    
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }
    
    public interface OnRefreshListener {
        void onRefresh();
        void onLoadMore();
        void onFling();
        void onTouchScroll();
    }
    
    /**
     * The footer is shown when hasMore is true and hidden otherwise. With no load-more pending,
     * the call is taken as the end of a refresh: the header is hidden, set back to PULL without
     * animation, and the time text is updated. Otherwise only the loading flag is cleared and the
     * header is left as it is.
     */
    public void finishLoadMore(boolean hasMore) {
        this.hasMore = hasMore;
        if(!hasMore) {
            footerView.setPadding(0, -footerHeight, 0, 0);
        }else {
            footerView.setPadding(0, 0, 0, 0);
        }
        if(!loadingMore) {
            headerView.setPadding(0, -headerHeight, 0, 0);
            state = STATE_PULL;
            progressBar.setVisibility(INVISIBLE);
            arrowImage.setVisibility(VISIBLE);
            statusText.setText("下拉刷新");
            updateRefreshTime();
        }else {
            loadingMore = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so the last position is the footer. The check
        // passes when scrolling stops with the footer on screen.
        if(scrollState == SCROLL_STATE_IDLE && 
                getLastVisiblePosition() == getCount() - 1 &&
                !loadingMore && hasMore) {
            // Moves the list to the footer position before the load starts.
            setSelection(getCount() - 1);
            loadingMore = true;
            if(refreshListener != null) {
                refreshListener.onLoadMore();
            }
        }
        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Positions count the header as 0, so 1 means the first data row is at the top and 2 the
        // second. onScroll runs on every scroll change, so these callbacks can fire many times
        // while the value holds.
        if (firstVisibleItem == 2) {
            notifyFling();
        }
        if (firstVisibleItem == 1) {
            notifyTouchScroll();
        }
    }
    
    private void notifyTouchScroll() {
        if (refreshListener != null) {
            refreshListener.onTouchScroll();
        }
    }
    
    private void notifyFling() {
        if (refreshListener != null) {
            refreshListener.onFling();
        }
    }

}
