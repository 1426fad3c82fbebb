package tai.mengzhu.circle.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dknkf.qedfc.stin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.Tab2Fragment;
import tai.mengzhu.circle.fragment.Tab3Fragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Taps a tab and returns the fragment it shows. */
    static Fragment tab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a view and returns the activity that the tap starts. */
    static Intent tap(android.app.Activity activity, android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(tab(activity, 1) instanceof Tab2Fragment);
        assertTrue(tab(activity, 2) instanceof Tab3Fragment);
        assertTrue(tab(activity, 0) instanceof HomeFragment);
    }

    @Test
    public void catalogGridsPlayTheTappedVideo() {
        RecyclerView first = activity.findViewById(R.id.content_1);
        RecyclerView second = activity.findViewById(R.id.content_2);
        assertEquals(20, first.getAdapter().getItemCount());
        assertEquals(20, second.getAdapter().getItemCount());
        Intent intent = tap(activity, second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_2));
        assertEquals("剧集42", intent.getStringExtra("name"));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals("https://example.com/42.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void localVideosPlayTheTappedVideo() {
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.TITLE, "片段");
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        Intent intent = tap(activity, activity.findViewById(R.id.swiper));
        LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) local.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(local).getNextStartedActivity();
        assertEquals("片段", play.getStringExtra("name"));
        assertTrue(play.getStringExtra("url").contains("/Movies/clip"));
    }

    @Test
    public void audioClipOpensItsPlayerAndPlays() {
        RecyclerView list = tab(activity, 2).requireView().findViewById(R.id.content);
        Intent intent = tap(activity, list.findViewHolderForAdapterPosition(1).itemView);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/2.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayerAudioActivity player = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
        assertEquals("语音2", intent.getStringExtra("title"));
        ImageView cover = player.findViewById(R.id.cover);
        assertEquals(R.drawable.cover_2, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }
}
