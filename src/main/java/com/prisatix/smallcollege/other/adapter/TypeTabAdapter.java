/*
 * Lays out category tabs in a row, giving each tab a width derived from AppConfig.state and
 * coloring the selected tab's text and selectLayout.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.prisatix.smallcollege.databinding.ActivityGuideHorListItemBinding;
import com.prisatix.smallcollege.home.model.ExamGuideCategory;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;

public class TypeTabAdapter extends BindAdapter<ExamGuideCategory, ActivityGuideHorListItemBinding> {
    public TypeTabAdapter(Context context, int itemLayoutId, List<ExamGuideCategory> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(ActivityGuideHorListItemBinding binding, int position, ExamGuideCategory item) {
        //根据标签数量计算每项宽度
        int itemWidth = getCount() > 2 ? AppConfig.state / 4 : AppConfig.state / getCount();
        ViewGroup.LayoutParams layoutParams = binding.weightLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        binding.typeNameText.setText(item.getTypeName());
        // Selected tabs use #4c77ff for the text and the selectLayout background; other tabs get
        // black text on white.
        binding.typeNameText.setTextColor(item.isSelect() ? Color.parseColor("#4c77ff") : Color.BLACK);
        binding.selectLayout.setBackgroundColor(item.isSelect() ? Color.parseColor("#4c77ff")  :Color.WHITE);
    }
}
