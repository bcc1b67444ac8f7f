/*
 * Plays a looping preview of the video named by the path intent extra, and can download that video
 * in one of two ways through PRDownloader. The set-wallpaper button downloads into
 * setWallpaperDir, copies the file into the app's data directory and opens the live wallpaper
 * picker. The save button first asks yes or no, then downloads into saveWallpaperDir and adds the
 * file to the media index. The static setWallpaperPath is the state shared by the download, the
 * copy and onActivityResult. On a result with request code 991, onActivityResult deletes that file
 * and closes the screen. Each onResume starts a VideoLoadTask, which shows the loading overlay and
 * then starts playback on the UI thread.
 */
package com.cymeren.wallpaperborders.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.cymeren.wallpaperborders.R;
import com.cymeren.wallpaperborders.SeviceVideoLiveWallpaper;
import com.cymeren.wallpaperborders.util.FileSizes;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;

public class ViewPlayWallpaper extends AppCompatActivity implements View.OnClickListener{

    /**
     * Full path of the latest set-wallpaper download. showDownloadDialog writes it before the
     * download starts, and copyVideoToAppData and onActivityResult read it.
     */
    public static String setWallpaperPath;

    /**
     * Full path of the latest saved copy, written by showSaveDialog.
     */
    public static String saveWallpaperPath;

    /**
     * Both directories sit at the external storage root and are fixed when the class loads.
     * Storage write permission is needed before mkdirs can create them.
     */
    public static final String setWallpaperDir = Environment.getExternalStorageDirectory() + "/SetWallpaperLedLive/";

    public static final String saveWallpaperDir = Environment.getExternalStorageDirectory() + "/SaveWallpaperLedLive/";

    private VideoView videoView;

    private String videoPath;

    private ImageView downloadButton;

    private ImageView setWallpaperButton;

    /**
     * The id returned by PRDownloader is kept so the cancel icon can stop this exact download.
     */
    private int setDownloadId;

    private int saveDownloadId;

    private AdView bannerAdView;

    private RelativeLayout loadingLayout;

    /**
     * Adds the file to the media index so gallery apps list it. The completion callback does
     * nothing.
     */
    private void scanMediaFile(File file){
        MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                    }
                });
    }

    /**
     * Shows a progress dialog and downloads videoPath into setWallpaperDir under a new
     * time-stamped name. On success the file is scanned, copied into the app data directory and
     * the live wallpaper picker opens.
     */
    private void showDownloadDialog(){

        final Dialog dialog = new Dialog(ViewPlayWallpaper.this);
        dialog.setContentView(R.layout.dialog_load);
        // Not cancelable: the cancel icon, a successful finish or a setup error are the only ways
        // this dialog closes.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ProgressBar progressBar = dialog.findViewById(R.id.progetbar_dow);
        final TextView textView = dialog.findViewById(R.id.txt_dow);
        ImageView cancelDownload = dialog.findViewById(R.id.btn_cancel_dow);
        // The bar spins until the download reports its start, then switches to percent progress.
        progressBar.setIndeterminate(true);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);


        cancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PRDownloader.cancel(setDownloadId);
                dialog.dismiss();
                progressBar.setProgress(0);
                textView.setText("");

            }
        });

        dialog.show();
        try {
            File directory = new File(setWallpaperDir);

            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The millisecond stamp gives names like wallpaperset<millis>.mp4, so repeated
            // downloads do not overwrite each other.
            String fileName = "wallpaperset" + System.currentTimeMillis() + ".mp4";

            // The path is set before the download starts, so each new download replaces the path
            // that an earlier one left.
            setWallpaperPath = setWallpaperDir + fileName;
            final File fileWallpaperSet = new File(directory, fileName);

            // Deleting and then recreating leaves an empty file at the target before PRDownloader
            // writes to it.
            if (fileWallpaperSet.exists()) {
                fileWallpaperSet.delete();
            }
            fileWallpaperSet.createNewFile();

            setDownloadId = PRDownloader.download(videoPath, directory.getAbsolutePath(), fileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                    progressBar.setIndeterminate(false);
                }
            }).setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {
                }
            }).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {
                    progressBar.setProgress(0);
                    progressBar.setIndeterminate(false);
                    textView.setText("");
                }
            }).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {
                    // Percent done, worked in long arithmetic: 3,000,000 of 12,000,000 bytes gives
                    // 300,000,000 / 12,000,000 = 25.
                    long per = progress.currentBytes*100L/progress.totalBytes;
                    progressBar.setProgress((int)per);
                    textView.setText(FileSizes.formatRange(progress.currentBytes, progress.totalBytes));
                }
            }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // The order matters here. setWallpaperPath must name this finished file when
                    // copyVideoToAppData runs, and the dialog closes only after the copy returns
                    // and the picker has been asked to open.
                    scanMediaFile(fileWallpaperSet);
                    copyVideoToAppData();
                    textView.setText("");
                    dialog.dismiss();
                }

                @Override
                public void onError(Error error) {
                    // An error resets the bar and the text but keeps the dialog open, so the
                    // cancel icon is then the only way out.
                    progressBar.setProgress(0);
                    textView.setText("");
                }
            });

        } catch (Exception ex) {
            // Setup errors, such as storage that cannot be written, close the dialog and say so.
            ex.printStackTrace();
            dialog.dismiss();
            Toast.makeText(ViewPlayWallpaper.this,"Download failed",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Follows the same flow as showDownloadDialog but writes into saveWallpaperDir. On success it
     * shows a toast and does no copy and opens no picker.
     */
    private void showSaveDialog(){
        final Dialog dialog = new Dialog(ViewPlayWallpaper.this);
        dialog.setContentView(R.layout.dialog_save_dow);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ProgressBar progressBar = dialog.findViewById(R.id.progetbar_save);
        final TextView textView = dialog.findViewById(R.id.txt_save);
        ImageView cancelSave = dialog.findViewById(R.id.btn_cancel_save);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        dialog.show();

        try {
            File directory = new File(saveWallpaperDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String fileName = "wallpapersave" + System.currentTimeMillis() + ".mp4";

            saveWallpaperPath = saveWallpaperDir + fileName;
            final File fileSave = new File(directory, fileName);
            if (fileSave.exists()) {
                fileSave.delete();
            }
            fileSave.createNewFile();

            // Unlike in the set-wallpaper dialog, the cancel icon is wired only after the file
            // exists. A setup error before that point closes the dialog through the catch block.
            cancelSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PRDownloader.cancel(saveDownloadId);
                    dialog.dismiss();
                    progressBar.setProgress(0);
                    textView.setText("");

                }
            });

            saveDownloadId = PRDownloader.download(videoPath, directory.getAbsolutePath(), fileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                    progressBar.setIndeterminate(false);
                }
            }).setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {
                }
            }).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {
                    progressBar.setProgress(0);
                    progressBar.setIndeterminate(false);
                    textView.setText("");
                }
            }).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {
                    // Uses the same percent rule as the set-wallpaper download; for example,
                    // 6,000,000 of 12,000,000 bytes gives 50.
                    long per = progress.currentBytes*100L/progress.totalBytes;
                    progressBar.setProgress((int)per);
                    textView.setText(FileSizes.formatRange(progress.currentBytes, progress.totalBytes));
                }
            }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    scanMediaFile(fileSave);
                    textView.setText("");
                    dialog.dismiss();
                    Toast.makeText(ViewPlayWallpaper.this,"Save to LiveWallpaperSave",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Error error) {
                    progressBar.setProgress(0);
                    textView.setText("");
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            dialog.dismiss();
            Toast.makeText(ViewPlayWallpaper.this,"Save failed",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The copy finishes before the picker opens, so the wallpaper reads the whole file.
     */
    private void copyVideoToAppData(){
        try {
            // Copies the set-wallpaper download into the app's data directory and blocks until cp
            // exits. The picker opens whatever the outcome of the copy.
            Runtime.getRuntime().exec(new String[]{"cp", setWallpaperPath, "../data/data/com.cymeren.wallpaperborders/file.mp4"}).waitFor();
        } catch (IOException | InterruptedException e) {

        }
        SeviceVideoLiveWallpaper.chooseLiveWallpaper(this);
    }

    private void requestStoragePermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Any result with request code 991 deletes the set-wallpaper copy, if its path is still known,
     * and closes this screen, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 991) {

            // The static path is lost when the process was killed while the picker was open.
            if (setWallpaperPath != null) {
                File file = new File(setWallpaperPath);
                // Only the external-storage download is removed here; the copy inside the app data
                // directory is not touched.
                file.delete();
            }
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            // The download button asks yes or no first. Yes starts showSaveDialog and then closes
            // the question.
            case R.id.down_load:
                final Dialog dialogSave = new Dialog(ViewPlayWallpaper.this);
                dialogSave.setContentView(R.layout.dialog_save);
                dialogSave.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView yes = dialogSave.findViewById(R.id.ok);
                TextView no = dialogSave.findViewById(R.id.no);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showSaveDialog();
                        dialogSave.dismiss();
                    }
                });

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSave.dismiss();
                    }
                });

                dialogSave.show();
                break;

            // The set-wallpaper button starts the download at once, with no confirmation.
            case R.id.btn_setwallpaper:
                showDownloadDialog();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_wallpaper);

        MobileAds.initialize(this, getString(R.string.id_app));

        bannerAdView = findViewById(R.id.adView_2);
        loadingLayout = findViewById(R.id.rload);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        bannerAdView.loadAd(adRequest);

        // These flags let the window draw past the usual screen decorations, so the video fills
        // the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // videoPath stays null when the extra is missing. The downloads and showVideo both read
        // it.
        videoPath = getIntent().getStringExtra("path");

        downloadButton = findViewById(R.id.down_load);
        setWallpaperButton = findViewById(R.id.btn_setwallpaper);
        setWallpaperButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        videoView = findViewById(R.id.video_view_wallpaper);

        // Storage access is requested at creation, before either download can try to write to
        // external storage.
        requestStoragePermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The path and the view are read again on every resume, and a new VideoLoadTask reloads
        // the preview each time the screen returns.
        videoPath = getIntent().getStringExtra("path");
        videoView = findViewById(R.id.video_view_wallpaper);
        new VideoLoadTask().execute();

    }


    /**
     * Shows the loading overlay on the UI thread, does no work in the background, then sets up
     * playback in onPostExecute, also on the UI thread.
     */
    private class VideoLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return prepareInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showVideo(aVoid);
        }

        /**
         * Does no work and returns null, so onPostExecute follows at once.
         */
        protected Void prepareInBackground(Void... voids){
            return null;
        }

        protected void showVideo(Void aVoid){
            try {

                MediaController mediaController = new MediaController(ViewPlayWallpaper.this);
                mediaController.setAnchorView(videoView);

                // Playback starts only once the player is prepared, and the overlay stays visible
                // until then.
                Uri video = Uri.parse(videoPath);
                videoView.setVideoURI(video);
                videoView.requestFocus();

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        videoView.start();
                        // Looping is set on the prepared player right after start, so the preview
                        // repeats without end.
                        mediaPlayer.setLooping(true);

                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                // Any exception during setup, such as Uri.parse getting a null videoPath, hides
                // the overlay instead of leaving it shown.
                loadingLayout.setVisibility(View.GONE);

                e.printStackTrace();
            }
        }

    }

}
