// Stand-in for the download library that ViewPlayWallpaper calls as com.downloader.*: no registry serves it.
package com.downloader;

/** Progress listener, called after each chunk written. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
