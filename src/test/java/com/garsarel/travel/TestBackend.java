/*
 * Owns a single GuideBackend for the JVM. The first fresh() starts it and publishes its URL in the
 * travel.api and travel.time system properties, and later calls reset its data. fresh() also
 * cancels everything in ApiClient's request queue and drops the LocalBroadcastManager singleton,
 * so nothing from an earlier test lands in the next one. The other helpers read or rewrite the
 * backend's files in its work folder, pull the SMS code from its log, and sign in through
 * LoginActivity's fields and buttons.
 */
package com.garsarel.travel;

import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import backend.GuideBackend;

import com.android.volley.RequestQueue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.network.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the backend stand-in once for the JVM, before the app's ApiConfig reads its setting, and
 * points the app at it; each later call starts its data over.
 */
public final class TestBackend {
    /**
     * Null until the first fresh(); stored, leaveOut and smsCode all need it to be set.
     */
    private static GuideBackend backend;

    private TestBackend() {
    }

    public static synchronized GuideBackend fresh() throws IOException {
        if (backend == null) {
            backend = GuideBackend.start();
            // Set only once, so the properties hold the same URL for the rest of the JVM run.
            System.setProperty("travel.api", backend.url());
            System.setProperty("travel.time", backend.url());
        } else {
            backend.reset();
        }
        // Answers to an earlier test's requests are not delivered into this one.
        RequestQueue queue = ReflectionHelpers.getField(ApiClient.getInstance(), "requestQueue");
        // The predicate matches every request, so the whole queue is cancelled.
        queue.cancelAll(request -> true);
        // Nor are this test's broadcasts delivered to screens that an earlier test left open.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        return backend;
    }

    /**
     * What the stand-in has stored in one of its files, or "" before it stores anything there.
     */
    public static String stored(String name) throws IOException {
        java.nio.file.Path file = backend.workFolder().resolve(name);
        return java.nio.file.Files.exists(file) ? new String(java.nio.file.Files.readAllBytes(file), "UTF-8") : "";
    }

    /**
     * Leaves fields out of one spot or story of the stand-in's data, as the server may send it.
     */
    public static void leaveOut(int id, String... fields) throws IOException {
        // Parses spots.json as a top-level JSON array in which every element must have an int id;
        // each element whose id matches loses the fields, so several do if ids repeat.
        JsonArray spots = JsonParser.parseString(stored("spots.json")).getAsJsonArray();
        for (JsonElement spot : spots) {
            if (spot.getAsJsonObject().get("id").getAsInt() == id) {
                for (String field : fields) {
                    spot.getAsJsonObject().remove(field);
                }
            }
        }
        // The whole array is written back in compact form, replacing the file even when no id
        // matched.
        java.nio.file.Files.write(backend.workFolder().resolve("spots.json"), spots.toString().getBytes("UTF-8"));
    }

    /**
     * The SMS code that the stand-in last wrote to its log for that number.
     */
    public static String smsCode(String mobile) throws IOException {
        // Scans the whole log and keeps the last match, so a code sent later wins; the result is
        // null until a six-digit code has been logged for that number.
        Matcher matcher = Pattern.compile("SMS to " + mobile + ": your code is (\\d{6})").matcher(backend.log());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /**
     * Signs in through the login screen as a visitor does: the number, "get code", the code from
     * the stand-in's log, login.
     */
    public static void signIn(final String mobile) throws Exception {
        // Builds a new LoginActivity through setup() and signs in on it.
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile);
    }

    /**
     * The same on a login screen that is already open.
     */
    public static void signIn(final LoginActivity login, final String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.phone)).setText(mobile);
        // The code button sends the request; Settle.until then waits for the backend to log the
        // code.
        login.findViewById(R.id.code).performClick();
        Settle.until("the SMS code", () -> smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.password)).setText(smsCode(mobile));
        login.findViewById(R.id.login).performClick();
        // A successful login finishes the activity, and that is the only signal waited for.
        Settle.until("the login", login::isFinishing);
    }
}
