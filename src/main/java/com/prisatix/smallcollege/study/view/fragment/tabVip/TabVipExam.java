/*
 * Shows either a collection list or a paged list with a header, chosen by the collection flag
 * passed to the constructor. initView copies the flag to the view model and inflates the header
 * binding. It then loads either the collection, or the ad module and the pager list with the
 * header added on top. Event type 10007 from the event bus asks the view model to check payment.
 */
package com.prisatix.smallcollege.study.view.fragment.tabVip;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.VipViewModel;

import library.view.BaseFragment;
import library.viewModel.EventModel;

public class TabVipExam extends BaseFragment<VipViewModel> {

    /**
     * False when the fragment is built through the empty constructor, which selects the
     * non-collection list.
     */
    private boolean collection;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_vip_exam_layout;
    }

    public TabVipExam(){}

    @SuppressLint("ValidFragment")
    public TabVipExam(boolean collection){
        this.collection = collection;
    }

    @Override
    protected Class<VipViewModel> getViewModelClass() {
        return VipViewModel.class;
    }

    @Override
    protected void initView() {
        viewModel.isCollection = collection;
        // The header binding is inflated in both modes but attached to the list only when not in
        // collection mode.
        viewModel.headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.vip_header_layout,null,false);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        if (!viewModel.isCollection){
            viewModel.bind.recyclerView.addHeaderView(viewModel.headerBinding.getRoot());
        }
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        // The flag chooses which data loads; the adapter is set before either request.
        if (viewModel.isCollection){
            viewModel.collectionList();
        }else{
            viewModel.appAdModule();
            viewModel.getPagerList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public <T> void updateView(T data) {

    }

    @Override
    public void onEventMainThread(EventModel event) {
        // The base handler runs first, and then this one reacts to 10007 if the view model exists.
        super.onEventMainThread(event);
        switch (event.eventType){
            case 10007:
                if (viewModel != null) {
                    viewModel.checkPay();
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
