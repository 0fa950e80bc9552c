/*
 * Loads the daily practice papers for the current subject and a chosen date into a list shared
 * with the adapter, then shows or hides the empty layout based on the list size. getAdapter must
 * be called before getPagerList's reply arrives, because onResult notifies the adapter directly.
 */
package com.prisatix.smallcollege.other.practice;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabDaypracticeLayoutBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.home.request.PaperPageRequest;
import com.prisatix.smallcollege.other.request.CollectListResponse;
import com.prisatix.smallcollege.other.adapter.TabDayPracticeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class DayPracticeViewModel extends BaseVModel<TabDaypracticeLayoutBinding> {
    /**
     * Set by the caller before getPagerList; it is sent as the paper creation date filter.
     */
    public String time;

    /**
     * The same list instance is given to the adapter, so clearing and refilling it here changes
     * what the adapter shows.
     */
    private List<DayPracticePaper> list = new ArrayList<>();
    private TabDayPracticeAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * The anonymous TypeToken subclass captures the CollectListResponse type so Gson can parse the
     * reply into it.
     */
    private Type type = new TypeToken<CollectListResponse>() {
    }.getType();

    public TabDayPracticeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TabDayPracticeAdapter(mContext, R.layout.item_tab_daypractice_layout, list);
        }
        return adapter;
    }


    public void getPagerList() {
        PaperPageRequest request = new PaperPageRequest();
        // A single request for page 0 with up to 100 unlocked BASE_EXAMS papers; no further pages
        // are fetched.
        request.setCurrent(0);
        request.setSize(100);
        request.setPaperType("BASE_EXAMS");// 每日一练
        request.setLockStatus("UNLOCK");
        request.setPaperName("");
        request.setCreateDate(time);
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("/v1/paper/paperInfo/pageForAndroid");
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                // The list is cleared before parsing, so a reply with no papers leaves it empty
                // and the empty layout shown.
                list.clear();
                // A null result becomes the string "null", which Gson parses to null, so the next
                // line checks for it.
                CollectListResponse listBean = gson.fromJson("" + result.getResult(), type);
                List<DayPracticePaper> clist = listBean == null ? null : listBean.getPapers();
                if (clist != null&&clist.size()>0) {
                    list.addAll(clist);
                }
                adapter.notifyDataSetChanged();
                setEmptyLayout();
            }

            @Override
            public void onError(int healthCode, String errorMsg) {
                // On error the list keeps its earlier contents, so the empty layout reflects the
                // last successful load.
                setEmptyLayout();
            }
        });
    }

    public void setEmptyLayout() {
        bind.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyInfo.setText(R.string.emptyInfo);
    }
}
