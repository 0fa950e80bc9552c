/*
 * Shows the video course chapters of the current subject as an expandable list held in data and
 * drawn by TabVedioAdapter. A header binding and an empty view are switched along with the list.
 * getChapter fetches the chapter tree for the subject's sequence number and exam id, and when
 * clear is false it carries each row's expanded state over to the reloaded rows. Row clicks arrive
 * in onClick as a string code: an empty code opens the feedback screen, "-1" collapses the row and
 * "+1" expands it. headBinding and the adapter must be set up before getChapter, since both the
 * empty path and the refill use them.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ChapterLayoutBinding;
import com.prisatix.smallcollege.databinding.PracticeHeadBinding;
import com.prisatix.smallcollege.frame.model2.ChapterBean;
import com.prisatix.smallcollege.home.adapter.TabVedioAdapter;
import com.prisatix.smallcollege.home.request.ChapterRequestBean;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * des ：视频 章节
 */
public class VideoChapterModel extends BaseVModel<ChapterLayoutBinding> implements CommnBindRecycleAdapter.OnItemClickListener {

    private Gson gson=new GsonBuilder().create();
    /**
     * Assigned by the caller; updateEmptyState hides its root together with the list.
     */
    public PracticeHeadBinding headBinding;
    private Type type=new TypeToken<List<ChapterBean>>(){}.getType();
    public List<ChapterBean> data=new ArrayList<>();
    private TabVedioAdapter adapter;

    public RecyclerView.Adapter getAdapter() {
        if (adapter==null){
            adapter=new TabVedioAdapter(mContext,R.layout.tab_practice_item,data);
        }
        // Set on every call so that this model receives every row click.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String data) {
        // An empty code opens ProblemActivity through updataFragmnetView and does not change any
        // row.
        if (TextUtils.isEmpty(data)){
            //反馈
             updataFragmnetView.startActivity(new Intent(mContext, ProblemActivity.class),false);
        }else if (TextUtils.equals("-1",data)){
            this.data.get(position).setShow(false);
        }else if (TextUtils.equals("+1",data)){
            this.data.get(position).setShow(true);
        }
        // Runs for every code, unknown ones included, and redraws the whole list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 章节
     */
    public void getChapter(final boolean clear) {
        // Both subject fields are needed; if either is empty the list is cleared at once, without
        // any request.
        if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr)||TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)){
           data.clear();
           updateEmptyState();
           adapter.notifyDataSetChanged();
            return;
        }
        ChapterRequestBean bean = new ChapterRequestBean();
        bean.setLoginId(SpManager.getLString("phone"));
        bean.setSequenceNbr(AppConfig.SubjectInfo.subjectSequenceNbr);
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setUserId(SpManager.getLString("userId"));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/guid/CoursesInfo/selectOneChapterInfosForTreeEx");
        httpRequest.setBsrqBean(bean);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(final ApiResponse response) {
                final Map<Integer,Boolean>map=new HashMap<>();
                // Expanded flags are keyed by row index and captured before the list is cleared;
                // with clear true the map stays empty, so nothing is restored.
                if (!clear){
                    for (int i=0;i<data.size();i++){
                        map.put(i,data.get(i).isShow());
                    }
                }
                // The list is cleared in the posted refill, right before the adapter is notified,
                // so the adapter never sees an empty list while its rows are shown.
                bind.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        data.clear();
                        List<ChapterBean> list=null;
                        try {
                             list= gson.fromJson("" + response.getResult(), type);
                        }catch (Exception e){

                        }
                        // A failed parse or an empty reply leaves data empty and shows the empty
                        // view, and the saved flags are dropped.
                        if (list==null||list.size()==0){
                            updateEmptyState();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        data.addAll(list);
                        // Flags are restored only when the new list has the same length as the old
                        // one. For example, three rows with row 1 expanded, reloaded as three
                        // rows, keep row 1 expanded. Reloaded as four rows, each row keeps
                        // whatever isShow the parsed beans carry.
                        if (map.size()==data.size()){
                            for (int i=0;i<map.size();i++){
                                if (map.size()>i){
                                    data.get(i).setShow(map.get(i));
                                }
                            }
                        }
                        updateEmptyState();
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });

    }
    /**
     * All three views follow data.size(); headBinding must be non-null by the time this runs.
     */
    private void updateEmptyState() {
        bind.recyclerView.setVisibility((data.size()==0?View.GONE:View.VISIBLE));
        headBinding.getRoot().setVisibility((data.size()==0?View.GONE:View.VISIBLE));
        bind.emptyLayout.setVisibility((data.size()==0?View.VISIBLE:View.GONE));
    }
}
