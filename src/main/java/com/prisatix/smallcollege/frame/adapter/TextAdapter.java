/*
 * Adapter that shows each string of its list as the text of the row's tvContent view, with no
 * other binding done per row.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ItemUpversionBinding;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class TextAdapter extends BindAdapter<String,ItemUpversionBinding> {

    public TextAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void bindItem(ItemUpversionBinding binding, int position , String item) {
        binding.tvContent.setText(item);
    }
}
