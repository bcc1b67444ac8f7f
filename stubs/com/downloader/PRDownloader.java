// Stand-in for the download library that ViewPlayWallpaper calls as com.downloader.*: no registry serves it.
package com.downloader;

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
public final class PRDownloader {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private static final Map<Integer, Request> RUNNING = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, new File(dirPath, fileName));
    }

    /**
     * Cancels the running download with this id: the transfer stops after the chunk being read and
     * OnCancelListener.onCancel() is called.
     */
    public static void cancel(int id) {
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

        public Request build() {
            return new Request(url, file);
        }
    }

    public static final class Request implements Runnable {
        private final String url;

        private final File file;

        private final int id = NEXT_ID.incrementAndGet();

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private volatile boolean cancelled;

        private OnStartOrResumeListener startListener;

        private OnCancelListener cancelListener;

        private OnProgressListener progressListener;

        private OnDownloadListener completionListener;

        Request(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            startListener = listener;
            return this;
        }

        /**
         * This stub drops the listener and never pauses, so onPause is never called; the
         * PRDownloader library keeps this listener and calls it when PRDownloader.pause stops a
         * download.
         */
        public Request setOnPauseListener(OnPauseListener listener) {
            return this;
        }

        public Request setOnCancelListener(OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Request setOnProgressListener(OnProgressListener listener) {
            progressListener = listener;
            return this;
        }

        /** Starts the download and returns its id. */
        public int start(OnDownloadListener listener) {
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
                mainHandler.post(startListener::onStartOrResume);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long received = 0;
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        received += n;
                        final Progress progress = new Progress(received, total);
                        mainHandler.post(() -> progressListener.onProgress(progress));
                    }
                }
                mainHandler.post(cancelled ? cancelListener::onCancel : completionListener::onDownloadComplete);
            } catch (IOException e) {
                // The Error passed on here carries nothing about the failure, whereas the
                // library's Error tells a server error from a connection error.
                mainHandler.post(cancelled ? cancelListener::onCancel : () -> completionListener.onError(new Error()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                RUNNING.remove(id);
            }
        }
    }
}
