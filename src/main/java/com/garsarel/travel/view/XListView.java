package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.garsarel.travel.R;
import com.garsarel.travel.utils.TimeUtils;

/**
 * Pull-to-refresh ListView. Dragging down at the top grows the header and fires onRefresh on
 * release once the header is taller than its content. Dragging up at the bottom grows the footer's
 * bottom margin and fires onLoadMore past PULL_LOAD_THRESHOLD.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final int PULL_TYPE_HEADER = 0;
    private static final int PULL_TYPE_FOOTER = 1;
    /**
     * Tells computeScroll what the running scroll animates: the header's visible height or the
     * footer's bottom margin. It is set right before each startScroll.
     */
    private int scrollTarget;
    /**
     * -1 means no gesture is being tracked, so the next touch event seeds it with its raw Y.
     */
    private float lastY = -1; // save event y
    private static final int SCROLL_DURATION = 400; // scroll back duration
    private static final int PULL_LOAD_THRESHOLD = 50; // when pull up > 50px
    // at bottom, trigger
    // load more.
    private static final float OFFSET_RATIO = 1.8f; // drag distance divisor
    private Scroller scroller; // used for scroll back
    private AbsListView.OnScrollListener scrollListener; // user's scroll

    // listener
    private RefreshListener refreshListener;
    // the interface to trigger refresh and load more.
    // -- header view
    private XListViewHeader header;
    // header view content, use it to calculate the Header's height. And hide it
    // when disable pull refresh.
    private RelativeLayout headerContent;
    private TextView headerTime;
    private int headerContentHeight; // header view content's height
    private boolean pullRefreshEnable = true; // enable or disable pull down
    // refresh
    private boolean isRefreshing = false; // is refreshing.
    // -- footer view
    private XListViewFooter footer;
    private boolean pullLoadEnable; // enable or disable pull up load more
    private boolean isLoadingMore; // is loading more
    private boolean footerAdded = false;
    private boolean hasMoreData = true;
    /**
     * Taken from onScroll, where the count includes header and footer views, so position
     * totalItemCount - 1 is the footer.
     */
    private int totalItemCount; // total list items, used to detect the bottom of list view.
    private long lastRefreshTime = System.currentTimeMillis();

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all constructors. The header is added here, before any adapter is set; the footer
     * is only created here and is added in setAdapter.
     */
    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        super.setOnScrollListener(this);

        // init header view
        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header
                .findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);

        // init footer view
        footer = new XListViewFooter(context);

        // init header height
        header.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        headerContentHeight = headerContent.getHeight();
                        getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        // make sure XListViewFooter is the last footer view, and only add once.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * Enable or disable pull down refresh feature.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // The header can still be dragged open, but its content is hidden and release no longer
        // fires onRefresh.
        if (!pullRefreshEnable) { // disable, hide the content
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enable or disable pull up load more feature.
     */
    public void setPullLoadEnable(boolean enable) {
        // pullLoadEnable starts false, so the footer neither responds to clicks nor loads on pull
        // until this is called with true. Enabling also clears any unfinished loading state.
        pullLoadEnable = enable;
        if (!pullLoadEnable) {
            footer.hideContent();
            footer.setOnClickListener(null);
        } else {
            isLoadingMore = false;
            footer.showContent();
            footer.setState(XListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * Stop refresh, reset header view.
     */
    public void stopRefresh() {
        // isRefreshing is cleared before resetHeaderHeight so the header collapses to 0 instead of
        // settling at the content height.
        if (isRefreshing) {
            isRefreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * Set load more data has or not.
     */
    public void setHasMoreData(boolean state) {
        // Also ends a load in progress. With false, later load triggers show a toast instead of
        // calling onLoadMore; a pull refresh sets it back to true.
        hasMoreData = state;
        stopLoadMore();
        if (!state) {
            footer.hideContent();
        } else {
            footer.showContent();
        }
    }

    /**
     * Stop load more, reset footer view.
     */
    public void stopLoadMore() {
        if (isLoadingMore) {
            isLoadingMore = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    private void updateHeaderTime() {
        String time = TimeUtils.formatTimeAgo(lastRefreshTime);
        headerTime.setText(time);
    }

    /**
     * Only a listener that also implements HeaderScrollListener gets onScrollChanged, on each
     * header drag step and each animation frame.
     */
    private void notifyScroll() {
        if (scrollListener instanceof HeaderScrollListener) {
            ((HeaderScrollListener) scrollListener).onScrollChanged(this);
        }
    }

    /**
     * delta may be negative; setVisibleHeight clamps at 0. The (int) cast drops fractions, so a
     * 1.5px finger move (0.83 after OFFSET_RATIO) moves nothing.
     */
    private void updateHeaderHeight(float delta) {
        header.setVisibleHeight((int) delta + header.getVisibleHeight());
        if (pullRefreshEnable && !isRefreshing) {
            // 未处于刷新状态，更新箭头
            if (header.getVisibleHeight() > headerContentHeight) {
                header.setState(XListViewHeader.STATE_READY);
            } else {
                header.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        setSelection(0); // scroll to top each time
    }

    /**
     * Reset header view's height.
     */
    private void resetHeaderHeight() {
        // Outcomes: hidden, nothing; refreshing and at or below content height, stays; refreshing
        // and taller, animates down to content height; otherwise animates to 0. With height 300
        // and content 120 while refreshing, it scrolls by -180.
        int height = header.getVisibleHeight();
        if (height == 0) {
            return; // not visible.
        }
        // Refreshing and header isn't shown fully. do nothing.
        if (isRefreshing && height <= headerContentHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        int translateY = 0;
        if (isRefreshing && height > headerContentHeight) {
            finalHeight = headerContentHeight;
        }
        scrollTarget = PULL_TYPE_HEADER;
        // Only the scroller's Y value is used, as the header height applied in computeScroll; X
        // stays 0.
        scroller.startScroll(translateY, height, 0, finalHeight
                - height, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * The footer's bottom margin holds the pull distance. Negative results are ignored by
     * setBottomMargin, so the margin never goes below 0.
     */
    private void updateFooterHeight(float delta) {
        int height = footer.getBottomMargin() + (int) delta;
        if (pullLoadEnable && !isLoadingMore) {
            if (height > PULL_LOAD_THRESHOLD) { // height enough to invoke load
                // more.
                footer.setState(XListViewFooter.STATE_READY);
            } else {
                footer.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        footer.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        // Only a pulled footer animates back, e.g. a margin of 80 scrolls by -80 to 0 over 400ms.
        if (bottomMargin > 0) {
            scrollTarget = PULL_TYPE_FOOTER;
            scroller.startScroll(0, bottomMargin, 0,
                    -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    /**
     * The footer stays in LOADING even with no listener or no more data, until stopLoadMore,
     * setHasMoreData or setPullLoadEnable(true) is called.
     */
    private void startLoadMore() {
        isLoadingMore = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (refreshListener != null) {
            if (hasMoreData) {
                refreshListener.onLoadMore();
            } else {
                Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a release (or ever) seeds lastY and refreshes the "time ago" label
        // shown in the header.
        if (lastY == -1) {
            lastY = ev.getRawY();
            updateHeaderTime();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                System.out.println("数据监测：" + getFirstVisiblePosition() + "---->" + getLastVisiblePosition());
                // When both ends are on screen, a downward pull or an open header goes to the
                // header; otherwise an upward pull goes to the footer.
                if (getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                    notifyScroll();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            // Every action other than DOWN and MOVE ends the gesture here: refresh or load fires
            // if past its threshold, then the pulled view springs back.
            default:
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnable && !isRefreshing
                            && header.getVisibleHeight() > headerContentHeight) {
                        isRefreshing = true;
                        header.setState(XListViewHeader.STATE_LOADING);
                        // A refresh starts over, so load-more may call onLoadMore again.
                        hasMoreData = true;
                        if (refreshListener != null) {
                            lastRefreshTime = System.currentTimeMillis();
                            refreshListener.onRefresh();
                        }
                    }
                    // Runs after isRefreshing is set, so a refreshing header settles at its
                    // content height instead of collapsing.
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (pullLoadEnable && !isLoadingMore
                            && footer.getBottomMargin() > PULL_LOAD_THRESHOLD) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event always reaches ListView as well, so normal scrolling and item clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's Y to the target view and posts another invalidate
        // until the scroll is finished.
        if (scroller.computeScrollOffset()) {
            // scroller.getCurrY() 所处位置的Y坐标
            if (scrollTarget == PULL_TYPE_HEADER) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScroll();
        }
        super.computeScroll();
    }

    /**
     * Only stores the listener; the one ListView itself calls stays this view, which forwards
     * every event.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        // Position 0 is the header. These fire on every onScroll call while the first visible
        // position is 2 or 1, not just once.
        if (firstVisibleItem == 2 && refreshListener != null) {
            refreshListener.onScrollFling();
        }
        if (firstVisibleItem == 1 && refreshListener != null) {
            refreshListener.onScrollTouch();
        }
    }

    public void setOnRefreshListener(RefreshListener l) {
        refreshListener = l;
    }

    /**
     * Called from touch handling. After onRefresh call stopRefresh; after onLoadMore call
     * stopLoadMore or setHasMoreData.
     */
    public interface RefreshListener {
        public void onRefresh();

        public void onLoadMore();

        public void onScrollFling();

        public void onScrollTouch();
    }

    public interface HeaderScrollListener extends
            AbsListView.OnScrollListener {
        public void onScrollChanged(View headerView);
    }

}
