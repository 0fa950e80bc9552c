/*
 * Binds each subject of a selection list into a row and sends row taps to the adapter's click
 * listener with the row position. The row whose sequence number equals
 * AppConfig.SubjectInfo.subjectSequenceNbr is drawn as selected, with blue text, a check icon and
 * a tinted background; every other row gets dark text on white.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.SubjectSelectItemBinding;
import com.prisatix.smallcollege.home.model.ExamItem;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;

/**
 * 选择科目列表
 */
public class SubjectAdapter extends BindAdapter<ExamItem, SubjectSelectItemBinding> {
    @Override
    protected void bindItem(SubjectSelectItemBinding binding, final int position, final ExamItem examItem) {
        if (examItem != null) {
            binding.subjectName.setText(examItem.getSubjectName());

            // 设置每个条目的点击事件
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view, position, "");
                }
            });

            // Cleared first, so a recycled row loses the check icon unless this subject is the
            // selected one.
            binding.subjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (TextUtils.equals(examItem.getSequenceNbr(), AppConfig.SubjectInfo.subjectSequenceNbr)) {
                binding.subjectName.setTextColor(Color.parseColor("#4c77ff"));
                binding.subjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_selected, 0);
                binding.rootLayout.setBackgroundColor(Color.parseColor("#ffeaea"));
            } else {
                binding.subjectName.setTextColor(Color.parseColor("#343434"));
                binding.rootLayout.setBackgroundColor(Color.WHITE);
            }

        }
    }

    /**
     * Gives the base adapter a null context, layout id 0 and a null item list; only subclasses and
     * code in this package can call it.
     */
    protected SubjectAdapter() {
        super(null, 0, null);
    }
}
