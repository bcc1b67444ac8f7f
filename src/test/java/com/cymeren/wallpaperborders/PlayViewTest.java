/*
 * Follows the app's launch path. It resolves the package's launcher intent and checks that it
 * names PlayView, then starts that activity and polls until the image is shown and the activity is
 * finishing. It then checks that the next started activity is MainActivity and that MainActivity
 * can be set up with that intent.
 */
package com.cymeren.wallpaperborders;

import static com.cymeren.wallpaperborders.ui.ViewPlayWallpaperTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.cymeren.wallpaperborders.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayViewTest {

    /** The app's start: the launcher activity shows its image, then opens the home screen. */
    @Test
    public void splashShowsImageThenOpensMainActivity() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cymeren.wallpaperborders");
        assertEquals(PlayView.class.getName(), launch.getComponent().getClassName());
        ActivityController<PlayView> controller = Robolectric.buildActivity(PlayView.class, launch).setup();
        PlayView activity = controller.get();
        ImageView image = activity.findViewById(R.id.img_play);
        // Each round of waitFor sleeps and then drains the main looper, so work posted to the main
        // thread gets to run; the test fails after ten seconds.
        waitFor(() -> image.getDrawable() != null && activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
