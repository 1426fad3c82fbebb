package video;

/**
 * Stand-in for the video-processing library (not served): how a run ends.
 */
public interface VideoProcessCallback {
    void onFailure();

    void onProgress(float progress);

    void onSuccess();
}
