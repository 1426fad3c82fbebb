package tai.mengzhu.circle.activty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tai.mengzhu.circle.base.BaseVideoActivity

class CompressActivity : BaseVideoActivity() {
    companion object {
        private val QUALITIES = arrayOf("24", "12", "4")

        fun start(activity: Activity, data: Intent?) = activity.startActivity(
            Intent(activity, CompressActivity::class.java).putExtra("paramsPath1", data?.data?.path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频压缩", "低画质", "中画质", "高画质")
    }

    override fun saveVideo() = processVideo("-q:v", QUALITIES[choices.selectedItemPosition])
}
