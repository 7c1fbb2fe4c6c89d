/*
 * Fills a grid with travel spots, each cell showing a thumbnail, a main name and an optional
 * English name. The spot name is split on '#'. The first part goes in the main line, and the
 * second goes in the English line only when there are exactly two parts. Cells are recycled
 * through a ViewHolder stored as the view tag, so every field, the image included, is reset on
 * each bind.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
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
import com.garsarel.travel.view.RatioImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TravelSpotInfo> spots;
    private Context context;

    public GridViewAdapter(Context context, List<TravelSpotInfo> spots) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.spots = spots;
    }

    @Override
    public int getCount() {
        return spots.size();
    }

    public TravelSpotInfo getSpot(int position) {
        return spots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The name holds the local and the English name separated by '#'
        String[] names = spots.get(position).name.split("#");

        // The first part is always present, since split returns at least one element.
        String name = names[0];

        // Example: "X#Y" shows X and Y; "X", "X#" and "X#Y#Z" leave the English line blank, and
        // with "X#Y#Z" the parts Y and Z are not shown.
        String nameEn = names.length == 2 ? names[1] : "";

        viewHolder.gridViewName.setText(name);
        viewHolder.gridViewNameEn.setText(nameEn);

        // A blank thumbnail clears the recycled cell's image, as loadThumbnail shows.
        loadThumbnail(viewHolder.gridViewImage, spots.get(position).thumbnail);

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getSpot(position);
    }

    public void setSpots(List<TravelSpotInfo> spots) {
        // The given list is held by reference, not copied.
        this.spots = spots;
        notifyDataSetChanged();
    }

    private void loadThumbnail(ImageView view, String imageUrl) {
        // Only non-empty URLs are requested. Otherwise a recycled cell's pending load is cancelled
        // and its old picture cleared.
        if (imageUrl != null && !imageUrl.isEmpty())
            ImageLoader.getInstance().displayImage(imageUrl, view, MainApplication.getInstance().getImageLoaderOption());
        else {
            ImageLoader.getInstance().cancelDisplayTask(view);
            view.setImageDrawable(null);
        }
    }


    static class ViewHolder {
        @BindView(R.id.gridViewImage)
        RatioImageView gridViewImage;
        @BindView(R.id.gridViewName)
        TextView gridViewName;
        @BindView(R.id.gridViewNameEn)
        TextView gridViewNameEn;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
