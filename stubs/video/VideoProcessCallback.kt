package video

/** Stand-in for the video-processing library (not served): how a run ends. */
interface VideoProcessCallback {
    fun onFailure()

    fun onProgress(progress: Float)

    fun onSuccess()
}
