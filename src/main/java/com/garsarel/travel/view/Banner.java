/*
 * Shows an image carousel with indicator dots and optional timed auto-advance, sized by an aspect
 * ratio from XML. Image setters copy the list and rebuild the adapter, dots and timer. A Handler
 * moves to the next page every 2 seconds while autoPlay is set. Touches pause the timer and report
 * a tap with the current index. PageChangeListener keeps currentIndex and the dots in step with
 * the pager.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsarel.travel.R;
import com.garsarel.travel.adapter.BannerAdapter;
import com.garsarel.travel.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：轮播效果
 */
public class Banner extends RelativeLayout implements View.OnClickListener {
    private String imageType;
    private OnItemClickListener itemClickListener;
    private List<String> imageUrls = new ArrayList<>();
    private int currentIndex;
    private SuperViewPager viewPager;
    private LinearLayout indicatorLayout;
    private View rootView;
    private boolean autoPlay = true;
    /**
     * Each message advances one page and re-posts itself every 2000 ms, but only while autoPlay is
     * true. The modulo wraps the index: with 3 images, page 2 goes to 0.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (autoPlay) {
                int nextIndex = viewPager.getCurrentItem() + 1;
                nextIndex %= imageUrls.size();
                viewPager.setCurrentItem(nextIndex);
                autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    };
    private BannerAdapter adapter;
    /**
     * Height divided by width, read from the RatioImageView ratio attribute. It stays 0 when the
     * attribute or attrs is absent.
     */
    private float aspectRatio;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            aspectRatio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0);
            typedArray.recycle();
        }

        initView();
        initListeners();
    }


    public void setImages(List<String> images, String imageType) {
        // Both this and setImagesWithOptions pass autoPlay false, so only setImagesWithAutoPlay
        // can turn auto-advance on.
        setImagesWithOptions(images, imageType, false, null);
    }

    public void setImagesWithOptions(List<String> images, String imageType, boolean hasVideo, String videoUrl) {
        setImagesWithAutoPlay(images, imageType, false, hasVideo, videoUrl);
    }

    public void setImagesWithAutoPlay(List<String> images, String imageType, boolean autoPlay, boolean hasVideo,String videoUrl) {
        // autoPlay is updated even when images is null or empty, while the old images stay.
        this.autoPlay = autoPlay;
        if (images != null && images.size() > 0) {
            // A later call replaces the images instead of adding to them.
            imageUrls.clear();
            imageUrls.addAll(images);
            this.imageType = imageType;
            setupAdapter(hasVideo,videoUrl);
        }
    }

    public void setCurrentItem(int position) {
        if (viewPager != null)
            viewPager.setCurrentItem(position, false);
    }

    public int getCurrentItem() {
        // The index last reported by onPageSelected, not read from the pager.
        return currentIndex;
    }

    public void refreshItem(int position) {
        if (adapter != null)
            adapter.updateNetState(position);
    }

    public void stopAutoScroll() {
        // Removes every pending message, which stops the auto-advance loop until a message is
        // posted again.
        autoScrollHandler.removeCallbacksAndMessages(null);
    }


    private void initView() {
        rootView = inflate(getContext(), R.layout.view_banner, this);
        rootView.setOnClickListener(this);
        viewPager = (SuperViewPager) rootView.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_pro);
    }

    private void initListeners() {
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setOnTouchListener(new TouchListener());
    }


    private void setupAdapter(boolean hasVideo, String videoUrl) {
        // The adapter receives the imageUrls list itself, so it must be rebuilt whenever that list
        // changes, as setImagesWithAutoPlay does.
        adapter = new BannerAdapter(hasVideo, videoUrl, imageUrls, imageType, getContext());
        adapter.setVideoPlayListener(new BannerAdapter.VideoPlayListener() {
            @Override
            public void onPlay() {
                if (itemClickListener != null)
                    itemClickListener.onPageClick();
            }
        });
        viewPager.setAdapter(adapter);
        // There is one indicator dot per image, those of an earlier call removed. Every dot after
        // the first gets a 10dp left gap.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView view = new ImageView(getContext());
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = ScreenUtil.dp2px(10f);
                view.setLayoutParams(layoutParams);
            }
            view.setImageResource(R.drawable.selector_not);
            view.setEnabled(false);
            indicatorLayout.addView(view);
        }
        // A single image gets no dots.
        if (imageUrls.size() < 2) {
            indicatorLayout.setVisibility(GONE);
        }
        ((ImageView) indicatorLayout.getChildAt(0)).setEnabled(true);
        // The timer starts even when autoPlay is false. handleMessage then just consumes it. One
        // left by an earlier call is dropped first, so only one timer runs.
        stopAutoScroll();
        autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Exactly one dot is enabled, the one for the selected page.
            currentIndex = position;
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                ((ImageView) indicatorLayout.getChildAt(i)).setEnabled(position == i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class TouchListener implements OnTouchListener {
        /**
         * moveX and moveY add up the absolute distance moved along each axis since ACTION_DOWN.
         * The down coordinates track the last point seen.
         */
        private float downX, downY, moveX, moveY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Auto-advance pauses while a finger is down.
                    stopAutoScroll();
                    break;
                case MotionEvent.ACTION_UP:
                    float rangeX = 10;
                    float rangeY = 10;
                    // A tap means at most 10 px of total travel on each axis. Moves of 4 and 5 px
                    // add up to 9 and still count as a tap.
                    if (moveX <= rangeX && moveY <= rangeY) {
                        if (itemClickListener != null)
                            itemClickListener.onPageIndexClick(currentIndex);
                    }
                    // Resumes the timer that ACTION_DOWN cleared, then resets the totals for the
                    // next gesture.
                    autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
                    downX = 0;
                    downY = 0;
                    moveX = 0;
                    moveY = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A gesture that a parent took over is no tap: the totals start over and auto
                    // scroll resumes.
                    autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
                    moveX = 0;
                    moveY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    moveX += Math.abs(x - downX);
                    moveY += Math.abs(y - downY);
                    downX = x;
                    downY = y;
                    break;
            }
            // Returning false leaves the event to the pager, so swiping still works.
            return false;
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        boolean widthExplicit = (widthMode == MeasureSpec.EXACTLY);
        boolean heightExplicit = (heightMode == MeasureSpec.EXACTLY);
        // With exactly one dimension EXACTLY and a non-zero ratio, the other dimension is derived
        // and rounded. Example: width 1080 with ratio 0.5 gives (int)(540 + 0.5) = 540. Both
        // exact keep their sizes; any other combination throws.
        if (widthExplicit && !heightExplicit && aspectRatio != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * aspectRatio + 0.5f),
                    MeasureSpec.EXACTLY);
        } else if (!widthExplicit & heightExplicit & aspectRatio != 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize / aspectRatio + 0.5f),
                    MeasureSpec.EXACTLY);
        } else if (!widthExplicit || !heightExplicit) {
            // This also fires when the ratio is 0 and either dimension is not EXACTLY.
            throw new RuntimeException("无法设定宽高比");
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        viewPager.setEnabled(enabled);
        // adapter is only created by setupAdapter, so this needs images to have been set first.
        adapter.setVideoPlayEnabled(enabled);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onPageClick();
        void onPageIndexClick(int position);
    }
}
