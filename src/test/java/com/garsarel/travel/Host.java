/*
 * Static helpers a Robolectric test calls before driving the app. One grants every permission the
 * manifest requests. One creates AudioService and registers its binder so that the app's
 * bindService reaches it. One edits the JDK's list of allowed HTTP methods so that PATCH requests
 * go through.
 */
package com.garsarel.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.garsarel.travel.service.AudioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;

/**
 * What a device does for the app and Robolectric does not by itself: the permissions that a visitor
 * grants, binding AudioService, and an HTTP client that sends PATCH (Android's does; the JDK's,
 * which runs Volley here, refuses it).
 */
public final class Host {
    private Host() {
    }

    public static void grantManifestPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions lists the manifest's uses-permission entries, so a permission added
        // there is granted here without any change to this code.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    public static AudioService bindAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        // onBind(null) runs once, up front; every later bind to that component name receives this
        // same binder backed by this same service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), audio.onBind(null));
        return audio;
    }

    public static void letHttpSendPatch() throws Exception {
        // The private static array of method names that HttpURLConnection.setRequestMethod checks
        // a name against.
        Field field = HttpURLConnection.class.getDeclaredField("methods");
        field.setAccessible(true);
        String[] methods = (String[]) field.get(null);
        // The array is edited in place, so the change holds for every connection for the rest of
        // the JVM run; the guard keeps repeated calls from replacing a second entry.
        if (!Arrays.asList(methods).contains("PATCH")) {
            // TRACE, which the app never sends, gives its place to PATCH.
            methods[Arrays.asList(methods).indexOf("TRACE")] = "PATCH";
        }
    }
}
