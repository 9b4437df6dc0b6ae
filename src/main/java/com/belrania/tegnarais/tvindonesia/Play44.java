/*
 * Reads judul1 and tvLink from the starting intent, sets the title and points the layout's
 * VideoView at the link. It then starts playback straight away in onCreate, without waiting for
 * the stream to be prepared.
 */
package com.belrania.tegnarais.tvindonesia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/**
 * Plays the link that Rincian44 sends under "tvLink", titled with its "judul1".
 */
public class Play44 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        Intent objIntent = getIntent();
        setTitle(objIntent.getStringExtra("judul1"));

        VideoView video = findViewById(R.id.video);
        video.setVideoURI(Uri.parse(objIntent.getStringExtra("tvLink")));
        video.start();
    }
}
