/*
 * Loads two lists for a subject selection screen from the server and keeps them in this view
 * model's fields: exam items for AppConfig.IndustryInfo.findExamId, and exam subjects for
 * AppConfig.IndustryInfo.industryCode. Each response is parsed with Gson into a field list that is
 * cleared and refilled in place, so an adapter built over that list shows the new rows after
 * notifyDataSetChanged. getExamSubjectAdapter must be called before a getExamSubject result
 * arrives, because the success callback notifies examSubjectAdapter without a null check.
 * setEmptyLayout then shows or hides the empty view from the subject list size.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivitySelectSubjectBinding;
import com.prisatix.smallcollege.home.adapter.ExamSelectAdapter;
import com.prisatix.smallcollege.home.adapter.ExamSubjectNewSelectAapter;
import com.prisatix.smallcollege.home.model.ExamItem;
import com.prisatix.smallcollege.home.model.ExamSubject;
import com.prisatix.smallcollege.home.request.IndustryRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.commonTools.NetworkUtils;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class ExamSubjectVModel extends BaseVModel<ActivitySelectSubjectBinding> {

    /**
     * Backing list for exam items; getExamItemSelect clears and refills this same list rather than
     * replacing it.
     */
    private List<ExamItem> listExam = new ArrayList<>();

    /**
     * Shared by reference with examSubjectAdapter, so refilling it in place is what lets the
     * adapter show new rows; assigning a new list here would disconnect the two.
     */
    private List<ExamSubject> listExamSubject = new ArrayList<>();

    private Gson gson = new GsonBuilder().create();

    /**
     * Runtime generic types for Gson, needed because a class literal cannot express the element
     * type of a List.
     */
    private Type type=new TypeToken<List<ExamItem>>(){}.getType();
    private Type typeExamSubject=new TypeToken<List<ExamSubject>>(){}.getType();

    private ExamSelectAdapter adapter;
    private ExamSubjectNewSelectAapter examSubjectAdapter;

    /**
     * Creates the adapter once over listExamSubject and returns that same instance on later calls;
     * the success path of getExamSubject depends on this having run.
     */
    public ExamSubjectNewSelectAapter getExamSubjectAdapter() {
        if (examSubjectAdapter == null) {
            examSubjectAdapter = new ExamSubjectNewSelectAapter(mContext, R.layout.examsubjectnewselect_item, listExamSubject);
        }
        return examSubjectAdapter;
    }

    public void getExamItemSelect() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        // The exam id is read when this method runs, so it must already be set in AppConfig.
        httpRequest.setPath("/v1/systemctl/treeExamInfo/selectSubjectsOfExam/publicV2/" + AppConfig.IndustryInfo.findExamId);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,false) {

            @Override
            public void onResult(ApiResponse response) {
                listExam.clear();
                // The result is turned into a string and parsed as a JSON array; only a non-null,
                // non-empty parse is copied, so an empty answer leaves listExam empty after the
                // clear above.
                List<ExamItem> list=gson.fromJson(response.getResult() + "", type);
                if (list!=null&&list.size()>0) {
                    listExam.addAll(list);
                }

                // adapter is never assigned in this class, so it is only notified when it has
                // been set.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed request leaves listExam as it was before the call, since clearing happens
            // only on success.
            @Override
            public void onError(int code, String msg) {

            }

        });
    }

    public void getExamSubject() {

        // Offline, no request is sent: the no-network container replaces the empty view and
        // listExamSubject keeps its previous rows.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);

        } else {
            bind.noNetworkLayout.container.setVisibility(View.GONE);

            IndustryRequest request = new IndustryRequest();
            request.setIndustryCode(AppConfig.IndustryInfo.industryCode);

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestMethod("GET");
            httpRequest.setPath("/v1/privilege/resource/examList");
            httpRequest.setBsrqBean(request);

            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,true) {

                @Override
                public void onResult(ApiResponse response) {
                    // Clearing first makes a second call replace rather than append; a null or
                    // empty parse leaves the list empty, which setEmptyLayout then shows as the
                    // empty view.
                    listExamSubject.clear();
                    List<ExamSubject> list=gson.fromJson(response.getResult() + "", typeExamSubject);
                    if (list!=null&&list.size()>0) {
                        listExamSubject.addAll(list);
                    }

                    setEmptyLayout();

                    examSubjectAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                    // On failure the list is not cleared, so the empty view appears only if no
                    // earlier call had filled it.
                    setEmptyLayout();

                }

            });
        }

    }

    /**
     * The empty view is visible exactly when listExamSubject has zero rows; the image and text are
     * set on every call either way.
     */
    public void setEmptyLayout(){
        bind.emptyLayout.emptyView.setVisibility(listExamSubject.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyImage.setImageResource(R.mipmap.pic_rd);
        bind.emptyLayout.emptyText.setText(R.string.emptyInfoNew);
    }
}
