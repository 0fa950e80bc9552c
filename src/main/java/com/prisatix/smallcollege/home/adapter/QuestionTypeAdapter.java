/*
 * Binds one result row per question type, turning the type code into a Chinese label and hiding
 * rows that have no answers at all.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.databinding.ItemQuestionTwoEndBinding;
import com.prisatix.smallcollege.home.model.PaperResult;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class QuestionTypeAdapter extends BindAdapter<PaperResult.QuestionResult, ItemQuestionTwoEndBinding> {


    public QuestionTypeAdapter(Context context, int resId, List<PaperResult.QuestionResult> items){
        super(context, resId, items);
    }

    @Override
    protected void bindItem(ItemQuestionTwoEndBinding binding, int pos, PaperResult.QuestionResult statistics) {
        // Unknown or null type codes keep the empty label. The labels mean single choice, multiple
        // choice, indefinite choice, true/false and practical questions.
        String questionName = "";
        if (TextUtils.equals(statistics.getQuestionType(),"SINGLE_CHOICE")) {
            questionName = "单选题";
        }else if (TextUtils.equals(statistics.getQuestionType(),"MULTIPLE_CHOICE")) {
            questionName = "多选题";
        }else if (TextUtils.equals(statistics.getQuestionType(),"UNDEFIN_CHOICE")) {
            questionName = "不定项选择题";
        }else if (TextUtils.equals(statistics.getQuestionType(),"NON_CHOICE")) {
            questionName = "判断题";
        }else if (TextUtils.equals(statistics.getQuestionType(),"SHIWU_CHOICE")) {
            questionName = "实务题";
        }
        // The label is written into the model itself before binding, so the layout bound to
        // statistics can read it.
        statistics.setQuestionName(questionName);
        binding.setStatistics(statistics);

        // The counts are compared as strings, and only two exact "0" values hide the row; a null
        // count or "00" keeps it visible. Both branches set visibility, so it always matches the
        // current item.
        if (TextUtils.equals(statistics.getCorrectNum(),"0") &&
                TextUtils.equals(statistics.getErrorNum(),"0")) {
            binding.rootLayout.setVisibility(View.GONE);
        }else {
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
