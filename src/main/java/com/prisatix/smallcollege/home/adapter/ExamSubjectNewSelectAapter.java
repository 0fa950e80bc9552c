/*
 * Binds one exam subject to each recycler row: the row shows the exam name and holds a grid whose
 * own adapter lists the subject's children, each tagged with the parent's exam name, code and
 * sequence number.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ExamSubjectNewSelectItemBinding;
import com.prisatix.smallcollege.home.model.ExamSubject;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class ExamSubjectNewSelectAapter extends CommnBindRecycleAdapter<ExamSubject
        ,ExamSubjectNewSelectItemBinding>{

    public ExamSubjectNewSelectAapter(Context context, int layoutResID, List<ExamSubject> datas) {
        super(context, layoutResID, datas);
    }

    @Override
    protected void bindItem(ExamSubjectNewSelectItemBinding examSubjectNewSelectItemBinding, ItemViewHolder itemViewHolder, ExamSubject examSubject, int i) {
        examSubjectNewSelectItemBinding.examName.setText(examSubject.getExamName());
        // A new ExamSelectAdapter is built on every bind, so a recycled row is always given the
        // children of the subject now at that position, not those of the one it showed before.
        examSubjectNewSelectItemBinding.gridView.setAdapter(new ExamSelectAdapter(context,R.layout.examsubjectnew_child_item,examSubject.getChildren(),
                examSubject.getExamName(),examSubject.getExamCode(),examSubject.getSequenceNbr()));
    }
}
