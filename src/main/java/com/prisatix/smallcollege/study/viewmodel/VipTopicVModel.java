/*
 * Loads the VIP paper list for a group goods code and type into a list that is shared with a
 * lazily created adapter. It switches between the no-network overlay, the list and the empty view
 * depending on connectivity and the result.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.VipTopicLayoutBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.study.adapter.VipTopicAdapter;
import com.prisatix.smallcollege.study.request.GroupOrderRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class VipTopicVModel extends BaseVModel<VipTopicLayoutBinding> {
    /**
     * Set by the caller before getPaperInfoList; both go into the request.
     */
    public String groupGoodsCode;
    public String groupGoodsType;

    private VipTopicAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<DayPracticePaper> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<DayPracticePaper>>() {
    }.getType();

    /**
     * onResult notifies this adapter directly, so getAdapter must have run before a non-empty
     * response arrives.
     */
    public VipTopicAdapter getAdapter() {
        if (adapter == null) {
            adapter = new VipTopicAdapter(mContext, R.layout.item_year_topic_layout, list);
        }
        return adapter;
    }


    public void getPaperInfoList() {
        // When offline, no request is made and the list is hidden under the no-network overlay.
        if(!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.recycleView.setVisibility(View.GONE);
        }else {
            bind.noNetworkLayout.container.setVisibility(View.GONE);
            GroupOrderRequest orderRequest = new GroupOrderRequest();
            orderRequest.setGroupGoodsCode(groupGoodsCode);
            orderRequest.setGroupGoodsType(groupGoodsType);
            orderRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
            orderRequest.setUserId(SpManager.getLString("userId"));

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setPath("/v1/mall/MallVip/vipDetail");
            httpRequest.setRequestMethod("GET");
            httpRequest.setBsrqBean(orderRequest);

            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    // Clearing before parsing means a null or empty response also removes the
                    // previous papers.
                    list.clear();
                    List<DayPracticePaper> dayPracticePapers = gson.fromJson("" + response.getResult(), type);
                    if (dayPracticePapers != null && dayPracticePapers.size() > 0) {
                        list.addAll(dayPracticePapers);
                        adapter.notifyDataSetChanged();
                    }
                    // Runs after success, and after errors too, so the views always match the
                    // list's current size.
                    setEmptyLayout();
                }

                @Override
                public void onError(int code, String msg) {
                    setEmptyLayout();
                }
            });
        }
    }

    public void setEmptyLayout() {
        // The list shows only when it has items, and the empty view shows exactly when it does
        // not. For example, zero papers shows the VIP empty image and text.
        bind.recycleView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyView.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.emptyText.setText(R.string.empty_tk_vip);
        bind.emptyLayout.emptyImage.setImageResource(R.mipmap.vip_empty_page);
    }
}
