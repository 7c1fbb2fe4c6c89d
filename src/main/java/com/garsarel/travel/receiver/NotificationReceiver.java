package com.garsarel.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garsarel.travel.activity.ScenicAreaActivity;
import com.garsarel.travel.activity.ShopInfoActivity;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.utils.AppProcessUtils;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "NotificationReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Hotspot hotspot = (Hotspot) intent.getSerializableExtra("hotspot");
        // Nothing opens when the extra is missing or the app process is not alive.
        if(hotspot != null && AppProcessUtils.isAppAlive(context, "com.garsarel.travel")){
            Intent i1 = new Intent(context, ScenicAreaActivity.class);
            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent i2 = new Intent(context, ShopInfoActivity.class);
            i2.putExtra("hotspot", hotspot);
            Log.e(TAG, hotspot.name);
            Intent[] intents = {i1, i2};
            Intent[] ii2 = {i2};
            boolean result = AppProcessUtils.isActivityRunning(context, i1);
            // If ScenicAreaActivity already runs, only ShopInfoActivity starts; otherwise both
            // start, with ShopInfoActivity on top.
            if(result){
                // A receiver context needs FLAG_ACTIVITY_NEW_TASK on the first intent it starts.
                i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivities(ii2);
            }else{
                context.startActivities(intents);
            }
        }
    }
}
