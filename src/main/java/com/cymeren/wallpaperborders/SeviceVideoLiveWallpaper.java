/*
 * Runs a live wallpaper that plays a video file muted and looping. chooseLiveWallpaper clears the
 * current wallpaper and opens the system chooser with this service preselected; once the user
 * picks it, the system calls onCreateEngine for a VideoEngine. Each engine owns one MediaPlayer
 * tied to its surface. The player is created and started when the surface appears, released when
 * the surface goes, and paused or resumed as the wallpaper is hidden or shown.
 */
package com.cymeren.wallpaperborders;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

public class SeviceVideoLiveWallpaper extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public static void chooseLiveWallpaper(Activity activity) {
        WallpaperManager wallpaperManager = WallpaperManager
                .getInstance(activity);
        try {
            // A failure to clear is only printed; the chooser still opens.
            wallpaperManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();

        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, SeviceVideoLiveWallpaper.class));
        // The outcome comes back to the activity's onActivityResult under request code 991.
        activity.startActivityForResult(intent, 991);
    }

    class VideoEngine extends Engine {

        private MediaPlayer player;

        VideoEngine() {
            super();
        }

        /**
         * Plays the video file muted and looped on the wallpaper surface. On an IOException the
         * player is released, and visibility changes do nothing until the next surface.
         */
        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            stopSelf();
            super.onSurfaceCreated(holder);
            player = new MediaPlayer();
            player.setSurface(holder.getSurface());
            try {
                player.setDataSource("/data/data/com.cymeren.wallpaperborders/file.mp4");
                player.setLooping(true);
                player.setVolume(0, 0);

                // prepare blocks until the player is ready, so start can follow it directly.
                player.prepare();
                player.start();
            } catch (IOException ignored) {
                player.release();
                player = null;
            }
        }

        /**
         * The player goes with its surface; the next onSurfaceCreated makes a new one. Engine
         * destruction destroys the surface first.
         */
        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                player = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            stopSelf();
            // player is null before the first surface, after the surface is destroyed, or after a
            // failed load, so visibility changes are ignored in those cases.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }
    }
}
