/*
 * Supplies ItemModel rows for the guide list layout, but bindItem leaves the binding untouched, so
 * rows show only what the layout itself defines.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.GuideVerListItemBinding;
import com.prisatix.smallcollege.home.model.ItemModel;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class PlaceholderAdapter extends BindAdapter<ItemModel , GuideVerListItemBinding> {
    public PlaceholderAdapter(Context context, int itemLayoutId, List<ItemModel> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(GuideVerListItemBinding binding, int position, ItemModel item) {

    }
}
