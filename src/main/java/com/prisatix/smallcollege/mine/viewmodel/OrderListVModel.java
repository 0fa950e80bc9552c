/*
 * Fetches the saved user's orders and shows them through a TabOrderAllAdapter, with a no-network
 * layout and an empty view as fallbacks. getAdapter builds the adapter over the public data list.
 * The response handler clears that list, refills it and notifies the adapter, so getAdapter must
 * have run before a result arrives.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.MyorderAllBinding;
import com.prisatix.smallcollege.mine.adapter.TabOrderAllAdapter;
import com.prisatix.smallcollege.mine.model.OrderBean;
import com.prisatix.smallcollege.mine.request.OrderRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class OrderListVModel extends BaseVModel<MyorderAllBinding> {

    /**
     * Created once and changed in place in this class; the adapter holds this same list.
     */
    public List<OrderBean> data = new ArrayList<>();
    private TabOrderAllAdapter adapter;

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabOrderAllAdapter(mContext, R.layout.tab_orderall_item, data);
        }
        return adapter;
    }

    /**
     * With no network only the no-network layout is shown, the empty view is hidden, and no
     * request is sent. The user id for the request comes from SpManager.
     */
    public void getOrderListData() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
        } else {
            bind.noNetLayout.container.setVisibility(View.GONE);

            OrderRequest orderRequest = new OrderRequest();
            orderRequest.setUserId(SpManager.getLString("userId"));

            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/mall/ProductCustomer/orderForGoods/");
            request.setBsrqBean(orderRequest);

            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    data.clear();
                    // The string form of the result is parsed as List<OrderBean>. A null parse
                    // leaves the cleared list empty, and the empty view then shows.
                    List<OrderBean> list = gson.fromJson(response.getResult() + "", type);
                    if (list != null)
                        data.addAll(list);
                    adapter.notifyDataSetChanged();
                    updateEmptyView();
                }

                @Override
                public void onError(int statusCode, String message) {
                    // On error the previous orders are kept, and only the empty view is refreshed.
                    updateEmptyView();
                }
            });
        }

    }

    /**
     * The empty text is set only when the list is empty. This method never changes the list view's
     * own visibility.
     */
    private void updateEmptyView() {
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        if (data.size() == 0) {
            bind.emptyLayout.emptyText.setText(R.string.emptyNoOrder);
        }
    }

    /**
     * Declared below the methods that use them, but instance fields are set up during
     * construction, before any callback can run.
     */
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<OrderBean>>() {
    }.getType();

}
