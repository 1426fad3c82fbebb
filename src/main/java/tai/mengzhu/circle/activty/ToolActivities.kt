/*
 * Four video tool screens on BaseVideoActivity, each naming its tool and choices through initTool
 * and turning the selected choice into options for processVideo on save. Each companion start
 * launches its screen with the video path in the paramsPath1 extra.
 */
package tai.mengzhu.circle.activty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import tai.mengzhu.circle.base.BaseVideoActivity

private fun Context.startTool(tool: Class<*>, path: String?) =
    startActivity(Intent(this, tool).putExtra("paramsPath1", path))

class FilterActivity : BaseVideoActivity() {
    companion object {
        /**
         * Indexed by choices.selectedItemPosition, so the order matches the three labels passed to
         * initTool.
         */
        private val FILTERS = arrayOf("hue=s=0", "negate", "curves=vintage")

        fun start(context: Context, path: String?) = context.startTool(FilterActivity::class.java, path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频滤镜", "黑白", "反色", "怀旧")
    }

    override fun saveVideo() = processVideo("-vf", FILTERS[choices.selectedItemPosition])
}

class CcActivity : BaseVideoActivity() {
    companion object {
        private val RATIOS = arrayOf("1:1", "4:3", "16:9")

        fun start(context: Context, path: String?) = context.startTool(CcActivity::class.java, path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频裁剪", *RATIOS)
    }

    override fun saveVideo() {
        // For 4:3 on a 1920x1080 frame, width=4 and height=3: crop width min(1920, 1080*4/3)=1440
        // and height min(1080, 1920*3/4)=1080, so the largest 4:3 window that fits, 1440x1080, is
        // kept.
        val (width, height) = RATIOS[choices.selectedItemPosition].split(":")
        processVideo("-vf", "crop='min(iw,ih*$width/$height)':'min(ih,iw*$height/$width)'")
    }
}

/** mpeg4's -q:v: the higher, the smaller. */
class CompressActivity : BaseVideoActivity() {
    companion object {
        /**
         * Ordered to match initTool's three labels; position 0 passes 24.
         */
        private val QUALITIES = arrayOf("24", "12", "4")

        /**
         * data?.data?.path is null when the intent or its URI is absent, and the tool still starts
         * with a null path.
         */
        fun start(activity: Activity, data: Intent?) = activity.startTool(CompressActivity::class.java, data?.data?.path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频压缩", "低画质", "中画质", "高画质")
    }

    override fun saveVideo() = processVideo("-q:v", QUALITIES[choices.selectedItemPosition])
}

class MirrorActivity : BaseVideoActivity() {
    companion object {
        fun start(activity: Activity, data: Intent?) = activity.startTool(MirrorActivity::class.java, data?.data?.path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频镜像")
    }

    override fun saveVideo() = processVideo("-vf", "hflip")
}
