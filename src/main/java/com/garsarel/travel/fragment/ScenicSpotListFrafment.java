/*
 * Shows scenic-spot-category spots as a grid and opens a spot's detail page on tap. The list loads
 * once when the view is created, and lazyLoad loads again only while spotList is still null,
 * before any successful reply. On a non-login error, ErrorHandler sets needReload and calls
 * onNetworkError, which opens the network page for a result. A refresh result keeps the host open,
 * and the next onResume runs onVisible, lazyLoad and loadSpotList again.
 */
package com.garsarel.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.activity.NetworkUnavailableActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.adapter.GridViewAdapter;
import com.garsarel.travel.bean.TravelSpotInfo;
import com.garsarel.travel.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表景点
 */

public class ScenicSpotListFrafment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "ScenicSpotListFrafment";
    private View rootView;
    private GridView gridView;
    public List<TravelSpotInfo> spotList;

    private GridViewAdapter adapter;

    /**
     * Set in createView so lazyLoad, which visibility changes can trigger earlier, neither touches
     * the grid nor loads before the view exists.
     */
    private boolean viewCreated = false;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scenic_spot_list, container, false);
        viewCreated = true;
        initViews();
        loadSpotList();
        return rootView;
    }

    private void initViews() {
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        Log.d(TAG, "lazyLoad");
        if (!viewCreated) {
            return;
        }
        if (spotList == null) {
            loadSpotList();
        }
    }

    @Override
    protected void onNetworkError() {
        Intent intent = new Intent(context, NetworkUnavailableActivity.class);
        startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Finishes the host activity for any return other than OK with the refresh code, including a
     * cancelled return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainApplication.NETWORK_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                int result = data.getIntExtra("result", 0);
                // 1 means the user asked to retry
                if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Hides the progress that loadSpotList showed, keeps the same list object, replaces its
     * contents with the reply, then builds a new adapter.
     */
    private class SpotListCallback implements ApiClient.SpotsListener {
        @Override
        public void onSpots(List<TravelSpotInfo> data) {
            hideProgress();
            if (spotList == null) {
                spotList = new ArrayList<>();
            } else {
                spotList.clear();
            }
            spotList.addAll(data);
            setupAdapter();
        }
    }

    /**
     * SpotListCallback or ErrorHandler, whichever answers, hides this progress.
     */
    private void loadSpotList() {
        showProgress(getResources().getString(R.string.progress_loading));
        Log.d(TAG, "getScenicSpotList()");
        apiClient.getTravelSpots(TravelSpotInfo.CATEGORY_SCENIC_SPOT, new SpotListCallback(), new ErrorHandler());
    }

    /**
     * Opens the detail page, by id, for the spot at the tapped grid position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TravelSpotInfo spot = adapter.getSpot(position);
        Intent intent = new Intent(context, ScenicSpotDetailActivity.class);
        intent.putExtra("id", spot.id);
        startActivity(intent);
    }

    /**
     * A ColorDrawable of color 0 is fully transparent, so pressed grid items show no selector
     * highlight.
     */
    private void setupAdapter() {
        adapter = new GridViewAdapter(context, spotList);
        gridView.setAdapter(adapter);
        gridView.setSelector(new ColorDrawable(0));// 什么背景都没有
    }
}
