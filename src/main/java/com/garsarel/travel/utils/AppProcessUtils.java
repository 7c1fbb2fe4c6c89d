/*
 * Queries ActivityManager for running processes and tasks to tell whether a package's process
 * exists, whether that process is in the foreground, and whether an intent's target activity is
 * the base of a recent task. Every method is static and keeps no state, and matching is by exact
 * string or component equality.
 */
package com.garsarel.travel.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public class AppProcessUtils {
    /**
     * Scans the running process list for a process whose name exactly equals packageName, so a
     * name with a suffix such as ":remote" does not match; the outcome is logged under the
     * "NotificationLaunch" tag either way.
     */
    public static boolean isAppAlive( Context context, String packageName ){
        ActivityManager activityManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        boolean isAlive = false;
        for( int i = 0 ;i<processInfoList.size();i++ ){
            if( processInfoList.get( i ).processName.equals( packageName ) ){
                Log.i("NotificationLaunch",
                        String.format("the %s is running, isAppAlive return true", packageName));
                isAlive = true;
                break;
            }
        }
        // Reached only when the loop ended without a match, so each call writes exactly one log
        // line.
        if( !isAlive ){
            Log.i("NotificationLaunch",
                    String.format("the %s is not running, isAppAlive return false", packageName));
        }
        return isAlive;
    }

    //判断应用是否置于栈顶
    public static boolean isTopApp(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =  manager.getRunningAppProcesses();
        // A null or empty process list means no process can be judged foreground, so the answer is
        // false.
        if(appProcesses == null || appProcesses.size() <=0 ) {
            return false;
        }
        // The list is in no set order: the app's own process must be in the foreground.
        for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
            if (process.processName.equals(packageName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    //判断Activity是否在运行中的任务里
    public static boolean isActivityRunning(Context context, Intent intent) {
        // Resolving the intent gives the component that would be launched; if none resolves, the
        // method returns false without querying tasks.
        ComponentName comp= intent.resolveActivity(context.getPackageManager());
        if(comp != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the 10 most recent tasks are checked, and a match needs the component to be a
            // task's base activity, not just any activity in that task.
            List<ActivityManager.RunningTaskInfo> appProcesses =  manager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
                if (appProcess.baseActivity.equals(comp)) {
                    return true;
                }
            }
        }
        return false;
    }
}
