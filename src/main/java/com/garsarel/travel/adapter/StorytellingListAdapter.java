/*
 * Feeds a list widget with one row per TravelSpotInfo. Each row shows the name, description,
 * thumbnail, comment and like counts, and a video size label that depends on the network mode.
 * Rows are recycled through a ViewHolder kept in the view tag. The play, like and share views
 * carry their row's spot as a tag and send every click through this adapter to one
 * InterClickListener. setSpots and setDisplayMode change the data or the mode and trigger a
 * redraw.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.TravelSpotInfo;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.utils.InterClickListener;

import java.util.ArrayList;
import java.util.List;

public class StorytellingListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Network type read from ApiConfig; the value 1 hides the video size label and any other value
     * shows it.
     */
    private int displayMode;

    /**
     * The adapter's own copy of the spots, so changes to a caller's list are not seen until
     * setSpots is called.
     */
    private List<TravelSpotInfo> spots = new ArrayList<TravelSpotInfo>();

    private LayoutInflater inflater;

    private InterClickListener listener;

    public StorytellingListAdapter(Context context, InterClickListener listener, List<TravelSpotInfo> spots) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        if (spots != null) {
            this.spots.clear();
            this.spots.addAll(spots);
        }

        // Read once here; later network changes reach the rows only through setDisplayMode.
        displayMode = ApiConfig.getNetworkType(this.context);

    }

    @Override
    public int getCount() {
        return spots.size();
    }

    @Override
    public Object getItem(int position) {
        return getSpot(position);
    }

    public TravelSpotInfo getSpot(int position) {

        return spots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated and bound once; a recycled row reuses the holder stored in its
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.listview_storytelling_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TravelSpotInfo spot = getSpot(position);

        // Each '#' in the name becomes a line break, so "A#B" shows on two lines.
        holder.name.setText(spot.name.replace("#", "\r\n"));
        if (spot.description!=null) {
            holder.desc.setText(spot.description);
        } else {
            holder.desc.setText("");
        }

        // The spot rides on each clickable view's tag so the shared listener can tell which row
        // was clicked.
        holder.videoPlay.setTag(spot);
        holder.videoPlay.setOnClickListener(this);

        holder.praise.setTag(spot);
        holder.praise.setOnClickListener(this);

        holder.share.setTag(spot);
        holder.share.setOnClickListener(this);

        if(displayMode == 1){
            holder.videoSize.setVisibility(View.GONE);
        }else {
            holder.videoSize.setVisibility(View.VISIBLE);
            // When the proxy already holds this video, a cached label replaces the size text.
            boolean isCached = MainApplication.getProxy().isCached(spot.video);
            if (isCached) {
                holder.videoSize.setText(context.getString(R.string.video_isCached));
            } else {
                holder.videoSize.setText(context.getString(R.string.video_size, spot.size));
            }
        }

        loadThumbnail(holder, spot.thumbnail);

        holder.commentCount.setText(""+spot.comment_count);
        holder.praiseCount.setText(""+spot.like_count);
        if(spot.like_status){
            holder.praiseImage.setBackgroundResource(R.mipmap.praise_true);
            holder.praiseCount.setTextColor(ContextCompat.getColor(context, R.color.base_color_button_normal));
        }else {
            holder.praiseImage.setBackgroundResource(R.mipmap.list_praise);
            // Opaque grey for the not-liked state.
            holder.praiseCount.setTextColor(0xff999999);
        }

        return view;
    }

    /**
     * A null list keeps the current rows but still notifies the widget.
     */
    public void setSpots(List<TravelSpotInfo> spots) {
        if (spots != null) {
            this.spots.clear();
            this.spots.addAll(spots);
        }
        this.notifyDataSetChanged();
    }

    public void setDisplayMode(int newNetworkType) {
        this.displayMode = newNetworkType;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.video_image)
        ImageView videoImage;
        @BindView(R.id.video_size)
        TextView videoSize;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.video_play)
        View videoPlay;
        @BindView(R.id.comment_count)
        TextView commentCount;
        @BindView(R.id.comment_image)
        TextView commentImage;
        @BindView(R.id.share)
        View share;
        @BindView(R.id.praise_image)
        TextView praiseImage;
        @BindView(R.id.praise_count)
        TextView praiseCount;
        @BindView(R.id.praise)
        View praise;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * A null or empty URL shows the error image, so a recycled row never keeps its previous
     * thumbnail.
     */
    private void loadThumbnail(ViewHolder holder, String buildingIconUrl) {
        if ((buildingIconUrl != null) && !buildingIconUrl.isEmpty()) {
            ImageLoader.getInstance().displayImage(buildingIconUrl, holder.videoImage, MainApplication.getInstance().getImageLoaderOption());
        } else {
            holder.videoImage.setImageResource(R.mipmap.image_error);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no listener was given.
        if (listener != null) {
            listener.onInterClick(view);
        }

    }
}
