// Stand-in for the download library that ViewPlayWallpaper calls as com.downloader.*: no registry serves it.
package com.downloader;

/** Listener for a paused download; this stand-in never pauses, so it is never called. */
public interface OnPauseListener {
    void onPause();
}
