/*
 * Runs the main screen: a three-tab pager of wallpaper fragments built from a VideoBorderCatalog,
 * a slide-out menu with feedback and rating buttons, and a banner ad. It also turns a picked video
 * into the live wallpaper. When a pick returns OK, onActivityResult turns the static selectedUri
 * into a file path and stores it in selectedFilePath. It picks getRealPathFromUri or
 * getPathFromUri by scheme and Android version, and both of those can fall back to the _data
 * lookup in getDataColumn. copyVideoToAppData then copies that file into the app's data directory
 * and opens the live wallpaper picker. onCreate must finish setupButtons and create the RateDialog
 * before any click or back press arrives, since both handlers read those fields.
 */
package com.cymeren.wallpaperborders.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cymeren.wallpaperborders.R;
import com.cymeren.wallpaperborders.SeviceVideoLiveWallpaper;
import com.cymeren.wallpaperborders.VideoBorderCatalog;
import com.cymeren.wallpaperborders.fragment.PlaceHolderFragment;
import com.cymeren.wallpaperborders.tablayout.BadgedTabLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import company.librate.RateDialog;

import java.io.IOException;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private BadgedTabLayout tabLayout;

    private ViewPager viewPager;

    private WallpaperTabsAdapter tabsAdapter;

    /**
     * Data source for the three tabs. getItem reads it, so it must be set before the pager first
     * builds its pages.
     */
    private VideoBorderCatalog wallpaperLibrary;

    /**
     * The btn_menu button shows this panel and btn_click hides it again.
     */
    private View menuLayout;

    private LinearLayout clickLayout;

    private RelativeLayout feedbackLayout;

    private RelativeLayout rateAppLayout;

    private RateDialog exitDialog;

    private AdView adView;

    /**
     * File-system path of the picked video, or null when the URI could not be resolved to a path.
     */
    private String selectedFilePath;

    private void setupButtons(){
        feedbackLayout = findViewById(R.id.btn_feedback);
        rateAppLayout = findViewById(R.id.btn_rate_app);
        clickLayout = findViewById(R.id.btn_click);
        menuLayout = findViewById(R.id.menu_layout);
        findViewById(R.id.btn_menu).setOnClickListener(this);
        clickLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
    }

    /**
     * Asks for external-storage write access only when it is not yet granted. No result callback
     * in this class reads request code 1.
     */
    private void requestStoragePermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Does nothing when the picked video has no resolved path; else the copy finishes before the
     * picker opens, so the wallpaper reads the whole file.
     */
    private void copyVideoToAppData(){
        if (selectedFilePath == null) {
            return;
        }
        try {
            // waitFor blocks the UI thread until cp exits. The exit status is not read, so the
            // picker opens whatever cp returned.
            Runtime.getRuntime().exec(new String[]{"cp", selectedFilePath, "../data/data/com.cymeren.wallpaperborders/file.mp4"}).waitFor();
        } catch (IOException | InterruptedException e) {

        }
        SeviceVideoLiveWallpaper.chooseLiveWallpaper(this);
    }

    /**
     * Binding the tab strip to the pager makes the tab titles come from getPageTitle. Long badges
     * are cut in the middle.
     */
    private void setupViewPager(){
        tabsAdapter = new WallpaperTabsAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(tabsAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBadgeTruncateAt(TextUtils.TruncateAt.MIDDLE);
    }

    @SuppressLint("NewApi")
    public String getRealPathFromUri(Context context, Uri contentUri) {

        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        Uri tmpContentUri = null;

        // Check uri is DocumentProvider uri
        if(isKitKat && DocumentsContract.isDocumentUri(context, contentUri))
        {
            // If this is from external storage
            if(isExternalStorageDocument(contentUri)) {
                // Split document id by split char ":".
                String[] idArray = DocumentsContract.getDocumentId(contentUri).split(":");

                // An id such as primary:Movies/a.mp4 splits into primary and Movies/a.mp4, giving
                // the external storage root plus /Movies/a.mp4. Ids on any other volume fall
                // through to the final null.
                if("primary".equalsIgnoreCase(idArray[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + idArray[1];
                }
            }
            // If this is from download
            else if(isDownloadsDocument(contentUri)) {
                String wholeID = DocumentsContract.getDocumentId(contentUri);
                // Newer systems give ids that are not numbers: "raw:" ids hold the path itself,
                // and no rule here maps the others.
                if (!TextUtils.isDigitsOnly(wholeID)) {
                    return wholeID.startsWith("raw:") ? wholeID.substring(4) : null;
                }
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf
                        (wholeID).longValue()), null, null);
            }
            // If this is an image, video or audio file.
            else if(isMediaDocument(contentUri))
            {
                String[] idArray = DocumentsContract.getDocumentId(contentUri).split(":");

                // For an id such as video:17, the kind is video and 17 is the row id that _id=?
                // matches below.
                String idKind = idArray[0];

                // Get related uri according to different media type.
                if("image".equals(idKind))
                {
                    tmpContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if("video".equals(idKind))
                {
                    tmpContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if("audio".equals(idKind))
                {
                    tmpContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // A kind other than image, video or audio leaves tmpContentUri null when it is
                // passed on here.
                return getDataColumn(context, tmpContentUri, "_id=?", new String[]{idArray[1]});
            }
        }
        // If uri is a media uri.
        else if("content".equalsIgnoreCase(contentUri.getScheme()))
        {
            return getDataColumn(context, contentUri, null, null);
        }
        else if("file".equalsIgnoreCase(contentUri.getScheme()))
        {
            return contentUri.getPath();
        }

        return null;
    }

    /**
     * Returns the _data column of the first matching row, or null when the query gives no cursor
     * or no rows. The finally block closes the cursor on every path, including the early return.
     */
    public String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] proj = {column};
        try {
            cursor = context.getContentResolver().query(uri, proj, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Does the same _data lookup on the URI itself, with no selection and no document-id handling.
     * Returns null when the result is empty.
     */
    public String getPathFromUri(Uri contentUri) {
        String mediaPath = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            mediaPath = cursor.getString(columnIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return mediaPath;
    }

    /**
     * All three checks compare the authority with a system documents provider. A null authority
     * gives false.
     */
    public boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is acted on, and requestCode is ignored. The URI comes from the static
        // selectedUri and not from data, so selectedUri must hold the picked video's URI string
        // before this result arrives.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Uri.parse(selectedUri);
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                selectedFilePath = uri.getPath();
                copyVideoToAppData();
            } else {
                // The test is strictly greater than KITKAT, so API 19 itself takes getPathFromUri.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    selectedFilePath = getRealPathFromUri(this, uri);

                } else {
                    selectedFilePath = getPathFromUri(uri);

                }
                copyVideoToAppData();
            }

        }
    }

    /**
     * Static, so one value is shared by every instance and outlives a recreated activity, but not
     * the process.
     */
    public static String selectedUri;

    @Override
    public void onBackPressed() {
        // Until the user has rated, back opens the rating dialog instead of leaving. After rating,
        // back exits normally.
        if(!exitDialog.isRated())
            exitDialog.show();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_rate_app:
                exitDialog.show();
                break;

            case R.id.btn_feedback:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                // The mail string resource is used as the SENDTO data, so it must be a mailto: URI
                // for mail apps to offer themselves.
                intent.setData(Uri.parse(getString(R.string.mail)));
                startActivity(Intent.createChooser(intent, "Send feedback"));
                break;

            case R.id.btn_menu:
                menuLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_click:
                menuLayout.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_option);

        setupButtons();
        exitDialog = new RateDialog(this, "", true);
        requestStoragePermission();
        setupViewPager();

        // The catalog is created after the adapter is attached, so getItem reads it only once
        // layout asks for a page.
        wallpaperLibrary = new VideoBorderCatalog();

        // The ad SDK is started with the app id resource before the banner request is built and
        // loaded.
        MobileAds.initialize(this, getString(R.string.id_app));

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

    }

    public class WallpaperTabsAdapter extends FragmentPagerAdapter {
        public WallpaperTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Tab 0 shows the second catalog group, tab 1 the third and tab 2 the first, each built
         * from the group's first entry. Any position past 2 returns null, and getCount keeps such
         * positions from being asked for.
         */
        @Override
        public Fragment getItem(int i) {
            // Called to instantiate the fragment for the given page.
            PlaceHolderFragment placeHolderFragment = null;
            switch (i){
                case 0:
                    placeHolderFragment = new PlaceHolderFragment(MainActivity.this, wallpaperLibrary.getSecondGroup().get(0).getPrimaryData(),
                            wallpaperLibrary.getSecondGroup().get(0).getSecondaryData());
                    break;
                case 1:
                    placeHolderFragment = new PlaceHolderFragment(MainActivity.this, wallpaperLibrary.getThirdGroup().get(0).getPrimaryData(),
                            wallpaperLibrary.getThirdGroup().get(0).getSecondaryData());
                    break;
                case 2:
                    placeHolderFragment = new PlaceHolderFragment(MainActivity.this, wallpaperLibrary.getFirstGroup().get(0).getPrimaryData(),
                            wallpaperLibrary.getFirstGroup().get(0).getSecondaryData());
                    break;
            }

            return placeHolderFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles must stay in step with the cases in getItem(int); unknown positions return null.
            switch (position) {
                case 0:
                    return "Led Wallpaper";
                case 1:
                    return "Live Wallpaper";
                case 2:
                    return "Girl Wallpaper";
            }
            return null;
        }

        /**
         * This count must stay equal to the cases handled in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }
}
