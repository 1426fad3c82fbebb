package tai.mengzhu.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dknkf.qedfc.stin.R;

import java.util.List;

import tai.mengzhu.circle.entity.VideoModel;

public class HomeContentAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    private static final int[] VIDEO_VIEWS = {R.id.video_1, R.id.video_2};
    private OnVideoClickListener videoClickListener;

    public interface OnVideoClickListener {
        void onVideoClick(VideoModel video);
    }

    public HomeContentAdapter(int layoutResId, List<VideoModel> data) {
        super(layoutResId, data);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        videoClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        for (int i = 0; i < VIDEO_VIEWS.length; i++) {
            VideoModel video = item.mModels.get(i);
            TextView view = holder.getView(VIDEO_VIEWS[i]);
            view.setText(video.name);
            view.setOnClickListener(v -> videoClickListener.onVideoClick(video));
        }
    }
}
