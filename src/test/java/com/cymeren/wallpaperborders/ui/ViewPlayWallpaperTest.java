/*
 * Drives ViewPlayWallpaper against a local HTTP server that can stall halfway through a file. The
 * covered paths are preview playback, saving with progress, the media scan and toast, failure and
 * cancel, and setting the wallpaper through a copy in the app's data folder. Each test gets a
 * fresh server on a free port and a latch that holds back the second half of the clip. That lets
 * the test check halfway progress before the download ends.
 */
package com.cymeren.wallpaperborders.ui;

import static com.cymeren.wallpaperborders.ui.MainActivityTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.cymeren.wallpaperborders.R;
import com.cymeren.wallpaperborders.SeviceVideoLiveWallpaper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ViewPlayWallpaperTest {

    /**
     * One mebibyte, so halfway through, the progress text should read 0.50Mb/1.00Mb.
     */
    private static final byte[] CLIP = new byte[1024 * 1024];

    /** Where the app's copy lands: surefire runs the tests in target/work. */
    private static final File APP_COPY = new File("../data/data/com.cymeren.wallpaperborders/file.mp4");

    /**
     * JUnit makes one instance per test method, so each test gets a closed latch; counting it down
     * lets the server send the rest of the clip.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);

    private HttpServer server;

    /** Serves CLIP at /clip.mp4, holding back its second half until secondHalf opens; else 404. */
    @Before
    public void serve() throws Exception {
        // A fixed seed makes the content the same in every run; the array is static, so each test
        // refills it.
        new Random(7).nextBytes(CLIP);
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            // The full length is declared up front, so the client knows the total while only half
            // has arrived.
            exchange.sendResponseHeaders(200, CLIP.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(CLIP, 0, CLIP.length / 2);
                body.flush();
                // Blocks this server thread until the test opens the latch; if the client has
                // gone, the later write fails and the exception is swallowed.
                secondHalf.await();
                body.write(CLIP, CLIP.length / 2, CLIP.length / 2);
            } catch (Exception ignored) {
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // Opening the latch first releases a handler that is still waiting, so stop(0) does not
        // leave it blocked.
        secondHalf.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static ViewPlayWallpaper start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPlayWallpaper.class).putExtra("path", path);
        return Robolectric.buildActivity(ViewPlayWallpaper.class, intent).setup().get();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to ten seconds, draining the main looper between checks so
        // callbacks posted from download threads get delivered.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }

    static void clearAppCopy() {
        // mkdirs makes the folder where the app copy is expected, and delete removes a copy left
        // by an earlier test.
        APP_COPY.getParentFile().mkdirs();
        APP_COPY.delete();
    }

    /** The copy must be whole by the time the picker has opened. */
    static void assertAppCopy(byte[] expected) throws Exception {
        assertArrayEquals(expected, Files.readAllBytes(APP_COPY.toPath()));
    }

    /** Taps down_load, then "ok", and returns the progress dialog. */
    private static Dialog confirmSave(ViewPlayWallpaper activity) {
        activity.findViewById(R.id.down_load).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // ok must close the confirmation, and the dialog shown after it becomes the latest one.
        confirm.findViewById(R.id.ok).performClick();
        assertFalse(confirm.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void previewPlaysTheClipLoopedAndHidesTheLoader() throws Exception {
        ViewPlayWallpaper activity = start(url("/clip.mp4"));
        View loader = activity.findViewById(R.id.rload);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view_wallpaper));
        // Waits for the activity to attach its prepared listener, then calls it with a new
        // MediaPlayer as if the clip had been prepared.
        waitFor(() -> video.getOnPreparedListener() != null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(url("/clip.mp4"), video.getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(player.isLooping());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void saveWritesTheClipWithProgressThenScansAndToasts() throws Exception {
        Dialog progress = confirmSave(start(url("/clip.mp4")));
        TextView text = progress.findViewById(R.id.txt_save);
        // With the latch closed, the server has sent exactly half, 524288 of 1048576 bytes, so the
        // text must read half and the bar must read 50.
        waitFor(() -> "0.50Mb/1.00Mb".contentEquals(text.getText()));
        assertEquals(50, ((ProgressBar) progress.findViewById(R.id.progetbar_save)).getProgress());
        secondHalf.countDown();
        waitFor(() -> !progress.isShowing());
        String saved = ViewPlayWallpaper.saveWallpaperPath;
        assertTrue(saved, saved.matches(".*/SaveWallpaperLedLive/wallpapersave\\d+\\.mp4"));
        assertArrayEquals(CLIP, Files.readAllBytes(new File(saved).toPath()));
        assertEquals(saved, ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals("Save to LiveWallpaperSave", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOnlyClosesTheSaveDialog() {
        ViewPlayWallpaper activity = start(url("/clip.mp4"));
        activity.findViewById(R.id.down_load).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no).performClick();
        assertFalse(confirm.isShowing());
        // No new dialog appears after no, so the latest dialog is still the confirmation.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void saveDialogTextIsInAzonix() {
        View dialog = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_save, null);
        Typeface typeface = ((TextView) dialog.findViewById(R.id.ok)).getTypeface();
        assertEquals(Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "Azonix.otf"), typeface);
        assertNotEquals(Typeface.DEFAULT, typeface);
    }

    @Test
    public void failedDownloadResetsTheTextAndKeepsTheDialog() throws Exception {
        // No context serves /missing.mp4, so the server answers 404 and the download fails.
        Dialog progress = confirmSave(start(url("/missing.mp4")));
        TextView text = progress.findViewById(R.id.txt_save);
        // Setting stale text first means the wait ends only once the failure handling has cleared
        // it.
        text.setText("stale");
        waitFor(() -> text.length() == 0);
        assertTrue(progress.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unwritableStorageClosesTheSaveDialogAndSaysSo() throws Exception {
        // A plain file is put where the save folder goes, so the folder can be neither created nor
        // written to.
        File blocker = new File(ViewPlayWallpaper.saveWallpaperDir);
        blocker.getParentFile().mkdirs();
        // An earlier test may have left a folder at this path; its files are removed first so that
        // delete can succeed.
        for (File earlier : blocker.isDirectory() ? blocker.listFiles() : new File[0]) {
            earlier.delete();
        }
        blocker.delete();
        Files.write(blocker.toPath(), new byte[0]);
        try {
            Dialog progress = confirmSave(start(url("/clip.mp4")));
            assertFalse(progress.isShowing());
            assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        } finally {
            blocker.delete();
        }
    }

    @Test
    public void cancelIconStopsTheDownloadAndClosesTheDialog() throws Exception {
        Dialog progress = confirmSave(start(url("/clip.mp4")));
        TextView text = progress.findViewById(R.id.txt_save);
        waitFor(() -> "0.50Mb/1.00Mb".contentEquals(text.getText()));
        // Cancels while the server is stalled at halfway, and the dialog must close at once.
        progress.findViewById(R.id.btn_cancel_save).performClick();
        assertFalse(progress.isShowing());
        text.setText("stale");
        // Releasing the server lets the download thread read on, see the cancel flag and stop; the
        // cleared text shows that the cancel path ran, and the missing toast shows that completion
        // did not.
        secondHalf.countDown();
        waitFor(() -> text.length() == 0);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(new File(ViewPlayWallpaper.saveWallpaperPath).length() < CLIP.length);
    }

    @Test
    public void setWallpaperDownloadsCopiesOpensThePickerAndTheResultCleansUp() throws Exception {
        secondHalf.countDown();
        clearAppCopy();
        ViewPlayWallpaper activity = start(url("/clip.mp4"));
        activity.findViewById(R.id.btn_setwallpaper).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertAppCopy(CLIP);
        File downloaded = new File(ViewPlayWallpaper.setWallpaperPath);
        assertEquals("SetWallpaperLedLive", downloaded.getParentFile().getName());
        assertArrayEquals(CLIP, Files.readAllBytes(downloaded.toPath()));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        assertEquals(991, picker.requestCode);
        // The picker intent must name this app's wallpaper service as the component to preview.
        assertEquals(new ComponentName(activity, SeviceVideoLiveWallpaper.class),
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // A cancelled result must delete the downloaded file and finish the activity.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertFalse(downloaded.exists());
        assertTrue(activity.isFinishing());
    }
}
