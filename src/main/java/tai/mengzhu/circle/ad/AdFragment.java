/*
 * Base fragment that inflates its subclass's layout, binds ButterKnife views and then calls
 * initView, so bound fields are ready inside initView. mActivity and mContext are set from
 * getActivity on each view creation.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Ads are a stand-in, with no ad network: no feed ad, and an interstitial closes at once.
 */
public abstract class AdFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext = mActivity;
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void showFeedAd(FrameLayout container) {
    }

    /**
     * Subclasses put the work that follows the ad in postPendingAction; here it runs synchronously
     * within this call.
     */
    protected void showInterstitialAd() {
        postPendingAction();
    }

    protected void postPendingAction() {
    }
}
