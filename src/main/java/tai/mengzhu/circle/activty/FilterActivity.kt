package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tai.mengzhu.circle.base.BaseVideoActivity

class FilterActivity : BaseVideoActivity() {
    companion object {
        private val FILTERS = arrayOf("hue=s=0", "negate", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131")

        fun start(context: Context, path: String?) =
            context.startActivity(Intent(context, FilterActivity::class.java).putExtra("paramsPath1", path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTool("视频滤镜", "黑白", "反色", "怀旧")
    }

    override fun saveVideo() = processVideo("-vf", FILTERS[choices.selectedItemPosition])
}
