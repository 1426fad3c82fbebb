package tai.mengzhu.circle.activty;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dknkf.qedfc.stin.R;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.ffmpeg.ffprobe;
import org.bytedeco.javacpp.Loader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String run(Class<?> program, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(Loader.load(program), "-v", "error"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /** A one-second 160x120 clip with sound. */
    private String clip() throws Exception {
        String path = new File(folder.getRoot(), "clip.mp4").getPath();
        run(ffmpeg.class, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=1", "-f", "lavfi",
                "-i", "sine=duration=1", "-q:v", "2", path);
        return path;
    }

    private static Activity open(Class<? extends Activity> tool, String path) {
        return Robolectric.buildActivity(tool, new Intent().putExtra("paramsPath1", path)).setup().get();
    }

    /** With the permission granted, taps 保存 and waits for the outcome's toast. */
    private static Activity save(Class<? extends Activity> tool, String path) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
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

    /** Saves with the tool's first choice and returns the saved copy's size, width,height. */
    private String assertSaved(Class<? extends Activity> tool, String clip) throws Exception {
        Activity activity = save(tool, clip);
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        try (Cursor row = RuntimeEnvironment.getApplication().openOrCreateDatabase("works.db", 0, null)
                .rawQuery("SELECT path FROM zp", null)) {
            assertTrue(row.moveToFirst());
            String path = row.getString(0);
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
            return run(ffprobe.class, "-select_streams", "v", "-show_entries", "stream=width,height", "-of", "csv=p=0", path);
        }
    }

    @Test
    public void toolButtonsPickAVideoAndOpenTheirTool() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        android.view.View tab2 = MainActivityTest.tab(activity, 1).requireView();
        int[] buttons = {R.id.swiper, R.id.content_1, R.id.content_2, R.id.content_3, R.id.content_4};
        Class<?>[] tools = {FilterActivity.class, CcActivity.class, CompressActivity.class, MirrorActivity.class,
                InvertedActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tab2.findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            assertEquals("video/*", pick.intent.getType());
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.mp4")));
            Intent tool = shadowOf(activity).getNextStartedActivity();
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals("/sdcard/a.mp4", tool.getStringExtra("paramsPath1"));
        }
        tab2.findViewById(R.id.swiper).performClick();
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void filterSavesAProcessedCopy() throws Exception {
        assertEquals("160,120", assertSaved(FilterActivity.class, clip()));
    }

    @Test
    public void cropSavesTheChosenRatio() throws Exception {
        assertEquals("120,120", assertSaved(CcActivity.class, clip()));
    }

    @Test
    public void compressSavesASmallerCopy() throws Exception {
        String clip = clip();
        assertEquals("160,120", assertSaved(CompressActivity.class, clip));
        assertTrue(new File(movies()[0]).length() < new File(clip).length());
    }

    @Test
    public void mirrorSavesAProcessedCopy() throws Exception {
        assertEquals("160,120", assertSaved(MirrorActivity.class, clip()));
    }

    @Test
    public void reverseSavesAProcessedCopy() throws Exception {
        assertEquals("160,120", assertSaved(InvertedActivity.class, clip()));
    }

    @Test
    public void failuresKeepNoCopy() throws Exception {
        Activity missing = open(FilterActivity.class, "/sdcard/none.mp4");
        assertTrue(missing.isFinishing());
        assertEquals("视频错误或不存在！", ShadowToast.getTextOfLatestToast());

        File notVideo = folder.newFile("text.mp4");
        Files.writeString(notVideo.toPath(), "not a video");
        Activity failed = save(MirrorActivity.class, notVideo.getPath());
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
        assertEquals(0, movies().length);
    }

    @Test
    public void deniedPermissionSavesNothing() throws Exception {
        Activity activity = open(MirrorActivity.class, clip());
        activity.findViewById(R.id.save).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, movies().length);
    }
}
