/*
 * Puts each string of the list, unchanged, into one row's content text view, with no click
 * handling.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ItemDetailLayoutBinding;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class TextItemAdapter extends BindAdapter<String, ItemDetailLayoutBinding> {

    public TextItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void bindItem(ItemDetailLayoutBinding b, int position, String data) {
        b.content.setText(data);

    }
}
