/*
 * Runs the main scenic-area map screen. Startup goes onStart, then permission grant, then an
 * update check, then loadAreaData. The area and range responses each increment rangeLoadCount, so
 * the route chooser can open once both have arrived. AMap location fixes are converted to WGS84
 * and stored on the application; locate reads a position back, tests it against the area polygon
 * and asks the API to map it onto the drawn map. Map POI taps open detail, video or game screens,
 * requesting payment first for content that is not free, and the "more" panel switches the map's
 * route mode.
 */
package com.garsarel.travel.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nineoldandroids.view.ViewHelper;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.AccountUser;
import com.garsarel.travel.bean.GeoJsonMultiPoint;
import com.garsarel.travel.bean.GpsMapping;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.bean.Point;
import com.garsarel.travel.bean.Range;
import com.garsarel.travel.bean.TravelArea;
import com.garsarel.travel.bean.TravelAreaPublicFacilities;
import com.garsarel.travel.bean.TravelAreaScenic;
import com.garsarel.travel.bean.TravelAreaSubPoi;
import com.garsarel.travel.bean.TravelSpotInfo;
import com.garsarel.travel.location.Gps;
import com.garsarel.travel.location.GpsStateChecker;
import com.garsarel.travel.network.ApiClient.AreaListener;
import com.garsarel.travel.network.ApiClient.GpsMappingListener;
import com.garsarel.travel.network.ApiClient.HotspotListener;
import com.garsarel.travel.network.ApiClient.PoiListener;
import com.garsarel.travel.network.ApiClient.RangeListener;
import com.garsarel.travel.network.ApiClient.UserListener;
import com.garsarel.travel.receiver.NetBroadcastReceiver;
import com.garsarel.travel.service.LocationService;
import com.garsarel.travel.utils.CoordTransform;
import com.garsarel.travel.utils.MathUtil;
import com.garsarel.travel.utils.PayServiceManager;
import com.garsarel.travel.utils.PermissionManager;
import com.garsarel.travel.utils.UpdateManager;
import com.garsarel.travel.view.CustomDialog;
import com.garsarel.travel.view.HelpDialog;
import com.garsarel.travel.view.PassportDialog;
import com.garsarel.travel.view.PubDescDialog;
import com.garsarel.travel.view.PubDescView;
import com.garsarel.travel.view.RouteDialog;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.mapView.LocationView;
import com.garsarel.travel.view.mapView.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is spread over the bound views and the fields below, and the nested listener
 * classes read and write those fields directly. Most flows are callbacks that fire in whatever
 * order the network and system deliver them.
 */
public class ScenicAreaActivity extends BaseActivity {

    private final static String TAG = "ScenicAreaActivity";
    /**
     * Fully transparent colour used by resetMoreBackgrounds to clear the backgrounds of several
     * "more" entries.
     */
    private final static String TRANSPARENT_COLOR = "#00000000";
    private final static String LIGHT_GRAY_COLOR = "#EAEAEA";
    @BindView(R.id.about_as)
    RelativeLayout aboutAs;
    @BindView(R.id.passport)
    ImageView mPassport;
    @BindView(R.id.route)
    ImageView mRoute;
    @BindView(R.id.location)
    ImageView mLocation;
    @BindView(R.id.zoom_small)
    Button mZoomSmall;
    @BindView(R.id.more_grid_gone)
    View mMoreGridGone;
    @BindView(R.id.pub_dialog)
    View mPubDialog;
    @BindView(R.id.pub_dialog_content)
    PubDescView mPubDialogContent;
    @BindView(R.id.drawer_main_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.more_grid)
    View moreGrid;
    @BindView(R.id.more_horizontal)
    View moreHorizontal;
    @BindView(R.id.moreScenicSpot)
    View moreScenicSpot;
    @BindView(R.id.moreScenicSpotGrid)
    View moreScenicSpotGrid;
    @BindView(R.id.moreTicketOffice)
    View moreTicketOffice;
    @BindView(R.id.moreTicketOfficeGrid)
    View moreTicketOfficeGrid;
    @BindView(R.id.moreServiceCenter)
    View moreServiceCenter;
    @BindView(R.id.moreServiceCenterGrid)
    View moreServiceCenterGrid;
    @BindView(R.id.moreShop)
    View moreShop;
    @BindView(R.id.moreShopGrid)
    View moreShopGrid;
    @BindView(R.id.moreWc)
    View moreWc;
    @BindView(R.id.moreWcGrid)
    View moreWcGrid;
    @BindView(R.id.moreEntrance)
    View moreEntrance;
    @BindView(R.id.moreEntranceGrid)
    View moreEntranceGrid;
    @BindView(R.id.moreCulturalShow)
    View moreCulturalShow;
    @BindView(R.id.moreCulturalShowGrid)
    View moreCulturalShowGrid;
    @BindView(R.id.moreBicycle)
    View moreBicycle;
    @BindView(R.id.moreBicycleGrid)
    View moreBicycleGrid;
    @BindView(R.id.morePictures)
    View morePictures;
    @BindView(R.id.morePicturesGrid)
    View morePicturesGrid;
    @BindView(R.id.moreAnswer)
    View moreAnswer;
    @BindView(R.id.moreAnswerGrid)
    View moreAnswerGrid;
    @BindView(R.id.moreQuestionnaire)
    View moreQuestionnaire;
    @BindView(R.id.moreQuestionnaireGrid)
    View moreQuestionnaireGrid;
    @BindView(R.id.moreFeedback)
    View moreFeedback;
    @BindView(R.id.moreFeedbackGrid)
    View moreFeedbackGrid;
    @BindView(R.id.moreGuide)
    View moreGuide;
    @BindView(R.id.moreGuideGrid)
    View moreGuideGrid;
    @BindView(R.id.open)
    View open;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.mapLocation)
    LocationView mLocationView;

    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.userStatus)
    TextView userStatus;
    @BindView(R.id.userCoupon)
    TextView userCoupon;
    @BindView(R.id.userLogoff)
    TextView userLogoff;
    @BindView(R.id.userSuggest)
    RelativeLayout userSuggest;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.help)
    ImageView mHelp;
    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.video_bg)
    View videoBg;
    @BindView(R.id.skip_welcome_video)
    TextView skipWelcomeVideo;
    @BindView(R.id.zoom_big)
    Button mZoomBig;
    @BindView(R.id.map)
    MapView mMap;
    /**
     * Area geometry from the last AreaDataCallback; positionRange is the source for the
     * rangeLongitudes/rangeLatitudes polygon lists.
     */
    private GeoJsonMultiPoint multiPoint;
    private String scenicName;
    /**
     * Set before a paid material request, because openMaterial and onActivityResult read its
     * thumbnail, size, content type and material id when the payment result comes back.
     */
    private TravelAreaScenic selectedScenic;
    private Gps gpsHelper;
    private Intent answerIntent;
    private Intent questionnaireIntent;
    private Intent feedbackIntent;
    private Intent guideIntent;
    private PayServiceManager materialPlayer;
    private HelpDialog helpDialog;
    /**
     * Playback offset saved in onPause and restored in onResume, so the welcome video continues
     * from where it stopped.
     */
    private int videoPosition;
    /**
     * Counts the two startup responses: one from AreaDataCallback and one from a non-empty
     * getZoneBbox result. The route chooser opens automatically only when the count reaches
     * exactly 2. An empty range list never counts, so the chooser then does not open this way.
     */
    private int rangeLoadCount;
    private UpdateManager updateManager;
    private NetBroadcastReceiver netBroadcastReceiver;
    private Intent locationServiceIntent;
    private String answerUrl;

    /**
     * Vertex lists built by computeRangePolygon with the first vertex repeated at the end; they
     * stay null while there is no usable polygon, which makes isInScenicRange return false.
     */
    private GeoJsonMultiPoint positionRange;
    private List<Double> rangeLongitudes;
    private List<Double> rangeLatitudes;

    /**
     * Becomes true when permissions are granted, so onStart stops asking again on later starts.
     */
    private boolean initialized;
    /**
     * True when loadAreaData is playing the welcome video; the automatic route chooser is then
     * suppressed, because the passport dialog opens the chooser when it is dismissed.
     */
    private boolean videoSkipped;
    /**
     * Set by onRequestFailed so that the next onResume, after returning from the network error
     * screen, repeats the update check and retries loading.
     */
    private boolean welcomeDone = false;

    private AMapLocationClient locationClient;
    public AMapLocationClientOption mLocationOption;
    /**
     * Receives AMap fixes. A fix is used only when the error code is 0, and only a non-null
     * converted position is stored on the application. Failed fixes leave the previously stored
     * position in place.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    // AMap reports gcj02, convert it to wgs84
                    Location gcj = new Location(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    Location wgs = CoordTransform.gcjToWgs(gcj);

                    if (wgs != null) {
                        MainApplication.getInstance().setCurrentLocation(wgs);
                    }

                }
            }
        }
    };

    /**
     * Result of the update check. A confirmed update takes the failure path (error screen, then a
     * retry on resume); no update or a deferred update goes on to load the area data.
     */
    private UpdateManager.UpdateListener updateCallback = new UpdateManager.UpdateListener() {

        @Override
        public void onUpdateConfirmed() {
            onRequestFailed();
        }

        @Override
        public void onNoUpdate() {
            loadAreaData();
        }

        @Override
        public void onUpdateDeferred() {
            loadAreaData();
        }
    };

    /**
     * Builds the AMap client once: high-accuracy mode, one fix per second, address lookup on, mock
     * locations off, 10 s network timeout.
     */
    private void initLocationClient() {
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置定位参数
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        //单位是毫秒
        mLocationOption.setHttpTimeOut(10000);
        locationClient.setLocationOption(mLocationOption);
    }

    /**
     * Starts LocationService in the background; called once permissions are granted, alongside the
     * update check.
     */
    private void startLocationService() {
        Log.d("ScenicAreaActivity", "startLocation()");
        locationServiceIntent = new Intent(ScenicAreaActivity.this, LocationService.class);
        this.startService(locationServiceIntent);
    }

    /**
     * Creates the client on first use, so repeated calls reuse the same client and listener.
     */
    private void startLocation() {
        if (locationClient == null) {
            initLocationClient();
        }
        //启动定位
        locationClient.startLocation();

    }

    /**
     * Stops updates and releases the client; nothing happens when no client was ever created.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            //销毁定位客户端
            locationClient.onDestroy();
        }
    }

    /**
     * Runs the paid-content flow. When a requested material comes back playable it is opened and
     * the coupon count it returns is saved; otherwise a toast reports that there is no coupon to
     * play it.
     */
    private void initMaterialPlayer() {
        materialPlayer = new PayServiceManager(this, new PayServiceManager.PayServiceListener() {
            @Override
            public void onMaterialReady(Material material) {
                if (material.is_can_play) {
                    // open material;
                    openMaterial(material.type, material.material_url, material.id);
                    spUtil.setUserCoupon(material.coupon);
                } else {
                    showToast("没有优惠券不能播放");
                }
            }
        });
    }

    /**
     * Only two material types open anything: 5 opens the video player and 3 opens
     * FeatureGameActivity, and any other type is ignored. The video branch reads selectedScenic,
     * so it must have been set before the request.
     */
    private void openMaterial(int type, String url, int id) {
        Intent intent;
        if (type == 5) {
            intent = new Intent(appContext, VideoPlayActivity.class);
            intent.putExtra("name", scenicName);
            intent.putExtra("thumbnail", selectedScenic.thumbnail);
            intent.putExtra("video_size", selectedScenic.size);
            intent.putExtra("video", url);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if (type == 3) {
            intent = new Intent(appContext, FeatureGameActivity.class);
            intent.putExtra("name", scenicName);
            intent.putExtra("url", url);
            intent.putExtra("id", id);
            startActivity(intent);

            Log.d(TAG, (scenicName == null) ? "null" : scenicName);
        }
    }

    /**
     * Layout, material player and update manager are created first. The rest of startup waits on
     * the permission callback, which runs only after onStart has requested permissions.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scenic_area);
        initMaterialPlayer();
        updateManager = new UpdateManager(this);
        permissionHelper.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionsGranted() {
                initialized = true;

                startLocationService();
                updateManager.checkUpdate(updateCallback);
            }
        });
    }

    @Override
    protected void initData() {
        initTitleAndDrawer();
    }

    /**
     * Connects the map callbacks and routes every clickable view through handleClick. Each "more"
     * entry exists both in the horizontal bar and in the grid, and both copies are registered so
     * they share one case.
     */
    @Override
    protected void initViews() {
        mMap.setPoiLeftClickListener(new ScenicLeftClickListener());
        mMap.setPoiRightClickListener(new ScenicRightClickListener());
        mMap.setSubPoiListener(new SubPoiListener());
        mMap.setLocationListener(new MapLocationListener());
        mMap.setOnMapZoomListener(new MapZoomListener());
        mMap.setOnPubClickListener(new PubDialogListener());

        mLocation.setOnClickListener(this);
        mRoute.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        mPassport.setOnClickListener(this);
        userSuggest.setOnClickListener(this);
        aboutAs.setOnClickListener(this);
        userLogoff.setOnClickListener(this);
        videoBg.setOnClickListener(this);
        skipWelcomeVideo.setOnClickListener(this);
        videoView.setOnCompletionListener(new VideoCompletionListener());

        mZoomSmall.setOnClickListener(this);
        mZoomBig.setOnClickListener(this);


        close.setOnClickListener(this);
        open.setOnClickListener(this);
        mMoreGridGone.setOnClickListener(this);

        moreScenicSpot.setOnClickListener(this);
        moreScenicSpotGrid.setOnClickListener(this);
        moreTicketOffice.setOnClickListener(this);
        moreTicketOfficeGrid.setOnClickListener(this);
        moreServiceCenter.setOnClickListener(this);
        moreServiceCenterGrid.setOnClickListener(this);
        moreShop.setOnClickListener(this);
        moreShopGrid.setOnClickListener(this);
        moreWc.setOnClickListener(this);
        moreWcGrid.setOnClickListener(this);
        moreEntrance.setOnClickListener(this);
        moreEntranceGrid.setOnClickListener(this);
        moreCulturalShow.setOnClickListener(this);
        moreCulturalShowGrid.setOnClickListener(this);
        moreBicycle.setOnClickListener(this);
        moreBicycleGrid.setOnClickListener(this);
        morePictures.setOnClickListener(this);
        morePicturesGrid.setOnClickListener(this);
        moreAnswer.setOnClickListener(this);
        moreAnswerGrid.setOnClickListener(this);
        moreQuestionnaire.setOnClickListener(this);
        moreQuestionnaireGrid.setOnClickListener(this);
        moreFeedback.setOnClickListener(this);
        moreFeedbackGrid.setOnClickListener(this);
        moreGuide.setOnClickListener(this);
        moreGuideGrid.setOnClickListener(this);

        //set image listener
        mPubDialogContent.setOnImageClickListener(new PubDescView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, ArrayList<String> imageUrls) {
                Intent bannerIntent = new Intent(ScenicAreaActivity.this, BannerActivity.class);
                bannerIntent.putStringArrayListExtra("images", imageUrls);
                bannerIntent.putExtra("position", position);
                startActivity(bannerIntent);
            }
        });
    }

    /**
     * Dispatches on view id. Paired bar/grid ids fall through to the same case. Selecting a
     * category closes the grid if it is open.
     */
    @Override
    protected void handleClick(int id) {
        switch (id) {
            case R.id.location:
                onLocation();
                break;
            case R.id.help:
                showHelp();
                break;
            case R.id.passport:
                startActivity(new Intent(this, TaskListActivity.class));
                break;
            case R.id.route:
                startActivity(new Intent(this, RecommendedRouteActivity.class));
                break;

            case R.id.zoom_small:
                // zoomOut/zoomIn return a status that updateZoomButtons turns into button
                // enablement.
                updateZoomButtons(mMap.zoomOut());
                break;
            case R.id.zoom_big:
                updateZoomButtons(mMap.zoomIn());
                break;



            case R.id.more_grid_gone:
                moreGrid.setVisibility(View.GONE);
                break;

            case R.id.skip_welcome_video:
                skipWelcomeVideo();
                break;
            case R.id.userSuggest:
                if (app.getSpUtil().isLogin())
                    startActivity(new Intent(appContext, FeedbackActivity.class));
                else startActivity(new Intent(appContext, LoginActivity.class));
                break;
            case R.id.about_as:

                startActivity(new Intent(appContext, AboutAsActivity.class));
                break;
            case R.id.userLogoff:
                showLogoffDialog();
                break;
            case R.id.close:
                moreGrid.setVisibility(View.GONE);
                break;

            // Scenic spot is the default category: everything else is cleared, then it is
            // reselected, which also leaves route mode.
            case R.id.moreScenicSpotGrid:
            case R.id.moreScenicSpot:
                clearMoreSelection();
                selectScenicSpot();
                if (moreGrid.getVisibility() == View.VISIBLE)
                    moreGrid.setVisibility(View.GONE);
                break;
            case R.id.moreTicketOfficeGrid:
            case R.id.moreTicketOffice:
                // The numbers passed here are the route modes handed to mMap.setRouteMode for each
                // category.
                selectMoreItem(moreTicketOffice, moreTicketOfficeGrid, 15);
                break;
            case R.id.moreServiceCenterGrid:
            case R.id.moreServiceCenter:
                selectMoreItem(moreServiceCenter, moreServiceCenterGrid, 13);
                break;
            case R.id.moreShopGrid:
            case R.id.moreShop:
                selectMoreItem(moreShop, moreShopGrid, 11);
                break;
            case R.id.moreWcGrid:
            case R.id.moreWc:
                selectMoreItem(moreWc, moreWcGrid, 10);
                break;
            case R.id.moreEntranceGrid:
            case R.id.moreEntrance:
                selectMoreItem(moreEntrance, moreEntranceGrid, 14);
                break;
            case R.id.moreCulturalShowGrid:
            case R.id.moreCulturalShow:
                selectMoreItem(moreCulturalShow, moreCulturalShowGrid, 20);
                break;
            case R.id.moreBicycleGrid:
            case R.id.moreBicycle:
                selectMoreItem(moreBicycle, moreBicycleGrid, 12);
                break;
            case R.id.morePicturesGrid:
            case R.id.morePictures:
                selectMoreItem(morePictures, morePicturesGrid, 30);
                break;
            // Answer, feedback, questionnaire and guide open their own screens and put the map
            // back on the scenic-spot default, so no route mode stays active behind them.
            case R.id.moreAnswerGrid:
            case R.id.moreAnswer:
                clearMoreSelection();
                openAnswer();
                selectScenicSpot();
                if (moreGrid.getVisibility() == View.VISIBLE)
                    moreGrid.setVisibility(View.GONE);
                break;
            case R.id.moreFeedbackGrid:
            case R.id.moreFeedback:
                clearMoreSelection();
                openFeedback();
                selectScenicSpot();
                if (moreGrid.getVisibility() == View.VISIBLE)
                    moreGrid.setVisibility(View.GONE);
                break;
            case R.id.moreQuestionnaireGrid:
            case R.id.moreQuestionnaire:
                clearMoreSelection();
                openQuestionnaire();
                selectScenicSpot();
                if (moreGrid.getVisibility() == View.VISIBLE)
                    moreGrid.setVisibility(View.GONE);
                break;
            case R.id.moreGuideGrid:
            case R.id.moreGuide:
                clearMoreSelection();
                openGuide();
                selectScenicSpot();
                if (moreGrid.getVisibility() == View.VISIBLE)
                    moreGrid.setVisibility(View.GONE);
                break;
            case R.id.open:
                moreGrid.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showHelp() {
        if (helpDialog == null)
            helpDialog = new HelpDialog(this);
        helpDialog.show();
    }

    /**
     * Zoom status 1 enables both buttons. Status 2 (maximum) disables zoom-in, and status 3
     * (minimum) disables zoom-out. The toast shows only while the button being disabled is still
     * enabled, so repeated taps at a limit do not toast again. Other values leave the buttons
     * unchanged.
     */
    private void updateZoomButtons(int zoomResult) {
        switch (zoomResult) {
            case 1:
                mZoomBig.setEnabled(true);
                mZoomSmall.setEnabled(true);
                break;
            case 2:
                if (mZoomBig.isEnabled())
                    showToast("已放大至最高级别");
                mZoomBig.setEnabled(false);
                mZoomSmall.setEnabled(true);
                break;
            case 3:
                if (mZoomSmall.isEnabled())
                    showToast("已缩小至最低级别");
                mZoomBig.setEnabled(true);
                mZoomSmall.setEnabled(false);
                break;
        }
    }

    /**
     * Every call re-puts the url extra on the same intent, so answerUrl's value when the panel is
     * opened is what AnswerActivity receives.
     */
    private void openAnswer() {
        // The intent is built once; the url extra is set on each open, so a url that loaded
        // later reaches it.
        if (answerIntent == null) {
            answerIntent = new Intent(this, AnswerActivity.class);
        }
        answerIntent.putExtra("url",answerUrl);
        startActivity(answerIntent);
    }

    /**
     * Intents for these screens are created on first open and reused afterwards.
     */
    private void openQuestionnaire() {
        if (questionnaireIntent == null)
            questionnaireIntent = new Intent(this, QuestionnaireActivity.class);
        startActivity(questionnaireIntent);
    }

    private void openFeedback() {
        if (feedbackIntent == null)
            feedbackIntent = new Intent(this, FeedbackActivity.class);
        startActivity(feedbackIntent);
    }

    private void openGuide() {
        if (guideIntent == null)
            guideIntent = new Intent(this, GuideInfoActivity.class);
        startActivity(guideIntent);
    }

    /**
     * Confirming logs the user out locally: the login flag is cleared, the stored HTTP session is
     * cleared and the drawer closes. Cancelling only dismisses the dialog.
     */
    private void showLogoffDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        builder.setTitle(getString(R.string.dialog_title));
        builder.setMessage(getString(R.string.user_logoff));
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                app.getSpUtil().setLogin(false);
                app.getSpUtil().setHttpSession("");
                mDrawerLayout.closeDrawers();
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Toggles a category. If neither copy of the pair was selected, all selections are cleared and
     * the pair is selected with its route mode. If the pair was already selected, the map goes
     * back to the scenic-spot default. Example: tapping the WC entry once sets mode 10; tapping it
     * again clears mode 10 and reselects scenic spot.
     */
    private void selectMoreItem(View view, View grid, int mode) {
        if (moreGrid.getVisibility() == View.VISIBLE)
            moreGrid.setVisibility(View.GONE);

        // This must be read before clearMoreSelection, which would otherwise make every pair look
        // unselected.
        boolean needSelectScenic = isBothUnselected(view, grid);

        clearMoreSelection();

        if (needSelectScenic)
            selectPair(view, grid, mode);
        else selectScenicSpot();
    }

    /**
     * Marks the default category in both bar and grid, and clears any route mode on the map.
     */
    private void selectScenicSpot() {
        moreScenicSpot.setSelected(true);
        moreScenicSpotGrid.setSelected(true);

        mMap.clearRouteMode();
    }

    private boolean isBothUnselected(View view, View grid) {
        return !view.isSelected() && !grid.isSelected();
    }

    /**
     * Mode 0 would select the views without changing the map's route mode.
     */
    private void selectPair(View view, View grid, int mode) {
        view.setSelected(true);
        grid.setSelected(true);
        if (mode != 0)
            mMap.setRouteMode(mode);
    }

    /**
     * Also hides the public-facility description panel, so switching category never leaves a stale
     * description open.
     */
    private void clearMoreSelection() {
        moreScenicSpot.setSelected(false);
        moreScenicSpotGrid.setSelected(false);

        moreTicketOffice.setSelected(false);
        moreTicketOfficeGrid.setSelected(false);

        moreServiceCenter.setSelected(false);
        moreServiceCenterGrid.setSelected(false);

        moreShop.setSelected(false);
        moreShopGrid.setSelected(false);

        moreWc.setSelected(false);
        moreWcGrid.setSelected(false);

        moreEntrance.setSelected(false);
        moreEntranceGrid.setSelected(false);

        moreCulturalShow.setSelected(false);
        moreCulturalShowGrid.setSelected(false);

        moreBicycle.setSelected(false);
        moreBicycleGrid.setSelected(false);

        morePictures.setSelected(false);
        morePicturesGrid.setSelected(false);

        moreAnswer.setSelected(false);
        moreAnswerGrid.setSelected(false);

        if (mPubDialog.getVisibility() == View.VISIBLE)
            mPubDialog.setVisibility(View.GONE);
    }

    private void resetMoreBackgrounds() {
        int transparent = Color.parseColor(TRANSPARENT_COLOR);
        moreServiceCenter.setBackgroundColor(transparent);
        moreShop.setBackgroundColor(transparent);
        moreBicycle.setBackgroundColor(transparent);
        moreWc.setBackgroundColor(transparent);
        moreEntrance.setBackgroundColor(transparent);
    }

    /**
     * Used both for request errors and for a confirmed update. It re-enables skipping, hides the
     * spinner and opens the network error screen. welcomeDone makes onResume retry the update
     * check afterwards.
     */
    @Override
    protected void onRequestFailed() {
        skipWelcomeVideo.setEnabled(true);
        hideLoading();
        welcomeDone = true;
        startActivity(new Intent(appContext, NetworkUnavailableActivity.class));
    }

    /**
     * Starts with scenic spot selected, matching the default restored by selectScenicSpot.
     */
    private void initTitleAndDrawer() {
        moreScenicSpot.setSelected(true);
        moreScenicSpotGrid.setSelected(true);
        setupTitleBar();
        setupDrawer();
    }

    /**
     * Plays the bundled welcome clip over the map; it ends either on completion or when the user
     * taps skip.
     */
    private void playWelcomeVideo() {
        videoBg.setVisibility(View.VISIBLE);

        String uri = "android.resource://" + getPackageName() + "/" + R.raw.welcome;
        videoView.setVideoPath(uri);
        videoView.start();
    }

    /**
     * Stops playback and swaps in a fresh VideoView that is not in the layout. From then on,
     * onPause and onResume pause, seek and start that detached view instead of restarting the
     * welcome clip. It then shows the passport dialog.
     */
    private void skipWelcomeVideo() {
        videoView.stopPlayback();
        videoView = new VideoView(this);
        videoBg.setVisibility(View.GONE);

        showPassport();
        registerShopReceiver();
    }

    /**
     * markUsed flips the first-run flag, so later loadAreaData calls show a spinner instead of the
     * video and onStart registers the shop receiver directly.
     */
    private void showPassport() {
        spUtil.markUsed();

        PassportDialog dialog = new PassportDialog(this);
        dialog.setOnPassportListener(new PassportDialog.OnPassportListener() {
            @Override
            public void onGoToSee() {
                startActivity(new Intent(appContext, RecommendedRouteActivity.class));
            }

            @Override
            public void onPassportDismiss() {
                showRouteChooser();
            }
        });
        dialog.show();
    }

    /**
     * The route dialog opens only when the application reports the user as in range; otherwise
     * nothing is shown. The chosen position is passed to RecommendedRouteActivity as "index".
     */
    private void showRouteChooser() {
        if (app.isInRange()) {
            RouteDialog routeDialog = new RouteDialog(this, new RouteDialog.RouteSelectListener() {
                @Override
                public void onRouteSelected(int position) {
                    Intent routeIntent = new Intent(ScenicAreaActivity.this, RecommendedRouteActivity.class);
                    routeIntent.putExtra("index", position);
                    startActivity(routeIntent);
                }
            });
            routeDialog.show();
        }
    }

    /**
     * Locking the drawer closed blocks opening it by swipe. While it slides, the main content
     * (child 0) shifts by drawer width times offset; for example, a 300 px drawer at offset 0.5
     * moves the content 150 px.
     */
    private void setupDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // shift the main content along with the drawer
                ViewHelper.setTranslationX(((mDrawerLayout).getChildAt(0)), drawerView.getMeasuredWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * The left icon opens user info when logged in and the login screen otherwise; the search
     * action opens the scenic spot list.
     */
    private void setupTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.myself_selector);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.getSpUtil().isLogin())
                    openUserInfo();
                else startActivity(new Intent(appContext, LoginActivity.class));
            }
        });
        mTitleBar.setTitle("西安城墙");
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.base_action_bar_msg_search_selector) {
            @Override
            public void performAction(View view) {
                Intent scenicListIntent = new Intent(appContext, ScenicSpotListActivity.class);
                startActivity(scenicListIntent);
            }
        });
        mTitleBar.setBackgroundColor(Color.WHITE);
    }

    private void openUserInfo() {
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    /**
     * On first run the welcome video plays and videoSkipped is set; on later runs a loading
     * spinner shows instead. Both requests start immediately either way, so data loads while the
     * video plays.
     */
    private void loadAreaData() {
        if (!spUtil.isUsed()) {
            videoSkipped = true;
            playWelcomeVideo();
        } else {
            showLoading(getString(R.string.progress_loading));
        }

        apiClient.getTravelArea(new AreaDataCallback(), new RequestErrorHandler());

        apiClient.getZoneBbox(new RangeListener() {
            @Override
            public void onRanges(List<Range> ranges) {
                if (ranges != null && ranges.size() > 0) {
                    // Only the first range's bbox is stored; further entries are ignored.
                    app.setRange(ranges.get(0).bbox);
                    rangeLoadCount++;
                    if (rangeLoadCount == 2 && !videoSkipped)
                        showRouteChooser();
                }
            }
        });
    }

    /**
     * Flattens position_range into parallel longitude and latitude lists for the point-in-polygon
     * test. It needs at least three vertices, each exactly [lon, lat]. Any malformed vertex leaves
     * both lists null. Example: a triangle A, B, C gives four entries per list, A B C A, because
     * the first vertex is appended again to close the ring.
     */
    private void computeRangePolygon() {
        if (positionRange == null) return;
        if (positionRange.coordinates == null) return;
        if (positionRange.coordinates.size() < 3) return;
        rangeLongitudes = new ArrayList<>();
        rangeLatitudes = new ArrayList<>();

        for (List<Double> vertex : positionRange.coordinates) {
            if (vertex.size() != 2) {
                rangeLongitudes = null;
                rangeLatitudes = null;
                return;
            }
            rangeLongitudes.add(vertex.get(0));
            rangeLatitudes.add(vertex.get(1));
        }

        // close the polygon.
        rangeLongitudes.add(positionRange.coordinates.get(0).get(0));
        rangeLatitudes.add(positionRange.coordinates.get(0).get(1));
    }

    /**
     * Request code 300 resumes a payment for the remembered selectedScenic. Content type 5 is
     * requested as material type 3; any other type is requested as 5, but only when a material id
     * exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (selectedScenic != null) {
                    if (selectedScenic.content_type == 5) {
                        materialPlayer.requestPayMaterial(3, selectedScenic.material_id);
                    } else {
                        if (selectedScenic.material_id < 0) {
                            showToast(getString(R.string.material_null));
                        } else
                            materialPlayer.requestPayMaterial(5, selectedScenic.material_id);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saving the position here is what lets onResume seek back to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
        videoPosition = videoView.getCurrentPosition();
    }

    /**
     * After a failure, welcomeDone triggers one more update check, and so another loadAreaData.
     * Every resume also refreshes the position marker without toasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (welcomeDone) {
            welcomeDone = false;
            updateManager.checkUpdate(updateCallback);
        }
        videoView.resume();
        videoView.seekTo(videoPosition);
        videoView.start();
        locate(false);
    }

    /**
     * Hotspots are fetched only while the application has none cached. The shop receiver is
     * registered here only after first use; on first run that happens when the welcome video ends.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!initialized) permissionHelper.requestPermissions(this);
        if (app.getHotspotList() == null) apiClient.getHotspots(hotspotCallback);
        if (spUtil.isUsed()) registerShopReceiver();
    }

    /**
     * Releases both location sources and cancels any update download in progress.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gpsHelper != null) {
            gpsHelper.stopUpdates();
            gpsHelper = null;
        }
        stopLocation();
        updateManager.cancelDownload();
    }

    /**
     * Caches the hotspot list on the application, which keeps onStart from fetching it again.
     */
    private HotspotListener hotspotCallback = new HotspotListener() {
        @Override
        public void onHotspots(List<Hotspot> list) {
            app.setHotspotList(list);
        }
    };

    /**
     * The polygon must be built before locate(false) runs, or the position test would see no range
     * and hide the marker. This response is the other half of the rangeLoadCount pair.
     */
    private class AreaDataCallback implements AreaListener {
        @Override
        public void onArea(TravelArea area) {
            skipWelcomeVideo.setEnabled(true);
            hideLoading();
            multiPoint = area.multipoint;
            positionRange = area.position_range;
            computeRangePolygon();
            mMap.setMapData(area);
            answerUrl = area.answer;

            locate(false);
            rangeLoadCount++;
            if (rangeLoadCount == 2 && !videoSkipped) showRouteChooser();
        }
    }

    /**
     * Hands sub-POIs fetched for a tapped spot to the map to draw.
     */
    private class SubPoiCallback implements PoiListener {
        @Override
        public void onPois(List<TravelAreaSubPoi> pois) {
            mMap.setSubPois(pois);
        }
    }

    /**
     * Fills the drawer's user fields and stores the coupon count and payment flag. A null user
     * leaves everything unchanged.
     */
    private class AccountCallback implements UserListener {
        @Override
        public void onUser(AccountUser user) {
            if (user != null) {
                userId.setText(user.id + "");

                if (user.payment)
                    userStatus.setText(R.string.payment_ok);
                else userStatus.setText(R.string.payment_error);

                String coupon = getResources().getString(R.string.user_coupon);
                userCoupon.setText(String.format(coupon, user.coupon));
                spUtil.setUserCoupon(user.coupon);
                spUtil.setUserPayment(user.payment);
            }
        }
    }

    /**
     * An explicit locate request. With GPS enabled it forces a locate with toasts; otherwise it
     * asks the user to enable GPS and opens the system location settings.
     */
    public void onLocation() {
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (GpsStateChecker.isGpsEnabled(manager)) {
            locate(true);
        } else {
            showToast(getResources().getString(R.string.open_gps));
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * Positions the marker from the API's mapped point. When no mapping comes back, it uses the
     * raw position saved by locate. The locateRequested flag from the same locate call is passed
     * on to moveToLocation.
     */
    private class GpsMappingCallback implements GpsMappingListener {
        @Override
        public void onGpsMapping(GpsMapping gpsMapping) {
            // no mapped position: fall back to the raw gps position
            if (gpsMapping.gps == null) {
                moveLocationView(mMap.moveToLocation(currentLongitude, currentLatitude, locateRequested));
                mLocationView.setVisibility(View.VISIBLE);
            } else {
                Log.d(TAG, gpsMapping.getGpsLon() + "," + gpsMapping.getGpsLat());
                moveLocationView(mMap.moveToLocation(gpsMapping.getGpsLon(),
                        gpsMapping.getGpsLat(), locateRequested));
                mLocationView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Centers the marker on the given screen point by setting its top-left margin to the point
     * minus half its size. Example: x = 200 with a 40 px wide marker gives a left margin of 180.
     * The right and bottom margins are kept.
     */
    private void moveLocationView(Point screenCoord) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(mLocationView.getLayoutParams());
        margin.setMargins((int) screenCoord.x - margin.width / 2, (int) screenCoord.y - margin.height / 2,
                margin.rightMargin, margin.bottomMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        mLocationView.setLayoutParams(layoutParams);
    }

    /**
     * Set by locate and read later in GpsMappingCallback, so the callback uses the values from the
     * most recent locate call.
     */
    private double currentLongitude;
    private double currentLatitude;
    private boolean locateRequested;

    /**
     * A longitude or latitude of exactly 0 is treated as having no fix, and the marker is hidden.
     * Inside the polygon, the position is sent for mapping and the marker moves when the reply
     * arrives. Outside it, the marker is hidden. Toasts appear only when force is true.
     */
    private void locate(boolean force) {
        locateRequested = force;
        currentLongitude = app.getCurrentGpsLon();
        currentLatitude = app.getCurrentGpsLat();
        if (currentLongitude == 0 || currentLatitude == 0) {
            if (force) {
                showToast(getResources().getString(R.string.gps_location_error));
            }
            mLocationView.setVisibility(View.GONE);
        } else if (isInScenicRange(currentLongitude, currentLatitude)) {
            apiClient.mapGpsToSpot(currentLongitude,
                    currentLatitude,
                    new GpsMappingCallback(), null);
        } else {
            if (force) showToast("您当前不在景区内");
            mLocationView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false until computeRangePolygon has produced lists with at least three entries each.
     */
    private boolean isInScenicRange(double longitude, double latitude) {
        if (rangeLongitudes == null || rangeLongitudes.size() < 3
                || rangeLatitudes == null || rangeLatitudes.size() < 3) {
            return false;
        }
        return MathUtil.isPointInPolygon(rangeLongitudes, rangeLatitudes, longitude, latitude);
    }

    /**
     * Tries free content directly and starts a paid request for the rest. A negative material_id
     * means there is no material, which produces a toast.
     */
    private class ScenicClickListener implements MapView.OnPoiClickListener {
        @Override
        public void onPoiClick(TravelAreaScenic scenic) {
            scenicName = scenic.name;
            if (scenic.material_id < 0) {
                showToast(getString(R.string.material_null));
            } else {
                if (scenic.is_free) {
                    Intent intent = new Intent(appContext, VideoPlayActivity.class);
                    intent.putExtra("name", scenicName);
                    intent.putExtra("video", scenic.content_url);
                    intent.putExtra("id", scenic.material_id);
                    startActivity(intent);
                } else {
                    selectedScenic = scenic;
                    materialPlayer.requestPayMaterial(5, scenic.material_id);
                }
            }
        }
    }

    /**
     * Scenic-spot POIs open their detail page with autoplay. For other POIs, the text before the
     * first "#" becomes the display name; for example, "Gate#2" gives "Gate". Free content opens
     * directly and paid content goes through the material player.
     */
    private class ScenicLeftClickListener implements MapView.OnPoiLeftClickListener {
        @Override
        public void onPoiLeftClick(TravelAreaScenic scenic) {
            if (scenic.content_type == TravelSpotInfo.CATEGORY_SCENIC_SPOT) {
                Intent intent = new Intent(appContext, ScenicSpotDetailActivity.class);
                intent.putExtra("id", scenic.id);
                intent.putExtra("autoplay", true);
                startActivity(intent);
            } else if (scenic.material_id < 0) {
                showToast(getString(R.string.material_null));
            } else {
                selectedScenic = scenic;
                scenicName = scenic.name.split("#")[0];

                // content type 5 opens a panorama, everything else a video
                int materialType = scenic.content_type == 5 ? 3 : 5;
                if (scenic.is_free) openMaterial(materialType,scenic.content_url,scenic.material_id);
                else materialPlayer.requestPayMaterial(materialType,scenic.material_id);
            }
        }
    }

    /**
     * Storytelling POIs open SyorytellingDetailActivity and every other type opens
     * ScenicSpotDetailActivity, each with the POI id.
     */
    private class ScenicRightClickListener implements MapView.OnPoiRightClickListener {
        @Override
        public void onPoiRightClick(TravelAreaScenic scenic) {
            Intent intent;
            if (scenic.content_type == TravelSpotInfo.CATEGORY_STORYTELLING) {
                intent = new Intent(appContext, SyorytellingDetailActivity.class);
            } else {
                intent = new Intent(appContext, ScenicSpotDetailActivity.class);
            }
            intent.putExtra("id", scenic.id);
            startActivity(intent);
        }
    }

    /**
     * Fetches the tapped spot's sub-POIs; SubPoiCallback draws them and errors go to
     * RequestErrorHandler.
     */
    private class SubPoiListener implements MapView.OnSubPoiListener {
        @Override
        public void onSubPoiClick(TravelAreaScenic scenic) {
            apiClient.getSpotPoi(scenic.id, new SubPoiCallback(), new RequestErrorHandler());
        }
    }

    /**
     * The map supplies the marker's screen point directly, so no API mapping is needed here.
     */
    private class MapLocationListener implements MapView.OnLocationListener {
        @Override
        public void onLocation(Point screenCoord) {
            moveLocationView(screenCoord);
        }
    }

    private class MapZoomListener implements MapView.OnMapZoomListener {
        @Override
        public void onZoomChanged(int result) {
            updateZoomButtons(result);
        }
    }

    /**
     * Loads the facility's extra text and images into the panel, then shows it. onPubClear hides
     * it again.
     */
    private class PubDialogListener implements MapView.OnPubClickListener {
        @Override
        public void onPubClick(TravelAreaPublicFacilities publicFacilities) {
            mPubDialogContent.loadDescriptionWithImages(publicFacilities.extra);
            Log.e(TAG, "mPubDialog.getHeight() = " + mPubDialog.getHeight());
            if (mPubDialog.getVisibility() != View.VISIBLE)
                mPubDialog.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPubClear() {
            if (mPubDialog.getVisibility() == View.VISIBLE)
                mPubDialog.setVisibility(View.GONE);
        }
    }

    /**
     * A welcome video that plays to the end takes the same path as pressing skip.
     */
    private class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            skipWelcomeVideo();
        }
    }

    /**
     * Opens BannerActivity at the tapped image, the same way as the image listener set in
     * initViews.
     */
    private class PubDescClickListener implements PubDescDialog.OnImageClickListener {
        @Override
        public void onImageClick(int position, ArrayList<String> imageUrls) {
            Intent bannerIntent = new Intent(ScenicAreaActivity.this, BannerActivity.class);
            bannerIntent.putStringArrayListExtra("images", imageUrls);
            bannerIntent.putExtra("position", position);
            startActivity(bannerIntent);
        }
    }
}
