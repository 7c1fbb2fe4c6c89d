/*
 * Shows coupons in a list, with each row a CouponView given its coupon and a shared current time
 * for its countdown. The time stays 0 until setNowTime is called. Each call stores it and redraws
 * the visible rows, so repeated calls move the countdowns forward. The coupon list is held as the
 * given reference, not copied.
 */
package com.garsarel.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.Coupon;
import com.garsarel.travel.view.CouponView;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
    private static final String TAG = "CouponListAdapter";

    private Context context;

    private LayoutInflater inflater;

    private List<Coupon> coupons;

    /**
     * Time passed to every row's updateCountdown; 0 until setNowTime is first called.
     */
    private long nowTime;

    public CouponListAdapter(Context context, List<Coupon> coupons) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Stored as given, so changes to the caller's list show after the next notify.
        this.coupons = coupons;

    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    public Coupon getCoupon(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupon_listview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Coupon coupon = getCoupon(position);
        viewHolder.couponView.setCoupon(coupon);
        // The countdown uses the last stored time, so a row bound between ticks still matches the
        // others.
        viewHolder.couponView.updateCountdown(nowTime);
        // The coupon is stored as the view's tag so whoever handles the row can read it back.
        viewHolder.couponView.setTag(coupon);

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    static class ViewHolder {

        @BindView(R.id.coupon_view)
        CouponView couponView;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    public void setCoupons(List<Coupon> coupons) {
        // Null is ignored and the previous list stays shown without a refresh.
        if (coupons != null) {
            this.coupons = coupons;
            notifyDataSetChanged();
        }
    }

    public void setNowTime(long now) {
        // Storing the time and notifying rebinds all visible rows with the new value.
        this.nowTime = now;

        notifyDataSetChanged();
    }
}
