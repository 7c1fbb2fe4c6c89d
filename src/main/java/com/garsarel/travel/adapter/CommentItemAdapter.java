/*
 * Binds comments to rows showing avatar, name, time and text, reusing each row's ViewHolder
 * through the view tag. The adapter keeps its own copy of the comment list, filled in the
 * constructor and refilled by setComments. Taps on a row's more view go to the InterClickListener,
 * and that view carries the comment id as its tag so the receiver can tell which comment was
 * tapped.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
import android.util.Log;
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
import com.garsarel.travel.bean.CommentInfo;
import com.garsarel.travel.utils.InterClickListener;
import com.garsarel.travel.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentItemAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater inflater;

    /**
     * Owned list; callers never get it back, they only pass entries in to be copied.
     */
    private List<CommentInfo> comments = new ArrayList<>();

    private Context context;

    private InterClickListener listener;

    public CommentItemAdapter(Context context, List<CommentInfo> comments, InterClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Copies the entries, so later changes to the caller's list are not seen until setComments
        // is called.
        this.comments.addAll(comments);

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    public CommentInfo getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when setComments changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled row returns its
        // stored holder, and every field is rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_comment_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommentInfo comment = getComment(position);
        loadAvatar(comment.avatar, viewHolder.avatar);
        viewHolder.content.setText(comment.content);
        viewHolder.time.setText(comment.time);
        viewHolder.userName.setText(comment.name);

        // The tag is rewritten on each bind, so a recycled row reports the id of the comment it
        // shows now.
        viewHolder.more.setTag(comment.id);
        // One adapter instance handles taps for all rows and only forwards the view.
        viewHolder.more.setOnClickListener(this);


        return convertView;
    }

    private void loadAvatar(String avatarUrl, ImageView view) {
        Log.d("头像", String.valueOf(avatarUrl));
        ImageLoader.getInstance().displayImage(avatarUrl, view, MainApplication.getInstance().getImageLoaderAvatarOption());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onInterClick(v);
        }
    }

    static class ViewHolder {
        @BindView(R.id.avatar)
        RoundImageView avatar;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.more)
        View more;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public void setComments(List<CommentInfo> comments) {
        // Clears before copying, so the same list object is kept and the caller's list is not
        // held.
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }
}
