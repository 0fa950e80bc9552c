/*
 * Binds each exam category to a row by loading only its icon URL into the image view, cropped to a
 * circle, with 0 passed as the placeholder resource.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ExamSelectItemBinding;
import com.prisatix.smallcollege.home.model.ExamCategory;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

public class ExamSelectAdapter extends BindAdapter<ExamCategory,ExamSelectItemBinding> {
    public ExamSelectAdapter(Context context, int layoutResId, List<ExamCategory> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void bindItem(ExamSelectItemBinding itemBinding, int itemPosition, ExamCategory item) {
        GlideUtils.loadImage(context, item.getIconUrl(), itemBinding.img, 0, new GlideCircleTransform(context));
    }
}
