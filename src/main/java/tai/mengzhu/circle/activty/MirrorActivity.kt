package tai.mengzhu.circle.activty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tai.mengzhu.circle.base.BaseVideoActivity

class MirrorActivity : BaseVideoActivity() {
    companion object {
        fun start(activity: Activity, data: Intent?) = activity.startActivity(
            Intent(activity, MirrorActivity::class.java).putExtra("paramsPath1", data?.data?.path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频镜像")
    }

    override fun saveVideo() = processVideo("-vf", "hflip")
}
