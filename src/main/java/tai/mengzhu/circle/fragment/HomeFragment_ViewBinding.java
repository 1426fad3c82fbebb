/*
 * Binds HomeFragment's views: it looks up the four field views by id, checks each against its
 * expected type, and routes the swiper view's taps to onClick. The description strings name the
 * field or method in the error raised when a required view is missing.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {


    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {

        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.content_1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content_1'", RecyclerView.class);
        target.content_2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content_2'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.swiper, "method 'onClick'");
        // The debouncing listener drops a repeat tap that arrives while one is still being
        // handled, so a quick double tap records one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nothing is cleared here, so the fragment's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
