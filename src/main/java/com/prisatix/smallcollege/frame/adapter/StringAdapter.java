/*
 * Adapter over a list of strings whose rows are never bound with data, so each row shows its
 * layout exactly as inflated.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ItemTkEmptyBinding;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class StringAdapter extends BindAdapter<String, ItemTkEmptyBinding> {

    private List<String> items2;

    public StringAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
        // items2 holds the same list reference that was handed to the base class.
        this.items2 = items;
    }

    @Override
    protected void bindItem(ItemTkEmptyBinding binding, int position, String item) {
    }
}
