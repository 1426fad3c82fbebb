/*
 * Binds each catalog row to two text cells and reports taps on either through one listener.
 * convert fills video_1 and video_2 from the first two children in mModels, and each cell's click
 * hands its own child VideoModel to the listener.
 */
package tai.mengzhu.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dknkf.qedfc.stin.R;

import java.util.List;

import tai.mengzhu.circle.entity.VideoModel;

public class HomeContentAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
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
        // Expects mModels to hold at least two entries; a row is a pair of videos.
        show(holder.getView(R.id.video_1), item.mModels.get(0));
        show(holder.getView(R.id.video_2), item.mModels.get(1));
    }

    private void show(TextView view, VideoModel video) {
        view.setText(video.name);
        // The listener is read at tap time, so setting it after binding still takes effect.
        view.setOnClickListener(v -> videoClickListener.onVideoClick(video));
    }
}
