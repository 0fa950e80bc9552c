/*
 * Binds chapter rows in a recycler list, showing the title, an icon that depends on whether the
 * chapter has children and is expanded, and an expand marker. Tapping a chapter that has children
 * reports a position and a toggle direction to the inherited clickListener.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ChapterItemBinding;
import com.prisatix.smallcollege.frame.model2.ChapterBean;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class TabVedioAdapter extends CommnBindRecycleAdapter<ChapterBean, ChapterItemBinding> {

    public TabVedioAdapter(Context context, int resId, List<ChapterBean> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(ChapterItemBinding binding, final ItemViewHolder holder, final ChapterBean chapter, int position) {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chapters without children ignore taps. The position sent is the holder's layout
                // position minus two, so layout position 5 is reported as 3. The value "-1" is
                // sent for an expanded chapter and "+1" for a collapsed one.
                if (chapter.getChild().size() > 0) {
                    clickListener.onClick(v, holder.getLayoutPosition() - 2, chapter.isShow() ? "-1" : "+1");
                }
            }
        });
        binding.dividerView.setVisibility(View.GONE);
        binding.titleText.setText(chapter.getChaptersTitle());
        if (chapter.getChild().size() > 0) {
            binding.iconImage.setImageResource(chapter.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        } else {
            binding.iconImage.setImageResource(R.mipmap.icon_one);
        }
        // INVISIBLE rather than GONE keeps the marker's space reserved in the layout in both
        // states.
        binding.expandIcon.setVisibility(chapter.isShow() ? View.VISIBLE : View.INVISIBLE);
    }
}
