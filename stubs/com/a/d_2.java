// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** Listener the paused listener; this stand-in never pauses, so it is never called. */
public interface d_2 {
    void a();
}
