// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** Progress of a download: a is the bytes received so far, b the total (-1 when the server gives none). */
public class i {
    public final long a;

    public final long b;

    i(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
