/*
 * Binds chapter rows whose sub-list and divider line show or hide according to each item's isShow
 * flag. A row tap reports the expand or collapse intent to the click listener rather than toggling
 * the row itself. Whoever handles the click is expected to flip the flag and refresh.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemShikanBinding;
import com.prisatix.smallcollege.study.order.ChapterItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class ShiKanAdapter extends CommnBindRecycleAdapter<ChapterItem, ItemShikanBinding> {
    public ShiKanAdapter(Context context, int layoutResId, List<ChapterItem> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void bindItem(final ItemShikanBinding binding, final ItemViewHolder holder, final ChapterItem item, final int position) {
        binding.titleText.setText(item.getChapterName());
        item.getChapterlist();
        binding.myListView.post(new Runnable() {
            @Override
            public void run() {


            }
        });
        //通过这个状态判断列表是否要展开
        binding.myListView.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // The divider follows the same flag as the sub-list, so it appears only while the chapter
        // is expanded.
        binding.line.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        binding.imgUnfurled.setImageResource(item.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported index is the layout position minus one, e.g. layout position 3
                // reports 2. The tag is "-1" when the row is open and "+1" when it is closed.
                clickListener.onClick(v, holder.getLayoutPosition() - 1, item.isShow() ? "-1" : "+1");

            }
        });
    }
}
