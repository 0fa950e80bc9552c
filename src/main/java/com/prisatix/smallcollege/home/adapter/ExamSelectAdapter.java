/*
 * Binds each subject of one exam as a list row and highlights the subject whose code matches the
 * globally selected subject. When the network is up, tapping a row writes the choice into the
 * static AppConfig holders and shared preferences, posts EventBus events and finishes the hosting
 * activity. The exam's id, name and sequence number come from the constructor. They are written
 * out only when the tapped subject belongs to an exam other than the one currently stored.
 */
package com.prisatix.smallcollege.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ExamSubjectNewChildItemBinding;
import com.prisatix.smallcollege.home.model.ExamSubject;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.viewModel.EventModel;

public class ExamSelectAdapter extends BindAdapter<ExamSubject.SubjectChild, ExamSubjectNewChildItemBinding> {

    /**
     * These identify the exam that every row belongs to; saveFindExam copies them into
     * AppConfig.IndustryInfo and preferences.
     */
    private String examName;
    private String examId;
    private String sequenceNbr;

    /**
     * The context must be an Activity, because postEvents casts it in order to finish the screen.
     */
    public ExamSelectAdapter(Context context, int resId, List<ExamSubject.SubjectChild> models, String examName, String examId, String sequenceNbr) {
        super(context, resId, models);
        this.examName = examName;
        this.examId = examId;
        this.sequenceNbr = sequenceNbr;
    }

    @Override
    protected void bindItem(ExamSubjectNewChildItemBinding binding, int position, final ExamSubject.SubjectChild subject) {
        binding.setSubject(subject);

        // A subject with an empty or null code is never highlighted, even when the stored
        // selection is empty as well.
        if (!TextUtils.isEmpty(subject.getSubjectCode())
                && TextUtils.equals(subject.getSubjectCode(), AppConfig.SubjectInfo.subjectExamId)) {
            binding.subjectName.setBackgroundResource(R.drawable.comm_empty_lan_cir_bg);
            binding.subjectName.setTextColor(context.getResources().getColor(R.color.c4c77ff));
        } else {
            // Each branch sets both the background and the text colour, so a row's look depends
            // only on its current item.
            binding.subjectName.setBackgroundColor(0);
            binding.subjectName.setTextColor(context.getResources().getColor(R.color.c666666));
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network nothing is saved and the screen stays open.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.noNet);
                } else {
                    // Comparing this adapter's exam with the stored one decides whether the exam
                    // must switch too. Different ids post types 10001 and 10002; equal ids post
                    // only 10002.
                    if (!TextUtils.equals(AppConfig.IndustryInfo.findExamId, examId)) {//更改行业和科目
                        // Saving happens before posting, so the static fields already hold the new
                        // choice when subscribers receive the events.
                        saveSubject(subject);
                        saveFindExam();
                        postEvents(2);
                    } else {
                        //更改科目
                        saveSubject(subject);
                        postEvents(1);
                    }
                }
            }
        });
    }


    /**
     * Overwrites the stored exam in memory and under three preference keys, keeping both copies in
     * step.
     */
    private void saveFindExam() {
        AppConfig.IndustryInfo.findExamId = examId;
        AppConfig.IndustryInfo.findExamName = examName;
        AppConfig.IndustryInfo.findExamSequenceNbr = sequenceNbr;
        SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
        SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
        SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
    }

    /**
     * Follows the same pattern for the subject: static fields first, then the matching preference
     * entries, which read the fields just set.
     */
    private void saveSubject(ExamSubject.SubjectChild subject) {
        AppConfig.SubjectInfo.subjectExamName = subject.getSubjectName();
        AppConfig.SubjectInfo.subjectExamId = subject.getSubjectCode();
        AppConfig.SubjectInfo.subjectSequenceNbr = subject.getSequenceNbr();

        SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
        SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
        SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
    }

    /**
     * Code 1 posts one event of type 10002; code 2 posts 10001 and then 10002, in that order. Any
     * other code posts nothing, and every path ends by finishing the activity.
     */
    private void postEvents(int code) {
        switch (code) {
            case 1:
                EventModel events = new EventModel();
                events.eventType = 10002;
                EventBus.getDefault().post(events);
                break;
            case 2:
                EventModel eventsFirst = new EventModel();
                EventModel eventsSecond = new EventModel();
                eventsFirst.eventType = 10001;
                eventsSecond.eventType = 10002;
                EventBus.getDefault().post(eventsFirst);
                EventBus.getDefault().post(eventsSecond);
                break;
        }
        ((Activity) context).finish();
    }
}
