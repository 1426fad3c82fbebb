/*
 * Video-tools tab: five tool views each open a video picker, and the picker's request code records
 * which tool to open with the chosen video. A tap stores the view id in pendingClickId and asks
 * for an interstitial ad; postPendingAction later launches the picker for that id and clears it.
 * handlePickResult then routes a successful pick to the matching editing screen. The launcher is
 * registered in onAttach, because activity-result registration has to happen before the fragment
 * is created.
 */
package tai.mengzhu.circle.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.entity.MediaPickerParameter;
import com.quexin.pickmedialib.data.MediaPickerResult;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import tai.mengzhu.circle.activty.CcActivity;
import tai.mengzhu.circle.activty.CompressActivity;
import tai.mengzhu.circle.activty.FilterActivity;
import tai.mengzhu.circle.activty.InvertedActivity;
import tai.mengzhu.circle.activty.MirrorActivity;
import tai.mengzhu.circle.ad.AdFragment;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Set in onAttach and used only by launchPicker.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    /**
     * -1 means no pending tap; any other value is the id of the tapped tool view.
     */
    public int pendingClickId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topBar.setTitle("视频工具");
        showFeedAd(fl_feed);
        showInterstitialAd();
    }

    // The request code tells the picker result which tool to open
    private void launchPicker() {
        // Ids map to request codes: swiper to 0, and content_1 to content_4 to 1–4. Any other id,
        // including -1, launches nothing.
        switch (pendingClickId) {
            case R.id.swiper: {
                MediaPickerParameter parameter = new MediaPickerParameter();
                parameter.pickVideo();
                parameter.setRequestCode(0);
                pickerLauncher.launch(parameter);
                break;
            }
            case R.id.content_1: {
                MediaPickerParameter parameter = new MediaPickerParameter();
                parameter.pickVideo();
                parameter.setRequestCode(1);
                pickerLauncher.launch(parameter);
                break;
            }
            case R.id.content_2: {
                MediaPickerParameter parameter = new MediaPickerParameter();
                parameter.pickVideo();
                parameter.setRequestCode(2);
                pickerLauncher.launch(parameter);
                break;
            }
            case R.id.content_3: {
                MediaPickerParameter parameter = new MediaPickerParameter();
                parameter.pickVideo();
                parameter.setRequestCode(3);
                pickerLauncher.launch(parameter);
                break;
            }
            case R.id.content_4: {
                MediaPickerParameter parameter = new MediaPickerParameter();
                parameter.pickVideo();
                parameter.setRequestCode(4);
                pickerLauncher.launch(parameter);
                break;
            }
        }
        // Cleared whether or not a picker opened, so a later postPendingAction without a new tap
        // does nothing.
        pendingClickId = -1;
    }

    @Override
    protected void postPendingAction() {
        fl_feed.post(() -> launchPicker());
    }

    private void handlePickResult(MediaPickerResult result) {
        // A cancelled or failed pick ends here without opening anything.
        if (!result.isSuccess()) {
            return;
        }
        // Codes 0, 1 and 4 pass the first picked item's path, and codes 2 and 3 pass the whole
        // result data. A successful result must hold at least one item for get(0); a code outside
        // 0–4 is ignored.
        switch (result.getRequestCode()) {
            case 0:
                FilterActivity.Companion.start(mContext, result.getList().get(0).getPath());
                break;
            case 1:
                CcActivity.Companion.start(mContext, result.getList().get(0).getPath());
                break;
            case 2:
                CompressActivity.Companion.start(mActivity, result.getResultData());
                break;
            case 3:
                MirrorActivity.Companion.start(mActivity, result.getResultData());
                break;
            case 4:
                // The path goes under paramsPath1, the same key that checkVideoExists reads.
                Intent intent = new Intent(mContext, InvertedActivity.class);
                intent.putExtra("paramsPath1", result.getList().get(0).getPath());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach comes before creation, which meets the registration rule; every picker result
        // arrives in handlePickResult.
        pickerLauncher = registerForActivityResult(
                new MediaPickerContract(),
                this::handlePickResult
        );
    }

    @OnClick
    public void onClick(View view) {
        // Only the id is stored; the picker opens once postPendingAction runs.
        pendingClickId = view.getId();
        showInterstitialAd();
    }

}
