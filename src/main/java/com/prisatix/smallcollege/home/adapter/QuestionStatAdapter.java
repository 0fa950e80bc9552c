/*
 * Binds one accuracy row per section, choosing the branch by the section's type string: single
 * choice, multiple choice or non-choice. Each branch shows a title, a correct/total count with the
 * correct part tinted orange, and the accuracy followed by a percent sign. A type that matches
 * none of the three leaves the row's views as they were.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ProblemendTitleItemBinding;
import com.prisatix.smallcollege.home.model.AccuracyReport;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class QuestionStatAdapter extends BindAdapter<AccuracyReport.SectionAccuracy, ProblemendTitleItemBinding> {

    public QuestionStatAdapter(Context context, int resId, List<AccuracyReport.SectionAccuracy> sections) {
        super(context, resId, sections);
    }

    @Override
    protected void bindItem(ProblemendTitleItemBinding binding, int pos, AccuracyReport.SectionAccuracy sections) {
        // The type comparison is exact and case-sensitive; TextUtils.equals returns false for a
        // null type, which then matches no branch.
        if (TextUtils.equals(sections.getType(), "SINGLE_CHOICE")) {
            String correctNum = "" + sections.getCorrectSingle();
            String successNum = correctNum + "/" + sections.getSingle();
            SpannableString style = new SpannableString(successNum);
            // The span covers only the correct count: for 7 correct out of 10 the text is "7/10"
            // and only "7" is orange. INCLUSIVE_EXCLUSIVE means text inserted at the start takes
            // the colour, while text inserted at the end does not.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, correctNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.problemFsText.setText(style);
            binding.problemTitleText.setText(R.string.problem_typeSingle);
            // The accuracy value is appended as it is, so 70 shows as "70%"; no rounding or
            // scaling happens here.
            binding.problemPraText.setText(sections.getSingleAccuracy() + "%");
        } else if (TextUtils.equals(sections.getType(), "MULTIPLE_CHOICE")) {
            binding.problemTitleText.setText(R.string.problem_typeMore);
            // Uses the Double counters, the multiple-choice counterparts of the Single ones above.
            String correctNum = "" + sections.getCorrectDouble();
            String successNum = correctNum + "/" + sections.getDouble();
            SpannableString style = new SpannableString(successNum);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, correctNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.problemFsText.setText(style);
            binding.problemPraText.setText(sections.getDoubleAccuracy() + "%");
        } else if (TextUtils.equals(sections.getType(), "NON_CHOICE")) {
            binding.problemTitleText.setText(R.string.problem_typeSF);
            // Uses the Non counters with the same correct/total layout and orange span.
            String correctNum = "" + sections.getCorrectNon();
            String successNum = correctNum + "/" + sections.getNon();
            SpannableString style = new SpannableString(successNum);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, correctNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.problemFsText.setText(style);
            binding.problemPraText.setText(sections.getNonAccuracy() + "%");
        }
    }
}
