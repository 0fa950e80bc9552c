/*
 * Sets the exercises title and opens ProblemActivity in one of two modes. Each mode passes a fixed
 * title text plus chapter and section codes read from AppConfig.StringHolder.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityExercisesLayoutBinding;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import library.app.AppConfig;
import library.viewModel.BaseVModel;

public class ExercisesVModel extends BaseVModel<ActivityExercisesLayoutBinding> {

    public void setTitle() {
        setBaseTilte(R.string.exercises_title);
    }

    /**
     * Basic mode: no isSWProblem extra is added, and valueB is sent as the section code.
     */
    public void cickBase(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("ProblemTitle", "基础题练习");
        intent.putExtra("chapterCode", AppConfig.StringHolder.valueA);
        intent.putExtra("sectionCode", AppConfig.StringHolder.valueB);
        updataView.startActivity(intent, false);
    }

    /**
     * Adds isSWProblem=true and sends valueC as the section code. The chapter code is valueA in
     * both handlers.
     */
    public void clickPractice(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("isSWProblem", true);
        intent.putExtra("ProblemTitle", "实务题练习");
        intent.putExtra("chapterCode", AppConfig.StringHolder.valueA);
        intent.putExtra("sectionCode", AppConfig.StringHolder.valueC);
        updataView.startActivity(intent, false);
    }
}
