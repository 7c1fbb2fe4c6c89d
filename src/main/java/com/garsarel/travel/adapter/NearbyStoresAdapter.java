/*
 * Lists points of interest, each with a thumbnail, a name and a click view. The adapter keeps its
 * own copy of the POIs, and the click view carries the row's TravelAreaSubPoi as its tag before
 * being passed to the InterClickListener. setPois replaces that copy when it is given a list and
 * refreshes the rows in both cases.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.garsarel.travel.bean.TravelAreaSubPoi;
import com.garsarel.travel.utils.InterClickListener;

import java.util.ArrayList;
import java.util.List;

public class NearbyStoresAdapter extends BaseAdapter implements View.OnClickListener {

    private List<TravelAreaSubPoi> pois = new ArrayList<>();

    private final LayoutInflater inflater;

    private final Context context;

    private InterClickListener listener;

    public NearbyStoresAdapter(Context context, List<TravelAreaSubPoi> pois, InterClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Null or empty input leaves the owned list empty; entries are copied, not shared.
        if (pois != null && pois.size() > 0) {
            this.pois.clear();
            this.pois.addAll(pois);
        }

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    public TravelAreaSubPoi getPoi(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_nearby_stores_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TravelAreaSubPoi poi = getPoi(position);

        loadImage(viewHolder.image, poi.thumbnail);
        viewHolder.name.setText(poi.name);

        // The tag is rewritten on each bind, so a recycled row hands the listener the POI it shows
        // now.
        viewHolder.click.setTag(poi);
        viewHolder.click.setOnClickListener(this);

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getPoi(position);
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.click)
        TextView click;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    public void setPois(List<TravelAreaSubPoi> pois) {
        // A null list keeps the current entries but still refreshes the rows; an empty list clears
        // them.
        if (pois != null) {
            this.pois.clear();
            this.pois.addAll(pois);
        }
        notifyDataSetChanged();
    }

    private void loadImage(ImageView view, String url) {
        // Null or empty URLs show the error image without a request, replacing any recycled
        // picture.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.image_error);
        } else {
            ImageLoader.getInstance().displayImage(url, view, MainApplication.getInstance().getImageLoaderOption());
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the click view are forwarded, and with no listener they are ignored.
        if (v.getId() == R.id.click && listener != null) {
            listener.onInterClick(v);
        }
    }
}
