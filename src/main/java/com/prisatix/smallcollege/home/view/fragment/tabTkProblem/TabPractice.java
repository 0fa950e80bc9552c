/*
 * Shows the practice-chapter list for the current exam subject in a tab, backed by a
 * PracticeChapterModel view model that holds the adapter, the binding and the data list. initView
 * connects the recycler view to that adapter with paging and pull refresh turned off, sets the
 * title, and fetches chapters only while the adapter is empty. Events 10002 and 10012 from
 * EventBus retitle the tab and reload the list, and event 10011 is posted whenever the tab becomes
 * visible.
 */
package com.prisatix.smallcollege.home.view.fragment.tabTkProblem;

import android.annotation.SuppressLint;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.PracticeChapterModel;
import com.prisatix.smallcollege.tools.widget.FullyLinearLayoutManager;

import library.app.AppConfig;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 针对 练习题
 */
@SuppressLint("ValidFragment")
public class TabPractice extends BaseFragment<PracticeChapterModel> implements View.OnClickListener {
    private View leftView;
    private View placeholderView = null;
    private boolean hasImg;
    public TabPractice() {
    }

    /**
     * Returns 0 instead of failing when called before the view model exists.
     */
    public int getAdapterItemCount() {
        return viewModel != null ? viewModel.getAdapter().getItemCount() : 0;
    }

    /**
     * Reaches the view model and adapter only once the view model exists; before that the value is
     * just kept in the field.
     */
    public void setHasImg(boolean HasImg) {
        if (viewModel != null) {
            viewModel.hasImg=HasImg;
            viewModel.getAdapter().setGuideHasLayout(HasImg);
        }
        this.hasImg = HasImg;
    }

    /**
     * The view model must already exist, since the adapter is reached here with no null check.
     */
    public void setLeftView(View leftView) {
        this.leftView = leftView;

        viewModel.getAdapter().setGuideAnchor(leftView);
    }

    @Override
    public <T> void updateView(T data) {
        // The empty placeholder shows exactly when the view model's data list has no entries.
        viewModel.bind.emptyLayout.emptyView.setVisibility(viewModel.data.size()==0?View.VISIBLE:View.GONE);
    }
    @Override
    protected void initView() {
        viewModel.baseLeft=leftView;
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        viewModel.bind.recyclerView.setLayoutManager(manager);
        //设置适配器
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        //关闭刷新
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        // With paging and pull refresh off, new chapter data comes only from the explicit
        // getChapter calls, not from list gestures.
        viewModel.bind.recyclerView.setRefreshing(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        refreshTitle();

        // Rows already in the adapter mean no new request when the view is set up again.
        if (viewModel.getAdapter().getItemCount()==0){
            viewModel.getChapter();
        }
    }

    /**
     * 更新当前专业考试名称
     */
    private void refreshTitle(){
        viewModel.bind.problemTitle.setText(AppConfig.SubjectInfo.subjectExamName+"练习题");
    }

    /**
     * Same empty check as initView, with null guards so outside callers can use it before setup.
     */
    public void loadChapterIfEmpty() {
        if (viewModel != null && viewModel.getAdapter() != null && viewModel.getAdapter().getItemCount() == 0) {
            viewModel.getChapter();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_practice;
    }

    @Override
    protected Class<PracticeChapterModel> getViewModelClass() {
        return PracticeChapterModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel model) {
        switch (model.eventType) {
            // Both events re-read the exam name for the title and request the chapters again.
            case 10002:
            case 10012:
                if (viewModel != null) {
                    refreshTitle();
                    viewModel.getChapter();
                }
                break;
        }
        // Runs after every event, matched or not, as an empty hook for subclasses.
        onEventDispatched();
    }

    public void onEventDispatched() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts event 10011 on each report of visibility; nothing is posted on hide.
        if (isVisibleToUser) {
            EventModel model = new EventModel();
            model.eventType = 10011;
            EventBus.getDefault().post(model);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.noNetWorkRefresh://无网络重新加载页面
                viewModel.getChapter();
                break;
        }
    }

}
