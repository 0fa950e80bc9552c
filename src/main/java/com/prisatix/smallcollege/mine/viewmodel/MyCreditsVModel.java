/*
 * Loads and shows the user's credit records. getDate checks the network, then GETs the list for
 * the stored userId, parses it with Gson into the shared data list and refreshes the adapter.
 * getAapter must run before a result arrives, because the callback calls notifyDataSetChanged on
 * the adapter. getDate and setEmptyLayout switch the visibility of the list, the empty view and
 * the no-network view so that, once a load ends, exactly one of them shows. Pull-to-refresh
 * reloads the list, and load-more only marks it as complete.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityCreditsBinding;
import com.prisatix.smallcollege.databinding.ItemMycreditsBinding;
import com.prisatix.smallcollege.mine.model.CreditItem;
import com.prisatix.smallcollege.mine.request.UserRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * 我的学分：学分记录列表（名称、学分、时间），无网络时显示无网络页，没有记录时显示空页面
 */
public class MyCreditsVModel extends BaseVModel<ActivityCreditsBinding> implements XRecyclerView.LoadingListener {

    /**
     * The adapter receives this final list once. Each result is cleared and refilled in place, so
     * the adapter always keeps seeing the same list.
     */
    private final List<CreditItem> data = new ArrayList<>();
    private CommnBindRecycleAdapter<CreditItem, ItemMycreditsBinding> adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds a List of
     * CreditItem rather than raw maps.
     */
    private Type type = new TypeToken<List<CreditItem>>() {
    }.getType();

    public void setView() {
        setBaseTilte("我的学分");
    }

    public RecyclerView.Adapter getAapter() {
        // Built only on the first call; later calls return the same adapter bound to data.
        if (adapter == null) {
            adapter = new CommnBindRecycleAdapter<CreditItem, ItemMycreditsBinding>(mContext, R.layout.item_mycredits, data) {
                @Override
                protected void bindItem(ItemMycreditsBinding binding, ItemViewHolder holder, CreditItem item, int layoutId) {
                    binding.nameText.setText(item.getName());
                    // The count is shown with a leading plus, so 3 becomes "+3".
                    binding.countText.setText("+" + item.getCount());
                    binding.timeText.setText(item.getTime());
                }
            };
        }
        return adapter;
    }

    public void getDate() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            bind.xRecyclerView.setVisibility(View.GONE);
            return;
        }
        // Hidden here so an earlier offline state does not stay on screen. The list and the empty
        // view are set once the request ends.
        bind.noNetworkLayout.container.setVisibility(View.GONE);
        UserRequest userRequest = new UserRequest();
        userRequest.setUserId(SpManager.getLString("userId"));
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/report/creditStatistic/list");
        request.setBsrqBean(userRequest);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse response) {
                data.clear();
                // If getResult is null, the text is "null", which Gson parses to null. The null
                // check then leaves the list empty, and the empty view shows.
                List<CreditItem> list = gson.fromJson(response.getResult() + "", type);
                if (list != null) {
                    data.addAll(list);
                }
                adapter.notifyDataSetChanged();
                setEmptyLayout();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
                // On error the old data is kept, so any earlier list stays visible and the empty
                // view shows only when nothing had loaded.
                setEmptyLayout();
            }
        });
    }

    private void setEmptyLayout() {
        bind.xRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        // The empty text is set every time, even when the list has items and the empty view is
        // hidden.
        bind.emptyLayout.emptyText.setText(R.string.emptyInfo);
    }

    @Override
    public void onRefresh() {
        getDate();
        // Called right after the request starts, not in its callbacks, so the refresh header stops
        // before the data arrives.
        bind.xRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // There is no paging: every load-more only marks the list as having no more items.
        bind.xRecyclerView.setNoMore(true);
    }
}
