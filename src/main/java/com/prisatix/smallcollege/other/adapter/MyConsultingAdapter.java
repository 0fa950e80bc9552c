/*
 * Renders a mixed list of consult items. The layout provider passed to the constructor picks each
 * row's layout, and that layout decides how the item is bound: a bottom row gets no data, a title
 * row gets an icon chosen by position, and a content row gets text, an image and a click handler
 * that reports through the shared click listener.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.FindContentBinding;
import com.prisatix.smallcollege.databinding.FindTitleBinding;
import com.prisatix.smallcollege.databinding.TabFindBottomBinding;
import com.prisatix.smallcollege.frame.model2.ConsultItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.tools.glideTools.GlideUtils;

public class MyConsultingAdapter extends CommnBindRecycleAdapter<ConsultItem,ViewDataBinding> {

    public MyConsultingAdapter(Context context, List<ConsultItem> items, ItemLayoutProvider<ConsultItem> layoutProvider) {
        super(context, items, layoutProvider);
    }

    @Override
    protected void bindItem(ViewDataBinding dataBind, final ItemViewHolder holder, ConsultItem item, int position) {
        switch (holder.getLayoutResId()) {
            case R.layout.tab_find_bottom:
                // The bottom row only casts its binding; nothing on it is filled in.
                TabFindBottomBinding binding = (TabFindBottomBinding)dataBind;
                break;
            case R.layout.tab_find_title:
                FindTitleBinding titleBinding = (FindTitleBinding)dataBind;
                // Title rows past layout position 3 show the forum icon and earlier ones show the
                // examination icon, so position 2 gets the examination icon and position 5 the
                // forum icon.
                titleBinding.infoTitle.setCompoundDrawablesWithIntrinsicBounds(holder.getLayoutPosition() > 3 ? R.mipmap.icon_forum : R.mipmap.icon_examination, 0, 0, 0);
                break;
            case R.layout.tab_find_content:
                FindContentBinding contentBinding = (FindContentBinding)dataBind;
                contentBinding.content.setText(item.getInfoTitle());
                contentBinding.findTimeItem.setText(item.getRecDate());
                GlideUtils.loadImage(context,item.getImgUrl(),contentBinding.findImgItem,R.drawable.comm_full_dcdcdc_bg);
                dataBind.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the current layout position rather than the bound position,
                        // tagged item.
                        clickListener.onClick(v, holder.getLayoutPosition(), "item");
                    }
                });
                break;
        }
    }
}
