package tai.mengzhu.circle.entity;

import java.util.List;

public class VideoModel {
    public String name;
    public String videoUrl;
    /**
     * The videos that one grid item holds.
     */
    public List<VideoModel> mModels;
}
