/*
 * Drives the education counseling form. question() loads the EDUCATION question set: its first
 * entry supplies the education question and its options, and its second entry supplies only the
 * major question's text. commit() requires at least one checked option and a non-blank major typed
 * into etMajor, then posts both with the user, exam and subject identifiers. Unlike the aptitude
 * screen, the selected names are sent exactly as the adapter returns them. getAdapter() must be
 * called before commit() runs or a question() response arrives, since both use the adapter field.
 */
package com.prisatix.smallcollege.other.practice;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityDegreeCounseBinding;
import com.prisatix.smallcollege.home.model.QuestionInfo;
import com.prisatix.smallcollege.home.model.EducationItem;
import com.prisatix.smallcollege.mine.request.CounselingRequest;
import com.prisatix.smallcollege.other.request.CounselingTypeRequest;
import com.prisatix.smallcollege.other.adapter.EducationAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class EducationCounselingVModel extends BaseVModel<ActivityDegreeCounseBinding> {
    private EducationAdapter adapter;
    private List<EducationItem> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * Runtime type token that lets Gson parse the result into a List of QuestionInfo.
     */
    private Type type = new TypeToken<List<QuestionInfo>>() {
    }.getType();

    public void setTitle() {
        setBaseTilte(R.string.degree_title);
    }

    /**
     * Click entry point taking a View, which delegates to commit().
     */
    public void complete(View view) {
        commit();
    }

    public void commit() {
        // Checks run in order: no checked option first, then a blank major, so only one toast
        // appears. The major is trimmed before the test, so input of only spaces counts as empty.
        String selected = adapter.getSelectedNames();
        if (TextUtils.isEmpty(selected)) {
            ToastUtil.showShort(R.string.degree_select);
        } else if (TextUtils.isEmpty(bind.etMajor.getText().toString().trim())) {
            ToastUtil.showShort(R.string.degree_tianxie);
        } else {
            CounselingRequest request = new CounselingRequest();
            // The joined names go out unchanged, with no trailing characters removed as the
            // aptitude screen does.
            request.setEducation(selected);
            // The major is read and trimmed again here, not reused from the earlier check.
            request.setStudyMajor(bind.etMajor.getText().toString().trim());
            request.setUserPhone(SpManager.getLString("phone"));
            request.setExamCode(AppConfig.IndustryInfo.findExamId);
            request.setUserId(SpManager.getLString("userId"));
            request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            HttpRequest httpBean = new HttpRequest();
            httpBean.setBsrqBean(request);
            httpBean.setPath("/v1/news/NewsCounselingInfo");
            RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse apiResponse) {
                    // On success a one-button dialog appears, and pressing it finishes the
                    // activity on top of the AppManager stack.
                    DialogUtils.showSureDialogOk(EducationCounselingVModel.this.mContext, R.string.degree_feedBack, new DialogUtils.ISingleBtnDialogCallBack() {
                        @Override
                        public void doSure() {
                            AppManager.getAppManager().currentActivity().finish();
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });
        }
    }

    /**
     * Requests the EDUCATION question set with a GET call.
     */
    public void question() {
        CounselingTypeRequest request = new CounselingTypeRequest();
        request.setCounselingType("EDUCATION");
        HttpRequest httpBean = new HttpRequest();
        httpBean.setRequestMethod("GET");
        httpBean.setBsrqBean(request);
        httpBean.setPath("/v1/news/NewsCounselingInfo/question");
        RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // Clearing first keeps repeated loads from stacking duplicate options.
                list.clear();
                // String concatenation turns the result object into JSON text for Gson.
                String data = apiResponse.getResult() + "";
                List<QuestionInfo> infos = gson.fromJson(data, type);
                // The response needs at least two entries: index 0 feeds the education question
                // and options, and index 1 only sets the major question's text.
                QuestionInfo education = infos.get(0);
                QuestionInfo major = infos.get(1);
                bind.tvEducationQuestion.setText(education.getQuestion());
                bind.tvMajorQuestion.setText(major.getQuestion());
                String answer = education.getAnswer();
                // "A####B" gives two unchecked options, and an answer without the separator gives
                // one option holding the whole text.
                if (answer.contains("####")) {
                    String[] split = answer.split("####");
                    for (int i = 0; i < split.length; i++) {
                        EducationItem option = new EducationItem();
                        option.setCheck(false);
                        option.setName(split[i]);
                        list.add(option);
                    }
                } else {
                    EducationItem option = new EducationItem();
                    option.setCheck(false);
                    option.setName(answer);
                    list.add(option);
                }
                // The adapter shares this list, so one notify redraws everything.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Lazily creates the adapter over the shared list, passing true as the last argument where the
     * aptitude screen passes false.
     */
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new EducationAdapter(mContext, R.layout.item_education_layout, list, true);
        }
        return adapter;
    }

}
