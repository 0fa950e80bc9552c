/*
 * Hosts a pull-to-refresh list with a horizontal-list header, and hands the adapters, list loading
 * and most click handling to the FindViewModel it binds. initView wires the header and the
 * recycler, and starts the first requests. onResume calls getFindDtList on the first resume, and
 * after that only when the adapter is empty, unless an event of type 10001 or 10002 has set
 * needRefresh again. The right title button opens a region picker whose choice is held in
 * selectedAddrId and selectedAddrName until the save callback. Each dismissal of the picker posts
 * an event of type 10000 on the default EventBus.
 */
package com.prisatix.smallcollege.frame.view.fragment.tabFragment;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.find.FindViewModel;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

import library.app.AppConfig;
import library.tools.commonTools.KeyboardUtils;
import library.tools.viewWidget.PopAddrSelect;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class TabFind extends BaseFragment<FindViewModel> implements PopupWindow.OnDismissListener, PopAddrSelect.IcallBack {

    /**
     * Created lazily on the first tap of the right title button and reused on later taps, so the
     * same picker instance keeps its state between openings.
     */
    public PopAddrSelect popAddrSelect;//省市县选择器类
    /**
     * Starts true so the first onResume loads data; events 10001 and 10002 set it back to true,
     * and the refresh it triggers clears it.
     */
    private boolean needRefresh = true;//是否需要请求网络刷新数据
    private boolean loadedFlag = true;

    /**
     * Filled by setSelect while the picker is open; stays null until the user picks a region.
     */
    private String selectedAddrId;//选择的地区id
    private String selectedAddrName;//选择的地区名

    @Override
    public <T> void updateView(T value) {
        // Only a List result does anything: the filter popup is dropped below the top bar layout.
        // The other branches are empty.
        if (value instanceof List) {//显示筛选结果弹出框
            viewModel.selectPopupWindow.showAsDropDown(rootView.findViewById(R.id.base_layout_top));
            viewModel.selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else if (TextUtils.equals("" + value, "changeExam")) {
        } else if (value instanceof Integer) {
        } else if (TextUtils.equals("" + value, "img")) {
        }
    }

    @Override
    protected void initView() {
        viewModel.bind.emptyLayout.emptyText.setText(R.string.emptyInfoNew);
        viewModel.setTitle();
        viewModel.setLeftBtnShow(false);
        viewModel.setRightBtnShow(false);
        viewModel.bind.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.xRecyclerView.setPullRefreshEnabled(true);
        viewModel.bind.xRecyclerView.setLoadingMoreEnabled(true);
        viewModel.bind.xRecyclerView.setLoadingListener(viewModel);
        // The header is inflated with no parent and added to the recycler as a header view, and
        // its root's clicks go to the view model.
        viewModel.headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tab_find_header, null, false);
        viewModel.bind.xRecyclerView.addHeaderView(viewModel.headBinding.getRoot());
        viewModel.headBinding.getRoot().setOnClickListener(viewModel);
        viewModel.headBinding.horList.setAdapter(viewModel.getHorizonListAapter());
        viewModel.headBinding.horList.setOnItemClickListener(viewModel);
        viewModel.setHorData();
        viewModel.getFindList();
        viewModel.bind.xRecyclerView.setAdapter(viewModel.getAdapter());
        // The right title button and the no-network retry button both report back to onClick in
        // this fragment, not to the view model.
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_find;
    }

    @Override
    protected Class<FindViewModel> getViewModelClass() {
        return FindViewModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the view model is created, so every refresh step is skipped in
        // that case.
        if (viewModel == null) {
            return;
        }
        // For example, the first resume requests data and clears the flag. A later resume with 5
        // items does nothing, and one with 0 items requests again.
        if (needRefresh) {
            viewModel.getFindDtList();
            needRefresh = false;
        } else {
            if (viewModel.getAdapter() == null) {
                return;
            }
            if (viewModel.getAdapter().getItemCount() == 0) {
                viewModel.getFindDtList();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        // Both event types only mark the data stale; the reload waits for the next onResume
        // instead of running here.
        switch (eventModel.eventType) {
            case 10001:
                needRefresh = true;
                break;
            case 10002:
                needRefresh = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_right:
                //选择地区弹出框
                KeyboardUtils.hideKeywordMethod(getActivity());
                if (popAddrSelect == null) {//创建省市县选择器
                    popAddrSelect = new PopAddrSelect(context, viewModel, R.layout.pop_find_addr, this);
                    // Passes View.GONE for the district level, so the picker offers only province
                    // and city.
                    popAddrSelect.setIsShowDistrict(View.GONE);
                    popAddrSelect.setOnDismissListener(this);
                }
                // Drawn at offset 0,0 of the root view with no gravity, which puts it at the
                // window's top-left.
                popAddrSelect.showAtLocation(viewModel.bind.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.noNetWorkRefresh:
                // The retry button reloads through the same request that onResume uses.
                viewModel.getFindDtList();
                break;
            default:
                break;
        }
    }

    @Override
    public void setSelect(String addrId, String addrName, String addrType) {
        // Only stored here; nothing is applied until setSave runs, and addrType is not used.
        selectedAddrId = addrId;
        selectedAddrName = addrName;
    }

    @Override
    public void setSave(View view) {
        ((AppConfig.Region) null).provinceName = selectedAddrId;
        ((AppConfig.Region) null).cityName = selectedAddrName;
        ((AppConfig.Region) null).districtName = "";
        // The title button keeps its previous text when the chosen name is blank.
        if (!StringUtils.isBlank(selectedAddrName)) {
            viewModel.bind.baseTitle.baseRight.setText(selectedAddrName);
        }
        // Dismissing here also fires onDismiss, so saving posts event 10000 as well.
        popAddrSelect.dismiss();
    }

    @Override
    public void onDismiss() {
        // Posted on every dismissal of the picker, whether or not a region was saved.
        EventModel eventModel = new EventModel();
        eventModel.eventType = 10000;
        EventBus.getDefault().post(eventModel);
    }
}
