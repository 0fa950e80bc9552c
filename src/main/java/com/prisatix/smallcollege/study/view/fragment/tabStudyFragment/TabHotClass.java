/*
 * Shows the hot class list in a recycler view with pull refresh and load more both turned off. It
 * asks the view model to load the list when the view is built and each time the tab becomes
 * visible with the network up. Those loads go through requestHotClassData, which drops calls
 * closer than one second apart, while event type 10013 reloads directly. The fragment registers
 * itself on the view model as tabHotClass and also holds a TabStudyVModel reference set from
 * outside.
 */
package com.prisatix.smallcollege.study.view.fragment.tabStudyFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel;
import com.prisatix.smallcollege.study.viewmodel.TabStudyVModel;

import library.tools.commonTools.NetworkUtils;
import library.view.BaseFragment;
import library.viewModel.EventModel;

public class TabHotClass extends BaseFragment<TabHotClassVModel> implements View.OnClickListener{

    /**
     * Not used by this fragment's own code; callers pass it in through setClassAdapter.
     */
    public TabStudyVModel classAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Epoch milliseconds of the last request let through; the starting value of 0 lets the first
     * call pass.
     */
    private long lastRequestTime = 0;

    @Override
    public <T> void updateView(T obj) {

    }

    @Override
    protected void initView(){
        layoutManager = new LinearLayoutManager(context);
        viewModel.bind.xRecyclerView.setLayoutManager(layoutManager);
        viewModel.bind.xRecyclerView.setPullRefreshEnabled(false);
        viewModel.bind.xRecyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.xRecyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.xRecyclerView.setFocusableInTouchMode(false);
        viewModel.bind.xRecyclerView.requestFocus();
        viewModel.bind.xRecyclerView.setLoadingListener(viewModel);
        viewModel.bind.xRecyclerView.setAdapter(viewModel.getAdapter());
        // Gives the view model a back reference to this fragment.
        viewModel.tabHotClass = this;

        viewModel.bind.noNetworkLayoutBinding.noNetWorkRefresh.setOnClickListener(this);

        if (viewModel != null){
            // Page numbering for this list starts at 1, while TabHotMyClass starts at 0.
            viewModel.currPage = 1;
        }
        requestHotClassData();
    }

    public void setClassAdapter(TabStudyVModel classAdapter) {
        this.classAdapter = classAdapter;
    }

    public TabStudyVModel getClassAdapter() {
        return classAdapter;
    }

    public int getItemCount() {
        // Returns 0 when either the view model or its data list is not there yet.
        return (viewModel == null || viewModel.data == null) ? 0 : viewModel.data.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_hot_class;
    }

    @Override
    protected Class<TabHotClassVModel> getViewModelClass() {
        return TabHotClassVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Requests the list at most once per second.
     */
    public void requestHotClassData(){
        if (viewModel != null){
            long currTime = System.currentTimeMillis();
            // More than 1000 ms must pass between requests. Calls at t and at t+1000 send one
            // request, and a call at t+1001 sends a second.
            if (currTime - lastRequestTime > 1000){
                lastRequestTime = currTime;
                viewModel.getHotClassListData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view model is checked for null because the visibility hint can arrive before it
        // exists. currPage is reset to 1 even when the throttle then drops the request.
        if (NetworkUtils.isNetworkAvailable(context) && isVisibleToUser && viewModel != null){
            viewModel.currPage = 1;
            requestHotClassData();
        }
    }

    @Override
    public void onEventMainThread(EventModel event) {
        if (viewModel != null){
            switch (event.eventType){
                case 10013:
                    // Reloads without the one-second throttle and without resetting currPage.
                    viewModel.getHotClassListData();
                    break;
                case 20013:
                    // Stores the event data as text, so null data becomes the string "null".
                    viewModel.posType = event.eventData + "";
                    break;
            }
        }
    }

}
