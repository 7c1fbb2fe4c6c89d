/*
 * Android application object that sets up third-party services at startup and then holds session
 * state shared across screens, reached through the static instance. onCreate stores that instance
 * first, then starts crash reporting, the X5 web core, sharing, the global image loader and the
 * display option presets; the preset getters return null until onCreate has run. Screens read and
 * write the token, current location, order number, network state, visa list, hotspot list and a
 * bounding range through plain setters and getters, and isInRange combines the stored location
 * with the stored range. The preferences helper and the video proxy cache are created on first
 * request.
 */
package com.garsarel.travel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;

import cn.sharesdk.framework.ShareSDK;

import com.danikula.videocache.HttpProxyCacheServer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.utils.AppPrefs;

import java.io.File;
import java.util.List;

public class MainApplication extends Application {
    /**
     * Result code a launched screen can return so that its caller refreshes.
     */
    public static final int ACTIVITY_RESULT_CODE_REFRESH = 1;

    /**
     * Request codes, one per kind of launched screen, spaced 100 apart so that each result can be
     * matched to its request.
     */
    public static final int NETWORK_ACTIVITY_REQUEST_CODE = 100;
    public static final int BANNER_ACTIVITY_REQUEST_CODE = 200;
    public static final int PAY_ACTIVITY_REQUEST_CODE = 300;
    public static final int CAMERA_ACTIVITY_REQUEST_CODE = 400;
    public static final int PICTURE_ACTIVITY_REQUEST_CODE = 500;
    public static final int CUTTING_ACTIVITY_REQUEST_CODE = 600;
    public static final int LOGIN_ACTIVITY_REQUEST_CODE = 700;


    /**
     * Name of the preferences file that getSpUtil opens.
     */
    public static final String PREFERENCE_NAME = "yunjingTravel";

    /**
     * Set in onCreate and null before it, so getInstance and getProxy only work once the
     * application has been created.
     */
    public static MainApplication mInstance;
    private boolean debug;
    private Location currentLocation;
    private AppPrefs spUtil;
    private HttpProxyCacheServer proxyServer;

    /**
     * Starts as an empty string, so callers that read it before any setToken get "" rather than
     * null.
     */
    private String token = "";

    private String currentOutTradeNo;


    public static final String ACTION_SEND_CURRENT_POSITION="com.garsarel.travel.SEND_CURRENT_POSITION";
    public static final String ACTION_SEND_CURRENT_SHOP="com.garsarel.travel.SEND_CURRENT_SHOP";


    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK is set up, so code reached from those setups can already use
        // getInstance.
        MainApplication.mInstance = this;

        // The third argument, false, turns off the crash SDK's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        initX5Sdk();
        ShareSDK.initSDK(getApplicationContext(), "YOUR_SHARESDK_APP_KEY");
        // The global ImageLoader is configured here; the option presets built next are only the
        // per-display settings handed to it.
        initImageLoader(getApplicationContext());
        initImageOptions();
        // Android 7.0+: replace the VM policy with an empty one
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build()  );
        }


    }


    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean getDebug() {
        return debug;
    }

    // 初始化X5sdk
    private void initX5Sdk() {

        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //初始化后的回调
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        // The listener is registered before setup starts, so download and install events raised
        // during setup reach it.
        QbSdk.setTbsListener(
                new TbsListener() {
                    @Override
                    public void onDownloadFinish(int errCode) {

                    }

                    @Override
                    public void onInstallFinish(int errCode) {

                    }

                    @Override
                    public void onDownloadProgress(int progress) {

                    }

                }
        );

        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);

    }


    public static MainApplication getInstance() {
        return mInstance;
    }

    /**
     * Synchronized so that concurrent first calls still create only one AppPrefs, which later
     * calls reuse.
     */
    public synchronized AppPrefs getSpUtil() {
        if (spUtil == null)
            spUtil = new AppPrefs(this, PREFERENCE_NAME);
        return spUtil;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Returns 0 while no location is set; isInRange then tests the point (0, 0).
     */
    public double getCurrentGpsLat() {
        return currentLocation != null ? currentLocation.getLat() : 0;
    }

    public double getCurrentGpsLon() {
        return currentLocation != null ? currentLocation.getLon() : 0;
    }

    /**
     * Builds a new proxy on each call; getProxy keeps the first one and returns it on later calls.
     */
    private HttpProxyCacheServer proxyServer(){

        return new HttpProxyCacheServer(this);
    }

    public static HttpProxyCacheServer getProxy() {
        if(mInstance.proxyServer == null){
            mInstance.proxyServer = mInstance.proxyServer();
            return mInstance.proxyServer;
        }else {
            return mInstance.proxyServer;
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setCurrentOutTradeNo(String currentOutTradeNo) {
        this.currentOutTradeNo = currentOutTradeNo;
    }

    public String getCurrentOutTradeNo() {
        return currentOutTradeNo;
    }


    private boolean playSuccess;

    public void setPlaySuccess(boolean playSuccess) {
        this.playSuccess = playSuccess;
    }

    public boolean isPlaySuccess() {
        return playSuccess;
    }


    //    初始化图片加载器设置
    private void initImageOptions() {
        // Default preset: shows the error image while loading and on failure, caches in memory and
        // on disk, keeps the source size, and decodes to RGB_565 at 2 bytes per pixel instead of
        // the 4 of ARGB_8888.
        imageLoaderOption = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.image_error)
                .showImageOnFail(R.mipmap.image_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565) // 防止内存溢出的，图片太多就这这个配置
                .build();


        // Avatar preset: the same caching and decoding, with the default avatar also shown when
        // the URI is empty.
        imageLoaderAvatarOption = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_avatar)
                .showImageForEmptyUri(R.mipmap.default_avatar)
                .showImageOnFail(R.mipmap.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565) // 防止内存溢出的，图片太多就这这个配置
                .build();

        // Map preset: caching and RGB_565 only, with no placeholder images and the library's
        // default scale type.
        mapImageOption = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565) // 防止内存溢出的，图片太多就这这个配置
                .build();


    }

    private DisplayImageOptions imageLoaderOption;
    private DisplayImageOptions imageLoaderAvatarOption;
    private DisplayImageOptions mapImageOption;

    public DisplayImageOptions getImageLoaderOption() {
        return imageLoaderOption;
    }

    public DisplayImageOptions getImageLoaderAvatarOption() {
        return imageLoaderAvatarOption;
    }

    public DisplayImageOptions getMapImageOption() {
        return mapImageOption;
    }

    // 图片加载
    public static void initImageLoader(Context context) {
        // The disk cache lives in an "image" folder under the app cache directory; if it is
        // missing and cannot be created, startup fails with a RuntimeException.
        File cacheDir = new File(context.getCacheDir(), "image");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {// 会自动创建多层目录
            throw new RuntimeException("can't make dirs in "
                    + cacheDir.getAbsolutePath());
        }

        // Memory cache of 20 * 1024 * 1024 = 20,971,520 bytes that evicts the least often used
        // images, in-memory decodes capped at 1800 x 2800, one cached size per image URI, three
        // loader threads, first-in-first-out tasks, MD5-hashed file names, and a 5 s connect and
        // 30 s read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).memoryCacheExtraOptions(1800, 2800)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(20 * 1024 * 1024))
                .memoryCacheSize(20 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                // connectTimeout (5s), readTimeout (30s)超时时间
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }


    private int netState;

    public void setNetState(int netState) {
        this.netState = netState;
    }

    public int getNetState() {
        return netState;
    }

    private List<Visas> visasList;

    public void setVisasList(List<Visas> visasList) {
        this.visasList = visasList;
    }

    public List<Visas> getVisasList() {
        return visasList;
    }

    /**
     * Linear scan that returns the first Visas with a matching id; returns null when the list is
     * null, empty or has no match.
     */
    public Visas getVisaById(int id) {
        if (this.visasList == null || this.visasList.size() < 1)
            return null;
        for (Visas visas : this.visasList) {
            if (visas.id == id)
                return visas;
        }
        return null;
    }

    /**
     * The same scan as getVisaById, matched on num instead of id.
     */
    public Visas getVisaByNum(int num) {
        if (this.visasList == null || this.visasList.size() < 1)
            return null;
        for (Visas visas : this.visasList) {
            if (visas.num == num)
                return visas;
        }
        return null;
    }

    /**
     * Read by isInRange as two [lon, lat] pairs: the lower corner first, then the upper corner.
     */
    private List<List<Double>> range;

    public void setRange(List<List<Double>> range) {
        this.range = range;
    }

    /**
     * True only when range holds exactly two pairs of two values each and the current position
     * lies inside them, edges included. Example: range [[100, 20], [110, 30]] with lon 105, lat 25
     * gives true; lon 111 gives false. With no location set both coordinates are 0.
     */
    public boolean isInRange() {
        double lon = getCurrentGpsLon();
        double lat = getCurrentGpsLat();
        if (this.range == null || this.range.size() != 2)
            return false;

        List<Double> one = this.range.get(0);
        List<Double> two = this.range.get(1);
        if (one == null || one.size() != 2)
            return false;

        if (two == null || two.size() != 2)
            return false;

        // The comparisons unbox each Double, so a null element inside a pair throws a
        // NullPointerException.
        if (lon >= one.get(0) && lon <= two.get(0) && lat >= one.get(1) && lat <= two.get(1)) {
            return true;
        } else
            return false;

    }

    private List<Hotspot> hotspotList;
    public void setHotspotList(List<Hotspot> hotspotList) {
        this.hotspotList = hotspotList;
    }

    public List<Hotspot> getHotspotList() {
        return this.hotspotList;
    }
}
