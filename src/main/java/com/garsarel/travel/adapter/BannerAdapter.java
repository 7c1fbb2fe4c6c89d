/*
 * Feeds a ViewPager with banner images; when a video is present, page 0 is a video cover with a
 * play button and an optional size label instead. The network type is read once in the
 * constructor. Later changes arrive through updateNetState, which rewrites the label on the most
 * recently built video page. The label shows only off Wi‑Fi and when the video URL is non-empty: a
 * cached message if the proxy already holds the video, otherwise the given size. A tap on the play
 * button is passed to the registered VideoPlayListener.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.receiver.NetBroadcastReceiver;

import java.util.List;

public class BannerAdapter extends PagerAdapter implements View.OnClickListener {
    private static final String TAG = "BannerAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * Network type from ApiConfig, compared against NetBroadcastReceiver.NETWORK_WIFI; after
     * construction it is changed only by updateNetState.
     */
    private int netState;
    /**
     * When true, the first item URL is used as the video's cover image rather than as a plain
     * banner.
     */
    private boolean hasVideo;

    private VideoPlayListener videoPlayListener;

    private String videoSize;

    /**
     * Play button and size label from the last video page built; they stay null until page 0 is
     * instantiated with hasVideo set, and the null checks in updateNetState and
     * setVideoPlayEnabled rely on that.
     */
    private View videoPlayView;

    private TextView videoSizeView;

    private String videoUrl;

    public BannerAdapter(boolean hasVideo, String videoUrl, List<String> items, String videoSize, Context context) {
        this.hasVideo = hasVideo;
        this.videoUrl = videoUrl;
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);

        netState = ApiConfig.getNetworkType(this.context);

        this.videoSize = videoSize;

        Log.d(TAG, "netState = " + netState);
    }

    @Override
    public int getCount() {
        // The video page counts as one of the items, so three URLs with a video give the cover
        // plus two plain banners.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page's key object is its own view, because instantiateItem returns the view it
        // added.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView;
        // With a video, the first page shows the video cover and play button
        if (hasVideo && position == 0) {
            contentView = inflater.inflate(R.layout.video_layout, container, false);

            ImageView videoImage = (ImageView) contentView.findViewById(R.id.video_image);
            videoPlayView = contentView.findViewById(R.id.video_play);

            videoSizeView = (TextView) contentView.findViewById(R.id.video_size);


            Log.d(TAG, "netState = " + netState);
            // Example: on mobile data with an uncached video, the label shows the size text
            // formatted with videoSize; on Wi‑Fi, or with an empty URL, it is hidden.
            if (netState != NetBroadcastReceiver.NETWORK_WIFI && !TextUtils.isEmpty(videoUrl)) {
                if (MainApplication.getProxy().isCached(videoUrl)) {
                    videoSizeView.setText(context.getString(R.string.video_isCached));
                } else {
                    videoSizeView.setText(context.getString(R.string.video_size, videoSize));
                }
                videoSizeView.setVisibility(View.VISIBLE);
            } else {
                videoSizeView.setVisibility(View.GONE);
            }

            videoPlayView.setOnClickListener(this);
            // The cover picture comes from the same position's URL, which is item 0.
            loadImage(videoImage, items.get(position));
            container.addView(contentView);
        } else {
            // Plain banners are built in code without a layout and cropped to fill the page.
            contentView = new ImageView(context);
            ((ImageView) contentView).setScaleType(ImageView.ScaleType.CENTER_CROP);

            loadImage((ImageView) contentView, items.get(position));
            container.addView(contentView);
        }
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public void setItems(List<String> items) {
        this.items = items;

        // Because getItemPosition keeps its default, pages already built keep their views, and the
        // pager picks up the new count.
        notifyDataSetChanged();
    }

    public void updateNetState(int netState) {
        // Nothing to update until the video page exists.
        if (videoSizeView == null)
            return;
        // An unchanged network type is skipped, so repeated broadcasts of the same state do not
        // query the proxy again.
        if (this.netState == netState)
            return;
        this.netState = netState;
        if (netState != NetBroadcastReceiver.NETWORK_WIFI && !TextUtils.isEmpty(videoUrl)) {
            if (MainApplication.getProxy().isCached(videoUrl)) {
                videoSizeView.setText(context.getString(R.string.video_isCached));
            } else {
                videoSizeView.setText(context.getString(R.string.video_size, videoSize));
            }
            videoSizeView.setVisibility(View.VISIBLE);
        } else {
            videoSizeView.setVisibility(View.GONE);
        }
    }

    private void loadImage(ImageView view, String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, view, MainApplication.getInstance().getImageLoaderOption());
    }

    @Override
    public void onClick(View v) {
        // Only the play button is given this listener, and with no listener registered the tap is
        // ignored.
        if (v.getId() == R.id.video_play) {
            if (videoPlayListener != null) {
                videoPlayListener.onPlay();
            }
        }
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    public void setVideoPlayEnabled(boolean enabled) {
        // Before the video page is built this does nothing, and later pages built by
        // instantiateItem start enabled again.
        if (videoPlayView != null)
            videoPlayView.setEnabled(enabled);
    }

    public interface VideoPlayListener {
        public void onPlay();
    }
}
