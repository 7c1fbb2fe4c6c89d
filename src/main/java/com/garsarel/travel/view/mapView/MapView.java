/*
 * Draws a map you can pan and zoom: a base bitmap with a route and arrows, metro and facility
 * pins, place-name bubbles, scenic POI icons with two-line labels, visa boxes, sub-POIs and an
 * info popup. Taps on these become listener callbacks. Every draw and hit test turns geographic
 * coordinates into screen pixels with the same linear mapping, built from originLon/originLat,
 * lonSpan/latSpan, scaledWidth/scaledHeight and translateX/translateY. Touch handling and
 * zoomIn/zoomOut only update scale, deltas and currentStatus, then invalidate; onDraw applies
 * them, redraws every layer and rebuilds the hit rectangles that onTap reads. onDraw draws nothing
 * until setMapData or setRouteData has supplied the base bitmap, paints and coordinate frame.
 */
package com.garsarel.travel.view.mapView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.GeoJsonMultiPoint;
import com.garsarel.travel.bean.Point;
import com.garsarel.travel.bean.Polygon;
import com.garsarel.travel.bean.TravelArea;
import com.garsarel.travel.bean.TravelAreaPublicFacilities;
import com.garsarel.travel.bean.TravelAreaScenic;
import com.garsarel.travel.bean.TravelAreaSubPoi;
import com.garsarel.travel.bean.TravelAreaText;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.utils.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapView extends View {

    private static String LOG_TAG = MapView.class.getSimpleName();

    /**
     * These icons are shared by every MapView instance; initPaints decodes each one the first time
     * it finds it null.
     */
    private static Bitmap startIcon, endIcon;
    private static Bitmap metroIcon;
    private static final MainApplication app = MainApplication.getInstance();
    /**
     * Screen distance in pixels between consecutive arrows on a route segment; drawArrows divides
     * each segment's length by it.
     */
    private static final float MIN_ARROW_SPACING = ScreenUtil.dp2px(50);
    private static final float ARROW_SIZE = ScreenUtil.dp2px(6);
    /**
     * The route is stroked twice, the wider outer colour first and the narrower inner colour over
     * it, which leaves a 2dp border on each side.
     */
    private static final int ROUTE_INNER_STROKE = ScreenUtil.dp2px(10);
    private static final int ROUTE_OUTER_STROKE = ScreenUtil.dp2px(14);
    private static final int routeInnerColor = 0xFF0AC1FF;
    private static final int routeOuterColor = 0xFF0B7A81;
    /**
     * A visa box is VISA_WIDTH by VISA_HEIGHT, centred VISA_OFFSET_X to the right of its pin or
     * icon and vertically on that icon's centre.
     */
    private static final int VISA_OFFSET_X = ScreenUtil.dp2px(40);
    private static final int VISA_WIDTH = ScreenUtil.dp2px(32);
    private static final int VISA_HEIGHT = ScreenUtil.dp2px(32);

    private LayoutInflater inflater;



    // 缩放参数
    private int MAX_ZOOM_FACTOR = 25; // 最大缩放倍数（相对于适应视图的缩放）

    // 底图
    private Bitmap mapBitmap;
    /**
     * Pixel size of the base bitmap, set wherever mapBitmap is set; multiplied by scale it gives
     * scaledWidth and scaledHeight.
     */
    private float bitmapWidth;
    private float bitmapHeight;

    /**
     * Rebuilt on each draw from scale and translateX/translateY; only the default branch of onDraw
     * draws with it unchanged.
     */
    private Matrix matrix = new Matrix();
    private Context context;
    /**
     * Set in onLayout. The zoom pivot, the fit scale and both clamps depend on these, so they are
     * 0 until the first layout.
     */
    private int viewWidth; // 视图宽度
    private int viewHeight; // 视图高度
    private int screenX; // View在屏幕中的起点横坐标
    private int screenY; // View在屏幕中的起点纵坐标
    private int screenRight; // View在屏幕中的终点横坐标
    private int screenBottom; // View在屏幕中的终点纵坐标

    /**
     * Screen point that stays still while zooming: the view centre for zoomIn/zoomOut, or the
     * midpoint between two fingers for a pinch.
     */
    private float pivotX;
    private float pivotY;
    /**
     * Bitmap size times scale. toScreenX/toScreenY use these, so they must be refreshed whenever
     * scale changes or projected layers drift off the drawn map.
     */
    private float scaledWidth;
    private float scaledHeight;

    // 拖动参数
    private float touchStartX = -1.0f;
    /**
     * When touchStartX and touchStartY are both -1 no drag is under way; the next one-finger move
     * takes its own position as the start, so its delta is 0.
     */
    private float touchStartY = -1.0f;
    /**
     * Movement since the previous move event; drawDraggedMap adds it to the translation.
     */
    private float deltaX;
    private float deltaY;
    /**
     * Screen position of the scaled bitmap's top-left corner. Zoom and drag draws clamp it between
     * (view size minus scaled size) and 0.
     */
    private float translateX;
    private float translateY;
    /**
     * Accumulated movement, in pixels on each axis, below which lifting the finger counts as a
     * tap.
     */
    private static final int DRAG_THRESHOLD = 20;
    /**
     * Screen pixels per bitmap pixel. Once drawFitMap has set the limits, it stays between
     * minScale and maxScale.
     */
    private float scale;
    /**
     * Multiplier for the next zoomed draw; drawZoomedMap applies it to the translation once and
     * then resets it to 1.
     */
    private float scaleStep;
    private float minScale;
    private float maxScale;
    /**
     * Holds one of the STATUS_ values; it picks which method onDraw uses to draw the base map.
     */
    private int currentStatus;
    /**
     * Distance between the two fingers when the last pinch step was applied, or when the second
     * finger went down.
     */
    private double lastSpan;
    /**
     * Sum of absolute per-move distances since the last lift, so small back-and-forth movements
     * still add up and can turn a tap into a drag.
     */
    private float totalDeltaX;
    private float totalDeltaY;

    // POI列表
    private List<TravelAreaScenic> scenicList;
    // POI字样列表
    private List<TravelAreaText> textList;
    // POI设施list
    private List<TravelAreaPublicFacilities> facilityList;

    /**
     * Set once two fingers move and cleared on lift. A gesture that pinched never counts as a tap,
     * and it reports its zoom state on lift.
     */
    private boolean isMultiTouch;
    /**
     * Coordinate frame: the bitmap's left edge is at originLon and its top at originLat, and its
     * full width and height cover lonSpan and latSpan.
     */
    private double originLon;
    private double originLat;
    private double lonSpan;
    private double latSpan;
    private ViewHolder viewHolder;
    /**
     * Scenic shown in the popup. onTap sets it before fillPopup; drawPopupAt and the popup button
     * callbacks read it.
     */
    private TravelAreaScenic selectedScenic;
    /**
     * Screen rectangle of the popup as last drawn; hitPopupButtons splits it into left and right
     * halves.
     */
    private RectF popupBounds;

    // 签证list
    private List<Visas> visasList;
    /**
     * Coordinate that drawFitMap places at the view centre; moveToLocation with scaled set moves
     * it to the target.
     */
    private Point centerPoint;
    /**
     * Once true, every draw reports the screen position of touchLon/touchLat to the location
     * listener.
     */
    private boolean locationUpdated = false;
    private double touchLon;
    private double touchLat;
    /**
     * zoomIn/zoomOut return these values and OnMapZoomListener receives them; there ZOOM_IN and
     * ZOOM_OUT mean that limit has been reached and FIT means neither limit has.
     */
    public static final int STATUS_FIT = 1;
    public static final int STATUS_ZOOM_IN = 2;
    public static final int STATUS_ZOOM_OUT = 3;
    public static final int STATUS_DRAG = 4;
    public static final int LAYER_ONE = 1;
    public static final int LAYER_TWO = 2;
    public static final int LAYER_THREE = 3;

    private static Bitmap audioIcon;
    private static Bitmap videoIcon;
    private static Bitmap originalIcon;
    private static Bitmap storytellingIcon;
    /**
     * Compared with TravelAreaScenic.content_type to choose the scenic icon, its size and the
     * popup's play button.
     */
    public static final int CONTENT_TYPE_AUDIO = 1;
    public static final int CONTENT_TYPE_VIDEO = 2;
    public static final int CONTENT_TYPE_ORIGINAL = 3;
    public static final int CONTENT_TYPE_STORYTELLING = 4;
    public static final int CONTENT_TYPE_OTHER = 5;

    private static Bitmap sealedBox;
    private static Bitmap openBox;
    private static Bitmap subPoiIcon;
    public static final int POI_CLASS_10 = 10;
    public static final int POI_CLASS_11 = 11;
    public static final int POI_CLASS_12 = 12;
    public static final int POI_CLASS_13 = 13;
    public static final int POI_CLASS_14 = 14;
    public static final int POI_CLASS_15 = 15;
    public static final int POI_CLASS_20 = 20;
    public static final int POI_CLASS_30 = 30;
    public static final int POI_CLASS_90 = 90;
    /**
     * Scenic icons are anchored by their bottom centre on the point: audio items use the small
     * size and every other content type the large one.
     */
    private static final int SCENIC_OFFSET_Y_SMALL = ScreenUtil.dp2px(22);
    private static final int SCENIC_WIDTH_SMALL = ScreenUtil.dp2px(18);
    private static final int SCENIC_OFFSET_Y_LARGE = ScreenUtil.dp2px(28);
    private static final int SCENIC_WIDTH_LARGE = ScreenUtil.dp2px(23);
    /**
     * True after setRouteData and false after setMapData. It chooses gps_real or gps.coordinates
     * for every point and changes which layers are drawn and which taps are handled.
     */
    private boolean isRouteMode;
    /**
     * Turning points of the route as built by simplifyRoute, each a [lon, lat] list.
     */
    private List<List<Double>> routePoints;
    private GeoJsonMultiPoint positionRange;
    private boolean routeFlag;
    /**
     * Facilities kept by filterMetroFacilities; they are drawn in both modes, whatever facility
     * class is selected.
     */
    private List<TravelAreaPublicFacilities> metroFacilities;

    /**
     * Facility icons keyed by poiclass, shared across instances and filled from the assets by
     * loadPoiIcons; a class with no icon here is simply not drawn.
     */
    private static Map<Integer, Bitmap> normalPoiIcons = new HashMap<>();
    private static Map<Integer, Bitmap> selectedPoiIcons = new HashMap<>();

    private Paint textPaint;
    private Paint.FontMetricsInt textFontMetrics;
    private Paint labelPaint;
    private Paint popupFillPaint;
    private Paint popupStrokePaint;
    private Paint bubblePaint;
    private static final int FACILITY_OFFSET_Y = ScreenUtil.dp2px(20);
    private static final int FACILITY_ICON_SIZE = ScreenUtil.dp2px(21);
    private static final int SELECTED_FACILITY_OFFSET_Y = ScreenUtil.dp2px(32);
    private static final int SELECTED_FACILITY_SIZE = ScreenUtil.dp2px(24);
    private static final int START_END_ICON_SIZE = ScreenUtil.dp2px(25);
    private static final int START_END_OFFSET_Y = ScreenUtil.dp2px(42);
    /**
     * Label bubbles already placed in the current draw; drawScenicLabels hides a label whose
     * bubble would touch one of these.
     */
    private List<RectF> scenicTextRects = new ArrayList<>();
    private List<RectF> facilityRects = new ArrayList<>();
    private Paint.FontMetricsInt labelFontMetrics;
    /**
     * Maps each pin rectangle to its facility. drawPublicFacilities rebuilds it and
     * hitPublicFacility reads it.
     */
    private Map<RectF, TravelAreaPublicFacilities> facilityHitMap = new HashMap<>();
    private View popupView;
    private Bitmap popupBitmap;
    private Bitmap popupDrawingCache;
    private int popupWidth;
    private int popupHeight;
    private boolean showPopup = false;
    private boolean scenicSelected = false;
    private TravelAreaPublicFacilities selectedFacility;
    private OnPubClickListener pubClickListener;
    /**
     * Maps each visa box rectangle to the visa state it shows. It is cleared at the start of each
     * draw and refilled by the facility and scenic draws.
     */
    private Map<RectF, Visas> visaHitAreas = new HashMap<>();
    private OnVisaClickListener visaClickListener;
    private boolean showSubPois = false;
    private List<TravelAreaSubPoi> subPoiList;
    /**
     * id of the sub-POI whose name bubble is shown, or -1 when none is.
     */
    private int selectedPoiId = -1;
    /**
     * Icon rectangles of the sub-POIs from the last drawSubPois, tested by hitSubPoi.
     */
    private List<PoiHitArea> poiHitAreas = new ArrayList<>();
    /**
     * When true, only place names and the facilities of currentPoiClass are drawn, and taps only
     * reach facility pins.
     */
    private boolean showRoute = false;
    private OnPoiClickListener poiClickListener;
    private OnPoiLeftClickListener poiLeftClickListener;
    private OnPoiRightClickListener poiRightClickListener;
    private OnSubPoiListener subPoiListener;
    private OnLocationListener locationListener;
    private OnMapZoomListener zoomListener;
    /**
     * Facility class shown while showRoute is on, compared with poiclass / 100; clearRouteMode
     * sets it back to 0.
     */
    private int currentPoiClass = 0;
    private OnLoadCompleteListener loadCompleteListener;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view starts in STATUS_FIT, so the first draw with a bitmap fits and centres the map.
        // The popup layout is inflated once here and reused for every popup.
        this.context = context;
        currentStatus = STATUS_FIT;
        inflater = LayoutInflater.from(context);
        initPopupView();
    }

    /**
     * 初始化PopupWindow视图
     */
    private void initPopupView() {
        // Inflated without a parent, so renderPopupBitmap measures and lays it out itself before
        // each capture.
        popupView = inflater.inflate(R.layout.popup_window_item, null);
        viewHolder = new ViewHolder(this.popupView);
        popupBounds = new RectF();
    }

    /**
     * 从inflate()生成的View获取bitmap
     */
    private void renderPopupBitmap() {
        // UNSPECIFIED lets the popup take its wrap-content size. Layout at that size is needed
        // before the drawing cache has any content.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWidth = popupView.getMeasuredWidth();
        popupHeight = popupView.getMeasuredHeight();
        popupView.layout(0, 0, popupWidth, popupHeight);
        popupView.setDrawingCacheEnabled(true);
        popupView.buildDrawingCache();
        popupDrawingCache = popupView.getDrawingCache();
        // When the cache is null, the previous popupBitmap is kept and drawn again.
        if (popupDrawingCache != null) {
            popupBitmap = Bitmap.createBitmap(popupDrawingCache);
        }
        popupView.setDrawingCacheEnabled(false);
    }


    /**
     * Sets up the full-area map from one TravelArea: a fixed centre, route mode off, fresh paints,
     * and a base bitmap read from the assets only on the first call. It also replaces the POI,
     * text and facility lists and sets the coordinate frame from the first two multipoint corners.
     * A null argument changes nothing.
     */
    public void setMapData(TravelArea mapData) {
        if (mapData != null) {
            setCenterPoint(108.94255f, 34.24971f);
            isRouteMode = false;
            initPaints();

            if (mapBitmap == null) {
                try {
                    // Read synchronously from the app assets; the route map in setRouteData
                    // arrives through ImageLoader instead.
                    InputStream mapStream = context.getAssets().open("chengqiang.jpg");
                    mapBitmap = BitmapFactory.decodeStream(mapStream);
                    mapStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmapWidth = mapBitmap.getWidth();
            bitmapHeight = mapBitmap.getHeight();
            scenicList = mapData.poi;
            textList = mapData.map_word;
            facilityList = mapData.infrastructure;
            loadFacilityIcons();

            positionRange = mapData.position_range;
            filterMetroFacilities();

            // Corner 0 gives the origin and corner 1 the far edges. For example, origin lon 108.90
            // and end lon 109.00 give lonSpan 0.10, so lon 108.95 lands halfway across the bitmap.
            originLon = mapData.multipoint.coordinates.get(0).get(0);
            originLat = mapData.multipoint.coordinates.get(0).get(1);
            List<Double> endPoint = mapData.multipoint.coordinates.get(1);
            lonSpan = endPoint.get(0) - originLon;
            latSpan = endPoint.get(1) - originLat;

            invalidate();
        }
    }

    /**
     * 设置视图数据
     *
     * @param pois           POI列表
     * @param publicFacility 公共设施列表
     * @param multiPoint     地图范围坐标
     * @param point_list     景点路线坐标
     * @param mapImage       底图地址
     */
    public void setRouteData(ArrayList<TravelAreaScenic> pois, List<TravelAreaPublicFacilities> publicFacility,
                             ArrayList<ArrayList<Double>> multiPoint, ArrayList<ArrayList<Double>> point_list,
                             String mapImage) {
        // Route maps zoom in only up to 5 times minScale.
        MAX_ZOOM_FACTOR = 5;
        initPaints();
        isRouteMode = true;
        // Needs at least two route points; the route and arrow layers draw from the simplified
        // list.
        simplifyRoute(point_list);
        ImageLoader imageLoader = ImageLoader.getInstance();
        scenicList = pois;
        facilityList = publicFacility;
        loadFacilityIcons();

        // The longitude origin and span come from corners 0 and 1 as given. The latitude origin is
        // taken from corner 1 and its span runs to corner 0's latitude. The centre point is the
        // middle of that box.
        originLon = multiPoint.get(0).get(0);
        originLat = multiPoint.get(1).get(1);
        lonSpan = multiPoint.get(1).get(0) - originLon;
        latSpan = multiPoint.get(0).get(1) - originLat;
        setCenterPoint((float) (lonSpan / 2.0 + originLon), (float) (latSpan / 2.0 + originLat));

        // The bitmap arrives asynchronously, and onDraw draws nothing until MapImageLoadListener
        // sets it. If a bitmap is already loaded, it is kept and mapImage is not loaded.
        if (mapBitmap == null) {
            imageLoader.loadImage(mapImage, MainApplication.getInstance().getMapImageOption(),
                    new MapImageLoadListener());
        }
    }

    /**
     * 重新读取签证列表并重绘
     */
    public void refreshVisas() {
        // The box states drawn on screen are looked up per draw through app.getVisaByNum; this
        // list is only refreshed here.
        visasList = MainApplication.getInstance().getVisasList();
        invalidate();
    }

    /**
     * Only completion acts: it installs the bitmap and its size, redraws and notifies the load
     * listener. Start, failure and cancel do nothing, so after a failed first load onDraw keeps
     * drawing nothing.
     */
    private class MapImageLoadListener implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mapBitmap = loadedImage;
            bitmapWidth = mapBitmap.getWidth();
            bitmapHeight = mapBitmap.getHeight();
            invalidate();
            if (loadCompleteListener != null) {
                loadCompleteListener.onLoadComplete();
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    }

    /**
     * 移动视图，使指定地址出现在屏幕中央
     *
     * @param lon     经度
     * @param lat     纬度
     * @param scaled  是否移动地图
     * @return
     */
    public Point moveToLocation(double lon, double lat, boolean scaled) {
        // The returned point is the target's screen position under the translation as it was
        // before any move.
        locationUpdated = true;
        this.touchLon = lon;
        this.touchLat = lat;

        float iconX = (int) toScreenX(touchLon);
        float iconY = (int) toScreenY(touchLat);

        if (scaled) {
            // centerPoint follows the target, so a draw in STATUS_FIT, which recomputes the
            // translation from centerPoint, also centres it.
            centerPoint.set((float) touchLon, (float) touchLat);
            // Solves toScreenX(lon) = viewWidth / 2 at the current scale. For example, a view 1080
            // wide, a target a quarter of the way across, bitmapWidth 2000 and scale 1 give 540 -
            // 500 = 40.
            translateX = (float) (viewWidth / 2.0f - (lon - originLon) / lonSpan * bitmapWidth * scale);
            translateY = (float) (viewHeight / 2.0f - (lat - originLat) / latSpan * bitmapHeight * scale);
        }
        // In route mode the popup stays open.
        if (!isRouteMode) {
            showPopup = false;
            hidePopup();
        }
        Log.d(LOG_TAG, "currentStatus = " + currentStatus);
        invalidate();
        return new Point(iconX, iconY, 0);
    }

    /**
     * Called from onDraw after every layer, so the point reflects the translation and scale of
     * that frame.
     */
    private void notifyLocation() {
        float iconX = (int) toScreenX(touchLon);
        float iconY = (int) toScreenY(touchLat);
        if (locationListener != null) {
            locationListener.onLocation(new Point(iconX, iconY, 0));
        }
    }

    /**
     * 放大地图
     */
    public int zoomIn() {
        // Returns STATUS_FIT while zooming in is still possible and STATUS_ZOOM_IN once scale is
        // capped. For example, scale 10 with maxScale 13.5 becomes 12; the next call caps at 13.5
        // and returns STATUS_ZOOM_IN.
        int status = STATUS_FIT;
        currentStatus = STATUS_ZOOM_IN;
        scaleStep = 1.2f;
        scale = scale * scaleStep;
        if (scale >= maxScale) {
            scale = maxScale;
            // At the cap the step is 1, so drawZoomedMap leaves the translation unchanged.
            scaleStep = 1.0f;
            status = STATUS_ZOOM_IN;
        }
        // Buttons zoom about the view centre, not about the last pinch midpoint.
        pivotX = viewWidth / 2.0f;
        pivotY = viewHeight / 2.0f;
        scaledWidth = bitmapWidth * scale;
        scaledHeight = bitmapHeight * scale;
        invalidate();
        return status;
    }

    /**
     * 缩小地图
     */
    public int zoomOut() {
        int status = STATUS_FIT;
        currentStatus = STATUS_ZOOM_OUT;
        // About 1 / 1.2, so one zoomOut undoes one zoomIn.
        scaleStep = 0.8333333f;
        scale = scale * scaleStep;
        if (scale <= minScale) {
            scaleStep = 1.0f;
            scale = minScale;
            status = STATUS_ZOOM_OUT;
        }
        pivotX = viewWidth / 2.0f;
        pivotY = viewHeight / 2.0f;
        scaledWidth = bitmapWidth * scale;
        scaledHeight = bitmapHeight * scale;
        invalidate();
        return status;
    }

    /**
     * 设置图钉点击事件的监听器
     */
    public void setOnPubClickListener(OnPubClickListener listener) {
        pubClickListener = listener;
    }

    /**
     * 设置缩放状态的监听器
     */
    public void setOnMapZoomListener(OnMapZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setOnLoadCompleteListener(OnLoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    /**
     * 简化路径点集合，只保留转折点
     *
     * @param pointList
     */
    private void simplifyRoute(ArrayList<ArrayList<Double>> pointList) {
        // Keeps the first point, every point where the heading changes, and the last point.
        // Headings are compared as whole degrees truncated from segmentAngle, so a bend from 45.3
        // to 45.8 degrees counts as straight and the middle point is dropped.
        routePoints = new ArrayList<>();

        List<Double> pointA = pointList.get(0);
        routePoints.add(pointA);
        List<Double> pointB = pointList.get(1);
        int prevAngle = (int) Math.toDegrees(segmentAngle(pointA, pointB));

        // Runs through the last point, so a turn at the one before it is kept; the last point is
        // always appended after the loop.
        for (int i = 2; i < pointList.size(); i++) {
            List<Double> pointC = pointList.get(i);
            int curAngle = (int) Math.toDegrees(segmentAngle(pointB, pointC));
            if (prevAngle != curAngle) {
                // pointB is the vertex where the heading turns.
                routePoints.add(pointB);
                prevAngle = curAngle;
            }
            // pointB always advances, so each heading is measured between consecutive input
            // points, not from the last point kept.
            pointB = pointList.get(i);
        }
        routePoints.add(pointList.get(pointList.size() - 1));
    }

    /**
     * 从中筛选出地铁的POI
     */
    private void filterMetroFacilities() {
        // Keeps facilities whose poiclass / 100 is a multiple of 90. For example, 9001 gives 90
        // and is kept, while 1205 gives 12 and is not; classes below 100 give 0 and are kept too.
        metroFacilities = new ArrayList<>();
        for (TravelAreaPublicFacilities facilities : facilityList) {
            int i = (facilities.poiclass / 100) % 90;
            if (i == 0) {
                metroFacilities.add(facilities);
            }
        }
    }

    /**
     * 设置地图的中心点
     *
     * @param x - X坐标
     * @param y - Y坐标
     */
    private void setCenterPoint(float x, float y) {
        centerPoint = new Point(x, y);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // Paints are recreated on each data load. Static icons are decoded only while still null,
        // so later instances reuse them.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtil.dp2px(12));
        textPaint.setColor(0xFF797272);
        // Cached for the baseline formula used by drawTexts and drawRouteNumbers.
        textFontMetrics = textPaint.getFontMetricsInt();

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(ScreenUtil.dp2px(12));
        labelPaint.setColor(0xFF333333);
        labelFontMetrics = labelPaint.getFontMetricsInt();

        popupFillPaint = new Paint();
        popupFillPaint.setAntiAlias(true);
        popupFillPaint.setStyle(Paint.Style.FILL);
        popupFillPaint.setStrokeWidth(1);
        popupFillPaint.setColor(0xFFFFFFFF);
        // Alpha is set after the colour, so it replaces the colour's own alpha.
        popupFillPaint.setAlpha(200);

        popupStrokePaint = new Paint();
        popupStrokePaint.setAntiAlias(true);
        popupStrokePaint.setStyle(Paint.Style.STROKE);
        popupStrokePaint.setStrokeWidth(4);
        // This colour has zero alpha bits; setAlpha(200) on the next line gives the stroke its
        // opacity.
        popupStrokePaint.setColor(0x858585);
        popupStrokePaint.setAlpha(200);

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStrokeWidth(1);
        bubblePaint.setColor(0xFFFFFFFF);

        if (startIcon == null) {
            startIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start);
        }
        if (endIcon == null) {
            endIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_end);
        }

        if (audioIcon == null) {
            audioIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_poi_audio);
        }
        if (videoIcon == null) {
            videoIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_poi_video);
        }
        if (subPoiIcon == null) {
            subPoiIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_poi_sub);
        }
        if (originalIcon == null) {
            originalIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_poi_original);
        }
        if (storytellingIcon == null) {
            storytellingIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_poi_storytelling);
        }

        if (sealedBox == null) {
            sealedBox = BitmapFactory.decodeResource(getResources(), R.mipmap.sealed_box);
        }


        if (openBox == null) {
            openBox = BitmapFactory.decodeResource(getResources(), R.mipmap.open_box);
        }

        if (metroIcon == null) {
            metroIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.map_facilities_metro);
        }


    }

    /**
     * 加载设施的图标
     */
    private void loadFacilityIcons() {
        // Loads icons only for classes not yet in the static cache, so each class is read from the
        // assets once per process unless its load failed.
        if (facilityList != null) {
            for (TravelAreaPublicFacilities facilities : facilityList) {
                int poiclass = facilities.poiclass;
                Bitmap bitmap = normalPoiIcons.get(poiclass);
                if (bitmap == null) {
                    loadPoiIcons(poiclass);
                }
            }
        }
    }

    /**
     * 加载普通和选中状态的设施图标
     *
     * @param poiclass
     */
    private void loadPoiIcons(int poiclass) {
        // The normal and selected PNGs are both named by poiclass. If either asset fails to open,
        // the exception skips both puts, so the class is tried again on the next data load. A
        // bitmap that decodes to null is not stored.
        try {
            InputStream normalStream = context.getAssets().open("icon/normal/" + poiclass + ".png");
            Bitmap normalBitmap = BitmapFactory.decodeStream(normalStream);
            normalStream.close();
            InputStream selectedStream = context.getAssets().open("icon/selected/" + poiclass + ".png");
            Bitmap selectedBitmap = BitmapFactory.decodeStream(selectedStream);
            selectedStream.close();
            if (normalBitmap != null) {
                normalPoiIcons.put(poiclass, normalBitmap);
            }
            if (selectedBitmap != null) {
                selectedPoiIcons.put(poiclass, selectedBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates (x, y) about (cx, cy) by angle radians using the matrix [cos, sin; -sin, cos].
     * Example: angle -3π/2 moves a wing at (-a/2, -a) from the tip to (-a, a/2), behind an arrow
     * pointing right.
     */
    public static List<Float> rotatePoint(float x, float y, float cx, float cy, float angle) {
        float rotateX = (float) ((x - cx) * Math.cos(angle) + (y - cy) * Math.sin(angle) + cx);
        float rotateY = (float) (-(x - cx) * Math.sin(angle) + (y - cy) * Math.cos(angle) + cy);
        List<Float> list = new ArrayList<>();
        list.add(rotateX);
        list.add(rotateY);
        return list;
    }


    /**
     * 设置签证的点击事件回调
     * @param listener
     */
    public void setVisaClickListener(OnVisaClickListener listener) {
        visaClickListener = listener;
    }

    public void setPoiClickListener(OnPoiClickListener listener) {
        poiClickListener = listener;
    }

    public void setPoiLeftClickListener(OnPoiLeftClickListener listener) {
        poiLeftClickListener = listener;
    }

    public void setPoiRightClickListener(OnPoiRightClickListener listener) {
        poiRightClickListener = listener;
    }

    public void setSubPoiListener(OnSubPoiListener listener) {
        subPoiListener = listener;
    }

    public void setLocationListener(OnLocationListener listener) {
        locationListener = listener;
    }

    public void setSubPois(List<TravelAreaSubPoi> subPois) {
        // Sub-POIs stay visible until hidePopup runs or a tap selects a scenic without children.
        showSubPois = true;
        subPoiList = subPois;
        invalidate();
    }

    /**
     * 显示指定类别的公共设施
     *
     * @param routeMode 公共设施类别
     */
    public void setRouteMode(int routeMode) {
        // Turns on the facility-only view for one class. Choosing a different class drops the
        // selected facility; choosing the same class keeps it.
        showRoute = true;
        if (routeMode != currentPoiClass) {
            selectedFacility = null;
        }
        currentPoiClass = routeMode;
        invalidate();
    }

    public void clearRouteMode() {
        showRoute = false;
        currentPoiClass = 0;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size and screen position are recorded only when the bounds have changed.
        if (changed) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            viewWidth = getWidth();
            viewHeight = getHeight();
            screenX = location[0];
            screenY = location[1];
            screenRight = screenX + viewWidth;
            screenBottom = screenY + viewHeight;
        }
    }

    /**
     * 实现触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed. ACTION_DOWN is not handled: a drag starts at the first move,
        // and drag state is reset on the final lift.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // A tap needs accumulated movement within ±20 px on both axes and no pinch during
                // the gesture. For example, moving 5 px right then 5 px left adds up to 10 and
                // still counts as a tap.
                if (totalDeltaX < DRAG_THRESHOLD && totalDeltaX > -DRAG_THRESHOLD &&
                        totalDeltaY < DRAG_THRESHOLD && totalDeltaY > -DRAG_THRESHOLD && !isMultiTouch) {
                    onTap(event.getX(), event.getY());
                }
                touchStartX = -1.0f;
                touchStartY = -1.0f;
                deltaX = 0;
                deltaY = 0;
                totalDeltaX = 0;
                totalDeltaY = 0;

                if (isMultiTouch) {
                    notifyZoomChanged();
                }
                isMultiTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 单点事件
                if (event.getPointerCount() == 1) {
                    float currX = event.getX();
                    float currY = event.getY();
                    if (touchStartX == -1.0f && touchStartY == -1.0f) {
                        touchStartX = currX;
                        touchStartY = currY;
                    }
                    currentStatus = STATUS_DRAG;
                    deltaX = currX - touchStartX;
                    deltaY = currY - touchStartY;
                    totalDeltaX += Math.abs(deltaX);
                    totalDeltaY += Math.abs(deltaY);
                    // Each move is applied as an increment: drawDraggedMap adds deltaX/deltaY to
                    // the translation, and the start point moves to the current position for the
                    // next event.
                    invalidate();
                    touchStartX = currX;
                    touchStartY = currY;
                } else if (event.getPointerCount() == 2) {
                    // The step is the new finger distance divided by the last applied one; for
                    // example, 300 px after 250 px gives 1.2.
                    isMultiTouch = true;
                    setPinchCenter(event);
                    // 缩放事件
                    double span = pointerSpan(event);
                    if (span > lastSpan) {
                        currentStatus = STATUS_ZOOM_IN;
                    } else {
                        currentStatus = STATUS_ZOOM_OUT;
                    }
                    // At the limit in the pinch direction nothing is applied and lastSpan is kept,
                    // so the next ratio is still measured from the last applied span.
                    if ((currentStatus == STATUS_ZOOM_IN && scale < maxScale) ||
                            (currentStatus == STATUS_ZOOM_OUT && scale > minScale)) {
                        scaleStep = (float) (span / lastSpan);
                    } else {
                        scaleStep = 1.0f;
                        break;
                    }
                    scale = scale * scaleStep;
                    if (scale > maxScale) {
                        scale = maxScale;
                    } else if (scale < minScale) {
                        scale = minScale;
                    }
                    // Updated before the draw, so projected layers use the same scale as the map.
                    scaledWidth = bitmapWidth * scale;
                    scaledHeight = bitmapHeight * scale;
                    invalidate();
                    lastSpan = span;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Seeds lastSpan when the second finger lands, so the first pinch move has a
                    // ratio near 1.
                    lastSpan = pointerSpan(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the finger being lifted, so 2 means one finger remains.
                // Resetting the start stops that finger from jumping away from the last drag
                // position.
                if (event.getPointerCount() == 2) {
                    touchStartX = -1.0f;
                    touchStartY = -1.0f;
                    deltaX = 0;
                    deltaY = 0;
                }
                // Later redraws go through drawDraggedMap, which keeps the current scale and
                // translation.
                currentStatus = STATUS_DRAG;
                break;
            default:
                break;
        }
        return true;
    }

    private void notifyZoomChanged() {
        if (zoomListener != null) {
            // STATUS_FIT while scale is strictly between the limits, STATUS_ZOOM_OUT at or below
            // minScale, STATUS_ZOOM_IN at or above maxScale.
            if (scale > minScale && scale < maxScale) {
                zoomListener.onZoomChanged(STATUS_FIT);
            } else if (scale <= minScale) {
                zoomListener.onZoomChanged(STATUS_ZOOM_OUT);
            } else if (scale >= maxScale) {
                zoomListener.onZoomChanged(STATUS_ZOOM_IN);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layer order: base map, route, arrows, metro, then one of two sets. With showRoute on:
        // place names and the chosen facilities. Otherwise: place names, route-mode facilities,
        // scenic POIs, popup and sub-POIs. Later layers sit on top, and the hit maps built in this
        // draw match what is visible.
        if (mapBitmap != null) {
            switch (currentStatus) {
                case STATUS_FIT:
                    drawFitMap(canvas);
                    break;
                case STATUS_ZOOM_IN:
                case STATUS_ZOOM_OUT:
                    drawZoomedMap(canvas);
                    break;
                case STATUS_DRAG:
                    drawDraggedMap(canvas);
                    break;
                default:
                    canvas.drawBitmap(mapBitmap, matrix, null);
                    break;
            }
            // Cleared after the base map and before any visa box is drawn, so only boxes drawn in
            // this frame can be tapped.
            visaHitAreas.clear();

            drawRoute(canvas);
            drawArrows(canvas);
            drawMetroFacilities(canvas);

            if (showRoute) {
                drawTexts(canvas);
                drawPublicFacilities(canvas);
            } else {
                drawTexts(canvas);
                if (isRouteMode) {
                    Log.d(LOG_TAG, "isRoute = " + isRouteMode);
                    drawPublicFacilities(canvas);
                }
                drawPois(canvas);
                if (showPopup) {
                    drawPopup(canvas);
                }
                if (showSubPois) {
                    drawSubPois(canvas);
                }
            }

            if (locationUpdated) {
                notifyLocation();
            }
        }
    }

    /**
     * Outlines positionRange as a closed red polygon and writes each vertex's number, counting
     * from 1, at that vertex.
     */
    private void drawRouteNumbers(Canvas canvas) {
        Paint paint;
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(Color.RED);// 画笔为红色
        paint.setStyle(Paint.Style.STROKE);//只描边，不填充
        paint.setStrokeWidth(3);
        Path path = new Path();

        List<List<Double>> pointList = positionRange.coordinates;
        path.moveTo(toScreenX(pointList.get(0).get(0)), toScreenY(pointList.get(0).get(1)));  // 画笔起始点
        for (int i = 1; i < pointList.size(); i++) {
            path.lineTo(toScreenX(pointList.get(i).get(0)), toScreenY(pointList.get(i).get(1)));
        }
        path.lineTo(toScreenX(pointList.get(0).get(0)), toScreenY(pointList.get(0).get(1)));
        canvas.drawPath(path, paint);  //  绘制路径

        Paint numberPaint = new Paint();
        numberPaint.setAntiAlias(true);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setTextSize(ScreenUtil.dp2px(15));
        int textColor = 0xFFFF0000;
        numberPaint.setColor(textColor);

        for (int i = 0; i < pointList.size(); i++) {
            int iconX = (int) toScreenX(pointList.get(i).get(0));
            int iconY = (int) toScreenY(pointList.get(i).get(1));
            Rect labelRect = new Rect();
            String label = "" + (i + 1);
            labelPaint.getTextBounds(label, 0, label.length(), labelRect);
            int labelWidth = labelRect.width();
            int labelHeight = labelRect.height();
            labelRect.set(iconX - labelWidth / 2, iconY - labelHeight / 2,
                    iconX + labelWidth / 2, iconY + labelHeight / 2);
            int textX = iconX;
            // Places the baseline so the middle of the font's top-to-bottom extent lands on the
            // rect centre. With centre 100, fm.top -14 and fm.bottom 4: (200 + 14 - 4) / 2 = 105.
            int textY = (labelRect.bottom + labelRect.top - textFontMetrics.bottom - textFontMetrics.top) / 2;
            canvas.drawText(label, textX, textY, numberPaint);
        }
    }

    /**
     * 绘制路线及起终点
     *
     * @param canvas
     */
    private void drawRoute(Canvas canvas) {
        // Nothing is drawn until setRouteData has built routePoints.
        if (routePoints == null || routePoints.size() == 0) {
            return;
        }

        List<List<Double>> pointList = this.routePoints;

        Paint outerPaint = new Paint();
        outerPaint.setAntiAlias(true); // 抗锯齿
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setColor(routeOuterColor);
        outerPaint.setStyle(Paint.Style.STROKE);//只描边，不填充
        outerPaint.setStrokeWidth(ROUTE_OUTER_STROKE);

        Paint innerPaint = new Paint();
        innerPaint.setAntiAlias(true); // 抗锯齿
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setColor(routeInnerColor);
        innerPaint.setStyle(Paint.Style.STROKE);//只描边，不填充
        innerPaint.setStrokeWidth(ROUTE_INNER_STROKE);

        Path path = new Path();
        path.moveTo(toScreenX(pointList.get(0).get(0)), toScreenY(pointList.get(0).get(1)));  // 画笔起始点
        for (int i = 1; i < pointList.size(); i++) {
            path.lineTo(toScreenX(pointList.get(i).get(0)), toScreenY(pointList.get(i).get(1)));
        }
        // Outer stroke first, inner on top, which gives the bordered line.
        canvas.drawPath(path, outerPaint);  //  绘制路径
        canvas.drawPath(path, innerPaint);  //  绘制路径

        List<Double> start = this.routePoints.get(0);
        List<Double> end = this.routePoints.get(this.routePoints.size() - 1);
        int START_END_WIDTH = START_END_ICON_SIZE;
        int START_END_HEIGHT = START_END_OFFSET_Y;
        // Start and end icons sit with their bottom centre on the point, START_END_ICON_SIZE wide
        // and START_END_OFFSET_Y tall.
        RectF startRect = new RectF(toScreenX(start.get(0)) - START_END_WIDTH / 2, toScreenY(start.get(1)) - START_END_HEIGHT,
                toScreenX(start.get(0)) + START_END_WIDTH / 2, toScreenY(start.get(1)));
        RectF endRect = new RectF(toScreenX(end.get(0)) - START_END_WIDTH / 2, toScreenY(end.get(1)) - START_END_HEIGHT,
                toScreenX(end.get(0)) + START_END_WIDTH / 2, toScreenY(end.get(1)));
        canvas.drawBitmap(startIcon, null, startRect, null);
        canvas.drawBitmap(endIcon, null, endRect, null);
    }

    /**
     * 绘制箭头轨迹
     *
     * @param canvas
     */
    private void drawArrows(Canvas canvas) {
        if (routePoints == null || routePoints.size() == 0) {
            return;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(Color.WHITE); // 画笔为白色
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        List<Double> startPoint = routePoints.get(0);
        // Works in screen pixels, so arrow spacing stays the same on screen at any zoom.
        List<Double> pointA = projectPoint(startPoint);
        for (int i = 1; i < routePoints.size(); i++) {
            double x1 = pointA.get(0);
            double y1 = pointA.get(1);
            List<Double> pointB = projectPoint(routePoints.get(i));
            float angle = segmentAngle(pointA, pointB);
            float distance = segmentLength(pointA, pointB);
            // The count is truncated: with spacing S, a segment 2.4 S long gets arrows at S and 2
            // S from its start, and one shorter than S gets none.
            int arrowNum = (int) (distance / MIN_ARROW_SPACING);
            for (int j = 1; j <= arrowNum; j++) {
                // segmentAngle returns the negated clockwise angle from screen-down, so its sin
                // and cos give the unit direction. A segment pointing right has angle -3π/2, sin 1
                // and cos 0.
                float originX = (float) (Math.sin(angle) * j * MIN_ARROW_SPACING + x1);
                float originY = (float) (Math.cos(angle) * j * MIN_ARROW_SPACING + y1);
                // Wings are first laid out for an arrow pointing down the screen, tip at the
                // origin and base ARROW_SIZE above it, then rotated by the segment angle.
                float leftX = originX - ARROW_SIZE / 2;
                float leftY = originY - ARROW_SIZE;
                float rightX = originX + ARROW_SIZE / 2;
                float rightY = originY - ARROW_SIZE;
                List<Float> leftPoint = rotatePoint(leftX, leftY, originX, originY, angle);
                List<Float> rightPoint = rotatePoint(rightX, rightY, originX, originY, angle);
                Path arrowPath = new Path();
                arrowPath.moveTo(leftPoint.get(0), leftPoint.get(1));
                arrowPath.lineTo(originX, originY);
                arrowPath.lineTo(rightPoint.get(0), rightPoint.get(1));
                canvas.drawPath(arrowPath, paint);
            }
            pointA = pointB;
        }
    }

    /**
     * 将坐标转换为屏幕坐标
     *
     * @param point
     * @return
     */
    private List<Double> projectPoint(List<Double> point) {
        List<Double> projectPoint = new ArrayList<>();
        double projectX = toScreenX(point.get(0));
        double projectY = toScreenY(point.get(1));
        projectPoint.add(projectX);
        projectPoint.add(projectY);
        return projectPoint;
    }

    /**
     * 计算直线的长度
     *
     * @param pointA 端点A
     * @param pointB 端点B
     * @return
     */
    private float segmentLength(List<Double> pointA, List<Double> pointB) {
        return (float) Math.sqrt(
                (pointA.get(0) - pointB.get(0)) * (pointA.get(0) - pointB.get(0)) +
                        (pointA.get(1) - pointB.get(1)) * (pointA.get(1) - pointB.get(1))
        );
    }

    /**
     * 计算直线顺时针夹角
     *
     * @param pointA 端点A
     * @param pointB 端点B
     * @return
     */
    private float segmentAngle(List<Double> pointA, List<Double> pointB) {
        float dx = (float) (pointB.get(0) - pointA.get(0));
        float dy = (float) (pointB.get(1) - pointA.get(1));
        // acos of dy over the length is the angle from the downward screen axis, in 0..π. For dx >
        // 0 it becomes 2π minus that, a clockwise angle in 0..2π, which is returned negated: right
        // gives -3π/2, left -π/2 and down 0. Equal points divide by zero and give NaN.
        float angle = (float) Math.acos(dy / (float) Math.sqrt(dx * dx + dy * dy));
        return -((dx > 0) ? (float) (2.0f * Math.PI) - angle : angle);
    }

    /**
     * 绘制经放大/缩小的地图
     *
     * @param canvas
     */
    private void drawZoomedMap(Canvas canvas) {
        matrix.reset();
        matrix.postScale(scale, scale);
        // Keeps the bitmap point under the pivot fixed. For example, translateX -100, pivot 540
        // and step 1.2 give -120 - 108 = -228, and the point that was 640 px from the left edge is
        // now 768 px from it, still at 540.
        translateX = (translateX * scaleStep + pivotX * (1 - scaleStep));
        translateY = (translateY * scaleStep + pivotY * (1 - scaleStep));
        // Clamping after the pivot step can shift the zoom centre near an edge so the map still
        // covers the view.
        translateX = clampX(translateX);
        translateY = clampY(translateY);
        matrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(mapBitmap, matrix, null);
        // The step is applied once; later draws keep this translation.
        scaleStep = 1.0f;
    }

    /**
     * 绘制经拖动的地图
     *
     * @param canvas
     */
    private void drawDraggedMap(Canvas canvas) {
        matrix.reset();
        // Deltas are added before clamping, so dragging past an edge stops at the edge.
        translateX = clampX(translateX + deltaX);
        translateY = clampY(translateY + deltaY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(mapBitmap, matrix, null);
    }

    /**
     * 限制X坐标的取值范围
     *
     * @param x
     * @return
     */
    private float clampX(float x) {
        float scaleBitmapWidth = mapBitmap.getWidth() * scale;
        // Keeps x between viewWidth minus the scaled width and 0, so the bitmap covers the view.
        // When the scaled bitmap is narrower than the view, the first branch wins and the bitmap
        // aligns to the right edge; for example, view 1080 and scaled width 800 give 280.
        if (x < (viewWidth - scaleBitmapWidth)) {
            x = viewWidth - scaleBitmapWidth;
        } else if (x > 0) {
            x = 0;
        }
        return x;
    }

    /**
     * 限制Y坐标的取值范围
     *
     * @param y
     * @return
     */
    private float clampY(float y) {
        float scaleBitmapHeight = mapBitmap.getHeight() * scale;
        // Same rule as clampX, on the vertical axis.
        if (y < (viewHeight - scaleBitmapHeight)) {
            y = viewHeight - scaleBitmapHeight;
        } else if (y > 0) {
            y = 0;
        }
        return y;
    }

    /**
     * 初始绘制地图
     *
     * @param canvas
     */
    private void drawFitMap(Canvas canvas) {
        if (mapBitmap != null) {
            matrix.reset();
            // Every draw in STATUS_FIT recomputes scale, limits and translation, so any earlier
            // pan is replaced by centring centerPoint. The larger ratio covers the view in both
            // directions. For example, view 1080x1920 and bitmap 2000x4000 give 0.54 and 0.48, so
            // 0.54.
            float widthRatio = viewWidth / bitmapWidth;
            float heightRatio = viewHeight / bitmapHeight;
            float fitScale = Math.max(widthRatio, heightRatio);
            minScale = fitScale;
            if (!isRouteMode) {
                // Full-area maps start 8 times closer but keep the cover scale as minScale. With
                // 0.54 they start at 4.32 with limits 0.54 and 13.5; a route map starts at 0.54
                // with a maximum of 2.7.
                fitScale = Math.max(widthRatio, heightRatio) * 8;
                minScale = fitScale / 8;
            }
            maxScale = minScale * MAX_ZOOM_FACTOR;
            matrix.postScale(fitScale, fitScale);
            // Translation that puts centerPoint at the view centre at fitScale; unlike the zoom
            // and drag draws, it is not clamped.
            float y = (float) (viewHeight / 2.0f - (centerPoint.getY() - originLat) / latSpan * bitmapHeight * fitScale);
            float x = (float) (viewWidth / 2.0f - (centerPoint.getX() - originLon) / lonSpan * bitmapWidth * fitScale);
            matrix.postTranslate(x, y);
            translateY = y;
            translateX = x;
            scale = fitScale;
            scaledWidth = bitmapWidth * scale;
            scaledHeight = bitmapHeight * scale;
            canvas.drawBitmap(mapBitmap, matrix, null);
        }
    }

    /**
     * 绘制地铁线路设施
     *
     * @param canvas
     */
    private void drawMetroFacilities(Canvas canvas) {
        if (metroFacilities == null || metroFacilities.size() == 0) {
            Log.d(LOG_TAG, "mapPublicFacilitiesMetro size = 0");
            return;
        }
        // Each metro facility with usable gps coordinates gets the metro icon, bottom centre on
        // its point.
        for (TravelAreaPublicFacilities facilities : metroFacilities) {
            if (facilities.gps != null && facilities.gps.coordinates != null &&
                    facilities.gps.coordinates.size() >= 2) {
                RectF metro = new RectF(toScreenX(facilities.gps.coordinates.get(0)) - FACILITY_ICON_SIZE / 2,
                        toScreenY(facilities.gps.coordinates.get(1)) - FACILITY_OFFSET_Y,
                        toScreenX(facilities.gps.coordinates.get(0)) + FACILITY_ICON_SIZE / 2,
                        toScreenY(facilities.gps.coordinates.get(1)));
                canvas.drawBitmap(metroIcon, null, metro, null);
            }
        }
    }

    /**
     * 绘制POI字样
     *
     * @param canvas
     */
    private void drawTexts(Canvas canvas) {
        if (textList == null || textList.size() == 0) {
            Log.d(LOG_TAG, "mapText size = 0");
            return;
        }
        // Each place name is centred on its point in a white rounded bubble, padded 10dp left and
        // right and 4dp top and bottom. These bubbles get no overlap test.
        for (TravelAreaText text : textList) {
            if (text.gps != null && text.gps.coordinates != null && text.gps.coordinates.size() >= 2) {
                int iconX = (int) toScreenX(text.gps.coordinates.get(0));
                int iconY = (int) toScreenY(text.gps.coordinates.get(1));
                Rect textRect = new Rect();
                // Bounds are measured with labelPaint and the text is drawn with textPaint; both
                // are 12dp.
                labelPaint.getTextBounds(text.name, 0, text.name.length(), textRect);
                int labelWidth = textRect.width();
                int labelHeight = textRect.height();
                int PADDING_X = ScreenUtil.dp2px(10);
                int PADDING_Y = ScreenUtil.dp2px(4);
                textRect.set(iconX - labelWidth / 2 - PADDING_X, iconY - labelHeight / 2 - PADDING_Y,
                        iconX + labelWidth / 2 + PADDING_X, iconY + labelHeight / 2 + PADDING_Y);
                int textX = iconX;
                int textY = (textRect.bottom + textRect.top - textFontMetrics.bottom - textFontMetrics.top) / 2;

                //绘制圆角矩形气泡背景
                RectF bubbleRect = new RectF(textRect.left, textRect.top, textRect.right, textRect.bottom);
                canvas.drawRoundRect(bubbleRect, ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), bubblePaint);
                canvas.drawText(text.name, textX, textY, textPaint);
            }
        }
    }

    /**
     * 绘制公共设施icon及签证icon
     *
     * @param canvas
     */
    private void drawPublicFacilities(Canvas canvas) {
        if (facilityList == null || facilityList.size() == 0) {
            Log.d(LOG_TAG, "mapPublicFacilities size = 0");
            return;
        }
        Log.d(LOG_TAG, "画公共设施");
        // In route mode every facility is drawn at gps_real together with its visa box. Otherwise
        // only facilities that have gps coordinates and whose poiclass / 100 equals
        // currentPoiClass are drawn; for example, 1203 belongs to class 12.
        facilityRects.clear();
        facilityHitMap.clear();
        // 图钉
        for (TravelAreaPublicFacilities facilities : facilityList) {
            List<Double> coords = facilities.gps_real;
            if (!isRouteMode) {
                if (facilities.gps == null) {
                    continue;
                } else {
                    coords = facilities.gps.coordinates;
                }
            }

            if (coords != null && coords.size() >= 2) {
                if (isRouteMode || facilities.poiclass / 100 == currentPoiClass) {
                    RectF facRect = new RectF(toScreenX(coords.get(0)) - FACILITY_ICON_SIZE / 2,
                            toScreenY(coords.get(1)) - FACILITY_OFFSET_Y,
                            toScreenX(coords.get(0)) + FACILITY_ICON_SIZE / 2,
                            toScreenY(coords.get(1)));
                    // Reference comparison: only this same object is skipped here, so
                    // drawSelectedFacility can draw it larger on top.
                    if (isRouteMode || selectedFacility == null || selectedFacility != facilities) {
                        Bitmap iconBitmap = normalPoiIcons.get(facilities.poiclass);
                        if (iconBitmap != null) {
                            canvas.drawBitmap(iconBitmap, null, facRect, null);
                        }
                        facilityHitMap.put(facRect, facilities);
                    }

                    // Only a facility's first visa is shown.
                    if (isRouteMode && facilities.visas != null && facilities.visas.size() > 0 && facilities.visas.get(0) != null) {
                        float VISA_L = facRect.centerX() - VISA_WIDTH / 2 + VISA_OFFSET_X;
                        float VISA_R = facRect.centerX() + VISA_WIDTH / 2 + VISA_OFFSET_X;
                        float VISA_T = facRect.centerY() - VISA_HEIGHT / 2;
                        float VISA_B = facRect.centerY() + VISA_HEIGHT / 2;
                        RectF visaRect = new RectF(VISA_L, VISA_T, VISA_R, VISA_B);

                        // The application's copy, looked up by num, wins, so status changes show
                        // without reloading map data; the facility's own entry is the fallback.
                        Visas visasState = app.getVisaByNum(facilities.visas.get(0).num);
                        if (visasState == null) {
                            visasState = facilities.visas.get(0);
                        }
                        visaHitAreas.put(visaRect, visasState);
                        if (visasState.status == Visas.VISAS_STATUS_UNCOMPLETED) {
                            canvas.drawBitmap(sealedBox, null, visaRect, null);
                        } else {
                            canvas.drawBitmap(openBox, null, visaRect, null);
                        }
                    }
                }
            }
        }
        drawSelectedFacility(canvas);
    }

    private void drawSelectedFacility(Canvas canvas) {
        // 图钉
        if (!isRouteMode && this.selectedFacility != null) {
            TravelAreaPublicFacilities facilities = this.selectedFacility;
            List<Double> coords = facilities.gps_real;
            if (!isRouteMode) {
                if (facilities.gps == null) {
                    return;
                } else {
                    coords = facilities.gps.coordinates;
                }
            }

            if (coords != null && coords.size() >= 2) {
                RectF facRect = new RectF(toScreenX(coords.get(0)) - SELECTED_FACILITY_SIZE / 2,
                        toScreenY(coords.get(1)) - SELECTED_FACILITY_OFFSET_Y,
                        toScreenX(coords.get(0)) + SELECTED_FACILITY_SIZE / 2,
                        toScreenY(coords.get(1)));
                Bitmap iconBitmap = selectedPoiIcons.get(facilities.poiclass);
                if (iconBitmap != null) {
                    canvas.drawBitmap(iconBitmap, null, facRect, null);
                }
                facilityHitMap.put(facRect, facilities);
            }
        }
    }

    /**
     * 绘制POI坐标
     *
     * @param canvas
     */
    private void drawPois(Canvas canvas) {
        // POI坐标icon
        if (scenicList == null || scenicList.size() == 0) {
            Log.d(LOG_TAG, "poi size = 0");
            return;
        }

        // Icons first, then labels, so labels cover icons.
        drawScenicIcons(canvas);
        drawScenicLabels(canvas);
    }

    private void drawScenicIcons(Canvas canvas) {
        // drawScenicLabels clears this list again, so only the labels placed in this frame take
        // part in the overlap test.
        scenicTextRects.clear();
        for (TravelAreaScenic scenic : scenicList) {
            List<Double> coords = scenic.gps_real;
            if (!isRouteMode) {
                if (scenic.gps == null) {
                    continue;
                }
                coords = scenic.gps.coordinates;
            }
            if (coords != null && coords.size() >= 2) {
                int width, height;
                if (scenic.content_type == CONTENT_TYPE_AUDIO) {
                    width = SCENIC_WIDTH_SMALL;
                    height = SCENIC_OFFSET_Y_SMALL;
                } else {
                    width = SCENIC_WIDTH_LARGE;
                    height = SCENIC_OFFSET_Y_LARGE;
                }
                RectF iconRect = new RectF(toScreenX(coords.get(0)) - width / 2, toScreenY(coords.get(1)) - height,
                        toScreenX(coords.get(0)) + width / 2, toScreenY(coords.get(1)));
                if (scenic.content_type == CONTENT_TYPE_VIDEO) {
                    canvas.drawBitmap(videoIcon, null, iconRect, null);
                }  else if (scenic.content_type == CONTENT_TYPE_ORIGINAL || scenic.content_type == CONTENT_TYPE_OTHER) {
                    canvas.drawBitmap(originalIcon, null, iconRect, null);
                } else if (scenic.content_type == CONTENT_TYPE_STORYTELLING) {
                    canvas.drawBitmap(storytellingIcon, null, iconRect, null);
                } else {
                    canvas.drawBitmap(audioIcon, null, iconRect, null);
                }

                // Visa boxes appear only in route mode, and only for scenics whose first visa is
                // not null.
                if (!isRouteMode || scenic.visas == null || scenic.visas.size() <= 0 || scenic.visas.get(0) == null) {
                    continue;
                }
                float visaLeft = iconRect.centerX() - VISA_WIDTH / 2 + VISA_OFFSET_X;
                float visaRight = iconRect.centerX() + VISA_WIDTH / 2 + VISA_OFFSET_X;
                float visaTop = iconRect.centerY() - VISA_HEIGHT / 2;
                float visaBottom = iconRect.centerY() + VISA_HEIGHT / 2;
                RectF visaRect = new RectF(visaLeft, visaTop, visaRight, visaBottom);

                Visas visasState = app.getVisaByNum(scenic.visas.get(0).num);
                if (visasState == null) {
                    visasState = scenic.visas.get(0);
                }
                visaHitAreas.put(visaRect, visasState);
                if (visasState.status == Visas.VISAS_STATUS_UNCOMPLETED) {
                    canvas.drawBitmap(sealedBox, null, visaRect, null);
                } else {
                    canvas.drawBitmap(openBox, null, visaRect, null);
                }
            }
        }
    }

    /**
     * 绘制景点名字
     *
     * @param canvas
     */
    private void drawScenicLabels(Canvas canvas) {
        scenicTextRects.clear();
        // Labels are placed greedily in list order. A label whose bubble touches one already
        // placed in this frame is hidden, so earlier scenics win.
        for (TravelAreaScenic scenic : scenicList) {
            List<Double> coords = scenic.gps_real;
            if (!isRouteMode) {
                if (scenic.gps == null) {
                    continue;
                }
                coords = scenic.gps.coordinates;
            }
            if (coords != null && coords.size() >= 2) {
                int width, height;
                if (scenic.content_type == CONTENT_TYPE_AUDIO) {
                    width = SCENIC_WIDTH_SMALL;
                    height = SCENIC_OFFSET_Y_SMALL;
                } else {
                    width = SCENIC_WIDTH_LARGE;
                    height = SCENIC_OFFSET_Y_LARGE;
                }
                RectF iconRect = new RectF(toScreenX(coords.get(0)) - width / 2, toScreenY(coords.get(1)) - height,
                        toScreenX(coords.get(0)) + width / 2, toScreenY(coords.get(1)));

                // A name without '#' gets no label, and its isTextShow keeps its last value. For
                // "Bell Tower#East Gate", "East Gate" is the lower line just above the icon and
                // "Bell Tower" the line above it; any further '#' stays in the second part.
                String[] nameParts = scenic.name.split("#", 2);
                if (nameParts.length < 2) {
                    continue;
                }

                Rect labelRect1 = new Rect();
                labelPaint.getTextBounds(scenic.name, 0, scenic.name.length(), labelRect1);
                labelPaint.getTextBounds(nameParts[1], 0, nameParts[1].length(), labelRect1);

                float iconX = iconRect.centerX();
                int PADDING_X = ScreenUtil.dp2px(4);
                int PADDING_Y = ScreenUtil.dp2px(4);
                // The lower bubble ends 8dp above the icon top and is one text height plus 8dp
                // tall.
                int iconY = (int) (iconRect.top - ScreenUtil.dp2px(8));
                labelRect1.set((int) (iconX - labelRect1.width() / 2) - PADDING_X, iconY - labelRect1.height() - PADDING_Y * 2,
                        (int) (iconX + labelRect1.width() / 2) + PADDING_X, iconY);
                int textY = (labelRect1.bottom + labelRect1.top - labelFontMetrics.bottom - labelFontMetrics.top) / 2;

                RectF bubbleRect = new RectF(labelRect1.left, labelRect1.top, labelRect1.right, labelRect1.bottom);

                Rect labelRect2 = new Rect();
                labelPaint.getTextBounds(nameParts[0], 0, nameParts[0].length(), labelRect2);
                iconX = iconRect.centerX();
                // The upper bubble's bottom is 6dp below the lower bubble's top, so the two
                // overlap and form one box.
                iconY = labelRect1.top + ScreenUtil.dp2px(6);
                labelRect2.set((int) (iconX - labelRect2.width() / 2) - PADDING_X, iconY - labelRect2.height() - PADDING_Y * 2,
                        (int) (iconX + labelRect2.width() / 2) + PADDING_X, iconY);
                int textY2 = (labelRect2.bottom + labelRect2.top - labelFontMetrics.bottom - labelFontMetrics.top) / 2;

                RectF bubbleRect2 = new RectF(labelRect2.left, labelRect2.top, labelRect2.right, labelRect2.bottom);
                RectF bubbleRect3 = unionRect(bubbleRect, bubbleRect2);  // 两行文字的外框

                // The union grown by 4dp on each side.
                RectF hitRect = new RectF(bubbleRect3.left - PADDING_X, bubbleRect3.top - PADDING_X,
                        bubbleRect3.right + PADDING_X, bubbleRect3.bottom + PADDING_X);
                // If the bubble itself overlaps a placed label, the label is hidden. It is shown
                // again only once the padded rect is clear as well; in between, the previous state
                // holds, so a label near the limit keeps its state from frame to frame.
                if (overlapsScenic(bubbleRect3)) {
                    scenic.isTextShow = false;
                } else if (!overlapsScenic(hitRect)) {
                    scenic.isTextShow = true;
                }
                if (scenic.isTextShow) {
                    canvas.drawRoundRect(bubbleRect3, ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), popupFillPaint);
                    canvas.drawRoundRect(bubbleRect3, ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), popupStrokePaint);
                    canvas.drawText(nameParts[1], labelRect1.centerX(), textY, labelPaint);
                    canvas.drawText(nameParts[0], labelRect2.centerX(), textY2, labelPaint);
                    scenicTextRects.add(bubbleRect3);
                }
            }
        }
    }

    private RectF unionRect(RectF rect1, RectF rect2) {
        // Smallest rectangle containing both.
        float minX = Math.min(rect1.left, rect2.left);
        float minY = Math.min(rect1.top, rect2.top);
        float maxX = Math.max(rect1.right, rect2.right);
        float maxY = Math.max(rect1.bottom, rect2.bottom);
        return new RectF(minX, minY, maxX, maxY);
    }

    private boolean overlapsFacility(RectF rect) {
        for (RectF r : facilityRects) {
            if (rectsIntersect(r, rect)) {
                return true;
            }
        }
        return false;
    }

    private boolean overlapsScenic(RectF rect) {
        for (RectF r : scenicTextRects) {
            if (rectsIntersect(r, rect)) {
                return true;
            }
        }
        return false;
    }

    private boolean rectsIntersect(RectF first, RectF second) {
        // Rects intersect when, on each axis, their centres are no farther apart than the sum of
        // their half sizes. The test is inclusive, so touching edges count: widths 10 and 20 with
        // centres 15 apart intersect.
        float centerX1 = (first.left + first.right) / 2;
        float centerY1 = (first.top + first.bottom) / 2;
        float centerX2 = (second.left + second.right) / 2;
        float centerY2 = (second.top + second.bottom) / 2;
        return Math.abs(centerX1 - centerX2) <= first.width() / 2 + second.width() / 2 &&
                Math.abs(centerY1 - centerY2) <= first.height() / 2 + second.height() / 2;

    }

    private void onTap(float x, float y) {
        // Targets are tried in priority order and the first hit stops the search: facility pins
        // (the only target while showRoute is on, and the first in route mode), then sub-POI
        // icons, popup halves, visa boxes, and finally scenic icons and visible labels.
        if (showRoute) {
            // Both outcomes redraw, because a hit or a miss changes selectedFacility.
            if (hitPublicFacility(x, y)) {
                invalidate();
            } else {
                invalidate();
            }
            return;
        } else {
            if (isRouteMode && hitPublicFacility(x, y)) {
                return;
            }
        }

        Log.d(LOG_TAG, "showPublicFacilities = " + showRoute);
        Log.d(LOG_TAG, "isRoute = " + isRouteMode);
        if (scenicList == null || scenicList.size() == 0) {
            Log.d(LOG_TAG, "poi size = 0");
            return;
        }

        // 子景点气泡
        if (showSubPois) {
            if (hitSubPoi(x, y)) {
                invalidate();
                return;
            }
        }

        // 景点气泡
        if (showPopup) {
            if (hitPopupButtons(x, y)) {
                return;
            }
            // A tap outside the popup closes it but still goes on to test visas and scenics, so
            // tapping another scenic opens that scenic's popup at once.
            hidePopup();
        }

        // Only boxes drawn in the last frame are in visaHitAreas.
        for (RectF visaRect: visaHitAreas.keySet()) {
            if (visaRect.contains(x, y)) {
                Visas visaState = visaHitAreas.get(visaRect);
                if (visaClickListener != null) {
                    visaClickListener.onVisaClick(visaState);
                }
                return;
            }
        }

        // 景点图钉 / 景点名字
        boolean hit = false;
        // The first scenic in list order whose icon, or visible label, contains the point wins.
        for (TravelAreaScenic scenic : scenicList) {
            if (isRouteMode) {
                if (scenic.gps_real == null || scenic.gps_real.size() < 2) {
                    continue;
                }
            } else {
                if (scenic.gps == null || scenic.gps.coordinates == null ||
                        scenic.gps.coordinates.size() < 2) {
                    continue;
                }
            }

            if (hitPolygon(x, y, buildHitPolygon(scenic), scenic.isTextShow)) {
                hit = true;
                showPopup = true;
                scenicSelected = true;
                selectedScenic = scenic;
                fillPopup();
                if (scenic.has_child) {
                    // Sub-POIs are turned on only when a listener exists to supply them through
                    // setSubPois.
                    if (subPoiListener != null) {
                        showSubPois = true;
                        subPoiListener.onSubPoiClick(selectedScenic);
                    }
                } else {
                    showSubPois = false;
                }
                invalidate();
                break;
            }
        }
        if (!hit) {
            // A miss closes the popup and the sub-POIs.
            hidePopup();
            invalidate();
        }
    }

    /**
     * 图钉点击事件
     * @param x
     * @param y
     * @return
     */
    private boolean hitPublicFacility(float x, float y) {
        if (facilityList == null || facilityList.size() == 0) {
            return false;
        }
        // 图钉
        for (RectF facRect: facilityHitMap.keySet()) {
            if (facRect.contains(x, y)) {
                selectedFacility = facilityHitMap.get(facRect);
                if (pubClickListener != null) {
                    pubClickListener.onPubClick(selectedFacility);
                }
                return true;
            }
        }
        selectedFacility = null;
        if (pubClickListener != null) {
            pubClickListener.onPubClear();
        }
        return false;
    }

    private void onTapEmpty(float x, float y) {
    }

    private boolean hitPopupButtons(float x, float y) {
        // The popup is split down the middle: the left half goes to the left listener and the
        // right half to the right one, both with selectedScenic. A tap inside counts as handled
        // even when no listener is set.
        float centerX = (popupBounds.left + popupBounds.right) / 2;
        RectF leftRect = new RectF(popupBounds.left, popupBounds.top, centerX, popupBounds.bottom);
        RectF rightRect = new RectF(centerX, popupBounds.top, popupBounds.right, popupBounds.bottom);
        if (containsPoint(x, y, leftRect)) {
            if (poiLeftClickListener != null) {
                poiLeftClickListener.onPoiLeftClick(selectedScenic);
            }
        } else if (containsPoint(x, y, rightRect)) {
            if (poiRightClickListener != null) {
                poiRightClickListener.onPoiRightClick(selectedScenic);
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean hitSubPoi(float x, float y) {
        // A hit selects that sub-POI so drawSubPois shows its name; a miss clears the selection
        // and returns false.
        for (PoiHitArea poiArea: poiHitAreas) {
            if (containsPoint(x, y, poiArea.hitRect)) {
                selectedPoiId = poiArea.poiId;
                return true;
            }
        }
        selectedPoiId = -1;
        return false;
    }

    private Polygon buildHitPolygon(TravelAreaScenic scenic) {
        // Expects coordinates to be present; onTap checks them before calling. The icon rect
        // matches the drawn icon. The text box is one line tall, 8dp above the icon, sized from
        // the whole name string, and is set only while the label is shown.
        List<Double> coords = scenic.gps_real;
        if (!isRouteMode) {
            coords = scenic.gps.coordinates;
        }
        int width, height;
        if (scenic.content_type == CONTENT_TYPE_AUDIO) {
            width = SCENIC_WIDTH_SMALL;
            height = SCENIC_OFFSET_Y_SMALL;
        } else {
            width = SCENIC_WIDTH_LARGE;
            height = SCENIC_OFFSET_Y_LARGE;
        }
        RectF iconRect = new RectF(toScreenX(coords.get(0)) - width / 2, toScreenY(coords.get(1)) - height,
                toScreenX(coords.get(0)) + width / 2, toScreenY(coords.get(1)));

        Rect labelRect = new Rect();
        labelPaint.getTextBounds(scenic.name, 0, scenic.name.length(), labelRect);

        float iconX = iconRect.centerX();
        int PADDING_X = ScreenUtil.dp2px(4);
        int PADDING_Y = ScreenUtil.dp2px(4);
        int iconY = (int) (iconRect.top - ScreenUtil.dp2px(8));
        labelRect.set((int) (iconX - labelRect.width() / 2) - PADDING_X, iconY - labelRect.height() - PADDING_Y * 2,
                (int) (iconX + labelRect.width() / 2) + PADDING_X, iconY);

        Polygon polygon = new Polygon();
        polygon.icon = new RectF(iconRect);
        if (scenic.isTextShow) {
            polygon.text = new RectF(labelRect.left, labelRect.top, labelRect.right, labelRect.bottom);
        }
        return polygon;
    }

    private boolean hitPolygon(float x, float y, Polygon polygon, boolean isTextShow) {
        if (x >= polygon.icon.left && x <= polygon.icon.right &&
                y >= polygon.icon.top && y <= polygon.icon.bottom) {
            return true;
        } else if (isTextShow) {
            if (x >= polygon.text.left && x <= polygon.text.right &&
                    y >= polygon.text.top && y <= polygon.text.bottom) {
                return true;
            }
        }
        return false;
    }

    private boolean containsPoint(float x, float y, RectF bounds) {
        if (x >= bounds.left && x <= bounds.right &&
                y >= bounds.top && y <= bounds.bottom) {
            return true;
        }
        return false;
    }

    private void drawPopup(Canvas canvas) {
        drawPopupAt(canvas);
    }

    /**
     * 向气泡中填充数据
     */
    private void fillPopup() {
        // Only the part before the first '#' is shown as the name.
        String[] split = selectedScenic.name.split("#");
        viewHolder.popupWindowName.setText(split[0]);
        viewHolder.popupWindowDescription.setText(selectedScenic.description);
        viewHolder.popupWindowCount.setText(context.getString(R.string.view_count, selectedScenic.count));

        // Every non-audio type gets the video play icon.
        if (selectedScenic.content_type != CONTENT_TYPE_AUDIO) {
            viewHolder.popupWindowPlay.setImageResource(R.mipmap.video_play_n);
        } else {
            viewHolder.popupWindowPlay.setImageResource(R.mipmap.audio_play);
        }

        // The thumbnail loads asynchronously into the detached image view. imageLoaderListener
        // redraws on completion, so the next drawPopupAt captures the image.
        if (selectedScenic.thumbnail != null && !selectedScenic.thumbnail.isEmpty()) {
            ImageLoader.getInstance().displayImage(selectedScenic.thumbnail, viewHolder.popupWindowImage,
                    MainApplication.getInstance().getImageLoaderOption(), imageLoaderListener);
        } else {
            viewHolder.popupWindowImage.setImageResource(R.mipmap.scenic_spot_pay);
        }
    }

    /**
     * Redraws when the popup thumbnail arrives; the other events are ignored.
     */
    ImageLoadingListener imageLoaderListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            invalidate();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };

    /**
     * 将信息气泡绘制在指定位置
     *
     * @param canvas
     */
    private void drawPopupAt(Canvas canvas) {
        // The popup is captured again on every draw, so text and image changes show up. It is
        // drawn centred above the scenic point with its bottom SCENIC_OFFSET_Y_LARGE above the
        // point, and its bounds are saved for hitPopupButtons.
        renderPopupBitmap();
        List<Double> coords = selectedScenic.gps_real;
        if (!isRouteMode) {
            coords = selectedScenic.gps.coordinates;
        }
        RectF rect1 = new RectF(toScreenX(coords.get(0)) - popupWidth / 2,
                toScreenY(coords.get(1)) - popupHeight - SCENIC_OFFSET_Y_LARGE,
                toScreenX(coords.get(0)) + popupWidth / 2,
                toScreenY(coords.get(1)) - SCENIC_OFFSET_Y_LARGE);
        Log.d(LOG_TAG, LOG_TAG + " rect1 = " + rect1.toString());
        canvas.drawBitmap(popupBitmap, null, rect1, null);
        Log.d(LOG_TAG, LOG_TAG + " rect2 = " + rect1.toString());
        popupBounds.set(rect1);
    }

    /**
     * 隐藏气泡
     */
    private void hidePopup() {
        // Closing the popup hides the sub-POIs too; selectedScenic and popupBounds keep their old
        // values.
        showPopup = false;
        showSubPois = false;
    }

    private void drawSubPois(Canvas canvas) {
        if (subPoiList == null || subPoiList.size() == 0) {
            return;
        }
        // Hit areas are rebuilt here, and only when there are sub-POIs to draw.
        poiHitAreas.clear();
        for (TravelAreaSubPoi poi : subPoiList) {
            if (poi.gps != null && poi.gps.coordinates != null && poi.gps.coordinates.size() >= 2) {
                RectF poiRect = new RectF(toScreenX(poi.gps.coordinates.get(0)) - SCENIC_WIDTH_SMALL / 2,
                        toScreenY(poi.gps.coordinates.get(1)) - SCENIC_OFFSET_Y_SMALL,
                        toScreenX(poi.gps.coordinates.get(0)) + SCENIC_WIDTH_SMALL / 2,
                        toScreenY(poi.gps.coordinates.get(1)));
                canvas.drawBitmap(subPoiIcon, null, poiRect, null);
                // Only the selected sub-POI gets a name bubble, with a small pointer above the
                // icon.
                if (selectedPoiId == poi.id) {
                    Rect labelRect = new Rect();
                    labelPaint.getTextBounds(poi.name, 0, poi.name.length(), labelRect);
                    int labelWidth = labelRect.width();
                    int labelHeight = labelRect.height();
                    float originX = poiRect.centerX();
                    float originY = poiRect.centerY() - SCENIC_OFFSET_Y_SMALL - ScreenUtil.dp2px(2);
                    int PADDING_X = ScreenUtil.dp2px(4);
                    int PADDING_Y = ScreenUtil.dp2px(4);
                    labelRect.set((int) (originX - labelWidth / 2) - PADDING_X, (int) (originY - labelHeight / 2) - PADDING_Y,
                            (int) (originX + labelWidth / 2) + PADDING_X, (int) (originY + labelHeight / 2) + PADDING_Y);
                    int textX = labelRect.centerX();
                    int textY = (labelRect.bottom + labelRect.top - labelFontMetrics.bottom - labelFontMetrics.top) / 2;

                    RectF bubbleRect = new RectF(labelRect.left, labelRect.top, labelRect.right, labelRect.bottom);
                    Path bubblePointer = new Path();
                    bubblePointer.moveTo(poiRect.centerX(), poiRect.top);
                    bubblePointer.lineTo(poiRect.centerX() - ScreenUtil.dp2px(3), poiRect.top - ScreenUtil.dp2px(6));
                    bubblePointer.lineTo(poiRect.centerX() + ScreenUtil.dp2px(3), poiRect.top - ScreenUtil.dp2px(6));
                    bubblePointer.close();
                    canvas.drawPath(bubblePointer, bubblePaint);
                    canvas.drawRoundRect(bubbleRect, ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), bubblePaint);
                    canvas.drawText(poi.name, textX, textY, labelPaint);
                }
                // The hit area is the icon only, not the name bubble.
                RectF hitRect = new RectF(poiRect);
                PoiHitArea hitArea = new PoiHitArea(poi.id, hitRect);
                poiHitAreas.add(hitArea);
            }
        }
    }

    /**
     * 计算两个触屏点之间的距离
     *
     * @param event
     * @return
     */
    private double pointerSpan(MotionEvent event) {
        // Distance between pointers 0 and 1 in the event.
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    /**
     * 设置多点触屏时两点的中点
     *
     * @param event
     */
    private void setPinchCenter(MotionEvent event) {
        float touchStartX0 = event.getX(0);
        float touchStartY0 = event.getY(0);
        float touchStartX1 = event.getX(1);
        float touchStartY1 = event.getY(1);
        pivotX = (touchStartX0 + touchStartX1) / 2;
        pivotY = (touchStartY0 + touchStartY1) / 2;
    }

    /**
     * 将地图上的经度坐标转换为屏幕X坐标
     *
     * @param lon 经度
     * @return
     */
    private float toScreenX(double lon) {
        // For example, a lon halfway between originLon and originLon + lonSpan, with scaledWidth
        // 2000 and translateX -500, gives 1000 - 500 = 500.
        return (float) (scaledWidth * (lon - originLon) / lonSpan + translateX);
    }

    /**
     * 将地图上的纬度坐标转换为屏幕Y坐标
     *
     * @param lat 纬度
     * @return
     */
    private float toScreenY(double lat) {
        // Same linear mapping as toScreenX, on the vertical axis, using the latitude frame.
        return (float) (scaledHeight * (lat - originLat) / latSpan + translateY);
    }

    /**
     * Views of popup_window_item bound by ButterKnife. The layout is never attached; renderPopupBitmap
     * only draws it.
     */
    static class ViewHolder {
        @BindView(R.id.popup_window_root)
        LinearLayout popupWindowRoot;
        @BindView(R.id.popup_window_image)
        ImageView popupWindowImage;
        @BindView(R.id.popup_window_paly)
        ImageView popupWindowPlay;
        @BindView(R.id.popup_window_name)
        TextView popupWindowName;
        @BindView(R.id.popup_window_description)
        TextView popupWindowDescription;
        @BindView(R.id.popup_window_text)
        RelativeLayout popupWindowText;
        @BindView(R.id.popup_window_count)
        TextView popupWindowCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One sub-POI's id and its icon rectangle from the last drawSubPois.
     */
    static class PoiHitArea {
        int poiId;
        RectF hitRect;

        public PoiHitArea(int poiId, RectF hitRect) {
            this.poiId = poiId;
            this.hitRect = hitRect;
        }
    }

    /**
     * Called on each draw after moveToLocation with the target's current screen position.
     */
    public interface OnLocationListener {
        void onLocation(Point p);
    }

    /**
     * Receives the application's copy of the visa when it has one, otherwise the scenic's or
     * facility's own entry.
     */
    public interface OnVisaClickListener {
        void onVisaClick(Visas visas);
    }

    public interface OnPoiClickListener {
        void onPoiClick(TravelAreaScenic poi);
    }

    public interface OnPoiLeftClickListener {
        void onPoiLeftClick(TravelAreaScenic poi);
    }

    public interface OnPoiRightClickListener {
        void onPoiRightClick(TravelAreaScenic poi);
    }

    public interface OnPubClickListener {
        void onPubClick(TravelAreaPublicFacilities facility);  // 图钉点击事件
        void onPubClear();  // 除图钉外, 其他位置点击
    }

    public interface OnSubPoiListener {
        void onSubPoiClick(TravelAreaScenic poi);
    }

    public interface OnMapZoomListener {
        void onZoomChanged(int status);
    }

    public interface OnLoadCompleteListener {
        void onLoadComplete();
    }
}
