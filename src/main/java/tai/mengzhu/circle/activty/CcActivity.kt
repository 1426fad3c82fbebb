package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tai.mengzhu.circle.base.BaseVideoActivity

class CcActivity : BaseVideoActivity() {
    companion object {
        private val RATIOS = arrayOf("1:1", "4:3", "16:9")

        fun start(context: Context, path: String?) =
            context.startActivity(Intent(context, CcActivity::class.java).putExtra("paramsPath1", path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频裁剪", *RATIOS)
    }

    override fun saveVideo() {
        val (width, height) = RATIOS[choices.selectedItemPosition].split(":")
        processVideo("-vf", "crop='min(iw,ih*$width/$height)':'min(ih,iw*$height/$width)'")
    }
}
