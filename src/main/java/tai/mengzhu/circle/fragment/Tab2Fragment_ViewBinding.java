/*
 * Binds Tab2Fragment's top bar and feed container, and routes taps from five views, swiper and
 * content_1 to content_4, to the fragment's onClick, which tells them apart by view id. It keeps
 * target and source so that unbind can detach the listeners and drop the fragment's view
 * references.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dknkf.qedfc.stin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Fragment_ViewBinding implements Unbinder {
    /**
     * Both are kept only so that unbind can reach the views and the fragment again.
     */
    private Tab2Fragment target;
    private View source;



    @UiThread
    public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
        this.target = target;
        this.source = source;

        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // Each view gets its own listener, and all of them call the same onClick; the view passed
        // along is what selects the tool.
        view = Utils.findRequiredView(source, R.id.swiper, "method 'onClick'");
        // The debouncing listener drops a repeat tap that arrives while one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // This id list must match the five views wired in the constructor; an id added there but
        // not here would keep its listener, and through it the fragment, after unbind.
        for (int id : new int[]{R.id.swiper, R.id.content_1, R.id.content_2, R.id.content_3, R.id.content_4}) {
            source.findViewById(id).setOnClickListener(null);
        }
        target.fl_feed = null;
        target.topBar = null;
        // source is cleared only after the loop, which still needs it to find the views; target is
        // kept.
        source = null;
    }
}
