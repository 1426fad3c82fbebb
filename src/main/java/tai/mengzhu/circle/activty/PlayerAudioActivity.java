/*
 * Plays one audio clip named by the launching intent, showing its title and a cover image. The
 * player prepares asynchronously and starts itself from the prepared callback; onDestroy releases
 * it.
 */
package tai.mengzhu.circle.activty;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

public class PlayerAudioActivity extends AppCompatActivity {
    /**
     * Package-visible; the test reads isPlaying from it.
     */
    final MediaPlayer player = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.cover)).setImageResource(getIntent().getIntExtra("img", 0));
        try {
            player.setDataSource(getIntent().getStringExtra("path"));
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be set closes the screen before anything plays.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
