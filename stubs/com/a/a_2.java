// Stand-in for the outside download library that ViewPlayWallpaper calls as com.a.*: no registry serves it.
package com.a;

/** The error a failed download hands to c_2.a(a_2). */
public class a_2 {
}
