/*
 * Handles a tap on a hotspot notification. When the app's process is alive, it opens the shop
 * screen for the hotspot carried in the intent, placing the scenic-area screen below it only when
 * that screen is not already running. With no hotspot or no live process, nothing happens.
 */
package com.garsarel.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garsarel.travel.BuildConfig;
import com.garsarel.travel.activity.ScenicAreaActivity;
import com.garsarel.travel.activity.ShopInfoActivity;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.utils.AppProcessUtils;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "NotificationReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Hotspot hotspot = (Hotspot) intent.getSerializableExtra("hotspot");
        if(hotspot != null && AppProcessUtils.isAppAlive(context, BuildConfig.APPLICATION_ID)){
            Intent areaIntent = new Intent(context, ScenicAreaActivity.class);
            // A receiver's context is not an activity, so the intent that starts the task carries
            // NEW_TASK.
            areaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent shopIntent = new Intent(context, ShopInfoActivity.class);
            shopIntent.putExtra("hotspot", hotspot);
            Log.e(TAG, hotspot.name);
            Intent[] areaAndShopIntents = {areaIntent, shopIntent};
            Intent[] shopIntents = {shopIntent};
            // When the area screen runs, only the shop screen starts, now flagged NEW_TASK itself.
            // Otherwise the pair builds a back stack with the area screen under the shop screen.
            boolean areaRunning = AppProcessUtils.isActivityRunning(context, areaIntent);
            if(areaRunning){
                shopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivities(shopIntents);
            }else{
                context.startActivities(areaAndShopIntents);
            }
        }
    }
}
