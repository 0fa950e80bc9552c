/*
 * Page adapter in which each page item is an image URL string, loaded into that page's image view
 * through the plain GlideUtils overload.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ItemGuideLayoutBinding;

import java.util.List;

import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.tools.glideTools.GlideUtils;

public class GuideAdapter extends CommPagerBindAdapter<String, ItemGuideLayoutBinding> {
    public GuideAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void bindItem(ItemGuideLayoutBinding dataBind, int position, String item) {
        GlideUtils.loadImage(context, item, dataBind.image);
    }
}
