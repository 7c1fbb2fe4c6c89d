/*
 * Unbound service that owns a Gps for its lifetime and runs a background thread, which reads the
 * latest position from it once a second until stopped is set. onCreate creates the Gps and starts
 * the thread, and onDestroy raises stopped, unregisters the Gps and clears the field. Both fields
 * are volatile so the thread sees these changes.
 */
package com.garsarel.travel.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

public class GpsService extends Service {
    private static final String TAG = "GpsService";
    private volatile boolean stopped = false;
    private volatile Gps gps = null;
    public GpsService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        gps = new Gps(this);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(!stopped) {
                    try {
                        // An interrupt only prints a trace, and the loop goes on until stopped is
                        // set.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Read once, since onDestroy may clear the field meanwhile.
                    Gps current = gps;
                    if(current != null) {
                        Location location = current.getLastLocation();
                        if(location != null){
                        }
                    }
                }
            }
        });
        thread.start();
    }
    @Override
    public void onDestroy() {
        // The thread exits at its next check of the flag, which can come up to a second later.
        this.stopped = true;
        if(gps != null) {
            gps.stopUpdates();
            gps = null;
        }
        super.onDestroy();
    }
}
