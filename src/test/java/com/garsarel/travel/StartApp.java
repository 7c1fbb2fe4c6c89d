/*
 * Drives one Robolectric start of the app, from its launcher intent to a screenshot. It resets the
 * test backend and prints its URL, grants permissions, resolves the launcher activity from the
 * package manager, builds that activity with the intent and then drains the main looper for a
 * while. If the welcome-video skip button is showing, it taps it and dismisses any dialog that
 * follows using that dialog's cancel button. Finally it draws the decor view into a bitmap, writes
 * the bitmap as a PNG and prints the text of every visible, non-empty TextView.
 */
package com.garsarel.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: Robolectric hosts the app. It starts the backend stand-in and points the app
 * at it, grants the manifest's permissions, starts the launcher activity through its Intent, lets
 * it settle, writes target/start.png and prints the texts on the screen. Run with:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // fresh() also points the app at the backend through system properties and cancels any
        // queued requests.
        System.out.println("Backend stand-in at " + TestBackend.fresh().url());
        Application app = RuntimeEnvironment.getApplication();
        Host.grantManifestPermissions();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the MAIN/LAUNCHER intent picks whichever activity the manifest marks as the
        // launcher, so renaming that activity needs no change here.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, resolved.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(resolved.activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible, so the activity is laid out
        // and can be drawn.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        settle();
        // A first start plays the welcome video: skip it and put off the passport, as a visitor would.
        View skip = activity.findViewById(R.id.skip_welcome_video);
        // isShown is false when the button or any of its parents is hidden, so a start that
        // doesn't play the video skips this whole branch.
        if (skip != null && skip.isShown()) {
            System.out.println("Skipping the welcome video");
            skip.performClick();
            settle();
            // The latest dialog may be one that was shown earlier; isShowing filters out one that
            // has already been dismissed.
            Dialog passport = ShadowDialog.getLatestDialog();
            if (passport != null && passport.isShowing()) {
                passport.findViewById(R.id.cancel).performClick();
                settle();
            }
        }
        View root = activity.getWindow().getDecorView();
        // The decor view's size follows the w360dp-h640dp-xhdpi qualifiers, so the bitmap is
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + resolved.activityInfo.name + ", screenshot " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Thirty rounds of draining the main looper with 100 ms sleeps, about three seconds in all;
     * there is no condition to stop early, and unlike Settle.until it never fails.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // A view that isn't VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their labels and contents are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
