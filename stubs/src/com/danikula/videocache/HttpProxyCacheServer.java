package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer, which no registry serves. A small
 * working cache: a URL whose file is already in the app's cache folder comes back as that file's
 * URI; any other URL comes back as it is, and its file is fetched into that folder in the
 * background.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    /**
     * Nothing limits or evicts this folder, unlike the library's default cache of 512 MB, which
     * drops the least recently used files.
     */
    private final File cacheDir;
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor();
    private final Set<String> fetching = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    /**
     * An uncached URL comes back unchanged while its file downloads in the background, so that
     * playback streams from the network; the library instead returns a URL on its local proxy
     * server, which streams and caches at once.
     */
    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        fetch(url, file);
        return url;
    }

    private synchronized void fetch(final String url, final File file) {
        if (!fetching.add(url)) {
            return;
        }
        fetcher.execute(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".download");
                try (InputStream in = new URL(url).openStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "can't cache " + url, e);
                    part.delete();
                }
                if (part.exists()) {
                    part.renameTo(file);
                }
                synchronized (HttpProxyCacheServer.this) {
                    fetching.remove(url);
                }
            }
        });
    }

    private File cacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            name = Integer.toHexString(url.hashCode());
        }
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return new File(cacheDir, dot < 0 ? name : name + path.substring(dot));
    }
}
