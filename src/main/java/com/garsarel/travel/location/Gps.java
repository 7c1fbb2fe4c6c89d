/*
 * Tracks the last known GPS position for a context. The constructor reads the GPS provider's last
 * fix and registers locationListener for updates at most every 1000 ms or 10 m. The listener then
 * keeps lastLocation current, refreshes it when a provider is enabled and clears it when one is
 * disabled. Callers poll getLastLocation and call stopUpdates to unregister. If neither fine nor
 * coarse location permission is granted, nothing is registered and lastLocation stays null.
 */
package com.garsarel.travel.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class Gps {

    private LocationManager locationManager = null;
    private Context context = null;
    // 上次的位置
    private Location lastLocation = null;
    public Gps(Context context) {
        this.context = context;
        // 获取系统位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //获取当前的位置
        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, this.locationListener);
    }
    /**
     * Field initializers run before the constructor body, so the listener already exists when the
     * constructor registers it.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Null fixes are ignored so that the previous position is kept.
            if(location != null) {
                lastLocation = location;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

            if (ActivityCompat.checkSelfPermission(Gps.this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Takes the enabled provider's cached fix, keeping the old value when that provider
            // has none.
            Location local = locationManager.getLastKnownLocation(provider);
            if (local != null) {
                lastLocation = local;
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Any disable clears the position, so getLastLocation returns null until a new fix
            // arrives.
            lastLocation = null;
        }
    };

    /**
     *  使用手机GPS、基站、WIFI等信息定位
     */
    private String getBestProvider(){
        // Asks for fine accuracy at low power, with cost allowed and no altitude or bearing; the
        // true flag limits the choice to enabled providers, and the result is null if none fits.
        Criteria criteria = new Criteria(  );
        criteria.setAccuracy( Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return locationManager.getBestProvider(criteria, true);
    }
    public Location getLastLocation() {
        return lastLocation;
    }
    /**
     * After this both fields are null, so a second call does nothing; with both permissions denied
     * it returns early and leaves the manager set.
     */
    public void stopUpdates(){
        if(locationManager != null) {
            if(locationListener != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationManager.removeUpdates(locationListener);
                locationListener = null;
            }
            locationManager = null;
        }
    }
}
