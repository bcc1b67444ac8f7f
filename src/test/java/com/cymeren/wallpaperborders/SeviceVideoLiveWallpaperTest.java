/*
 * Checks the live wallpaper service without a device. The manifest must declare it for the
 * wallpaper service interface behind BIND_WALLPAPER. Its engine must play the app's private copy
 * of the clip muted and looping, and pause and resume as visibility changes. When the surface
 * goes, the engine must end its player, and when the surface comes back it must build a fresh one.
 */
package com.cymeren.wallpaperborders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SeviceVideoLiveWallpaperTest {

    @Test
    public void enginePlaysTheAppCopyMutedAndLoopedAndPausesWhenHidden() {
        ServiceInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage("com.cymeren.wallpaperborders"), 0).serviceInfo;
        assertEquals(SeviceVideoLiveWallpaper.class.getName(), declared.name);
        assertEquals(Manifest.permission.BIND_WALLPAPER, declared.permission);

        // Robolectric's MediaPlayer needs media info for each data source it prepares, so this
        // registers the app copy's path with a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/data/data/com.cymeren.wallpaperborders/file.mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The create-listener lambda stores each player the engine makes in these one-element
        // arrays, and each new player overwrites the last.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer[] shadow = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, createdShadow) -> {
            player[0] = created;
            shadow[0] = createdShadow;
        });
        WallpaperService.Engine engine = Robolectric.setupService(SeviceVideoLiveWallpaper.class).onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(State.STARTED, shadow[0].getState());
        assertTrue(player[0].isLooping());
        assertEquals(0f, shadow[0].getLeftVolume(), 0f);
        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, shadow[0].getState());
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, shadow[0].getState());
        // Kept because the next onSurfaceCreated makes a new player whose shadow overwrites
        // shadow[0].
        ShadowMediaPlayer first = shadow[0];
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertEquals(State.END, first.getState());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(State.STARTED, shadow[0].getState());
    }
}
