/*
 * Shows a splash image for two seconds, then opens MainActivity and closes itself.
 */
package com.cymeren.wallpaperborders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymeren.wallpaperborders.ui.MainActivity;

public class PlayView extends AppCompatActivity {
    private ImageView playImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_view);

        playImage = findViewById(R.id.img_play);
        Glide.with(this).load(R.drawable.ic_bg_play).into(playImage);

        // The wait runs on its own thread, so onCreate returns at once and the image can draw in
        // the meantime.
        Thread timer = new Thread(){
            public void run(){
                super.run();
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    Intent mainIntent = new Intent(PlayView.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        };
        timer.start();
    }
}
