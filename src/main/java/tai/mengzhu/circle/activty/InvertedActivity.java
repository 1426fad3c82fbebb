/*
 * A tool screen whose save step hands processVideo the options reverse for the picture and
 * areverse for the sound, so the saved copy plays backwards.
 */
package tai.mengzhu.circle.activty;

import android.os.Bundle;

import tai.mengzhu.circle.base.BaseVideoActivity;

public class InvertedActivity extends BaseVideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTool("视频倒放");
    }

    @Override
    protected void saveVideo() {
        processVideo("-vf", "reverse", "-af", "areverse");
    }
}
