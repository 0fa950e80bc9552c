/*
 * Shows one image per string item, passing the string to GlideUtils to load into the row's image
 * view.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.TkNoteImgitemBinding;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.glideTools.GlideUtils;

public class ImageAdapter extends BindAdapter<String, TkNoteImgitemBinding> {



    public ImageAdapter(Context context, int itemLayoutId, List<String> list) {
        super(context, itemLayoutId, list);

    }

    @Override
    protected void bindItem(TkNoteImgitemBinding binding, int position, String item) {
        // Clears the current drawable first so a previous picture is not left on the view before
        // the new load.
        binding.image.setImageResource(0);
        GlideUtils.loadImage(context, item, binding.image);
    }
}
