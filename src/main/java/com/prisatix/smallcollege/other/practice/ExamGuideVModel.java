/*
 * Drives a two-level exam guide screen: a horizontal row of category tabs, a vertical list of
 * entries, and a web view that shows the selected entry. getHorData fetches the categories,
 * selects the first one and calls loadVerticalData for it. That call fetches the entries, selects
 * the first visible one and hands off to loadUrl to show its page. Tab clicks and entry clicks
 * repeat the same steps from the clicked row. getHorAdapter and getListAdapter must be called
 * before any response arrives, since the callbacks notify horAdapter and verAdapter directly.
 */
package com.prisatix.smallcollege.other.practice;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.request.SmallClassRequest;
import com.prisatix.smallcollege.databinding.ActivityFindGuideBinding;
import com.prisatix.smallcollege.home.model.ExamGuideCategory;
import com.prisatix.smallcollege.home.model.ExamGuideInfoResult;
import com.prisatix.smallcollege.home.model.ItemModel;
import com.prisatix.smallcollege.other.adapter.PlaceholderAdapter;
import com.prisatix.smallcollege.other.adapter.TypeTabAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.app.AppUrls;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * Acts as the click listener for the category tabs; the entry list uses the separate
 * onItemClickListener field instead.
 */
public class ExamGuideVModel extends BaseVModel<ActivityFindGuideBinding> implements AdapterView.OnItemClickListener {


    /**
     * Backing list of horAdapter; it is cleared and refilled in place, so the adapter always holds
     * the same reference.
     */
    private List<ExamGuideCategory> horListData = new ArrayList<>();
    private TypeTabAdapter horAdapter;

    /**
     * Backing list of verAdapter, refilled in place in the same way.
     */
    private List<ItemModel> verticalData = new ArrayList<>();
    private PlaceholderAdapter verAdapter;
    private int currZj = 0;
    private Gson gson = new GsonBuilder().create();
    private Type horType = new TypeToken<List<ExamGuideCategory>>() {
    }.getType();

    private Type verType = new TypeToken<ExamGuideInfoResult>() {
    }.getType();
    /**
     * infomationId and currVerName are the two path segments loadUrl builds the page address from;
     * currHorId is the category sent by loadVerticalData.
     */
    private String infomationId = "";
    private String currHorId = "";
    private String currVerName = "";

    private String examGuideId;

    /**
     * Marks only the clicked tab as selected, makes its sequence number the current category and
     * reloads the entries for it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currZj = position;
        for (int i = 0; i < horListData.size(); i++) {
            horListData.get(i).setSelect(i == position);
        }
        currHorId = horListData.get(position).getSequenceNbr();
        loadVerticalData();
        horAdapter.notifyDataSetChanged();
    }

    /**
     * Created lazily on the first call and reused afterwards, bound to horListData.
     */
    public TypeTabAdapter getHorAdapter() {
        if (horAdapter == null) {
            horAdapter = new TypeTabAdapter(mContext, R.layout.activity_guide_hor_list_item, horListData);
        }
        return horAdapter;
    }

    public ListAdapter getListAdapter() {
        if (verAdapter == null) {
            verAdapter = new PlaceholderAdapter(mContext, R.layout.activity_guide_ver_list_item, verticalData);
        }
        return verAdapter;
    }


    /**
     * examGuideId is sent as the parent id of the categories to fetch.
     */
    public void getHorData(String examGuideId) {
        this.examGuideId = examGuideId;
        SmallClassRequest smallClassRequest = new SmallClassRequest();
        smallClassRequest.setParentId(examGuideId);
        HttpRequest apiRequest = new HttpRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/news/NewsStaticClass/selassyg");
        apiRequest.setBsrqBean(smallClassRequest);
        RxRetrofitClient.getClient().execute(apiRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                // Concatenating with "" turns the result into a String; a null result becomes the
                // text "null", which Gson parses to null, and that case is handled below.
                List<ExamGuideCategory> datas = gson.fromJson(result.getResult() + "", horType);
                horListData.clear();
                if (datas != null) {
                    // With at least one category, the first is pre-selected and its entries
                    // requested; an empty list makes no entry request, so the entry list keeps its
                    // previous rows.
                    if (datas.size() > 0) {
                        datas.get(0).setSelect(true);
                        currHorId = datas.get(0).getSequenceNbr();
                        loadVerticalData();
                    }
                    horListData.addAll(datas);
                }
                horAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * The request carries the globally stored exam id and currHorId, so currHorId must be set
     * before this is called.
     */
    private void loadVerticalData() {
        SmallClassRequest smallClassRequest = new SmallClassRequest();
        smallClassRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
        smallClassRequest.setSmallClassNbr(currHorId);
        HttpRequest apiRequest = new HttpRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/news/NewsStaticInfo/slte");
        apiRequest.setBsrqBean(smallClassRequest);
        RxRetrofitClient.getClient().execute(apiRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                verticalData.clear();
                try {
                    ExamGuideInfoResult datas = gson.fromJson(result.getResult() + "", verType);
                    // All four checks must pass for any entry to be kept; otherwise verticalData
                    // stays empty and the empty state below follows.
                    if (datas != null && !TextUtils.isEmpty(datas.getSequenceNbr()) && datas.getInfomation() != null && datas.getInfomation().getMessageList() != null) {
                        infomationId = datas.getInfomationId();
                        List<ItemModel> list = datas.getInfomation().getMessageList();
                        List<ItemModel> mylist = new ArrayList<>();
                        // Items whose status is true are left out of the list, but every item,
                        // kept or not, gets the response's infomation id; for example, statuses
                        // false, true, false yield two rows.
                        for (ItemModel itemModel : list) {
                            if (!itemModel.isStatus()) {
                                mylist.add(itemModel);
                            }
                            itemModel.setInfomationId(datas.getInfomationId());
                        }
                        // The first kept entry becomes the selection, its name becomes currVerName
                        // and the list scrolls back to the top.
                        if (mylist.size() > 0) {
                            mylist.get(0).setSelect(true);
                            currVerName = mylist.get(0).getUeName();
                            bind.listView.setSelection(0);
                        }
                        verticalData.addAll(mylist);
                    }
                    // Any rows: show the first entry's page. No rows: hide the list and show the
                    // fallback news page.
                    if (verticalData.size() > 0) {
                        infomationId = verticalData.get(0).getInfomationId();
                        loadUrl(false);
                    } else {
                        loadUrl(true);
                        bind.webView.loadData("", "", "");
                    }
                } catch (Exception ex) {
                    // Any exception while parsing or checking, such as malformed JSON, falls back
                    // to the empty state; the adapter is still notified afterwards.
                    loadUrl(true);
                }
                verAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // An error only switches to the empty state; verticalData and the adapter keep
                // their previous contents.
                loadUrl(true);
            }
        });
    }

    /**
     * When empty is true the list is hidden. The web view work is posted to the web view's own
     * queue rather than run inline.
     */
    public void loadUrl(final boolean empty) {
        bind.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        bind.webView.post(new Runnable() {
            @Override
            public void run() {
                if (!empty) {
                    // Loading about:blank first clears the previous page before the new address
                    // loads.
                    bind.webView.loadUrl("about:blank");
                    // With infomationId "a1" and currVerName "b2", the address is staticViewUrl
                    // followed by "a1/b2/", the stored token and the fixed last segment.
                    bind.webView.loadUrl(AppUrls.staticViewUrl + infomationId + "/" + currVerName + "/"
                            + SpManager.getLString("token") + "/6101001002");
                    bind.webView.scrollTo(0, 0);
                    // the token is masked in the log
                    LogUtils.d("webUrl-------------->" + AppUrls.staticViewUrl + infomationId + "/" + currVerName + "/"
                            + "***" + "/6101001002");
                } else {
                    bind.webView.loadUrl("about:blank");
                    bind.webView.loadUrl(AppUrls.staticNewsUrl);
                    LogUtils.d("webUrl-------------->empty");
                }
            }
        });
    }

    /**
     * Entry list click: marks only the clicked row as selected, takes its name and infomation id,
     * and reloads the page for it.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < verticalData.size(); i++) {
                verticalData.get(i).setSelect(i == position);
            }
            currVerName = verticalData.get(position).getUeName();
            infomationId = verticalData.get(position).getInfomationId();
            loadUrl(false);
            verAdapter.notifyDataSetChanged();
        }
    };


}
