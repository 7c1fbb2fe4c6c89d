/*
 * Shows one recommended route on a MapView and turns taps on points, visas and facilities into
 * navigation. createView reads the route from the arguments, builds the views and computes a
 * rectangular fence from the route box. It then shows progress and passes spots, facilities, box,
 * path and map to MapView, whose load callback hides the progress. Location updates show the
 * marker only inside the fence. Paid points go through PayServiceManager, whose callback opens the
 * same media pages as free points, using the point saved at tap time.
 */
package com.garsarel.travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.garsarel.travel.R;
import com.garsarel.travel.activity.BannerActivity;
import com.garsarel.travel.activity.CyclingActivity;
import com.garsarel.travel.activity.FeatureGameActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.activity.SyorytellingDetailActivity;
import com.garsarel.travel.activity.TaskInfoActivity;
import com.garsarel.travel.activity.VideoPlayActivity;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.bean.Point;
import com.garsarel.travel.bean.RecommendedRoute;
import com.garsarel.travel.bean.TravelAreaPublicFacilities;
import com.garsarel.travel.bean.TravelAreaScenic;
import com.garsarel.travel.bean.TravelSpotInfo;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.utils.MathUtil;
import com.garsarel.travel.utils.PayServiceManager;
import com.garsarel.travel.view.PubDescDialog;
import com.garsarel.travel.view.PubDescView;
import com.garsarel.travel.view.mapView.LocationView;
import com.garsarel.travel.view.mapView.MapView;

import java.util.ArrayList;
import java.util.List;

public class RouteFragment extends BaseFragment implements View.OnClickListener {

    private MapView mapView;
    private View rootView;
    private LocationView locationView;
    private RecommendedRoute route;

    /**
     * computeFence fills these as parallel lists of five longitudes and latitudes. Both are null
     * when the route box is malformed.
     */
    private List<Double> fenceLngs, fenceLats;
    /**
     * Created on the first tap on a paid point.
     */
    private PayServiceManager materialHelper;
    /**
     * Set on each media tap and read later by openMedia for the intent extras, including after a
     * paid request returns.
     */
    private String selectedName;
    private TravelAreaScenic selectedScenic;
    private Button zoomBigButton, zoomSmallButton;
    private View pubDialog;
    private PubDescView pubDescView;

    /**
     * Stores the route under the key data, which createView reads back.
     */
    public static RouteFragment newInstance(RecommendedRoute route) {
        RouteFragment fragment = new RouteFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", route);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the route is read before initViews and loadMap, and loadMap needs the mapView
     * found in initViews.
     */
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_route, container, false);

        route = (RecommendedRoute) getArguments().getSerializable("data");
        initViews();
        loadMap();
        return rootView;
    }

    /**
     * Registers the MapView callbacks before loadMap passes data to the map. An image tap in the
     * facility panel opens the gallery at the tapped position.
     */
    private void initViews() {
        locationView = (LocationView) rootView.findViewById(R.id.mapLocation);
        mapView = (MapView) rootView.findViewById(R.id.map_view);
        mapView.setPoiLeftClickListener(new PoiLeftClickListener());
        mapView.setPoiRightClickListener(new PoiRightClickListener());
        mapView.setLocationListener(new MapLocationListener());
        mapView.setOnLoadCompleteListener(new MapLoadListener());
        mapView.setVisaClickListener(new VisaClickListener());
        mapView.setOnMapZoomListener(new MapZoomListener());
        mapView.setOnPubClickListener(new FacilityClickListener());

        zoomBigButton = (Button) rootView.findViewById(R.id.zoom_big);
        zoomBigButton.setOnClickListener(this);
        zoomSmallButton = (Button) rootView.findViewById(R.id.zoom_small);
        zoomSmallButton.setOnClickListener(this);

        pubDialog = rootView.findViewById(R.id.pub_dialog);
        pubDescView = (PubDescView) rootView.findViewById(R.id.pub_dialog_content);
        pubDescView.setOnImageClickListener(new PubDescView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, ArrayList<String> images) {
                Intent intent = new Intent(getActivity(), BannerActivity.class);
                intent.putStringArrayListExtra("images", images);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * The fence is computed first so location updates can be tested against it. The progress shown
     * here stays until MapLoadListener reports the load complete.
     */
    private void loadMap() {
        computeFence();
        showProgress(getResources().getString(R.string.progress_loading_map));
        mapView.setRouteData(route.spots,
                route.infrastructures,
                route.bbox,
                route.route,
                route.map);
    }

    /**
     * Maps a zoom result code to button states: 1 enables both buttons, 2 disables zoom-in, 3
     * disables zoom-out, and any other code changes nothing. The toast in case 2 or 3 appears only
     * while that button is still enabled, so a repeated limit result does not toast again.
     */
    private void updateZoomButtons(int clickResult) {
        switch (clickResult) {
            case 1:
                zoomBigButton.setEnabled(true);
                zoomSmallButton.setEnabled(true);
                break;
            case 2:
                if (zoomBigButton.isEnabled()) {
                    showToast("已放大至最高级别");
                }
                zoomBigButton.setEnabled(false);
                zoomSmallButton.setEnabled(true);
                break;
            case 3:
                if (zoomSmallButton.isEnabled()) {
                    showToast("已缩小至最低级别");
                }
                zoomBigButton.setEnabled(true);
                zoomSmallButton.setEnabled(false);
                break;
        }
    }

    /**
     * 计算地图围栏
     */
    private void computeFence() {
        // If the box is not exactly two points of two numbers each, the fence is cleared and
        // isInFence returns false.
        if (route.bbox == null || route.bbox.size() != 2) {
            fenceLngs = null;
            fenceLats = null;
            return;
        }
        List<Double> bbox1 = route.bbox.get(0);
        List<Double> bbox2 = route.bbox.get(1);
        if (bbox1 == null || bbox1.size() != 2) {
            fenceLngs = null;
            fenceLats = null;
            return;
        }
        if (bbox2 == null || bbox2.size() != 2) {
            fenceLngs = null;
            fenceLats = null;
            return;
        }

        double lon1 = bbox1.get(0);
        double lat1 = bbox1.get(1);
        double lon2 = bbox2.get(0);
        double lat2 = bbox2.get(1);

        // Vertices run corner 1, (lon1, lat2), corner 2, (lon2, lat1), then corner 1 again to
        // close the ring. Example: box [[120, 30], [121, 31]] gives lngs 120, 120, 121, 121, 120
        // and lats 30, 31, 31, 30, 30.
        fenceLngs = new ArrayList<>();
        fenceLats = new ArrayList<>();

        fenceLngs.add(lon1);
        fenceLats.add(lat1);

        fenceLngs.add(lon1);
        fenceLats.add(lat2);

        fenceLngs.add(lon2);
        fenceLats.add(lat2);

        fenceLngs.add(lon2);
        fenceLats.add(lat1);

        fenceLngs.add(lon1);
        fenceLats.add(lat1);
    }

    /**
     * Centers the marker on the point by moving its left and top margins back by half the width
     * and height in its layout params. Example: point (200, 300) with a 40 by 40 marker gives
     * margins 180 and 280. The right and bottom margins are kept.
     */
    private void placeLocationMarker(Point point) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(locationView.getLayoutParams());
        margin.setMargins((int) point.x - margin.width / 2, (int) point.y - margin.height / 2,
                margin.rightMargin, margin.bottomMargin);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(margin);
        locationView.setVisibility(View.VISIBLE);
        locationView.setLayoutParams(params);
    }


    /**
     * If the material can play, its media opens and its coupon is saved to preferences. Otherwise
     * only a toast is shown.
     */
    private void initMaterialHelper() {
        materialHelper = new PayServiceManager(this, new PayServiceManager.PayServiceListener() {
            @Override
            public void onMaterialReady(Material material) {
                if (material.is_can_play) {
                    openMedia(material.type, material.material_url, material.id);
                    spUtil.setUserCoupon(material.coupon);
                } else {
                    showToast("没有优惠券不能播放");
                }
            }
        });
    }

    /**
     * Type 5 opens the video player and type 3 opens the feature game page; any other type does
     * nothing. Both branches read selectedName, and the video branch also reads selectedScenic, so
     * these must be set first.
     */
    private void openMedia(int type, String contentUrl, int id) {
        if (type == 5) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("name", selectedName);
            intent.putExtra("thumbnail", selectedScenic.thumbnail);
            intent.putExtra("video_size", selectedScenic.size);
            intent.putExtra("video", contentUrl);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(context, FeatureGameActivity.class);
            intent.putExtra("name", selectedName);
            intent.putExtra("url", contentUrl);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    /**
     * mapView is null until createView has run, so visas are refreshed only once the map exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.refreshVisas();
        }
    }

    /**
     * Closes the facility panel so it is not still open when the fragment returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        //隐藏掉dialog
        if (pubDialog.getVisibility() == View.VISIBLE)
            pubDialog.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        //暂未使用
    }

    @Override
    protected void onNetworkError() {
        //暂未使用
    }

    /**
     * With no fence, or outside it, the marker is hidden. Inside the fence, moveToLocation returns
     * the screen point that positions the marker.
     */
    public void onLocationChanged(Location loc, boolean inFence) {
        if (!isInFence(loc.getLon(), loc.getLat())) {
            locationView.setVisibility(View.GONE);
        } else {
            Point point = mapView.moveToLocation(loc.getLon(), loc.getLat(), false);
            placeLocationMarker(point);
        }
    }

    /**
     * Each list needs at least three vertices. A fence built by computeFence has five, so this
     * check fails only when the fence was cleared.
     */
    private boolean isInFence(double lon, double lat) {
        if (fenceLngs == null
                || fenceLngs.size() < 3
                || fenceLats == null
                || fenceLats.size() < 3
                ) {
            return false;
        }
        return MathUtil.isPointInPolygon(fenceLngs, fenceLats, lon, lat);
    }

    /**
     * The zoom buttons pass MapView's result code straight to updateZoomButtons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zoom_big:
                updateZoomButtons(mapView.zoomIn());
                break;
            case R.id.zoom_small:
                updateZoomButtons(mapView.zoomOut());
                break;
            default:
                break;
        }
    }


    /**
     * 景点单击事件监听
     */
    private class PoiLeftClickListener implements MapView.OnPoiLeftClickListener {
        /**
         * A point whose content_type is not scenic spot is treated as media. A negative
         * material_id stops with a toast. The name is cut at the first #, so Old Bridge#2 becomes
         * Old Bridge. content_type 5 maps to type 3 (game page), and any other maps to type 5
         * (video). Free media open at once with content_url; paid media go through materialHelper,
         * whose callback opens material_url. A scenic spot opens its detail page with autoplay.
         */
        @Override
        public void onPoiLeftClick(TravelAreaScenic data) {
            if (data.content_type != TravelSpotInfo.CATEGORY_SCENIC_SPOT) {//content_type1=景点
                if (data.material_id < 0) {
                    showToast(getString(R.string.material_null));
                    return;
                }
                selectedScenic = data;
                selectedName = data.name.split("#")[0];
                int type = data.content_type == 5 ? 3 : 5;
                if (data.is_free) {
                    openMedia(type, data.content_url, data.material_id);
                } else {
                    //免费优惠券检测
                    if (materialHelper == null) {
                        initMaterialHelper();
                    }
                    materialHelper.requestPayMaterial(type, data.material_id);
                }
            } else {
                Intent intent = new Intent(context, ScenicSpotDetailActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("autoplay", true);
                startActivity(intent);
            }
        }
    }

    /**
     * 景点右击事件监听
     */
    private class PoiRightClickListener implements MapView.OnPoiRightClickListener {
        /**
         * Content type 4 opens the storytelling detail page. Every other type, scenic spots
         * included, opens the scenic spot detail page, passing the point id.
         */
        @Override
        public void onPoiRightClick(TravelAreaScenic data) {
            Intent intent;
            if (data.content_type == TravelSpotInfo.CATEGORY_STORYTELLING) {
                intent = new Intent(context, SyorytellingDetailActivity.class);
            } else {
                intent = new Intent(context, ScenicSpotDetailActivity.class);
            }
            intent.putExtra("id", data.id);
            startActivity(intent);
        }
    }

    /**
     * 实时定位事件监听
     */
    private class MapLocationListener implements MapView.OnLocationListener {
        /**
         * Places the marker at the point the map reports. Unlike onLocationChanged, this makes no
         * fence check.
         */
        @Override
        public void onLocation(Point point) {
            placeLocationMarker(point);
        }
    }

    /**
     * 地图放大缩小监听
     */
    private class MapZoomListener implements MapView.OnMapZoomListener {
        /**
         * Passes result codes reported by the map to updateZoomButtons.
         */
        @Override
        public void onZoomChanged(int clickResult) {
            updateZoomButtons(clickResult);
        }
    }

    /**
     * 地图签证点事件监听
     */
    private class VisaClickListener implements MapView.OnVisaClickListener {
        /**
         * A VISAS_TYPE_EXTRA visa opens the cycling page with no extras. Any other type opens the
         * task page with the visa's order number.
         */
        @Override
        public void onVisaClick(Visas visa) {
            if (visa.visa_type == Visas.VISAS_TYPE_EXTRA) {
                Intent intent = new Intent(getActivity(), CyclingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), TaskInfoActivity.class);
                intent.putExtra("visaNum", visa.num);
                startActivity(intent);
            }
        }
    }

    /**
     * 设施点击事件监听
     */
    private class FacilityClickListener implements MapView.OnPubClickListener {
        /**
         * Loads the facility's extra text, with its images, into the panel and shows the panel.
         * onPubClear hides it.
         */
        @Override
        public void onPubClick(TravelAreaPublicFacilities facilities) {
            pubDescView.loadDescriptionWithImages(facilities.extra);
            if (pubDialog.getVisibility() != View.VISIBLE)
                pubDialog.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPubClear() {
            if (pubDialog.getVisibility() == View.VISIBLE)
                pubDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the gallery at the tapped position with the full image list, as the panel listener in
     * initViews does.
     */
    private class ImageClickListener implements PubDescDialog.OnImageClickListener {
        @Override
        public void onImageClick(int position, ArrayList<String> images) {
            Intent intent = new Intent(getActivity(), BannerActivity.class);
            intent.putStringArrayListExtra("images", images);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * 地图载入后回调 接口
     */
    private class MapLoadListener implements MapView.OnLoadCompleteListener {
        /**
         * Closes the progress dialog that loadMap opened.
         */
        @Override
        public void onLoadComplete() {
            hideProgress();
        }
    }
}
