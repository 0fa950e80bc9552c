/*
 * Lists hot teaching items from HotTeachVModel. initView turns pull-to-refresh off, uses a
 * vertical layout, attaches the view model's adapter and fetches with getHotTeach each time the
 * view is set up. Event-bus events of type 10001, 10014 or 10015 run the same fetch again, and all
 * other types are ignored.
 */
package com.prisatix.smallcollege.other.view.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.HotTeachVModel;

import library.view.BaseFragment;
import library.viewModel.EventModel;

public class TabHotTeaching extends BaseFragment<HotTeachVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.tab_hot_teach_layout;
    }

    @Override
    protected Class<HotTeachVModel> getViewModelClass() {
        return HotTeachVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public <T> void updateView(T t) {

    }

    @Override
    protected void initView() {
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();
        if (viewModel != null) {
            // Unlike the size-checked fetch in the chapter tabs, this fetch always runs, so each
            // view setup reloads the list.
            viewModel.getHotTeach();
        }
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        // An event that arrives with no view model is dropped rather than fetched.
        if (viewModel != null) {
            switch (eventModel.eventType) {//事件类型
                case 10001:
                    viewModel.getHotTeach();
                    break;
                case 10014:
                case 10015:

                    viewModel.getHotTeach();
                    break;
            }
        }
    }
}
