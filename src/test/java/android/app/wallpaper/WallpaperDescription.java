package android.app.wallpaper;

/**
 * Test host shim: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which
 * the SDK 35 jar lacks, so WallpaperManager cannot load without it. Nothing uses its members.
 */
public final class WallpaperDescription {
}
