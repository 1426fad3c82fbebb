/*
 * An audio clip's title, cover drawable and content address, with getData giving a fixed list of
 * three clips.
 */
package tai.mengzhu.circle.entity;

import com.dknkf.qedfc.stin.R;

import java.util.Arrays;
import java.util.List;

public class YuYinModel {
    public String title;
    public int img;
    public String content;

    public YuYinModel(String title, int img, String content) {
        this.title = title;
        this.img = img;
        this.content = content;
    }

    public static List<YuYinModel> getData() {
        // Arrays.asList gives a fixed-size list: callers can set elements but not add or remove.
        return Arrays.asList(new YuYinModel("语音1", R.drawable.cover_1, "https://example.com/1.mp3"),
                new YuYinModel("语音2", R.drawable.cover_2, "https://example.com/2.mp3"),
                new YuYinModel("语音3", R.drawable.cover_3, "https://example.com/3.mp3"));
    }
}
