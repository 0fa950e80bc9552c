/*
 * Lists the current user's paid products in a RecyclerView and opens a detail screen for a tapped
 * one. getHasListData requests products for the stored user id, the configured course category and
 * status 1. It replaces data with the result and shows an empty hint when nothing came back.
 * getAdapter must be called before the response arrives, since the callback notifies adapter.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.MyCourseBinding;
import com.prisatix.smallcollege.mine.request.OrderRequest;
import com.prisatix.smallcollege.other.adapter.MyHasClassAdapter;
import com.prisatix.smallcollege.study.order.CourseItem;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class MyCourseVModel extends BaseVModel<MyCourseBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private MyHasClassAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<CourseItem>>() {
    }.getType();

    /**
     * Public backing list of the adapter, replaced in place on each response.
     */
    public List<CourseItem> data = new ArrayList<>();

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new MyHasClassAdapter(mContext, R.layout.tab_mycourse_item, data);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    /**
     * Only the "detail" action does anything. p is one-based, so p 1 reads data[0]. The item's
     * fields, plus a fixed "from" value, go as extras to HotClassActivity, which is started
     * through updataFragmnetView.
     */
    @Override
    public void onClick(View v, int p, String action) {
        if (TextUtils.equals(action, "detail")) {
            Intent intent = new Intent(mContext, HotClassActivity.class);
            CourseItem item = data.get(p - 1);
            intent.putExtra("teacherName", item.getTeacher());
            intent.putExtra("productName", item.getProductName());
            intent.putExtra("productCode", item.getProductCode());
            intent.putExtra("productExam", item.getProductExam());
            intent.putExtra("sourceDataBase", item.getSourceDataBase());
            intent.putExtra("orderNo", item.getOrderNumber());
            intent.putExtra("from", "MyCourseTestVModel");
            updataFragmnetView.startActivity(intent, false);
        }
    }

    public void getHasListData() {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setUserId(SpManager.getLString("userId"));
        orderRequest.setCategory(AppConfig.CourseInfo.category);
        orderRequest.setStatus(1);
        HttpRequest apiRequest = new HttpRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/mall/ProductCustomer/userPayedProducts");
        apiRequest.setBsrqBean(orderRequest);
        RxRetrofitClient.getClient().execute(apiRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                // data is cleared before parsing, so a null parse result leaves the list empty and
                // shows the hint.
                data.clear();
                List<CourseItem> list = gson.fromJson(result.getResult() + "", type);
                if (list != null) {
                    data.addAll(list);
                }
                adapter.notifyDataSetChanged();
                showEmptyHint();
            }

            @Override
            public void onError(int code, String msg) {
                // On error, the previous rows are kept and the hint reflects whether any remain.
                showEmptyHint();
            }
        });
    }

    /**
     * Visibility is switched on every call, but the hint text is set only when the list is empty.
     */
    private void showEmptyHint() {
        bind.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        if (data.size() == 0) {
            bind.emptyText.setText("童鞋,你还没有购买任何课程,快去看看吧。");
        }

    }

}
