/*
 * Pages through the tab-separated videos.txt asset, returning up to count models of one type after
 * skipping the first start matches.
 */
package tai.mengzhu.circle.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.VideoModel;

public class VideoQueryHelper {

    /**
     * The catalog's lines: type, name, address.
     */
    public static List<VideoModel> getVideoList(String type, int start, int count) {
        List<VideoModel> list = new ArrayList<>();
        try (Scanner lines = new Scanner(App.getContext().getAssets().open("videos.txt"), "UTF-8")) {
            while (list.size() < count && lines.hasNextLine()) {
                String[] fields = lines.nextLine().split("\t");
                // start counts down only on matching lines: with start 2, the first two matches
                // are skipped and the third is the first added.
                if (fields[0].equals(type) && start-- <= 0) {
                    VideoModel model = new VideoModel();
                    model.name = fields[1];
                    model.videoUrl = fields[2];
                    list.add(model);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
        return list;
    }
}
