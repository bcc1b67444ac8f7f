/*
 * Drives MainActivity under Robolectric and covers each of its screens and actions. These are the
 * three tab pages and their three-column grids, and a tap that opens ViewPlayWallpaper with the
 * tapped clip. They also include pages that survive recreation, the menu panel, the feedback
 * chooser and copying a picked file before the wallpaper picker opens. The rest are path lookup
 * from several URI kinds, the storage permission request and the rate dialog on back. The main
 * looper is drained after setup and after page changes, so queued work has run before anything is
 * checked.
 */
package com.cymeren.wallpaperborders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cymeren.wallpaperborders.MediaPair;
import com.cymeren.wallpaperborders.R;
import com.cymeren.wallpaperborders.VideoBorderCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric's paused main looper leaves posted tasks undone until it is idled, so this runs
     * everything queued so far.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates, starts and resumes a fresh MainActivity, then drains the looper so its fragments
     * and pages exist.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The grid of the pager's fragment for this page. */
    private static RecyclerView grid(MainActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds a page's fragment without holding the adapter; a page the pager has not
        // created yet gives no fragment.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + page)
                .getView().findViewById(R.id.recryclerview_bot);
    }

    @Test
    public void tabsShowTheGroupsAndATapOpensThatClip() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.container);
        VideoBorderCatalog catalog = new VideoBorderCatalog();
        // The pages map to the catalog groups in the order second, third, first, matching the
        // titles below; for example, page 0, titled Led Wallpaper, is checked against
        // getSecondGroup().get(0) and must show 19 items.
        MediaPair[] groups = {catalog.getSecondGroup().get(0), catalog.getThirdGroup().get(0),
                catalog.getFirstGroup().get(0)};
        String[] titles = {"Led Wallpaper", "Live Wallpaper", "Girl Wallpaper"};
        int[] sizes = {19, 49, 48};
        assertEquals(3, tabs.getTabCount());
        for (int page = 0; page < 3; page++) {
            ArrayList<View> titleViews = new ArrayList<>();
            tabs.findViewsWithText(titleViews, titles[page], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(TextUtils.TruncateAt.MIDDLE, ((TextView) titleViews.get(0)).getEllipsize());
            // Switches without animation, then idles so the page's fragment is attached and its
            // grid is laid out before the lookup.
            pager.setCurrentItem(page, false);
            idle();
            RecyclerView grid = grid(activity, page);
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(sizes[page], grid.getAdapter().getItemCount());
            // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
            // this relies on item 4 already being bound.
            grid.findViewHolderForAdapterPosition(4).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewPlayWallpaper.class.getName(), started.getComponent().getClassName());
            String video = groups[page].getSecondaryData().get(4);
            assertEquals(video, started.getStringExtra("path"));
            // The thumbnail URL is the video URL with mini_ put before the file name and .mp4
            // changed to .jpg, so a.mp4 pairs with mini_a.jpg.
            assertEquals(video.replace("/clips.example/", "/clips.example/mini_").replace(".mp4", ".jpg"),
                    groups[page].getPrimaryData().get(4));
        }
    }

    @Test
    public void pagesComeBackAfterTheActivityIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys the activity and rebuilds it from saved state; page 0 must show its 19
        // items again rather than an empty grid.
        controller.recreate();
        idle();
        assertEquals(19, grid(controller.get(), 0).getAdapter().getItemCount());
    }

    @Test
    public void menuButtonShowsThePanelAndTheBackdropHidesIt() {
        MainActivity activity = start();
        View panel = activity.findViewById(R.id.menu_layout);
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.btn_click).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void feedbackOpensAChooserForMail() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_feedback).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT; that intent's data must be the URI
        // parsed from R.string.mail.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.mail)), mail.getData());
    }

    @Test
    public void pickedFileIsCopiedAndThePickerOpens() throws Exception {
        File clip = File.createTempFile("picked", ".mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Deletes any earlier copy first, so the later check cannot pass on a file left behind by
        // another test.
        ViewPlayWallpaperTest.clearAppCopy();
        MainActivity activity = start();
        // selectedUri is a static field of the activity; setting it and then calling
        // onActivityResult directly mimics the file picker returning this file.
        MainActivity.selectedUri = Uri.fromFile(clip).toString();
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        ViewPlayWallpaperTest.assertAppCopy(new byte[]{1, 2, 3});
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        // The copy must already be whole when the live wallpaper picker is started for a result
        // with code 991.
        assertEquals(991, picker.requestCode);
    }

    @Test
    public void realPathComesFromFileUrisAndTheDataColumn() {
        MainActivity activity = start();
        assertEquals("/sdcard/clip.mp4", activity.getRealPathFromUri(activity, Uri.parse("file:///sdcard/clip.mp4")));
        // Registers DataProvider under the authority clips, so a content URI there resolves
        // through a query whose _data column gives the path.
        Robolectric.setupContentProvider(DataProvider.class, "clips");
        assertEquals("/sdcard/picked.mp4", activity.getRealPathFromUri(activity, Uri.parse("content://clips/video/7")));
        assertNull(activity.getRealPathFromUri(activity, Uri.parse("http://clips.example/a.mp4")));
        // DocumentsContract.isDocumentUri accepts an authority only if a provider answers
        // PROVIDER_INTERFACE for it, so the package manager is given one; the raw: document id
        // must then yield the path that follows the prefix.
        String downloads = "com.android.providers.downloads.documents";
        ProviderInfo provider = new ProviderInfo();
        provider.authority = downloads;
        provider.packageName = activity.getPackageName();
        provider.name = "Downloads";
        shadowOf(activity.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(activity.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(provider.packageName, provider.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        assertEquals("/sdcard/Download/clip.mp4", activity.getRealPathFromUri(activity,
                DocumentsContract.buildDocumentUri(downloads, "raw:/sdcard/Download/clip.mp4")));
    }

    @Test
    public void storageIsAskedForOnlyWhenNotGranted() {
        // Without the grant, starting the activity must request WRITE_EXTERNAL_STORAGE; once the
        // application holds that permission, a second start must make no request at all.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void backShowsTheRateDialogUntilRated() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_rate_app).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Negative only closes the dialog, so back must show the dialog again instead of
        // finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Positive opens the market URI for this package and counts as rated, after which back
        // finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=com.cymeren.wallpaperborders"),
                shadowOf(activity).getNextStartedActivity().getData());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Answers every query with one row whose _data column is /sdcard/picked.mp4. */
    public static class DataProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/sdcard/picked.mp4"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
