package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client, which under Robolectric reports no fixes: it takes
 * its fixes from the system LocationManager's GPS provider and, as AMap does in China, hands them
 * on in GCJ-02.
 */
public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;

    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (listener == null || (fix.isFromMockProvider() && !option.mockEnable)) {
                return;
            }
            // Every fix is shifted, wherever it is; the AMap client leaves fixes outside China in
            // WGS-84.
            double[] gcj = toGcj(fix.getLatitude(), fix.getLongitude());
            listener.onLocationChanged(new AMapLocation(fix, gcj[0], gcj[1], 0));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            // Only the option's interval and mockEnable are read here; the AMap client also
            // honours its location mode and other settings.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, systemListener,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(new Location(LocationManager.GPS_PROVIDER), 0, 0,
                        ERROR_NO_PERMISSION));
            }
        }
    }

    public void stopLocation() {
        manager.removeUpdates(systemListener);
    }

    public void onDestroy() {
        // This only stops updates, so the client can start again; AMap's onDestroy destroys the
        // client, which must then be created anew.
        stopLocation();
    }

    /**
     * WGS-84 to GCJ-02 by the published offset model of the national standard (Krasovsky
     * ellipsoid, offsets in metres evaluated around 105E 35N).
     */
    private static double[] toGcj(double lat, double lon) {
        double x = lon - 105.0;
        double y = lat - 35.0;
        double waves = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double northMetres = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + waves
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y / 30.0 * Math.PI)) * 2.0 / 3.0;
        double eastMetres = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + waves
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double semiMajor = 6378245.0;
        double eccentricity2 = 0.006693421622965943;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - eccentricity2 * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        double dLat = northMetres * 180.0 / (semiMajor * (1 - eccentricity2) / (magic * sqrtMagic) * Math.PI);
        double dLon = eastMetres * 180.0 / (semiMajor / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }
}
