/*
 * Home tab: loads up to 100 videos of one category from VideoQueryHelper, groups them into pairs,
 * and fills two two-column grids with pairs 0–19 and 20–39. A tap, whether on a video or on the
 * swiper view, only records what to open in pendingVideo or pendingClickId and asks for an
 * interstitial ad. The navigation itself runs later, in postPendingAction. Both pending fields are
 * cleared after each run, so one tap leads to at most one launch.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.util.VideoQueryHelper;
import tai.mengzhu.circle.activty.LocalVideoActivity;
import tai.mengzhu.circle.activty.SimplePlayer;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.HomeContentAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.VideoModel;

public class HomeFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.content_1)
    RecyclerView content_1;
    @BindView(R.id.content_2)
    RecyclerView content_2;

    private HomeContentAdapter contentAdapter;

    /**
     * -1 means no pending click; any other value is the id of the tapped view.
     */
    public int pendingClickId = -1;
    /**
     * null means no video is waiting to be played.
     */
    public VideoModel pendingVideo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("首页");
        showFeedAd(fl_feed);
        showInterstitialAd();

        List<VideoModel> videos = VideoQueryHelper.getVideoList("电视剧", 0, 100);
        List<VideoModel> pairs = new ArrayList<>();

        List<VideoModel> pair = new ArrayList<>();

        // Group the videos in pairs, one grid item per pair
        for (VideoModel videoModel : videos) {
            // A trailing odd video never fills a pair and is not added, so 5 videos give 2 pair
            // items.
            pair.add(videoModel);
            if (pair.size() >= 2) {
                VideoModel pairModel = new VideoModel();
                // The pair list itself becomes the item's mModels, which is why a fresh list is
                // started for the next pair.
                pairModel.mModels = pair;
                pairs.add(pairModel);
                pair = new ArrayList<>();
            }
        }


        content_1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        content_1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 0)));
        // Grid one takes pairs 0 to 19 and grid two pairs 20 to 39. This needs at least 40 pairs,
        // that is 80 videos; with fewer, subList throws IndexOutOfBoundsException.
        contentAdapter = new HomeContentAdapter(R.layout.item_home_content, pairs.subList(0, 20));
        content_1.setAdapter(contentAdapter);
        contentAdapter.setOnVideoClickListener(item -> {
            selectVideoFromFirstGrid(item);
        });

        content_2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        content_2.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 0)));
        // contentAdapter is reassigned here, so the field keeps only the second grid's adapter;
        // the first one stays reachable through content_1.
        contentAdapter = new HomeContentAdapter(R.layout.item_home_content, pairs.subList(20, 40));
        content_2.setAdapter(contentAdapter);
        contentAdapter.setOnVideoClickListener(item -> {
            selectVideoFromSecondGrid(item);
        });
    }

    /**
     * Both grids handle a tap the same way: store the video and request the ad, leaving playback
     * to launchPendingAction.
     */
    private void selectVideoFromFirstGrid(VideoModel videoModel) {
        pendingVideo = videoModel;
        showInterstitialAd();
    }

    private void selectVideoFromSecondGrid(VideoModel videoModel) {
        pendingVideo = videoModel;
        showInterstitialAd();
    }

    private void launchPendingAction() {
        // Any recorded click id opens LocalVideoActivity, whatever view it came from; the binding
        // attaches onClick only to swiper.
        if (pendingClickId != -1) {
            startActivity(new Intent(mActivity, LocalVideoActivity.class));
        }
        pendingClickId = -1;
        // Plays the stored video by its name and videoUrl, then clears it so the same video is not
        // replayed on the next run.
        if (pendingVideo != null) {
            SimplePlayer.playVideo(mActivity, pendingVideo.name, pendingVideo.videoUrl);
        }

        pendingVideo = null;
    }


    @Override
    protected void postPendingAction() {
        // View.post puts the launch on the main message queue, so it runs after the current UI
        // work has finished.
        fl_feed.post(() -> {
            launchPendingAction();
        });
    }

    @OnClick
    public void onClick(View view) {
        // Only the id is stored; the screen opens once postPendingAction runs.
        pendingClickId = view.getId();
        showInterstitialAd();
    }

}
