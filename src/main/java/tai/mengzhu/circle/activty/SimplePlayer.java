/*
 * Plays a video from a path or address given in the intent, under a top bar titled with its name.
 * playVideo is the entry point: it packs name and url as extras that onCreate reads back.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SimplePlayer extends AppCompatActivity {

    public static void playVideo(Activity activity, String name, String url) {
        activity.startActivity(new Intent(activity, SimplePlayer.class).putExtra("name", name).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle(getIntent().getStringExtra("name"));
        VideoView video = findViewById(R.id.video);
        // The MediaController attaches play, pause and seek controls; calling start before
        // preparation ends is allowed, as VideoView begins once prepared.
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra("url"));
        video.start();
    }
}
