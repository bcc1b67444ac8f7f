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

    /**
     * The current wallpaper is cleared first. A failed clear is only logged, and the picker still
     * opens. The result comes back with request code 991.
     */
    public static void chooseLiveWallpaper(Activity activity) {
        WallpaperManager wallpaperManager = WallpaperManager
                .getInstance(activity);
        try {
            wallpaperManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();

        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, SeviceVideoLiveWallpaper.class));
        activity.startActivityForResult(intent, 991);
    }

    class VideoEngine extends Engine {

        private MediaPlayer player;

        VideoEngine() {
            super();
        }

        /**
         * Plays the video file muted and looped on the wallpaper surface. On an IOException the
         * player is left unstarted.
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

                player.prepare();
                player.start();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            stopSelf();
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }
    }
}
