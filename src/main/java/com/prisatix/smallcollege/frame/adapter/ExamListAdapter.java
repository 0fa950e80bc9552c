/*
 * Binds each exam entry of a selection list into a row, shows its name and sends taps on the name
 * to the adapter's shared click listener with the row position. Each bind styles the row from two
 * checks: the entry's sequence number against "-999", and its exam code against the exam id held
 * in AppConfig.IndustryInfo.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ExamHomeSelectItemBinding;
import com.prisatix.smallcollege.home.model.ExamInfo;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;

/**
 * 选择考试列表
 */
public class ExamListAdapter extends BindAdapter<ExamInfo, ExamHomeSelectItemBinding> {
    public ExamListAdapter(Context context, int resId, List<ExamInfo> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(ExamHomeSelectItemBinding binding, final int position, final ExamInfo ExamInfo) {
        // A null entry is skipped, so the row's views stay as they were.
        if (ExamInfo != null) {
            binding.examName.setText(ExamInfo.getExamName());
            binding.examName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the captured position with an empty tag.
                    clickListener.onClick(view, position, "");
                }
            });
            // The drawable and the text color are set on every bind, so a recycled row never keeps
            // the icon or grey text of an earlier entry.
            binding.examName.setCompoundDrawablesWithIntrinsicBounds(0, 0, TextUtils.equals(ExamInfo.getSequenceNbr(), "-999") ? R.mipmap.icon_open : 0, 0);
            binding.examName.setTextColor(TextUtils.equals(ExamInfo.getSequenceNbr(), "-999") ? Color.parseColor("#7c7c7c") : Color.BLACK);
            // Rows whose exam code matches the found exam id get a light red background, and every
            // other row is set back to white.
            binding.root.setBackgroundColor(TextUtils.equals(ExamInfo.getExamCode(),AppConfig.IndustryInfo.findExamId)?
                    Color.parseColor("#FFEFEF"):Color.WHITE);
        }
    }


}
