// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads a URL to a file with an HTTP GET on a background thread; every listener is called on
 * the main thread.
 */
public final class g_2 {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private static final Map<Integer, Request> RUNNING = new ConcurrentHashMap<>();

    private g_2() {
    }

    public static Builder a(String url, String dirPath, String fileName) {
        return new Builder(url, new File(dirPath, fileName));
    }

    /**
     * Cancels the running download with this id: the transfer stops after the chunk being read and
     * b_2.a() is called.
     */
    public static void a(int id) {
        Request request = RUNNING.get(id);
        if (request != null) {
            request.cancelled = true;
        }
    }

    public static final class Builder {
        private final String url;

        private final File file;

        Builder(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request a() {
            return new Request(url, file);
        }
    }

    public static final class Request implements Runnable {
        private final String url;

        private final File file;

        private final int id = NEXT_ID.incrementAndGet();

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private volatile boolean cancelled;

        private f_2 startListener;

        private b_2 cancelListener;

        private e_2 progressListener;

        private c_2 completionListener;

        Request(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request a(f_2 listener) {
            startListener = listener;
            return this;
        }

        public Request a(d_2 listener) {
            return this;
        }

        public Request a(b_2 listener) {
            cancelListener = listener;
            return this;
        }

        public Request a(e_2 listener) {
            progressListener = listener;
            return this;
        }

        /** Starts the download and returns its id. */
        public int a(c_2 listener) {
            completionListener = listener;
            RUNNING.put(id, this);
            new Thread(this, "download-" + id).start();
            return id;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                long total = connection.getContentLengthLong();
                mainHandler.post(startListener::a);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long received = 0;
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        received += n;
                        final i progress = new i(received, total);
                        mainHandler.post(() -> progressListener.a(progress));
                    }
                }
                mainHandler.post(cancelled ? cancelListener::a : completionListener::a);
            } catch (IOException e) {
                mainHandler.post(cancelled ? cancelListener::a : () -> completionListener.a(new a_2()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                RUNNING.remove(id);
            }
        }
    }
}
