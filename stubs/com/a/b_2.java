// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** Listener called when a download is cancelled. */
public interface b_2 {
    void a();
}
