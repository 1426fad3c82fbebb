package tai.mengzhu.circle.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dknkf.qedfc.stin.R;

import org.bytedeco.ffmpeg.*;
import org.bytedeco.javacpp.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import tai.mengzhu.circle.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private View tab(int index) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String run(Class<?> program, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Loader.load(program), "-v", "error"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).start();
        String output = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        return output;
    }

    private static String clip() throws Exception {
        String path = Files.createTempDirectory("clip") + "/clip.mp4";
        run(ffmpeg.class, "-f", "lavfi", "-i", "testsrc=s=160x120:d=1", "-f", "lavfi", "-i", "sine=d=1", "-q:v", "2", path);
        return path;
    }

    private static Activity open(Class<?> tool, String path) {
        Intent intent = new Intent().putExtra("paramsPath1", path);
        return (Activity) Robolectric.buildActivity((Class<Activity>) tool, intent).setup().get();
    }

    // With the permission granted, taps 保存 and waits for the toast that tells the outcome.
    private static Activity save(Class<?> tool, String path) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = open(tool, path);
        ShadowToast.reset();
        activity.findViewById(R.id.save).performClick();
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    private static String[] movies() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).list();
    }

    // Saves with the first choice; returns the recorded copy's width,height.
    private static String saved(Class<?> tool, String clip) throws Exception {
        Activity activity = save(tool, clip);
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        try (Cursor row = activity.openOrCreateDatabase("works.db", 0, null).rawQuery("SELECT path FROM zp", null)) {
            assertTrue(row.moveToFirst());
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(row.getString(0)));
            return run(ffprobe.class, "-show_entries", "stream=width,height", "-of", "csv=p=0", row.getString(0));
        }
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertNotNull(tab(1).findViewById(R.id.content_4));
        assertNotNull(tab(2).findViewById(R.id.content));
        assertNotNull(tab(0).findViewById(R.id.content_2));
    }

    @Test
    public void catalogGridsPlayTheTappedVideo() {
        RecyclerView first = main.findViewById(R.id.content_1);
        RecyclerView second = main.findViewById(R.id.content_2);
        assertEquals(20, first.getAdapter().getItemCount());
        assertEquals(20, second.getAdapter().getItemCount());
        Intent intent = tap(main, second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_2));
        assertEquals("剧42", intent.getStringExtra("name"));
        VideoView video = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get().findViewById(R.id.video);
        assertEquals("https://example.com/42.mp4", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void localVideosPlayTheTappedVideo() {
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.TITLE, "片段");
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        main.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        Activity local = Robolectric.buildActivity(LocalVideoActivity.class, tap(main, main.findViewById(R.id.swiper))).setup().get();
        ((ListView) ((ViewGroup) local.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        Intent play = shadowOf(local).getNextStartedActivity();
        assertEquals("片段", play.getStringExtra("name"));
        assertTrue(play.getStringExtra("url").contains("/Movies/clip"));
    }

    @Test
    public void audioClipOpensItsPlayerAndPlays() {
        RecyclerView list = tab(2).findViewById(R.id.content);
        Intent intent = tap(main, list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("语音2", intent.getStringExtra("title"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/2.mp3"), new ShadowMediaPlayer.MediaInfo(1, 0));
        PlayerAudioActivity player = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
        ImageView cover = player.findViewById(R.id.cover);
        assertEquals(R.drawable.cover_2, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toolButtonsPickAVideoAndOpenTheirTool() {
        int[] buttons = {R.id.swiper, R.id.content_1, R.id.content_2, R.id.content_3, R.id.content_4, R.id.swiper};
        Class<?>[] tools = {FilterActivity.class, CcActivity.class, CompressActivity.class, MirrorActivity.class, InvertedActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tab(1).findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals("video/*", pick.getType());
            shadowOf(main).clearNextStartedActivities();
            Intent picked = i < 5 ? new Intent().setData(Uri.parse("file:///sdcard/a.mp4")) : null;
            shadowOf(main).receiveResult(pick, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
            Intent tool = shadowOf(main).getNextStartedActivity();
            if (picked == null) {
                assertNull(tool);
            } else {
                assertEquals(tools[i].getName(), tool.getComponent().getClassName());
                assertEquals("/sdcard/a.mp4", tool.getStringExtra("paramsPath1"));
            }
        }
    }

    @Test
    public void filterSavesAProcessedCopy() throws Exception {
        assertEquals("160,120", saved(FilterActivity.class, clip()));
    }

    @Test
    public void cropSavesTheChosenRatio() throws Exception {
        assertEquals("120,120", saved(CcActivity.class, clip()));
    }

    @Test
    public void compressSavesASmallerCopy() throws Exception {
        String clip = clip();
        assertEquals("160,120", saved(CompressActivity.class, clip));
        assertTrue(new File(movies()[0]).length() < new File(clip).length());
    }

    @Test
    public void mirrorSavesAProcessedCopy() throws Exception {
        assertEquals("160,120", saved(MirrorActivity.class, clip()));
    }

    @Test
    public void reverseSavesAProcessedCopy() throws Exception {
        assertEquals("160,120", saved(InvertedActivity.class, clip()));
    }

    @Test
    public void failuresKeepNoCopy() throws Exception {
        assertTrue(open(FilterActivity.class, "/sdcard/none.mp4").isFinishing());
        assertEquals("视频错误或不存在！", ShadowToast.getTextOfLatestToast());

        Activity denied = open(MirrorActivity.class, clip());
        ShadowToast.reset();
        denied.findViewById(R.id.save).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, movies().length);

        Path notVideo = Files.writeString(Files.createTempFile("text", ".mp4"), "not a video");
        assertFalse(save(MirrorActivity.class, notVideo.toString()).isFinishing());
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, movies().length);
    }
}
