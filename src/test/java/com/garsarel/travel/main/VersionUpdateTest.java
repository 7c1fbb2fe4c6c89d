/*
 * Runs the startup version check of ScenicAreaActivity against a versions.json written into the
 * test backend's work folder, and checks the dialog it shows, the download and the hand-off to the
 * installer. setUp starts each test with a fresh backend and mounted external storage. It roots
 * that storage two folders above UpdateManager's fixed download directory and gives the installed
 * package a known signature. Each test calls publish before building the activity, because the
 * check runs during setup. archiveSignedWith decides which signature the downloaded file reports,
 * and so whether the download goes to the installer or is deleted.
 */
package com.garsarel.travel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.ScenicAreaActivity;
import com.garsarel.travel.utils.UpdateManager;
import com.garsarel.travel.view.mapView.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /**
     * Signature given to the installed package in setUp. A downloaded archive that reports this
     * same signature reaches the installer; a different one leads to the error dialog and
     * deletion.
     */
    private static final Signature OURS = new Signature(new byte[]{1, 2, 3, 4});

    private GuideBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
        Host.bindAudioService();
        app = RuntimeEnvironment.getApplication();
        Host.grantManifestPermissions();
        // Mounted storage is what the download needs at click time;
        // withoutStorageTheDownloadSaysSo switches it to unmounted only after the dialog is up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A device's external storage stays where UpdateManager found it when it first loaded.
        ShadowEnvironment.setExternalStorageDirectory(downloaded().getParentFile().getParentFile().toPath());
        MainApplication.getInstance().getSpUtil().markUsed();
        // The device's copy of the app, signed with our key.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{OURS};
    }

    /**
     * Writes the manifest the app reads at startup. current is the offered version and min_version
     * decides whether the offer may be skipped: with min 1.5.0 the dialog can be dismissed, while
     * min equal to current (2.1.0) hides the negative button. apk names the file the download
     * fetches from the backend.
     */
    private void publish(String current, String min) throws Exception {
        Files.write(backend.workFolder().resolve("versions.json"), ("{\"current\":\"" + current + "\",\"min_version\":\"" + min
                + "\",\"change_log\":\"新版本\",\"apk\":\"app.apk\"}").getBytes("UTF-8"));
    }

    private AlertDialog updateDialog() throws Exception {
        // Polls because the dialog appears only after the version request has answered. The title
        // check ensures the latest alert is the update dialog and not some other one.
        Settle.until("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /** Where UpdateManager puts the download, fixed when the class first loads. */
    private static File downloaded() {
        // Reads the static apkDir by reflection, so the path always follows what UpdateManager
        // computed. setUp climbs two parents from this file to get the storage root.
        return new File((String) ReflectionHelpers.getStaticField(UpdateManager.class, "apkDir"), "travel.apk");
    }

    /** What the host says of the downloaded archive: this app, signed with that key. */
    private static void archiveSignedWith(Signature signature) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signature};
        // Registered under the exact path the download lands at, so the archive lookup for that
        // file returns this package name and signature.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(
                downloaded().getPath(), archive);
    }

    @Test
    public void aNewerVersionIsOfferedAndCanWait() throws Exception {
        publish("2.1.0", "1.5.0");
        ScenicAreaActivity main = Robolectric.buildActivity(ScenicAreaActivity.class).setup().get();
        AlertDialog dialog = updateDialog();
        // Dismissing an optional update must let startup carry on; the map's scenic list getting
        // filled shows that it did.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        final MapView map = main.findViewById(R.id.map);
        Settle.until("the area", () -> ReflectionHelpers.getField(map, "scenicList") != null);
    }

    @Test
    public void belowTheMinimumTheUpdateInsistsAndTheDownloadGoesToTheInstaller() throws Exception {
        publish("2.1.0", "2.1.0");
        final ScenicAreaActivity main = Robolectric.buildActivity(ScenicAreaActivity.class).setup().get();
        AlertDialog dialog = updateDialog();
        // When the installed version is below the minimum, the negative button is not shown, so
        // updating is the only choice.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // Set before the click, because the archive's signature is checked once the download has
        // finished.
        archiveSignedWith(OURS);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK reaches the installer through the app's content provider URI, not through a file
        // path.
        assertEquals("content://com.garsarel.travel.provider/travel/travel.apk", install.getDataString());
        // A forced update also finishes the activity after starting the installer.
        assertTrue(main.isFinishing());
        File apk = downloaded();
        // The saved file must match app.apk in the backend's files folder byte for byte, so the
        // whole body was written.
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get(System.getProperty("travel.backend.home"), "files", "app.apk")),
                Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void withoutStorageTheDownloadSaysSo() throws Exception {
        publish("2.1.0", "1.5.0");
        Robolectric.buildActivity(ScenicAreaActivity.class).setup();
        AlertDialog dialog = updateDialog();
        // Unmounted only after the dialog shows, so the version check still ran; the storage state
        // is checked on the click and ends in the toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until("the toast", () -> "手机内存空间不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadSignedWithAnotherKeyIsDeletedAndReported() throws Exception {
        publish("2.1.0", "1.5.0");
        final ScenicAreaActivity main = Robolectric.buildActivity(ScenicAreaActivity.class).setup().get();
        AlertDialog dialog = updateDialog();
        archiveSignedWith(new Signature(new byte[]{9, 9, 9}));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a new, showing dialog that is not the update dialog captured above and has the
        // other title, which is the download error.
        Settle.until("the download error", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // A mismatched signature removes the downloaded file and starts no installer.
        assertFalse(downloaded().exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
