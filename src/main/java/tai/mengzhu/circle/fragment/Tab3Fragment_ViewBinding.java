/*
 * Binds the three views Tab3Fragment uses, the feed container, top bar and list, by id with type
 * checks. No click handlers are wired here, because item taps go through the adapter listener set
 * in the fragment.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Fragment_ViewBinding implements Unbinder {

    @UiThread
    public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {

        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    }

    /**
     * Nothing is cleared, so the fragment's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
