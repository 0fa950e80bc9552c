/*
 * Lists past exam papers of one pagerType for the current exam and subject, fetched as a single
 * page and held in list for YearTopicAdapter. When offline, getPaperInfoList shows a no-network
 * view. Otherwise it requests the page and, on a reply or an error, calls setEmptyLayout to choose
 * between the list and the empty view. pagerType must be set before getAdapter, because the
 * adapter receives it only when it is built.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.YearTopicLayoutBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.home.adapter.YearTopicAdapter;
import com.prisatix.smallcollege.home.request.PaperPageRequest;
import com.prisatix.smallcollege.other.request.CollectListResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * des ：历年试卷
 */
public class YearPaperListModel extends BaseVModel<YearTopicLayoutBinding> {

    /**
     * Given to the adapter, which reads it directly; each reply replaces its contents.
     */
    private List<DayPracticePaper> list=new ArrayList<>();
    private Gson gson=new GsonBuilder().create();
    private Type type=new TypeToken<CollectListResponse>(){}.getType();


    private YearTopicAdapter adapter;
    public String pagerType;//页面类型
    public void setTitle(int id) {
        setBaseTilte(id);
    }


    public YearTopicAdapter getAdapter() {
        if (adapter==null){
            // Built once, so a later change to pagerType reaches new requests but not this
            // adapter.
            adapter=new YearTopicAdapter(mContext,R.layout.item_year_topic_layout,list,pagerType);
        }
        return adapter;
    }

    public void getPaperInfoList() {
        // When offline, both the list and the empty view are hidden so that only the no-network
        // view shows, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            bind.recycleView.setVisibility(View.GONE);
        }else {
            bind.noNetworkLayout.container.setVisibility(View.GONE);
            PaperPageRequest request = new PaperPageRequest();
            // Asks for the first page of up to 100 unlocked papers with no name filter; this model
            // requests no further pages.
            request.setCurrent(0);
            request.setSize(100);
            request.setLockStatus("UNLOCK");
            request.setPaperName("");
            request.setExamCode(AppConfig.IndustryInfo.findExamId);
            request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            request.setPaperType(pagerType);
            request.setUserId(SpManager.getLString("userId"));
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setPath("/v1/paper/paperInfo/pageForAndroid");
            httpRequest.setRequestMethod("GET");
            httpRequest.setBsrqBean(request);

            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    // The list is cleared before parsing, so an empty or unparseable reply shows
                    // the empty view instead of earlier papers.
                    list.clear();
                    // A null or unparseable result makes collectListResponse null, which the next
                    // line checks for.
                    CollectListResponse collectListResponse = gson.fromJson("" + response.getResult(), type);
                    List<DayPracticePaper> papers = collectListResponse == null ? null : collectListResponse.getPapers();
                    if (papers != null && papers.size() > 0) {
                        list.addAll(papers);
                        // The adapter is notified only when papers arrive, so getAdapter must
                        // already have run by then; on an empty reply the list view is hidden
                        // instead.
                        adapter.notifyDataSetChanged();
                    }
                    setEmptyLayout();
                }

                @Override
                public void onError(int errCode, String msg) {
                    // On an error the list is not cleared, so papers loaded earlier stay visible.
                    setEmptyLayout();
                }
            });
        }
    }

    /**
     * list.size() decides: above zero shows the list, zero shows the empty view with the generic
     * empty text.
     */
    public void setEmptyLayout() {
            bind.recycleView.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
            bind.emptyLayout.emptyView.setVisibility(list.size()==0?View.VISIBLE:View.GONE);
            bind.emptyLayout.emptyText.setText(R.string.emptyInfo);
    }
}
