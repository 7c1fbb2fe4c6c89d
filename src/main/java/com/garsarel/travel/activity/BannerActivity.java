/*
 * Shows a list of image urls full screen in a swipeable pager, one zoomable image per page, with a
 * row of dots marking the current page. The list and the start page come from the intent's
 * "images" and "position" extras. Tapping an image, or pressing any key, stores the current page
 * index as the "position" extra of an OK result, so the caller learns which image was shown last.
 * On each page change the adapter's current image is reset to its minimum zoom, and only the
 * matching dot is enabled.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.utils.ScreenUtil;
import com.garsarel.travel.view.TouchImageView;

import java.util.List;

/**
 * 全屏查看图片
 */
public class BannerActivity extends BaseActivity {

    private static final String TAG = BannerActivity.class.getSimpleName();
    @BindView(R.id.banner)
    ViewPager pager;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;

    /**
     * Kept as a field so the page listener can reach the image the pager last reported as primary.
     */
    private ImageAdapter adapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_banner);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Adds the full-screen flag to the existing window attributes, so the status bar is hidden
        // while viewing.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    @Override
    protected void initViews() {
        // initViews runs after initData, so the setCurrentItem call made there triggers no
        // listener; initData enables the start dot itself.
        pager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both the dot loop and getCount read this list, so the caller must supply the extra.
        List<String> images = intent.getStringArrayListExtra("images");
        int position = intent.getIntExtra("position", 0);
        adapter = new ImageAdapter(images);
        // Leaves a 5dp gap between neighbouring pages, converted to pixels for this screen.
        pager.setPageMargin(ScreenUtil.dp2px(5.0F));
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        //添加到线性布局
        for (int i = 0; i < images.size(); i++) {
            ImageView dot = new ImageView(this);
            // Each dot after the first gets a 10dp left margin; the first keeps default params, so
            // the row starts without a leading gap.
            if (i != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = ScreenUtil.dp2px(10.0F);
                dot.setLayoutParams(params);
            }
            dot.setImageResource(R.drawable.selector_not);
            // All dots start disabled. The dot for the start position is enabled after the loop,
            // and onPageSelected later keeps exactly one enabled.
            dot.setEnabled(false);
            llPro.addView(dot);
        }

        // The row is hidden when there are fewer than two images; for example, a single image
        // shows no dots.
        if (images.size() < 2) {
            llPro.setVisibility(View.GONE);
        }
        ((ImageView) llPro.getChildAt(position)).setEnabled(true);
    }

    /**
     * Only sets the result; the caller decides when the screen finishes.
     */
    private void returnResult(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void handleClick(int viewId) {
        // Clicks arrive here from the image pages, so a tap returns the index of the shown page
        // and then closes the screen.
        returnResult(pager.getCurrentItem());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stores the index on every key press before the normal key handling runs, so the result
        // is already set if Back closes the screen.
        returnResult(pager.getCurrentItem());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRequestFailed() {

    }

    /**
     * Builds one TouchImageView per url when the pager asks for it, and remembers the page the
     * pager marks as primary.
     */
    public class ImageAdapter extends PagerAdapter {

        private List<String> images;
        private TouchImageView currentView;

        public ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            return createPage(collection, position);
        }

        public View createPage(ViewGroup collection, int position) {
            // A null url leaves an empty image view that still fills its page. Otherwise the image
            // loader fills the view asynchronously, using the app's shared display options.
            String url = images.get(position);
            TouchImageView imageView = new TouchImageView(collection.getContext());
            // A tap on any page goes to the activity's onClick, and from there to handleClick.
            imageView.setOnClickListener(BannerActivity.this);
            if (null != url) {
                ImageLoader.getInstance().displayImage(images.get(position),
                        imageView, MainApplication.getInstance().getImageLoaderOption());
            }
            // The view must be added to the container here, because isViewFromObject matches pages
            // by comparing the returned object with the view itself.
            collection.addView(imageView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager reports its current page here; getCurrentView passes it on to the page
            // listener.
            currentView = (TouchImageView) object;
        }

        public TouchImageView getCurrentView() {
            return currentView;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            Log.d(TAG, "onPageSelected");
            // Resets the zoom of the view last recorded as primary. This needs setPrimaryItem to
            // have run at least once, because currentView starts as null.
            adapter.getCurrentView().setZoom(adapter.getCurrentView().getMinZoom());
            for (int i = 0; i < llPro.getChildCount(); i++) {
                ImageView dot = (ImageView) llPro.getChildAt(i);
                // Enables only the dot whose index matches the selected page; for example,
                // selecting page 2 of 4 leaves dots 0, 1 and 3 disabled.
                dot.setEnabled(position == i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
