/*
 * Lists the shops near a spot whose id comes in the "spotId" extra, and opens a shop's page when
 * an entry is tapped. initData sets up the title bar, attaches an adapter over the pois list, then
 * requests the spot's points of interest. ShopListResultHandler copies a non-empty reply into that
 * same list and hands it to the adapter.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.garsarel.travel.R;
import com.garsarel.travel.adapter.NearbyStoresAdapter;
import com.garsarel.travel.bean.TravelAreaSubPoi;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.utils.InterClickListener;
import com.garsarel.travel.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopListActivity extends BaseActivity implements InterClickListener{

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.nearby_stores_list)
    ListView nearbyStoresList;

    private NearbyStoresAdapter adapter;

    private int spotId;

    private List<TravelAreaSubPoi> pois = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_nearby_stores);

        Intent intent = getIntent();
        // -1 marks a missing extra; the screen then shows a toast and requests finish.
        spotId = intent.getIntExtra("spotId", -1);

        if (spotId == -1) {

            showToast("暂无商家");

            finish();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        setupTitleBar();

        initAdapter();

        getNearbyStores();
    }

    public void getNearbyStores() {

        showLoading(getString(R.string.progress_loading));

        // Results come back through ShopListResultHandler.onPois.
        apiClient.getSpotPoi(spotId, new ShopListResultHandler(), new RequestErrorHandler());
    }

    private void setupTitleBar() {

        titleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        titleBar.setTitle("附近商家");

    }

    @Override
    protected void handleClick(int viewId) {

    }

    @Override
    protected void onRequestFailed() {

    }

    private void initAdapter() {

        // The adapter gets this activity as its InterClickListener, so taps inside rows arrive at
        // onInterClick.
        adapter = new NearbyStoresAdapter(this, pois, this);
        nearbyStoresList.setAdapter(adapter);

    }

    @Override
    public void onInterClick(View view) {

        // Expects the tapped view's tag to hold its TravelAreaSubPoi; a poi without a url opens
        // nothing.
        TravelAreaSubPoi poi = (TravelAreaSubPoi) view.getTag();

        if (poi != null && poi.url != null) {

            Intent intent = new Intent(this, NearbyShopInfoActivity.class);
            intent.putExtra("url", poi.url);
            intent.putExtra("name", poi.name);
            startActivity(intent);

        }

    }

    private class ShopListResultHandler implements ApiClient.PoiListener {

        @Override
        public void onPois(List<TravelAreaSubPoi> list) {

            hideLoading();

            // A null or empty reply leaves the current list and rows unchanged.
            if (list != null && list.size() > 0) {

                // pois is the list the adapter was built with, so it is refilled in place before
                // setPois.
                pois.clear();
                pois.addAll(list);

                adapter.setPois(pois);

            }
        }
    }
}
