// Stand-in for the download library that ViewPlayWallpaper calls as com.downloader.*: no registry serves it.
package com.downloader;

/** The error a failed download hands to OnDownloadListener.onError. */
public class Error {
}
