/*
 * Shows recommended routes as ViewPager pages, one RouteFragment per route, with two tabs and an
 * indicator. On resume, while no routes are held, it requests them; a non-empty reply is sorted,
 * turned into fragments, and opened at the intent's index or, without one, at the route whose
 * start is nearest the user. Location broadcasts received after setup go to every fragment. A
 * failed request opens the network-unavailable screen, and only a refresh result keeps this
 * activity open.
 */
package com.garsarel.travel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.adapter.RouteFragmentAdapter;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.RecommendedRoute;
import com.garsarel.travel.fragment.RouteFragment;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.NoScrollViewPager;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendedRouteActivity extends BaseActivity{

    private static final String TAG = "RecommendedRouteActivity";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.route_view_pager)
    NoScrollViewPager routeViewPager;
    @BindView(R.id.tab_left)
    TextView tab_left;
    @BindView(R.id.tab_mid)
    TextView tab_mid;
    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;

    //  Logic
    private ArrayList<RecommendedRoute> routes;
    /**
     * Rebuilt from routes by setupFragments; dispatchLocation forwards each location to every
     * entry.
     */
    private List<RouteFragment> fragments = new ArrayList<>();

    /**
     * -1 means the intent carried no index; setupViewPager then replaces it with the nearest route
     * index.
     */
    private int initialIndex;
    private PositionReceiver positionReceiver;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommended_route);
    }

    private void setupTitleBar(){
        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initViews() {
        tab_left.setOnClickListener(this);
        tab_mid.setOnClickListener(this);
        mIndicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // routes stays null until a non-empty reply arrives, so returning from the network screen
        // after a refresh retries the request here.
        if (routes == null) {
            requestRoutes();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerShopReceiver();
    }

    @Override
    protected void initData() {
        setupTitleBar();
        initialIndex = getIntent().getIntExtra("index", -1);

    }


    private void requestRoutes(){
        showLoading(getResources().getString(R.string.progress_loading));
        apiClient.getRecommendedRoutes(routesCallback, new RequestErrorHandler());
    }

    private void setupFragments(){
        fragments.clear();
        for (int i = 0; i < routes.size(); i++) {
            addFragment(routes.get(i));
        }
        setupViewPager();
        // Registered only once fragments exist, so no broadcast reaches an empty list.
        registerPositionReceiver();
    }

    private void registerPositionReceiver(){
        positionReceiver = new PositionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MainApplication.ACTION_SEND_CURRENT_POSITION);
        LocalBroadcastManager.getInstance(this).registerReceiver(positionReceiver, intentFilter);
    }

    private void unregisterPositionReceiver(){
        // The guard makes a second call, or a call before any routes loaded, do nothing.
        if (positionReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(positionReceiver);
            positionReceiver = null;
        }
    }

    private void setupViewPager(){
        RouteFragmentAdapter adapter = new RouteFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        routeViewPager.setAdapter(adapter);
        // The indicator starts at page 0; the chosen initial page is selected just below.
        mIndicator.setViewPager(routeViewPager, 0);

        if(initialIndex == -1){
            initialIndex = findNearestRouteIndex();
        }
        updateTabs(initialIndex);
        routeViewPager.setCurrentItem(initialIndex);
    }

    private int findNearestRouteIndex(){
        // Outside the range the app reports, the first route, the head of the sorted list, is
        // chosen.
        if (!app.isInRange()){
            return 0;
        }

        Location currentLocation = app.getCurrentLocation();
        List<Double> targetLocationGeo = routes.get(0).start;
        int  theNearestRouteIndex = 0;

        for (int i =1 ;i<routes.size(); i++){
            List<Double> thisLocationGeo = routes.get(i).start;
            // Each start list goes into Location as element 1 then element 0; a later route
            // replaces the best only when strictly nearer, so ties keep the lower index. Example:
            // distances 5, 3, 3 pick index 1.
            if (currentLocation.getDistance(new Location(targetLocationGeo.get(1), targetLocationGeo.get(0)))
        > currentLocation.getDistance(new Location(thisLocationGeo.get(1), thisLocationGeo.get(0)))){
                targetLocationGeo = thisLocationGeo;
                theNearestRouteIndex = i;
            }
        }
        return theNearestRouteIndex;
    }

    private void addFragment(RecommendedRoute route){
        fragments.add(RouteFragment.newInstance(route));
    }

    private void updateTabs(int position) {
        // Only pages 0 and 1 map to tabs; the shown page's tab is disabled, and any other position
        // leaves both tabs as they were.
        if(position == 0) {
            tab_left.setEnabled(false);
            tab_mid.setEnabled(true);
        } else if(position == 1) {
            tab_left.setEnabled(true);
            tab_mid.setEnabled(false);
        }
    }

    private ApiClient.RoutesListener routesCallback = new ApiClient.RoutesListener(){
        @Override
        public void onRoutes(ArrayList<RecommendedRoute> recommendedRoutes) {
            hideLoading();
            if (recommendedRoutes != null && recommendedRoutes.size() != 0){
                // Sorted by RecommendedRoute's own ordering first, so page indexes and the
                // fallback index 0 follow that order.
                Collections.sort(recommendedRoutes);
                routes = recommendedRoutes;
                setupFragments();
            }else {
                // A null or empty reply closes the activity.
                finish();
            }
        }
    };

    @Override
    protected void handleClick(int id) {
        switch (id) {

            case R.id.tab_left:
                routeViewPager.setCurrentItem(0);
                break;
            case R.id.tab_mid:
                routeViewPager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed() {
        // Started for a result, which onActivityResult reads to decide between finishing and
        // retrying.
        startActivityForResult(new Intent(appContext, NetworkUnavailableActivity.class), MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPositionReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainApplication.NETWORK_ACTIVITY_REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK with the refresh result keeps the activity; onResume then
                // requests the routes again.
                int result = data.getIntExtra("result", 0);
                if(result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    private class PositionReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MainApplication.ACTION_SEND_CURRENT_POSITION)){
                // The location extra is cast straight to Location; broadcasts are always
                // dispatched with the simulator flag false.
                Location location = (Location) intent.getSerializableExtra("location");
                Log.d(TAG,"lon:"+location.getLon()+"\nlat:"+location.getLat());
                dispatchLocation(location, false);
            }
        }
    }

    private void dispatchLocation(Location location, boolean isSimulator){
        for (RouteFragment fragment : fragments){
            // Every fragment gets the location, not only the page on screen.
            fragment.onLocationChanged(location, isSimulator);
        }
    }
}
