/*
 * Binds each ExamInfo row to its exam name and marks the row whose exam code equals
 * AppConfig.IndustryInfo.findExamId, the shared exam id that IndustryChildAdapter sets when an
 * exam is chosen. A tap on the name goes to the inherited clickListener with the row position and
 * an empty tag, so the owning screen decides what a selection does.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ExamzbitemselectItemBinding;
import com.prisatix.smallcollege.home.model.ExamInfo;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;

public class ExamListAdapter extends BindAdapter<ExamInfo, ExamzbitemselectItemBinding> {
    public ExamListAdapter(Context context, int itemLayoutId, List<ExamInfo> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(ExamzbitemselectItemBinding binding, final int position, final ExamInfo item) {
        binding.examName.setText(item.getExamName());
        binding.examName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position, "");
            }
        });
        //设置选中的背景
        if (TextUtils.equals(item.getExamCode(), AppConfig.IndustryInfo.findExamId)) {
            binding.selectImg.setVisibility(View.VISIBLE);
            binding.rootLayout.setBackgroundColor(Color.parseColor("#FFEFEF"));
            binding.selectImg.setBackgroundColor(Color.parseColor("#FFEFEF"));
            binding.examName.setBackgroundColor(Color.parseColor("#FFEFEF"));
        } else {
            binding.selectImg.setVisibility(View.GONE);
            binding.rootLayout.setBackgroundResource(R.drawable.exam_select_bg);
            binding.selectImg.setBackgroundResource(R.drawable.exam_select_bg);
            binding.examName.setBackgroundResource(R.drawable.exam_select_bg);
        }
    }
}
