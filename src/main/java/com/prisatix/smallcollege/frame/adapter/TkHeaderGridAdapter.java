/*
 * Binds each page of a paged header to a grid of shortcut tiles, one page per chapter section. A
 * ShortcutAdapter is made for a page on its first bind and cached by page position, so binding
 * that page again reuses it. The cached adapter keeps the lesson list it was built with.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemTkheaderGridLayoutBinding;
import com.prisatix.smallcollege.home.model.ChapterSection;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerBindAdapter;

public class TkHeaderGridAdapter extends CommPagerBindAdapter<ChapterSection, ItemTkheaderGridLayoutBinding> {
    /**
     * Indexed by page position; a slot holds null until its page is bound.
     */
    private List<ShortcutAdapter> gridAdapters = new ArrayList<>();

    public TkHeaderGridAdapter(Context context, int resId, List<ChapterSection> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(ItemTkheaderGridLayoutBinding binding, int position, ChapterSection item) {
        ShortcutAdapter gridAdapter;
        // A slot counts as filled only if it exists and is not null.
        if (gridAdapters.size() > position && gridAdapters.get(position) != null) {
            gridAdapter = gridAdapters.get(position);
        } else {
            gridAdapter = new ShortcutAdapter(context,
                    R.layout.tab_tk_griditem, item.getLessons());
            // The new adapter is stored at the given position, padding the cache with empty slots
            // so pages may be bound in any order.
            while (gridAdapters.size() <= position) {
                // With an empty cache, binding page 2 first adds three nulls, and then slot 2 is
                // replaced by the new adapter.
                gridAdapters.add(null);
            }
            gridAdapters.set(position, gridAdapter);
        }
        binding.tkGrid.setAdapter(gridAdapter);
    }
}
