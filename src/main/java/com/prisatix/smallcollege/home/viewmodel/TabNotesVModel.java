/*
 * Shows the chapter tree for the current subject. getChapter loads chapters for the subject stored
 * in AppConfig.SubjectInfo, refills data on the RecyclerView's queue, and switches between the
 * list with its header and the empty layout. Row clicks either open ProblemActivity or collapse
 * and expand a chapter through its show flag. getAdapter() must run before getChapter and
 * headBinding must be set, since both are used without a check.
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
import com.prisatix.smallcollege.home.adapter.TabNotesAdapter;
import com.prisatix.smallcollege.home.request.ChapterRequestBean;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class TabNotesVModel extends BaseVModel<ChapterLayoutBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private TabNotesAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ChapterBean>>() {
    }.getType(); //解析的类型
    public List<ChapterBean> data = new ArrayList<>();
    public PracticeHeadBinding headBinding;
    /**
     * Returns the same adapter each time, but sets this object as its click listener on every
     * call.
     */
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null)
            adapter = new TabNotesAdapter(mContext, R.layout.tab_practice_item, data);
        adapter.setOnClickListener(this);
        return adapter;
    }
    @Override
    public void onClick(View view, int position, String action) {
        // An empty action opens the practice screen; "-1" collapses and "+1" expands the chapter
        // at position, and every click redraws the whole list.
        if (TextUtils.isEmpty(action)) { //跳转到练习
            Intent in = new Intent(mContext, ProblemActivity.class);
            updataFragmnetView.startActivity(in, false);
        } else if (TextUtils.equals("-1", action)) {
            data.get(position).setShow(false);
        } else if (TextUtils.equals("+1", action)) {
            data.get(position).setShow(true);
        }
        adapter.notifyDataSetChanged();
    }
    // reset为false时保留章节原来的展开状态
    public void getChapter(final boolean reset) {
        // Loads only when both the sequence number and the exam id are set; otherwise the list is
        // emptied at once and the empty layout shown.
        if(!TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr)&&!TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)){
            ChapterRequestBean request = new ChapterRequestBean();
            request.setLoginId(SpManager.getLString("phone"));
            request.setSequenceNbr(AppConfig.SubjectInfo.subjectSequenceNbr);
            request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            request.setUserId(SpManager.getLString("userId"));
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestMethod("GET");
            httpRequest.setPath("/v1/guid/guidLecturesInfo/selectOneChapterInfosForTreeEx");
            httpRequest.setBsrqBean(request);
            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(final ApiResponse bean) {
                    final Map<Integer, Boolean> status = new HashMap<>();
                    // Snapshots each row's show flag by index before the reply replaces the rows;
                    // with reset true the map stays empty, so the restore step below is skipped
                    // for any non-empty reply.
                    if (!reset) {
                        for (int i = 0; i < data.size(); i++) {
                            status.put(i, data.get(i).isShow());
                        }
                    }
                    // Cleared in the posted Runnable together with the refill and the notify, so
                    // the adapter never holds rows that the list no longer has.
                    bind.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            data.clear();
                            List<ChapterBean> list = null;
                            try {
                                // A null result becomes the text "null" and parses to null;
                                // malformed JSON throws and is caught, leaving list null; both
                                // paths end with an empty list and the empty layout.
                                list = gson.fromJson("" + bean.getResult(), type);
                            } catch (Exception e) {
                            }
                            if (list != null && list.size() != 0) {
                                data.addAll(list);
                                // Flags are restored by index only when the chapter count is
                                // unchanged: 4 rows before and 4 after copy each flag across,
                                // while 5 after keep every new row's own flag.
                                if (status.size() == data.size()) {
                                    for (int i = 0; i < status.size(); i++) {
                                        if (status.size() > i) {
                                            data.get(i).setShow(status.get(i));
                                        }
                                    }
                                }
                                updateEmptyState();
                                adapter.notifyDataSetChanged();
                            } else {
                                updateEmptyState();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }

                // A failed request leaves data, the adapter and the visibility untouched.
                @Override
                public void onError(int errorId, String msg) {

                }
            });
        }else{
            data.clear();
            updateEmptyState();
            adapter.notifyDataSetChanged();
        }
    }
    private void updateEmptyState() {
        bind.recyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        // The header is hidden along with the list, so an empty subject shows only the empty
        // layout.
        headBinding.getRoot().setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
