/*
 * Backs the recorded-course tab. It loads pages of records from the server into the shared `data`
 * list that the adapter shows, and switches between the list, empty and no-network views. After
 * each page arrives, selection flags saved locally per phone number are put back onto paid
 * records. The selected records then either start a price request whose result is posted on
 * EventBus, or trigger a cleared-selection event. onRefresh and onLoadMore drive paging through
 * currPage, and getAdapter must have run before a response arrives because the result handler
 * calls the adapter directly.
 */
package com.prisatix.smallcollege.live.hot;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabHotRecordedBinding;
import com.prisatix.smallcollege.live.adapter.TabHotRecordedAdapter;
import com.prisatix.smallcollege.live.bean.LiveRecord;
import com.prisatix.smallcollege.live.view.activity.LiveRecordedDetailActivity;
import com.prisatix.smallcollege.study.request.CourseListRequest;
import com.prisatix.smallcollege.study.request.PackagePriceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener handed to the adapter and as the refresh/load-more listener of
 * the XRecyclerView.
 */
public class HotRecordedViewModel extends BaseVModel<TabHotRecordedBinding> implements CommnBindRecycleAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private TabHotRecordedAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * One Gson target type, used both to parse server records and to read the locally saved
     * selection list.
     */
    private Type type = new TypeToken<List<LiveRecord>>() {
    }.getType();
    /**
     * Handed to the adapter when it is built, so every change is made in place and followed by
     * notifyDataSetChanged rather than by assigning a new list.
     */
    public List<LiveRecord> data = new ArrayList<>();
    /**
     * currPage is zero-based: page 0 replaces the contents of data, and any higher page appends to
     * it; size asks the server for 100 records per page.
     */
    public int currPage, size = 100;

    public RecyclerView.Adapter getAdapter() {
        // The adapter is built only once, over data, while the click listener is set again on
        // every call, so calling this repeatedly is harmless.
        if (adapter == null) {
            adapter = new TabHotRecordedAdapter(mContext, R.layout.tab_hotrecorded_item, data);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, int postion, String type) {
        if (TextUtils.equals("itemClick", type)) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showShort(R.string.noNet);
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, LiveRecordedDetailActivity.class);
                // The id, pay status and fee of the tapped record travel to the detail screen as
                // extras.
                intent.putExtra("sequenceNBR", data.get(postion).getSequenceNbr());
                intent.putExtra("payStatus", data.get(postion).getPayStatus());
                intent.putExtra("recordFee", data.get(postion).getRecordFee());
                updataFragmnetView.startActivity(intent, false);
                //点播量加一
                if (data.get(postion).getRecordFee() == 0) {
                    recoredClickCount(data.get(postion).getSequenceNbr());
                }

            }
        }
    }

    /**
     * 点播量加一
     */
    public void recoredClickCount(String sequenceNbr) {
        HttpRequest request = new HttpRequest();
        // The record id goes in the path of a PUT request; both callbacks are empty, so the
        // outcome changes nothing locally.
        request.setPath("/v1/mall/MallRecordStream/recordSalesvolume/" + sequenceNbr);
        request.setRequestMethod("PUT");
        request.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onResult(ApiResponse mApiRes) {

            }
        });
    }

    public void getHotRecordedList() {
        // The no-network view replaces the list only when the adapter exists and is empty; when
        // items are already shown, or the adapter is null, the request is still sent and a failure
        // goes through onError.
        if (!NetworkUtils.isNetworkAvailable(mContext) && (adapter != null && adapter.getItemCount() == 0)) {
            bind.noNetLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            bind.recyclerView.setVisibility(View.GONE);
            return;
        }
        bind.noNetLayout.container.setVisibility(View.GONE);
        // The query is filtered by the current exam, subject and saved user id, and asks for page
        // currPage of size records.
        final CourseListRequest mCourseListRequest = new CourseListRequest();
        mCourseListRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
        mCourseListRequest.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        mCourseListRequest.setUserId(SpManager.getLString("userId"));
        mCourseListRequest.setCurrent(currPage);
        mCourseListRequest.setSize(size);

        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallRecordStream/recordPage");
        request.setBsrqBean(mCourseListRequest);

        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onError(int errorCode, String msg) {
                // A failed first page only ends the refresh spinner, while a failed later page
                // calls setNoMore(false) so more can still be loaded; either way the empty view
                // then reflects whatever data already holds.
                if (currPage == 0) {
                    bind.recyclerView.refreshComplete();
                } else {
                    bind.recyclerView.setNoMore(false);
                }
                updateEmptyState();
            }

            @Override
            public void onResult(final ApiResponse mApiRes) {
                // Posting to the RecyclerView's queue makes the list and view changes run on the
                // UI thread.
                bind.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        //请求完毕关闭下滑刷新
                        try {
                            JSONObject js = new JSONObject(mApiRes.getResult() + "");
                            // Every `"",` and then every remaining `""` is stripped from the
                            // records JSON text before Gson parses it into LiveRecord objects.
                            String da = js.optString("records").replace("\"\",", "").replace("\"\"", "");
                            //                    得到数据列表
                            List<LiveRecord> list = gson.fromJson(da, type);

                            // Page 0 clears data and ends the refresh; a later page appends, and
                            // an empty page marks the list as having no more items.
                            if (currPage == 0) {
                                data.clear();
                                bind.recyclerView.refreshComplete();
                                if (list != null && list.size() > 0) {
                                    data.addAll(list);
                                }
                            } else {
                                data.addAll(list);
                                bind.recyclerView.setNoMore(list.size() == 0);
                            }

                            //恢复本地保存的已购录播选中状态
                            List<LiveRecord> ld = SpManager.getListData("listRecordedData" + SpManager.getLString("phone"), type);
                            // Saved flags are copied only onto records of this page whose id
                            // matches and whose payStatus is 1; these are the same objects just
                            // added to data, so data sees the restored flags.
                            if (ld != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < ld.size(); j++) {
                                        if (TextUtils.equals(list.get(i).getSequenceNbr(), ld.get(j).getSequenceNbr()) && list.get(i).getPayStatus() == 1) {
                                            list.get(i).setSelect(ld.get(j).isSelect());
                                        }
                                    }
                                }
                            }

                            // Runs after the flags are restored so that the price covers them, and
                            // it scans all of data, not just this page.
                            submitSelectedRecords();
                            adapter.notifyDataSetChanged();

                            updateEmptyState();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * 更新录播列表的显示状态。
     */
    private void updateEmptyState() {
        // The list is visible only when data has items, and the empty view only when it has none;
        // the empty text is set every time.
        bind.recyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyText.setText(R.string.emptyRecorded);
    }

    /**
     * Example: if the records with ids A and B and names X and Y are selected, names becomes
     * "A,B," with its trailing comma, record becomes "X,Y" once trimmed, and num is 2.
     */
    private void submitSelectedRecords() {
        int num = 0;
        boolean isSelect = false;
        String names = "", record = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                num++;
                isSelect = true;
                names = names + data.get(i).getSequenceNbr() + ",";
                record = record + data.get(i).getRecordName() + ",";
            }
        }
        if (record.length() > 0) {
            record = record.substring(0, record.length() - 1);
        }
        // With nothing selected, an event of type 20011 with no data is posted instead of a price
        // request.
        if (isSelect) {
            requestRecordPrice(names, record, num);
        } else {
            EventModel mEventModel = new EventModel();
            mEventModel.eventType = 20011;
            EventBus.getDefault().post(mEventModel);
        }
    }

    /**
     * 获取录播的价格。
     */
    private void requestRecordPrice(final String names, final String record, final int num) {
        // The price query carries only the exam code; the comma-joined ids go in the path.
        PackagePriceRequest mPackagePriceRequest = new PackagePriceRequest();
        mPackagePriceRequest.setExamCode(AppConfig.IndustryInfo.findExamId);

        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallRecordStream/recordPrice/" + names);
        request.setBsrqBean(mPackagePriceRequest);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onResult(ApiResponse mApiRes) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(mApiRes.getResult() + "");
                    EventModel mEventModel = new EventModel();
                    Map<String, String> map = new HashMap<>();
                    // cartPrice is the response's recordFee (optString gives "" when it is
                    // absent); oldCartPrice is fixed at "0", and count, ids and names come from
                    // the selection.
                    map.put("cartPrice", jsonObject.optString("recordFee"));
                    map.put("oldCartPrice", "0");
                    map.put("cartNum", num + "");
                    map.put("cartIds", names);
                    map.put("cartNames", record);
                    mEventModel.eventType = 20010;
                    mEventModel.eventData = map;
                    EventBus.getDefault().post(mEventModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The toast covers only a JSON parse failure; onError is empty, so a network
                    // failure posts no event.
                    ToastUtil.showShort("组合失败，请重新组合");
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // When offline, the refresh stops its spinner and returns without resetting currPage or
        // requesting.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.recyclerView.refreshComplete();
            return;
        }
        currPage = 0;
        getHotRecordedList();
    }

    @Override
    public void onLoadMore() {
        // When offline, setNoMore(false) keeps load-more available and currPage is left unchanged.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.recyclerView.setNoMore(false);
            return;
        }
        // The page is advanced before the request, so getHotRecordedList appends the result
        // instead of replacing data.
        currPage++;
        getHotRecordedList();
    }
}
