/*
 * Applies one fixed inset to every cell of a RecyclerView, computed once in the constructor.
 */
package tai.mengzhu.circle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect offsets;

    /**
     * Half of each spacing on each side of a cell.
     */
    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        // Integer division: spacing 10 gives 5 per side, so neighbours sit 10 apart; 11 also gives
        // 5, and outer cells keep a half gap at the edges.
        offsets = new Rect(columnSpacing / 2, rowSpacing / 2, columnSpacing / 2, rowSpacing / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offsets);
    }
}
