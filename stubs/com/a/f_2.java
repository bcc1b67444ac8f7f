// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** Listener called when a download starts. */
public interface f_2 {
    void a();
}
