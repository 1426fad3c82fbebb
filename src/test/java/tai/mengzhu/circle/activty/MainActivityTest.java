/*
 * Robolectric tests that drive the app from MainActivity through its tabs, players and video
 * tools. Helpers chain: tab switches and returns the shown fragment's view, tap clicks and returns
 * the next started intent, pick feeds a file back as a picker result to get a tool's intent, save
 * grants storage permission and clicks save, and saved checks that the result was recorded in
 * works.db and sent to the media scanner. Tool tests need the clip.mp4 test resource and an FFmpeg
 * binary.
 */
package tai.mengzhu.circle.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Video.Media;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dknkf.qedfc.stin.R;

import org.bytedeco.ffmpeg.ffprobe;
import org.bytedeco.javacpp.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A file on the test class path, used as the input video for the tool tests.
     */
    private static final String CLIP = MainActivityTest.class.getResource("/clip.mp4").getPath();
    /**
     * A field initializer, so each test method gets a freshly created, started and resumed
     * MainActivity.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private View tab(int index) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        // Idling the main looper runs the committed fragment transaction before the container is
        // queried.
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Clearing toasts first lets later checks see only toasts from this activity.
        ShadowToast.reset();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Returns the tool that Tab2's button opens on the path.
    private Intent pick(int button, String path, int result) {
        Intent picker = tap(main, tab(1).findViewById(button));
        // Answers the picker with the given result code and a file URI for path.
        shadowOf(main).receiveResult(picker, result, new Intent().setData(Uri.fromFile(new File(path))));
        return shadowOf(main).getNextStartedActivity();
    }

    // Taps 保存, permission granted, and waits for the outcome's toast.
    private static Activity save(Class<? extends Activity> tool, Intent intent) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = start(tool, intent);
        activity.findViewById(R.id.save).performClick();
        // Polls up to 600 times at 50 ms, about 30 seconds, because processing runs on another
        // thread and reports by toast.
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    // Returns the copy of the clip that the button's tool saves and records.
    private File saved(int button, Class<? extends Activity> tool) throws Exception {
        Intent intent = pick(button, CLIP, Activity.RESULT_OK);
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        Activity activity = save(tool, intent);
        // A successful save finishes the tool.
        assertTrue(activity.isFinishing());
        // 0 is Context.MODE_PRIVATE; the first row is the path the save recorded.
        Cursor row = activity.openOrCreateDatabase("works.db", 0, null).rawQuery("SELECT path FROM zp", null);
        assertTrue(row.moveToFirst());
        // Ties the database record to a media scan of the same file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(row.getString(0)));
        return new File(row.getString(0));
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        // Home shows at start without a tap; each later tab is identified by a view id only its
        // layout has.
        assertNotNull(main.findViewById(R.id.content_2));
        assertNotNull(tab(1).findViewById(R.id.content_4));
        assertNotNull(tab(2).findViewById(R.id.content));
        assertNotNull(tab(0).findViewById(R.id.content_2));
    }

    @Test
    public void catalogGridsPlayTheTappedVideo() {
        RecyclerView first = main.findViewById(R.id.content_1), second = main.findViewById(R.id.content_2);
        assertEquals(20, first.getAdapter().getItemCount());
        assertEquals(20, second.getAdapter().getItemCount());
        // The right cell of the second grid's first row.
        Intent intent = tap(main, second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_2));
        assertEquals("42", intent.getStringExtra("name"));
        VideoView video = start(SimplePlayer.class, intent).findViewById(R.id.video);
        assertEquals("https://example.com/42", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void localVideosPlayTheTappedVideo() {
        ContentValues video = new ContentValues();
        // Only the display name is given; the assertions below expect a title of clip and a path
        // under Movies to follow from it.
        video.put(Media.DISPLAY_NAME, "clip.mp4");
        main.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, video);
        // The swiper view on the home screen opens the local video list.
        Activity local = start(LocalVideoActivity.class, tap(main, main.findViewById(R.id.swiper)));
        ((ListView) ((ViewGroup) local.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        Intent play = shadowOf(local).getNextStartedActivity();
        assertEquals("clip", play.getStringExtra("name"));
        assertTrue(play.getStringExtra("url").contains("/Movies/clip"));
    }

    @Test
    public void audioClipOpensItsPlayerAndPlays() {
        RecyclerView list = tab(2).findViewById(R.id.content);
        Intent intent = tap(main, list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("语音2", intent.getStringExtra("title"));
        assertEquals(R.drawable.cover_2, intent.getIntExtra("img", 0));
        // Registers the clip's address with the shadow player so prepareAsync can complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/2.mp3"), new ShadowMediaPlayer.MediaInfo(1, 0));
        PlayerAudioActivity player = start(PlayerAudioActivity.class, intent);
        // Runs the prepared callback, which starts playback.
        shadowOf(getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void filterSavesACopy() throws Exception {
        assertTrue(saved(R.id.swiper, FilterActivity.class).length() > 0);
    }

    @Test
    public void cropSavesTheChosenRatio() throws Exception {
        // ffprobe prints each stream's width and height as bare CSV lines.
        Process probe = new ProcessBuilder(Loader.load(ffprobe.class), "-v", "error", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", saved(R.id.content_1, CcActivity.class).getPath()).start();
        // A square result means the 1:1 ratio was used, cropping both sides to min(iw, ih).
        assertEquals("120,120", new String(probe.getInputStream().readAllBytes()).trim());
    }

    @Test
    public void compressSavesASmallerCopy() throws Exception {
        assertTrue(saved(R.id.content_2, CompressActivity.class).length() < new File(CLIP).length());
    }

    @Test
    public void mirrorSavesACopy() throws Exception {
        assertTrue(saved(R.id.content_3, MirrorActivity.class).length() > 0);
    }

    @Test
    public void reverseSavesACopy() throws Exception {
        assertTrue(saved(R.id.content_4, InvertedActivity.class).length() > 0);
    }

    @Test
    public void failuresKeepNoCopy() throws Exception {
        // A cancelled picker starts no tool.
        assertNull(pick(R.id.swiper, CLIP, Activity.RESULT_CANCELED));

        // A missing file makes the tool finish on start with an error toast, before any save.
        assertTrue(start(FilterActivity.class, pick(R.id.swiper, "/sdcard/none.mp4", Activity.RESULT_OK)).isFinishing());
        assertEquals("视频错误或不存在！", ShadowToast.getTextOfLatestToast());

        Activity denied = start(MirrorActivity.class, pick(R.id.content_3, CLIP, Activity.RESULT_OK));
        denied.findViewById(R.id.save).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED; with permission refused, no processing starts
        // and no toast appears.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // An empty temporary .mp4 file fails processing: the tool stays open and shows a failure
        // toast.
        String notVideo = File.createTempFile("empty", ".mp4").getPath();
        assertFalse(save(MirrorActivity.class, pick(R.id.content_3, notVideo, Activity.RESULT_OK)).isFinishing());
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        // No output is left in the public Movies folder after these failures.
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).list().length);
    }
}
