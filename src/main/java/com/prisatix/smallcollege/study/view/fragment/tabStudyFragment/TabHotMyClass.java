/*
 * Shows the user's own class list, set up like TabHotClass but backed by TabHotClassVModel2, with
 * page numbering from 0. The list loads when the view is built, when the tab turns visible with
 * the network up, and when the no-network refresh view is tapped. Each of these loads goes through
 * requestMyClassData, which lets at most one request through per second. Event bus messages reload
 * the list, set the list's bottom padding and track posType, and "LIVE" also scrolls the list back
 * to the top. The view model's tabHotClass is taken from a sibling TabHotClass found in the same
 * fragment manager.
 */
package com.prisatix.smallcollege.study.view.fragment.tabStudyFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel2;

import library.tools.commonTools.NetworkUtils;
import library.view.BaseFragment;
import library.viewModel.EventModel;

public class TabHotMyClass extends BaseFragment<TabHotClassVModel2> implements View.OnClickListener{

    private LinearLayoutManager layoutManager;

    @Override
    public <T> void updateView(T obj) {

    }

    /**
     * Epoch milliseconds of the last request let through; it starts at 0, so the first call
     * passes.
     */
    private long lastRequestTime = 0;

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
        // the sibling TabHotClass carries the scroll target that doScroll uses
        for (android.support.v4.app.Fragment f : getFragmentManager().getFragments()) if (f instanceof TabHotClass) viewModel.tabHotClass = (TabHotClass) f;

        viewModel.bind.noNetworkLayoutBinding.noNetWorkRefresh.setOnClickListener(this);

        if (viewModel != null){
            viewModel.currPage = 0;
        }
        requestMyClassData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The request needs network, visibility and a view model. currPage is reset to 0 even when
        // the throttle then drops the request.
        if (NetworkUtils.isNetworkAvailable(context) && isVisibleToUser && viewModel != null){
            viewModel.currPage = 0;
            requestMyClassData();
        }
    }

    /**
     * Requests the list at most once per second.
     */
    public void requestMyClassData(){
        if (viewModel != null){
            long currTime = System.currentTimeMillis();
            // For example, a visibility change and a refresh tap 400 ms apart send only one
            // request.
            if (currTime - lastRequestTime > 1000){
                lastRequestTime = currTime;
                viewModel.getHotMyClassListData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the no-network refresh view is handled
        // here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.noNetWorkRefresh:
                if (viewModel != null){
                    viewModel.currPage = 0;
                    requestMyClassData();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_hot_myclass;
    }

    @Override
    protected Class<TabHotClassVModel2> getViewModelClass() {
        return TabHotClassVModel2.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        if (viewModel != null){
            switch (event.eventType){
                case 10013:
                    // Bypasses the throttle and keeps the current page.
                    viewModel.getHotMyClassListData();
                    break;
                // Event 20008 clears the bottom padding, and 20009 sets it to the 50dp dimension,
                // cut to whole pixels by the int cast.
                case 20008:
                    viewModel.bind.xRecyclerView.setPadding(0, 0, 0, 0);
                    break;
                case 20009:
                    viewModel.bind.xRecyclerView.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dimen_50dp));
                    break;
                case 20013:
                    // The event data is compared as text, so only data whose string form is
                    // exactly LIVE scrolls to the first item at offset 0. posType is stored for
                    // every 20013.
                    if (TextUtils.equals("LIVE",event.eventData + "")){
                        layoutManager.scrollToPositionWithOffset(0,0);
                    }
                    viewModel.posType = event.eventData + "";
                    break;
            }
        }
    }
}
