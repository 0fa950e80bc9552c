/*
 * Shows a list from TabNotesVModel in the same chapter_layout as the chapter tab, headed by a row
 * that shows the current subject exam name. initView configures the list and header, stores the
 * header binding in viewModel.headBinding and calls getChapter(true) only when no data is loaded.
 * Events 10001 and 10002 reload through getChapter(true), every event refreshes the header name,
 * and becoming visible posts event 10010.
 */
package com.prisatix.smallcollege.other.view.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.TabNotesVModel;
import com.prisatix.smallcollege.tools.widget.MyViewPager;

import library.app.AppConfig;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TabNotes extends BaseFragment<TabNotesVModel> {

    private int pageIndex = 0;
    private MyViewPager viewPager;
    private View pageView = null;

    @Override
    public void onStart() {
        super.onStart();
        if (viewPager != null) {
            // The page is registered only when a viewPager is set; with it null, onStart only runs
            // the base call.
            viewPager.setViewForPosition(pageView, pageIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chapter_layout;
    }

    @Override
    protected Class<TabNotesVModel> getViewModelClass() {
        return TabNotesVModel.class;
    }


    @Override
    public <T> void updateView(T t) {
        // Zero rows show the empty layout; any other count hides it.
        viewModel.bind.emptyLayout.setVisibility(viewModel.data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);
        viewModel.bind.emptyInfo.setText(R.string.empty_tk_zjjy);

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
        // The binding is kept on the view model so the event handler and updateHeaderText can
        // reach the header later.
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
        switch (eventModel.eventType) {
            case 10001:
            case 10002:{
                if (viewModel != null) {
                    viewModel.getChapter(true);
                }
            }
            break;
            case 10003:{
                if(viewModel!=null&&viewModel.headBinding!=null){
                }
            }
            break;

        }

        // Runs for every event type, including ones no case matches, so the header name tracks
        // AppConfig.SubjectInfo.subjectExamName.
        updateHeaderText();
    }

    public void updateHeaderText() {
        // Does nothing until both a view model and a bound header exist.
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
        // Posts 10010 only when the tab becomes visible.
        if (isVisibleToUser) {
            EventModel eventModel = new EventModel();
            eventModel.eventType = 10010;
            EventBus.getDefault().post(eventModel);
        }


    }

}
