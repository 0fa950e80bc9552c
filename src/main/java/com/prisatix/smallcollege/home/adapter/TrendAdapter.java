/*
 * Binds a list of strings to rows whose only content is an image that alternates by position; the
 * string values are never shown.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ProblemendUpItemBinding;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class TrendAdapter extends BindAdapter<String, ProblemendUpItemBinding> {


    public TrendAdapter(Context context, int resId, List<String> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(ProblemendUpItemBinding binding, int pos, String s) {
        // Even positions show pic_flat and odd ones pic_rise, so rows 0, 1 and 2 get flat, rise
        // and flat.
        binding.problemUpImg.setImageResource(pos % 2 == 0 ? R.mipmap.pic_flat : R.mipmap.pic_rise);
    }
}
