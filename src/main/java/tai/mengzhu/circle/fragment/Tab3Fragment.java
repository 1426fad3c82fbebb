/*
 * Film-audio tab listing the entries of YuYinModel.getData() in a one-column list. A tap stores
 * the chosen item in selectedAudio and asks for an interstitial ad. postPendingAction later opens
 * PlayerAudioActivity with that item's title, image and content, then clears the selection.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.activty.PlayerAudioActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.Tab3ContentAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.YuYinModel;

public class Tab3Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.content)
    RecyclerView content;

    private Tab3ContentAdapter audioAdapter;

    /**
     * null means no item is waiting to be opened.
     */
    private YuYinModel selectedAudio;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topBar.setTitle("影视语音");
        showFeedAd(fl_feed);
        showInterstitialAd();

        content.setLayoutManager(new GridLayoutManager(mActivity, 1));
        content.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(mActivity, 24), QMUIDisplayHelper.dp2px(mActivity, 0)));
        audioAdapter = new Tab3ContentAdapter(R.layout.item_tab3_content, YuYinModel.getData());
        content.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener((adapter, view, position) -> onAudioItemClick(adapter, view, position));
    }

    private void onAudioItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read through audioAdapter rather than the adapter argument; both refer to
        // the same adapter here.
        selectedAudio = audioAdapter.getItem(position);
        showInterstitialAd();
    }

    private void openPlayer() {
        if (selectedAudio != null) {
            Intent intent = new Intent(mActivity, PlayerAudioActivity.class);
            intent.putExtra("title", selectedAudio.title);
            intent.putExtra("img", selectedAudio.img);
            // The item's content is passed under the path key.
            intent.putExtra("path", selectedAudio.content);
            startActivity(intent);
        }
        // Cleared even when already null, so one tap opens the player at most once.
        selectedAudio = null;
    }

    @Override
    protected void postPendingAction() {
        // View.post delays opening the player until the current UI work on the main queue has
        // finished.
        fl_feed.post(() -> openPlayer());
    }
}
