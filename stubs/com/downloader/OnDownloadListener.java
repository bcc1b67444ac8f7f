// Stand-in for the download library that ViewPlayWallpaper calls as com.downloader.*: no registry serves it.
package com.downloader;

/** Completion listener: onDownloadComplete when the file is written, onError when the download fails. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
