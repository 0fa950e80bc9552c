/*
 * Loads one page of the user's collected news entries into a RecyclerView and opens a tapped entry
 * in a web view. getDtData sends paging values, the stored phone as login id, a news type and the
 * current exam code. It reads the records array from the response, replaces data, switches between
 * the list and the empty view, and reports the count through updataView. getAdapter must be called
 * before the response arrives, since the callback notifies adapter.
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
import com.prisatix.smallcollege.request.NewsListRequest;
import com.prisatix.smallcollege.databinding.MyConsultingBinding;
import com.prisatix.smallcollege.frame.model2.ConsultItem;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.other.adapter.MyConsultingAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MyConsultingVModel  extends BaseVModel<MyConsultingBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    /**
     * current and size are sent as-is by getDtData; by default the request asks for current 0 with
     * size 20.
     */
    public int current = 0;
    public int size = 20;
    private List<ConsultItem> data = new ArrayList<>();
    private MyConsultingAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type typeDt = new TypeToken<List<ConsultItem>>() {
    }.getType();

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            // getItemType returns the position, so every row gets its own view type, although
            // getLayoutRes maps all types to the same layout.
            adapter = new MyConsultingAdapter(mContext, data, new ItemLayoutProvider() {
                @Override
                public int getLayoutRes(int type) {
                    return R.layout.tab_find_content;
                }

                @Override
                public int getItemType(int position) {
                    return position;
                }
            });
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void getDtData(){
        NewsListRequest request = new NewsListRequest();
        request.setCurrent(this.current);
        request.setSize(this.size);
        request.setLoginId(SpManager.getLString("phone"));
        request.setNewsType("DYNAMIC");
        request.setExamCode(AppConfig.IndustryInfo.findExamId);

        HttpRequest mapRequest = new HttpRequest();
        mapRequest.setRequestMethod("GET");
        mapRequest.setPath("/v1/news/NewsUserCollect/forPage");
        mapRequest.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(mapRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                // data is cleared on each response, so a later request replaces the list rather
                // than extending it.
                data.clear();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result.getResult() + "");
                    // Only the records field of the response object is parsed into items.
                    List<ConsultItem> list = gson.fromJson(jsonObject.optString("records"), typeDt);
                    if (list != null) {
                        if (list.size() > 0) {
                            data.addAll(list);
                        }
                    }
                    setEmptyLayout();
                } catch (JSONException e) {
                    // On a JSONException, setEmptyLayout is skipped, but the adapter is still
                    // notified and the count is still reported.
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                updataView.updateData("", data.size());

            }

            @Override
            public void onError(int code, String msg) {
                // On error only the visibility switch runs; data and the adapter keep their
                // previous contents.
                setEmptyLayout();
            }
        });
    }

    /**
     * p is treated as one-based: p 1 opens data[0]. isCollect is true only when the collect field
     * is exactly "Y".
     */
    @Override
    public void onClick(View v, int p, String action) {
        Intent intent = new Intent(mContext, CommonWebView.class);
        intent.putExtra("webViewUrl", data.get(p - 1).getInfoUrl());
        intent.putExtra("webViewTitle", data.get(p - 1).getInfoTitle());
        intent.putExtra("newsId", data.get(p - 1).getSequenceNbr());
        intent.putExtra("canCollect", true);
        intent.putExtra("isCollect", TextUtils.equals(data.get(p - 1).getCollect(), "Y"));
        updataView.startActivity(intent, false);
    }

    /**
     * Empty data hides the list and shows the empty view; the emptyInfo text is set on every call
     * either way.
     */
    public void setEmptyLayout(){
        bind.recyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyText.setText(R.string.emptyInfo);
    }
}
