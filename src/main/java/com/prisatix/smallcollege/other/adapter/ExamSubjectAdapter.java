/*
 * Binds each ExamCategory row, showing one marker for entries that are not exams and a highlight
 * for the entry that matches AppConfig.IndustryInfo.findExamId. The highlight is read only from
 * that shared value at bind time, so it moves only when rows are bound again after the value
 * changes.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ExamzbSelectItemBinding;
import com.prisatix.smallcollege.home.model.ExamCategory;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;

public class ExamSubjectAdapter extends BindAdapter<ExamCategory, ExamzbSelectItemBinding> {


    public ExamSubjectAdapter(Context context, int itemLayoutId, List<ExamCategory> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(ExamzbSelectItemBinding binding, int position, ExamCategory item) {
        // selectImg shows for any isexam value other than the exact string "true", including null.
        binding.selectImg.setVisibility(TextUtils.equals(item.getIsexam(), "true") ? View.GONE : View.VISIBLE);
        //设置选中的背景
        if (TextUtils.equals(item.getExamCode(), AppConfig.IndustryInfo.findExamId) && !TextUtils.isEmpty(item.getExamCode())) {
            binding.selectImgdg.setVisibility(View.VISIBLE);
            binding.rootFrame.setBackgroundColor(Color.parseColor("#FFEFEF"));

            binding.selectImgdg.setBackgroundColor(Color.parseColor("#FFEFEF"));
            binding.examName.setBackgroundColor(Color.parseColor("#FFEFEF"));
        } else {
            binding.selectImgdg.setVisibility(View.GONE);
            binding.rootFrame.setBackgroundResource(R.drawable.exam_select_bg);
            binding.selectImgdg.setVisibility(View.GONE);
            binding.rootFrame.setBackgroundResource(R.drawable.exam_select_bg);
            binding.selectImgdg.setBackgroundResource(R.drawable.exam_select_bg);
            binding.examName.setBackgroundResource(R.drawable.exam_select_bg);

        }
    }
}
