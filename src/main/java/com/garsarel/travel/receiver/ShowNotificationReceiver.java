/*
 * Posts a system notification for the hotspot in the broadcast; tapping it forwards the hotspot to
 * NotificationReceiver. The hotspot id is both the PendingIntent request code and the notification
 * id. So each hotspot gets its own notification, and a repeat for the same id replaces the earlier
 * one instead of stacking.
 */
package com.garsarel.travel.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.Hotspot;

public class ShowNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "ShowNotificationReceiver";
    private NotificationManager notificationManager;
    @Override
    public void onReceive(Context context, Intent intent) {
        Hotspot hotspot = (Hotspot) intent.getSerializableExtra("hotspot");
        if(hotspot != null){
            Intent detailReceiverIntent = new Intent(context, NotificationReceiver.class);
            detailReceiverIntent.putExtra("hotspot",hotspot);
            // FLAG_UPDATE_CURRENT keeps the PendingIntent for this request code but replaces its
            // extras, so the tap delivers the newest hotspot for that id.
            PendingIntent detailIntent = PendingIntent.getBroadcast(context, hotspot.id,detailReceiverIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            // The manager is fetched on first use and kept in the field for later broadcasts to
            // this receiver instance.
            if (notificationManager == null){
                notificationManager = (NotificationManager)  context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(hotspot.name);
            builder.setContentText(hotspot.desc);
            // DEFAULT_ALL asks for the default sound, vibration and lights, and PRIORITY_MAX asks
            // for the highest priority.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setSmallIcon(R.mipmap.icon_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo));
            builder.setContentIntent(detailIntent);
            // Auto-cancel removes the notification once it is tapped.
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            notificationManager.notify(hotspot.id, notification);
        }
    }
}
