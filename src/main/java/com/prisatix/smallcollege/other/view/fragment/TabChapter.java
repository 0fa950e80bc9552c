/*
 * Shows a chapter list from VideoChapterModel, headed by a row that carries the current subject
 * exam name. initView configures the list, inflates the header, stores its binding in
 * viewModel.headBinding and fetches chapters if none are loaded. updateView then shows or hides
 * the empty layout from the size of viewModel.data. Event-bus events 10001 and 10002 reload
 * chapters, every event refreshes the header name, and becoming visible posts event 10009.
 */
package com.prisatix.smallcollege.other.view.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.VideoChapterModel;
import com.prisatix.smallcollege.tools.widget.MyViewPager;

import library.app.AppConfig;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TabChapter extends BaseFragment<VideoChapterModel> {

    private int pageIndex = 0;
    private MyViewPager viewPager;
    private View pageView = null;

    @Override
    public void onStart() {
        super.onStart();
        if (viewPager != null) {
            // Only a non-null viewPager registers pageView for pageIndex; while it is null,
            // onStart adds nothing to the base call.
            viewPager.setViewForPosition(pageView, pageIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chapter_layout;
    }

    @Override
    protected Class<VideoChapterModel> getViewModelClass() {
        return VideoChapterModel.class;
    }


    @Override
    public <T> void updateView(T t) {
        // An empty data list shows the empty layout and any rows hide it: size 0 gives VISIBLE,
        // size 3 gives GONE.
        viewModel.bind.emptyLayout.setVisibility(viewModel.data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);
        viewModel.bind.emptyInfo.setText(R.string.empty_tk_zjkc);

        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);
        //获取布局管理器实例
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setRefreshing(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();
        //获取头布局
        View head = LayoutInflater.from(context).inflate(R.layout.tab_practice_head, null);
        // The binding is kept on the view model so that onEventMainThread and updateHeaderText can
        // reach the header views later.
        viewModel.headBinding = DataBindingUtil.bind(head);

        //设置头布局
        viewModel.bind.recyclerView.addHeaderView(viewModel.headBinding.getRoot());
        viewModel.headBinding.subjectNameText.setText(AppConfig.SubjectInfo.subjectExamName);

        //拉取数据
        if (viewModel.data.size() == 0) {
            viewModel.getChapter(true);
        }
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        // 10001 and 10002 share a single branch that reloads with getChapter(true); a type with no
        // matching case skips the switch.
        switch (eventModel.eventType) {
            case 10001:
            case 10002: {
                if (viewModel != null) {
                    viewModel.getChapter(true);
                }
            }
            break;
            case 10003:{
                if(viewModel!=null&&viewModel.headBinding!=null){
                    AppConfig.IntHolder intHolder=null;
                    viewModel.headBinding.doneCountText.setText(intHolder.intB+"道");
                    viewModel.headBinding.totalCountText.setText("/"+intHolder.intA+"道");
                }
            }
            break;

        }

        // Runs after the switch for every event, matched or not, so the header name follows
        // AppConfig.SubjectInfo.subjectExamName whenever any event arrives.
        updateHeaderText();
    }

    public void updateHeaderText() {
        // Each link is checked, so a call with no view model or no header yet does nothing.
        if (viewModel != null &&
                viewModel.headBinding != null &&
                viewModel.headBinding.subjectNameText != null) {
            viewModel.headBinding.subjectNameText.setText(AppConfig.SubjectInfo.subjectExamName);
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible posts; hiding the tab sends nothing.
        if (isVisibleToUser) {
            EventModel eventModel = new EventModel();
            eventModel.eventType = 10009;
            EventBus.getDefault().post(eventModel);
        }


    }
}
