/*
 * Backs the aptitude counseling screen. question() fetches the APTITUDE question set, shows the
 * first question's text, and turns that question's answer string into unchecked options in the
 * list the adapter displays. commit() is reached through complete(). It reads the checked option
 * names from the adapter, strips four trailing characters, and posts the result with the stored
 * user, exam and subject codes. On success, a dialog closes the current activity. getAdapter() has
 * to run before commit() or any question() response, because both use the adapter field directly.
 */
package com.prisatix.smallcollege.other.practice;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAptitudeBinding;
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

public class AptitudeCounselingVModel extends BaseVModel<ActivityAptitudeBinding> {
    private EducationAdapter adapter;
    private List<EducationItem> list = new ArrayList<>();
    /**
     * A single Gson instance, reused each time a question response is parsed.
     */
    private Gson gson = new GsonBuilder().create();
    /**
     * The TypeToken subclass keeps the generic List<QuestionInfo> type at runtime, which lets Gson
     * build typed QuestionInfo elements.
     */
    private Type type = new TypeToken<List<QuestionInfo>>() {
    }.getType();

    /**
     * Click entry point that takes a View, the form a layout binding can call; it only delegates
     * to commit().
     */
    public void complete(View view) {
        commit();
    }

    public void commit() {
        // An empty string here means no option is checked, so a toast is shown and nothing is
        // sent.
        String selected = adapter.getSelectedNames();
        if (TextUtils.isEmpty(selected)) {
            ToastUtil.showShort(R.string.degree_selectzizhi);
        } else {
            // drop the trailing "####" separator
            selected = selected.substring(0, selected.length() - 4);
            // Trimming works on the joined string, so "A####B####" becomes "A####B" before it is
            // set as the aptitude type.
            CounselingRequest request = new CounselingRequest();
            // Phone and user id are read from preferences. The exam code comes from AppConfig,
            // which the exam-selection view models in this package fill in when an exam is picked.
            request.setUserPhone(SpManager.getLString("phone"));
            request.setExamCode(AppConfig.IndustryInfo.findExamId);
            request.setUserId(SpManager.getLString("userId"));
            request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            request.setAptitudeType(selected);
            HttpRequest httpBean = new HttpRequest();
            httpBean.setBsrqBean(request);
            httpBean.setPath("/v1/news/NewsCounselingInfo");
            // Sent with the default POST behaviour, because no request method is set, unlike the
            // GET calls in question().
            RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse apiResponse) {
                    // A one-button dialog reports success, and the activity on top of the
                    // AppManager stack is finished only when that button is pressed.
                    DialogUtils.showSureDialogOk(AptitudeCounselingVModel.this.mContext, R.string.degree_feedBack, new DialogUtils.ISingleBtnDialogCallBack() {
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
     * Loads the question set whose counseling type is APTITUDE with a GET request.
     */
    public void question() {
        CounselingTypeRequest request = new CounselingTypeRequest();
        request.setCounselingType("APTITUDE");
        HttpRequest httpBean = new HttpRequest();
        httpBean.setRequestMethod("GET");
        httpBean.setBsrqBean(request);
        httpBean.setPath("/v1/news/NewsCounselingInfo/question");
        RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // Clearing first means a repeated call replaces the options instead of appending a
                // second copy.
                list.clear();
                // Concatenating with an empty string turns the result object into text, so Gson
                // can parse it as JSON.
                String data = apiResponse.getResult() + "";
                List<QuestionInfo> infos = gson.fromJson(data, type);
                // Only the first question of the set is used on this screen.
                QuestionInfo education = infos.get(0);
                bind.tvQuestion.setText(education.getQuestion());
                String answer = education.getAnswer();
                // "X####Y####Z" yields three unchecked options. String.split drops trailing empty
                // pieces, so "X####Y####" yields two. An answer without the separator becomes a
                // single option.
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
                // The adapter was built over this same list instance, so notifying it is enough to
                // redraw the new options.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Creates the adapter once over the shared list. The last argument is false here, while the
     * education screen passes true.
     */
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new EducationAdapter(mContext, R.layout.item_education_layout, list, false);
        }
        return adapter;
    }
}
