/*
 * Lists features with a thumbnail, name, description, count line, category label and icon chosen
 * by the feature's category. The constructor copies the given features into the adapter's own
 * list, and a null or empty argument leaves that list empty. For the spot category the count line
 * is replaced by the address and shown with a location icon. Rows are recycled through a
 * ViewHolder stored as the view tag.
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
import com.garsarel.travel.bean.Feature;

import java.util.ArrayList;
import java.util.List;

public class HotItemAdapter extends BaseAdapter {

    private List<Feature> features = new ArrayList<>();

    private final LayoutInflater inflater;

    private Context context;

    public HotItemAdapter(Context context, List<Feature> features) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.features.clear();
        // Null or empty input is skipped, so getCount is 0 and no row is drawn.
        if (features != null && features.size() > 0) {
            this.features.addAll(features);
        }
    }

    @Override
    public int getCount() {
        return features.size();
    }

    public Feature getFeature(int position) {
        return features.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_hotitem, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Feature feature = getFeature(position);

        // A null name becomes empty text so a recycled row does not keep the previous feature's
        // name; the description below follows the same rule.
        viewHolder.name.setText(feature.name == null ? "" : feature.name);

        viewHolder.desc.setText(feature.description == null ? "" : feature.description);

        // The count is formatted through the view_count resource; the spot category overwrites
        // this text below.
        viewHolder.num.setText(context.getString(R.string.view_count, feature.count));

        // Each known category sets both the label text and the icon beside the count.
        switch (feature.category) {
            case Feature.CATEGORY_GAME:
                viewHolder.itemName.setText("游戏");
                viewHolder.imageNum.setImageResource(R.mipmap.game_num);
                break;
            case Feature.CATEGORY_PAINTING:
                viewHolder.itemName.setText("诗与长安");
                viewHolder.imageNum.setImageResource(R.mipmap.look_num);
                break;
            case Feature.CATEGORY_PANORAMA:
                viewHolder.itemName.setText("全景图");
                viewHolder.imageNum.setImageResource(R.mipmap.look_num);
                break;
            case Feature.CATEGORY_INDOOR:
                viewHolder.itemName.setText("室内地图");
                viewHolder.imageNum.setImageResource(R.mipmap.look_num);
                break;
            case Feature.CATEGORY_SPOT:
                viewHolder.itemName.setText("关联商家");
                viewHolder.imageNum.setImageResource(R.mipmap.scenic_location);
                // Replaces the count text set above with the address, empty if null.
                viewHolder.num.setText(feature.address == null ? "" : feature.address);
                break;
            // An unknown category leaves itemName and imageNum untouched, so a recycled row keeps
            // its earlier label and icon.
            default:
                break;
        }


        // An empty URL shows the error image instead of making a request.
        loadImage(viewHolder.image, feature.thumnail);


        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getFeature(position);
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.image_num)
        ImageView imageNum;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    private void loadImage(ImageView view, String url) {
        // Null or empty URLs set the error image directly, which also replaces any picture left on
        // a recycled row.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.image_error);
        } else {
            ImageLoader.getInstance().displayImage(url, view, MainApplication.getInstance().getImageLoaderOption());
        }
    }
}
