// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** Progress listener, called after each chunk written. */
public interface e_2 {
    void a(i progress);
}
