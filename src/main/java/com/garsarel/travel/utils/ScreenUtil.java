/*
 * Converts between dp or sp and pixels using the application's display metrics, and caches the
 * screen size after its first lookup.
 */
package com.garsarel.travel.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garsarel.travel.MainApplication;

public class ScreenUtil {

    private static int screenWidth;

    private static int screenHeight;

    /**
     * Taken once when the class loads, so MainApplication.getInstance() must already return the
     * application by then, including when MapUtils' constants trigger that load.
     */
    private static Context context = MainApplication.getInstance();

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 5dp at
        // density 1.5 is 7.5, and adding 0.5 gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        // Zero marks a size not yet measured; once measured, both sizes stay cached for the life
        // of the process.
        if (screenWidth == 0) {
            initScreenSize();
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            initScreenSize();

        }
        return screenHeight;
    }

    private static void initScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
