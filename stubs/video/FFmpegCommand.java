package video;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the video-processing library (not served): runs the FFmpeg program that
 * org.bytedeco:ffmpeg ships on a background thread, and succeeds when it exits with 0.
 */
public class FFmpegCommand {

    public static void run(VideoProcessCallback callback, String input, String output, String... options) {
        new Thread(() -> {
            boolean success;
            try {
                String program = Loader.load(ffmpeg.class);
                List<String> command = new ArrayList<>(Arrays.asList(program, "-y", "-nostdin", "-v", "error", "-i", input));
                command.addAll(Arrays.asList(options));
                command.add(output);
                ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
                builder.environment().put("LD_LIBRARY_PATH", new File(program).getParent());
                success = builder.start().waitFor() == 0;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }).start();
    }
}
