package io.vov.vitamio;

import android.content.Context;

/**
 * Stand-in for the Vitamio player library, which no registry serves. The stand-in plays through
 * Android's own MediaPlayer, so there are no native libraries to unpack.
 */
public class Vitamio {
    /**
     * Always true, unlike Vitamio, which reports false until it has unpacked its native libraries.
     */
    public static boolean isInitialized(Context context) {
        return true;
    }
}
