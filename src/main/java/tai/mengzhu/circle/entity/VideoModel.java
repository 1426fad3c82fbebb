/*
 * A named video with an address; mModels nests child videos for grouped rows.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class VideoModel {
    public String name;
    public String videoUrl;
    public List<VideoModel> mModels;
}
