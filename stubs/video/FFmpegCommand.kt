package video

import org.bytedeco.ffmpeg.ffmpeg
import org.bytedeco.javacpp.Loader
import java.io.File
import kotlin.concurrent.thread

/**
 * Stand-in for the video-processing library (not served): runs the FFmpeg program of
 * org.bytedeco:ffmpeg on a thread of its own; a run succeeds when FFmpeg exits with 0.
 */
object FFmpegCommand {
    @JvmStatic
    fun run(callback: VideoProcessCallback, input: String, output: String, vararg options: String) = thread {
        val success = try {
            val program = Loader.load(ffmpeg::class.java)
            val builder = ProcessBuilder(program, "-y", "-nostdin", "-v", "error", "-i", input, *options, output)
            builder.environment()["LD_LIBRARY_PATH"] = File(program).parent
            builder.inheritIO().start().waitFor() == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (success) callback.onSuccess() else callback.onFailure()
    }
}
