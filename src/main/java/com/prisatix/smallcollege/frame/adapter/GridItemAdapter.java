/*
 * Binds each grid tile to an image taken from an int resource id and a title, and sets the image
 * width to a quarter of AppConfig.state.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.FindHorListItemBinding;
import com.prisatix.smallcollege.home.model.HorizonItem;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;

public class GridItemAdapter extends BindAdapter<HorizonItem, FindHorListItemBinding> {
    public GridItemAdapter(Context context, int resId, List<HorizonItem> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(FindHorListItemBinding binding, int position, HorizonItem item) {
        // Integer division: a state of 1080 gives a width of 270, and 1082 also gives 270.
        binding.horizonImg.getLayoutParams().width = AppConfig.state / 4;
        binding.horizonImg.setImageResource(item.getImgUrl());
        binding.title.setText(item.getTitle());
    }
}
