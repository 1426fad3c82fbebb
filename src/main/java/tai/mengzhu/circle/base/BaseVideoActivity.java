/*
 * Shared base for screens that edit one video. initTool reads the source path, stops if it is
 * missing, and otherwise shows a looping preview and a spinner of options. Save first asks for
 * storage write permission and only then calls the subclass's saveVideo. processVideo runs FFmpeg
 * into a new MP4 in the public Movies folder, and the callback either records and scans the result
 * and closes the screen, or deletes the output and stays open. initTool must run first, because it
 * sets videoPath, which processVideo reads, and choices.
 */
package tai.mengzhu.circle.base;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.VideoView;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import video.FFmpegCommand;
import video.VideoProcessCallback;

import java.io.File;

import tai.mengzhu.circle.util.FileCleaner;
import tai.mengzhu.circle.util.MediaStoreHelper;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.toolEntity.ZpModel;

public abstract class BaseVideoActivity extends AdActivity {
    protected String videoPath;
    protected Spinner choices;

    /**
     * Reads the paramsPath1 extra into videoPath. On a null, empty or nonexistent path it shows an
     * error toast, finishes the activity and returns false, so the caller must stop its setup.
     */
    protected boolean checkVideoExists() {
        videoPath = getIntent().getStringExtra("paramsPath1");

        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(this, "视频错误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }

        return true;
    }

    /**
     * path is the output file. The success and failure branches touch views and toasts, so both
     * are moved onto the UI thread with runOnUiThread.
     */
    protected VideoProcessCallback createProcessCallback(final String path) {
        return new VideoProcessCallback() {

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> showFailure(path));
            }

            @Override
            public void onProgress(float progress) {
                // Progress is only logged; no progress is shown on screen.
                System.out.println("progress: " + progress);
            }

            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> showSuccess(path));
            }

            private void showFailure(String path) {
                hideLoading();
                // The output is removed from the media store and then deleted from disk, so a
                // failed run leaves no file in the gallery.
                MediaStoreHelper.removeMedia(mActivity, path);
                MediaStoreHelper.deleteMedia(mActivity, path);
                FileCleaner.deleteFile(path);
                Toast.makeText(mActivity, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
            }

            private void showSuccess(String path) {
                hideLoading();

                // The output path is saved as a ZpModel record and scanned into the media store
                // before the activity closes.
                ZpModel zpModel = new ZpModel();
                zpModel.path = path;
                zpModel.save();
                MediaStoreHelper.scanMedia(mActivity, path);
                Toast.makeText(mActivity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
    }


    protected void initTool(String title, String... options) {
        if (!checkVideoExists()) {
            return;
        }
        // The layout is inflated only once the path is valid; on failure finish has already been
        // called and no views exist.
        setContentView(R.layout.activity_tool);
        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle(title);
        VideoView video = findViewById(R.id.video);
        video.setVideoPath(videoPath);
        video.start();
        choices = findViewById(R.id.choices);
        choices.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options));
        // Save does not process directly: it goes through the permission request, and only
        // onGranted reaches saveVideo.
        findViewById(R.id.save).setOnClickListener(v -> requestStoragePermission());
    }

    /**
     * FFmpeg writes the video, with these options, to a new file in the public Movies folder.
     */
    protected void processVideo(String... options) {
        showLoading();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // mkdirs returns false when the folder already exists, which is ignored. The file name is
        // the current time in milliseconds, so a time of 1234567 gives 1234567.mp4.
        folder.mkdirs();
        String output = new File(folder, System.currentTimeMillis() + ".mp4").getPath();
        FFmpegCommand.run(createProcessCallback(output), videoPath, output, options);
    }

    /**
     * Runs only after the write permission has been granted.
     */
    protected abstract void saveVideo();

    protected void requestStoragePermission() {
        PermissionHelper.requestPermission(this, "保存", new PermissionHelper.PermissionCallback() {
            // A denial does nothing, so the screen stays as it is and Save can be tapped again.
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                saveVideo();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
