package video;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the video-processing library (not served): runs the FFmpeg program of
 * org.bytedeco:ffmpeg on a thread of its own; a run succeeds when FFmpeg exits with 0.
 */
public class FFmpegCommand {

    public static void run(VideoProcessCallback callback, String input, String output, String... options) {
        new Thread(() -> {
            try {
                String program = Loader.load(ffmpeg.class);
                List<String> command = new ArrayList<>(Arrays.asList(program, "-y", "-nostdin", "-v", "error", "-i", input));
                command.addAll(Arrays.asList(options));
                command.add(output);
                ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
                builder.environment().put("LD_LIBRARY_PATH", new File(program).getParent());
                if (builder.start().waitFor() == 0) {
                    callback.onSuccess();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onFailure();
        }).start();
    }
}
