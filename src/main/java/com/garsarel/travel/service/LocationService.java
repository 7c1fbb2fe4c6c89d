/*
 * Tracks the device with the AMap location client at a 1000 ms interval while started. Each
 * reading is passed through CoordTransform.gcjToWgs, stored in MainApplication and broadcast
 * locally. Every result is also tested against the hotspot polygons from MainApplication. The
 * first time it falls inside a hotspot not yet marked isOld, the hotspot is marked and announced
 * twice: once to ShowNotificationReceiver for a notification, and once as a local shop broadcast.
 */
package com.garsarel.travel.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.receiver.ShowNotificationReceiver;
import com.garsarel.travel.utils.CoordTransform;
import com.garsarel.travel.utils.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationService extends Service {
    private static final String TAG = "LocationService";
    private AMapLocationClient locationClient;
    /**
     * Set in initAMapLocation, so it stays null until the first start command.
     */
    public AMapLocationClientOption clientOption;
    private List<Hotspot> hotspots;
    private NotificationManager notificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command calls startLocation; the client itself is created only on the first.
        startAMapLocation();
        Log.d(TAG, "startAMapLocation();");
        return super.onStartCommand(intent, flags, startId);
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only readings with error code 0 are used; any other code is dropped without a
                // log.
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    Location gcjLocation = new Location(amapLocation.getLatitude(), amapLocation.getLongitude());
                    Location wgsLocation = CoordTransform.gcjToWgs(gcjLocation);
                    // A null conversion result skips the hotspot check, the storage and the
                    // broadcast for that reading.
                    if (wgsLocation != null) {
                        // Hotspots are checked before the new location is stored in
                        // MainApplication.
                        checkHotspots(wgsLocation);
                        MainApplication.getInstance().setCurrentLocation(wgsLocation);
                        Intent intent = new Intent();
                        intent.putExtra("location", wgsLocation);
                        intent.setAction(MainApplication.ACTION_SEND_CURRENT_POSITION);
                        // Sent through LocalBroadcastManager, so it stays inside the app.
                        LocalBroadcastManager.getInstance(LocationService.this).sendBroadcast(intent);
                    }
                }
            }
        }
    };

    private void initAMapLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Readings come every 1000 ms, mock locations are refused, and the HTTP timeout is 10 *
        // 1000 = 10000 ms.
        clientOption.setInterval(1000);
        clientOption.setNeedAddress(true);
        clientOption.setMockEnable(false);
        clientOption.setHttpTimeOut(10 * 1000);
        locationClient.setLocationOption(clientOption);
    }

    private void startAMapLocation() {
        if (locationClient == null) {
            initAMapLocation();
        }
        locationClient.startLocation();
    }

    private void stopAMapLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    private void checkHotspots(Location currentLocation) {
        if (hotspots == null) {
            // The list is fetched once and cached; if MainApplication returns null, the fetch is
            // tried again on the next reading.
            hotspots = MainApplication.getInstance().getHotspotList();
        }
        if (hotspots != null) {
            for (Hotspot hotspot : hotspots) {
                // Example: entering a hotspot sets isOld and sends both broadcasts. Later readings
                // inside it skip it, because this service never clears the flag.
                if (!hotspot.isOld && isInPolygon(currentLocation, hotspot.gps)) {
                    hotspot.isOld = true;
                    sendNotificationBroadcast(hotspot);
                    sendShopBroadcast(hotspot);
                }
            }
        }
    }

    private void sendShopBroadcast(Hotspot hotspot) {
        Intent intent = new Intent();
        intent.putExtra("hotspot", hotspot);
        intent.setAction(MainApplication.ACTION_SEND_CURRENT_SHOP);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendNotificationBroadcast(final Hotspot hotspot) {
        // The intent names ShowNotificationReceiver explicitly and goes out through the global
        // sendBroadcast, unlike the two local broadcasts.
        Intent intent = new Intent(this, ShowNotificationReceiver.class);
        intent.putExtra("hotspot", hotspot);
        sendBroadcast(intent);
    }

    /**
     * 判断坐标点p是否在polygon顶点数组支成的多边形中
     *
     * @param p       检测的坐标点
     * @param polygon 顶点数组
     * @return 如果坐标点p在polygon顶点数组支成的多边形中，返回true，否则，返回false
     */
    private boolean isInPolygon(Location p, List<List<Double>> polygon) {

        if (p == null) {
            return false;
        }

        // Polygons with fewer than 4 vertices are rejected; for example, a triangle given as 3
        // points returns false.
        if (polygon == null || polygon.size() < 4) {
            return false;
        }
        List<Double> longitudes = new ArrayList<>();
        List<Double> latitudes = new ArrayList<>();
        for (List<Double> pointD : polygon) {
            // One malformed vertex rejects the whole polygon. Index 0 is read as longitude and
            // index 1 as latitude.
            if (pointD.size() != 2) {
                return false;
            } else {
                longitudes.add(pointD.get(0));
                latitudes.add(pointD.get(1));
            }
        }
        // The containment test itself is done by MathUtil, with the vertices split into parallel
        // longitude and latitude lists.
        return MathUtil.isPointInPolygon(longitudes, latitudes, p.getLon(), p.getLat());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the client here ends location updates once the service is destroyed.
        stopAMapLocation();
    }
}
