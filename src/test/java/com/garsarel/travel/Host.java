package com.garsarel.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.garsarel.travel.service.AudioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a device does for the app and Robolectric does not by itself: binding AudioService.
 */
public final class Host {
    private Host() {
    }

    public static AudioService bindAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), audio.onBind(null));
        return audio;
    }
}
