/*
 * Feeds a grid with one VisaIconView cell per Visas entry and lets the icon view render its own
 * visa. Cells are recycled through a ViewHolder kept in the view tag. The list is held by
 * reference, not copied, so setVisas swaps it and redraws the grid.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.view.VisaIconView;

import java.util.List;

public class VisaGridViewAdapter extends BaseAdapter {
    private Context context;

    /**
     * Must not be null: getCount reads its size directly.
     */
    private List<Visas> visas;

    private LayoutInflater inflater;

    public VisaGridViewAdapter(Context context, List<Visas> visas) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.visas = visas;
    }

    @Override
    public int getCount() {
        return visas.size();
    }

    @Override
    public Object getItem(int position) {
        return getVisa(position);
    }

    public Visas getVisa(int position) {
        return visas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new cell is inflated and bound once; a recycled cell reuses the holder stored in its
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.visa_gridview_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Visas visa = getVisa(position);
        // The icon view is given the whole visa and draws it.
        holder.mVisaIconView.setVisa(visa);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.visa_icon_view)
        VisaIconView mVisaIconView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference; passing null makes the next getCount throw.
     */
    public void setVisas(List<Visas> visas) {
        this.visas = visas;
        this.notifyDataSetChanged();
    }

    /**
     * Shows the image at the URL with the application's shared loader options, or clears the view
     * when the URL is null or empty.
     */
    private void loadImage(ImageView imageView, String buildingIconUrl) {
        if ((buildingIconUrl != null) && !buildingIconUrl.isEmpty()) {
            ImageLoader.getInstance().displayImage(buildingIconUrl, imageView, MainApplication.getInstance().getImageLoaderOption());
        } else {
            // A recycled cell's pending load is cancelled and its old icon cleared.
            ImageLoader.getInstance().cancelDisplayTask(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
