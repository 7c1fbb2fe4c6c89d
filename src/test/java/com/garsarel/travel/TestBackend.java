package com.garsarel.travel;

import backend.GuideBackend;

import java.io.IOException;

/**
 * Starts the backend stand-in once for the JVM, before the app's ApiConfig reads its setting, and
 * points the app at it; each later call starts its data over.
 */
public final class TestBackend {
    private static GuideBackend backend;

    private TestBackend() {
    }

    public static synchronized GuideBackend fresh() throws IOException {
        if (backend == null) {
            backend = GuideBackend.start();
            System.setProperty("travel.api", backend.url());
            System.setProperty("travel.time", backend.url());
        } else {
            backend.reset();
        }
        return backend;
    }
}
