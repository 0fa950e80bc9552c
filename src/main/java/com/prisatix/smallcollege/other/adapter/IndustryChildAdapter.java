/*
 * Binds the child entries of an industry and handles their taps. An entry whose isexam is "true"
 * becomes the current exam. Its code, name and sequence number go into AppConfig.IndustryInfo and
 * SpManager, and the stored subject is reset. An EventModel of type 10001 is then posted on the
 * default EventBus and MainActivityTab is brought back. Any other entry opens
 * ExamZbItemSelectActivity for its industry code.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.databinding.ItemChildIndustryBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.other.model.industry.IndustryModel.IndustryChildModel;
import com.prisatix.smallcollege.other.view.activity.ExamZbItemSelectActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.viewModel.EventModel;

public class IndustryChildAdapter extends BindAdapter<IndustryChildModel, ItemChildIndustryBinding> {

    /**
     * Normal icon URL of the parent industry, as passed in by IndustryAdapter.
     */
    private String iconUrl;

    public IndustryChildAdapter(Context context, int resource, List<IndustryChildModel> data, String iconUrl) {
        super(context, resource, data);
        this.iconUrl = iconUrl;
    }

    @Override
    protected void bindItem(ItemChildIndustryBinding binding, int position, final IndustryChildModel child) {

        binding.childText.setText(child.getExamName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(child.getIsexam(), "true")) {
                    //当前id为考试的数据
                    AppConfig.IndustryInfo.findExamId = child.getExamCode();
                    //赋值给发现页的考试名称
                    AppConfig.IndustryInfo.findExamName = child.getExamName();
                    AppConfig.IndustryInfo.findExamSequenceNbr = child.getSequenceNbr();
                    //保存到sp中
                    SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                    // The in-memory fields and the SharedPreferences keys are written in pairs, so
                    // the running app and later reads of these keys see the same exam.
                    SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
                    SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
                    //当前考试更改后，清空之前考试的科目
                    AppConfig.SubjectInfo.subjectExamName = "";
                    AppConfig.SubjectInfo.subjectExamId = "";
                    AppConfig.SubjectInfo.subjectSequenceNbr = "";

                    SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                    SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                    SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
                    //通知并返回主页
                    EventModel eventModel = new EventModel();
                    // The event is posted only after all AppConfig fields are set, so subscribers
                    // that read AppConfig see the new exam and the cleared subject.
                    eventModel.eventType = 10001;
                    EventBus.getDefault().post(eventModel);
                    Intent intent = new Intent(context, MainActivityTab.class);
                    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
                    // MainActivityTab and delivers the intent to that instance instead of creating
                    // a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } else {
                    //当前数据为职业
                    Intent intent = new Intent(context, ExamZbItemSelectActivity.class);
                    // The selection screen receives the industry code under the "industryCode"
                    // extra key.
                    intent.putExtra("industryCode", child.getIndustryCode());
                    context.startActivity(intent);
                }
            }
        });

    }
}
