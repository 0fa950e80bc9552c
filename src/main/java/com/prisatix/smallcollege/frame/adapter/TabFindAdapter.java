/*
 * Binds a mixed RecyclerView list of consult entries and picks the handling for each holder by its
 * layout resource: title rows, content rows or a bottom row. Title rows get one of two leading
 * icons by position. Content rows show the entry's title, date, rounded image, view count and hot
 * tip, and report taps to the shared click listener with the tag "item". The bottom row binds
 * nothing.
 */
package com.prisatix.smallcollege.frame.adapter;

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
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;

public class TabFindAdapter extends CommnBindRecycleAdapter<ConsultItem, ViewDataBinding> {

    public TabFindAdapter(Context context, List<ConsultItem> datas, ItemLayoutProvider<ConsultItem> itemLayoutProvider) {
        super(context, datas, itemLayoutProvider);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, final ItemViewHolder holder, ConsultItem item, final int position) {
        switch (holder.getLayoutResId()) {
            case R.layout.tab_find_title:
                ((FindTitleBinding) binding).infoTitle.setCompoundDrawablesWithIntrinsicBounds(holder.getLayoutPosition() > 3 ? R.mipmap.icon_forum : R.mipmap.icon_examination, 0, 0, 0);
                break;
            case R.layout.tab_find_content:
                FindContentBinding findTemp = (FindContentBinding) binding;
                findTemp.content.setText(item.getInfoTitle());
                findTemp.findTimeItem.setText(item.getRecDate());

                GlideUtils.loadImage(context,item.getImgUrl(),findTemp.findImgItem,0,new GlideRoundTransform(context));

                // The read count is shown with the suffix "浏览" added after it.
                findTemp.viewsCount.setText(item.getReadNumber() + "浏览");
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the holder at tap time, so it stays right if
                        // rows moved after binding.
                        clickListener.onClick(view, holder.getLayoutPosition(), "item");
                    }
                });

                ((FindContentBinding) binding).hotTip.setVisibility(item.isShowTip() ? View.VISIBLE : View.GONE);

                break;

            case R.layout.tab_find_bottom:
                // The bottom layout has no data to bind; the cast only names its binding type.
                TabFindBottomBinding tabFindBottom = (TabFindBottomBinding) binding;
                break;
        }
    }
}
