/*
 * Shows one video stream: onCreate reads the "url" extra from the starting intent, hands it to the
 * layout's VideoView and starts playback at once, with no controls or error handling added.
 */
package tech.vallalor.cricket;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/**
 * Plays the live stream that LiveTvAdapter passes on under "url".
 */
public class LiveCricketVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_cricket_video);

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
