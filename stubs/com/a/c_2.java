// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** Completion listener: a() when the file is written, a(a_2) when the download fails. */
public interface c_2 {
    void a();

    void a(a_2 error);
}
