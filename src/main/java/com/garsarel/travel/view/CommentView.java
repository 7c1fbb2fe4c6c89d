/*
 * Shows a paged comment list for one content id, with a header, an empty-state view and
 * pull-to-refresh or load-more. Requests go through ApiClient.getComments with lastId as a cursor.
 * CommentListCallback clears the list on a first page, appends each page and moves the cursor. The
 * view is filled in by refreshViews. Clicks and reply taps are passed to a Listener, and the shown
 * state is tracked in visible.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.adapter.CommentItemAdapter;
import com.garsarel.travel.bean.Comment;
import com.garsarel.travel.bean.CommentInfo;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.utils.InterClickListener;
import com.garsarel.travel.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：评论窗口
 */
public class CommentView extends LinearLayout implements View.OnClickListener,InterClickListener {
    private static final String TAG = "CommentView";
    private View rootView;
    private RoundImageView photoView;
    private XListView commentList;
    private ProgressBar loadingBar;
    private CommentItemAdapter commentAdapter;
    private List<CommentInfo> comments = new ArrayList<>();
    private NoCommentView emptyView;
    private TextView latestHeader;
    /**
     * The content whose comments are requested. It is set by loadComments.
     */
    private int contentId;
    /**
     * Set by loadComments and cleared by cancel or hide. Callers read it through isCommentVisible.
     */
    private boolean visible;
    /**
     * -1 asks for the first page. After each response it holds the response id, which the next
     * request sends to get the following page.
     */
    private int lastId = -1;
    /**
     * The latest response. It is null only before the first one arrives.
     */
    private Comment comment;
    private ApiClient apiClient;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private Context context;
    private Listener listener;

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        apiClient = ApiClient.getInstance();
        initViews();
        initListeners();
        addHeaderViews();
        initAdapter();
    }

    private void initViews() {
        rootView = inflate(getContext(), R.layout.pop_comment, this);
        photoView = (RoundImageView) rootView.findViewById(R.id.photo);
        commentList = (XListView) rootView.findViewById(R.id.comment_list);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.progress);
    }

    public void setPhoto(String url) {
        Log.d(TAG, "头像url = " + url);
        loadImage(url, photoView);
    }

    private void loadImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, MainApplication.getInstance().getImageLoaderAvatarOption());
    }

    private void initListeners() {
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        rootView.findViewById(R.id.input_comment).setOnClickListener(this);
        commentList.setOnRefreshListener(new RefreshListener());
        commentList.setPullLoadEnable(true);
    }

    private void addHeaderViews() {
        latestHeader = new TextView(context);
        latestHeader.setText("最新评论");
        latestHeader.setPadding(ScreenUtil.dp2px(16f), ScreenUtil.dp2px(22f), 0, ScreenUtil.dp2px(8f));
        latestHeader.setTextColor(0xff666666);
        latestHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.base_color_white));
        LinearLayout container = new LinearLayout(context);
        container.addView(latestHeader);
        emptyView = new NoCommentView(context);
        commentList.addHeaderView(container);
        // The title header comes before the empty-state view. refreshViews switches them in
        // opposite ways.
        commentList.addHeaderView(emptyView);
    }

    private void initAdapter() {
        commentAdapter = new CommentItemAdapter(context, comments, this);
        commentList.setAdapter(commentAdapter);
    }

    private void getCommetnList() {
        // Sends the current cursor and content id. Success and error each arrive in their own
        // callback.
        apiClient.getComments(lastId, contentId, new CommentListCallback(), new ErrorCallback());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null)
                    listener.onCancelClick();
                visible = false;
                break;
            case R.id.input_comment:
                if (listener != null)
                    listener.onInputClick();
                break;
        }
    }

    public boolean isCommentVisible() {
        return visible;
    }

    public void loadComments(int contentId) {
        this.contentId = contentId;
        visible = true;
        // A request is made only while lastId is -1. Once a page has loaded, later calls change
        // contentId and visibility but reload only through pull-to-refresh.
        if (lastId == -1)
            getCommetnList();
    }

    public void addComment(CommentInfo info) {
        if (info != null) {
            // A new comment goes on top and the list scrolls there.
            comments.add(0, info);
            refreshViews();
            commentList.setSelection(0);
        }
    }

    public void setOnCommentListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterClick(View v) {
        if (listener!=null)
            listener.onReplyClick((int) v.getTag());
    }

    public void hide() {
        visible = false;
    }

    private class RefreshListener implements XListView.RefreshListener {
        @Override
        public void onRefresh() {
            // Resetting the cursor makes the response replace the list rather than extend it.
            lastId = -1;
            getCommetnList();
        }

        @Override
        public void onLoadMore() {
            getCommetnList();
        }

        @Override
        public void onScrollFling() {

        }

        @Override
        public void onScrollTouch() {

        }
    }


    /**
     * Called on both success and error, so the loading bar always goes away and the list shows the
     * empty state when there are no comments.
     */
    private void refreshViews() {
        commentAdapter.setComments(comments);
        if (comments != null && comments.size() > 0) {
            emptyView.hideContent();
            latestHeader.setVisibility(VISIBLE);
        } else {
            emptyView.showContent();
            latestHeader.setVisibility(GONE);
        }
        if (commentList.getVisibility() != VISIBLE)
            commentList.setVisibility(VISIBLE);
        if (loadingBar.getVisibility() == VISIBLE)
            loadingBar.setVisibility(GONE);
    }

    private class CommentListCallback implements ApiClient.CommentsListener {

        @Override
        public void onComments(Comment comment) {
            // A first-page response replaces the list and reports the total. The success toast
            // appears only when an earlier response exists, which means a refresh and not the
            // first load.
            if (lastId == -1) {
                comments.clear();
                if (CommentView.this.comment != null) {
                    Toast.makeText(getContext(), "刷新成功", Toast.LENGTH_SHORT).show();
                }
                if (listener != null) {
                    listener.onTotalChanged(comment.total);
                }
            }
            CommentView.this.comment = comment;
            // The new cursor for onLoadMore.
            lastId = CommentView.this.comment.id;
            comments.addAll(CommentView.this.comment.data);
            refreshViews();
            commentList.setHasMoreData(!CommentView.this.comment.is_end);
            commentList.stopRefresh();
        }

    }

    private class ErrorCallback implements ApiClient.ErrorListener {
        @Override
        public void onError(int result) {
            refreshViews();
            // After an error, load-more stays off until the next successful response.
            commentList.setHasMoreData(false);
            commentList.stopRefresh();
        }
    }


    public interface Listener {
        void onInputClick();

        void onReplyClick(int coverId);

        void onCancelClick();

        void onTotalChanged(int total);
    }
}
