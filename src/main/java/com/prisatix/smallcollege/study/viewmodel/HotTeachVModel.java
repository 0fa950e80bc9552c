/*
 * Loads a list of teaching items for the current exam from the mall supplementary endpoint, shows
 * them through a lazily built adapter, and opens a detail screen when an item's "detail" tag is
 * clicked. getAdapter must run before getHotTeach's response arrives, because both callbacks
 * notify the adapter field without a null check. Each response clears and refills the same data
 * list object rather than replacing it, and updateEmptyView then toggles the empty view by that
 * list's size.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabHotTeachBinding;
import com.prisatix.smallcollege.other.view.activity.HotTeachingActivity;
import com.prisatix.smallcollege.study.adapter.TabHotTeachAdapter;
import com.prisatix.smallcollege.study.order.TeachItem;
import com.prisatix.smallcollege.study.request.CourseListRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig.IndustryInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class HotTeachVModel extends BaseVModel<TabHotTeachBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private TabHotTeachAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<TeachItem>>() {
    }.getType();
    public List<TeachItem> data = new ArrayList<>();

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabHotTeachAdapter(mContext, R.layout.tab_hotclass_item, data);
        }
        // The listener is attached on every call, not only when the adapter is first built.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, int position, String tag) {
        if (TextUtils.equals(tag, "detail")) {
            Intent intent = new Intent(mContext, HotTeachingActivity.class);
            // The click position is treated as one past the data index, so position 1 opens
            // data[0].
            TeachItem detailBean = data.get(position - 1);
            intent.putExtra("teacherName", detailBean.getTeacher());
            intent.putExtra("productName", detailBean.getSuppName());
            intent.putExtra("productCode", detailBean.getSuppCode());
            intent.putExtra("sourceDataBase", detailBean.getSourceDataBase());
            // originalPrice is multiplied by 0.01 before NumberFormatUtil.twoDecimal formats it,
            // so a stored 12345 becomes 123.45.
            intent.putExtra("originalPrice", NumberFormatUtil.twoDecimal(detailBean.getOriginalPrice() * 0.01));
            updataFragmnetView.startActivity(intent, false);
            doCount("mall_book_info");
        }

    }

    public void getHotTeach() {
        CourseListRequest courseListRequest = new CourseListRequest();
        courseListRequest.setExamCode(IndustryInfo.findExamId);
        HttpRequest bsrq = new HttpRequest();
        bsrq.setRequestMethod("GET");
        bsrq.setPath("/v1/mall/supplementary/getSuppInfo");
        bsrq.setBsrqBean(courseListRequest);
        RxRetrofitClient.getClient().execute(bsrq, null, new BaseLoadingView(mContext, false) {

            @Override
            public void onResult(ApiResponse bean) {
                data.clear();
                // Concatenating with an empty string turns the result into text; a null result
                // becomes "null", which Gson reads as null, and the next check replaces that with
                // an empty list.
                List<TeachItem> list = gson.fromJson("" + bean.getResult(), type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                data.addAll(list);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                // A failed request empties the list, so the empty view is shown instead of the
                // previous items.
                data.clear();
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        // The message text is set only when the list is empty; when items exist the view is hidden
        // and its text is left unchanged.
        bind.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        if (data.size() == 0) {
            bind.emptyText.setText(R.string.empty_tk_zjjf);
        }
    }

}
