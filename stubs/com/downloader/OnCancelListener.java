// Stand-in for the download library that ViewPlayWallpaper calls as com.downloader.*: no registry serves it.
package com.downloader;

/** Listener called when a download is cancelled. */
public interface OnCancelListener {
    void onCancel();
}
