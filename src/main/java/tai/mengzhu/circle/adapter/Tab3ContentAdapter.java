/*
 * Shows each YuYinModel as a row of its cover image and title.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dknkf.qedfc.stin.R;

import java.util.List;

import tai.mengzhu.circle.entity.YuYinModel;

public class Tab3ContentAdapter extends BaseQuickAdapter<YuYinModel, BaseViewHolder> {

    public Tab3ContentAdapter(int layoutResId, List<YuYinModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YuYinModel item) {
        // The setters chain because each returns the holder.
        holder.setImageResource(R.id.img, item.img).setText(R.id.title, item.title);
    }
}
