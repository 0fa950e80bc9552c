/*
 * Loads the exam's group goods list from the server into data, the list behind the recycler view,
 * and restores each paid item's selection from a list saved per phone number in SpManager. After
 * every successful load it records where each goods type first appears, scrolls the host
 * TabHotClass to one type's section when the static shoudToPos flag is set, and posts a summary of
 * the selected items over EventBus. A selection leads to a combined-price request whose answer is
 * posted as event 20002; no selection posts event 20001. Tapping an item opens a course, VIP or
 * service screen by its type. getAdapter must run before a load succeeds, because the load
 * callback calls adapter.notifyDataSetChanged directly.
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
import com.prisatix.smallcollege.databinding.HotClassBinding;
import com.prisatix.smallcollege.home.model.GroupGoods;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.study.request.CourseListRequest;
import com.prisatix.smallcollege.study.request.PackagePriceRequest;
import com.prisatix.smallcollege.study.adapter.TabHotClassNewAdapter;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;
import com.prisatix.smallcollege.study.view.activity.VipTopicActivity;
import com.prisatix.smallcollege.study.view.fragment.tabStudyFragment.TabHotClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the item click listener of the adapter and as the refresh and load-more listener of
 * the XRecyclerView; both list gestures end in getHotClassListData.
 */
public class TabHotClassVModel extends BaseVModel<HotClassBinding> implements CommnBindRecycleAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private TabHotClassNewAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * First index in data of each type: slot 0 is COURSE, 1 is VIP, 2 is SERVER. A slot is
     * meaningful only when the matching hasInit entry is true, since 0 is also a real index.
     */
    private int[] firstPos = new int[]{0, 0, 0};
    boolean[] hasInit = new boolean[]{false, false, false};
    /**
     * A TypeToken keeps the generic element type that erasure would drop; the same Type serves
     * both the Gson parse and the SpManager read.
     */
    private Type type = new TypeToken<List<GroupGoods>>() {
    }.getType();
    /**
     * Replaced in place by clear and addAll, so the adapter built on this reference sees each new
     * load.
     */
    public List<GroupGoods> data = new ArrayList<>();
    public int currPage = 0;
    private int size = 100;
    /**
     * Static, so one value is shared by every instance; while true, a finished load scrolls to the
     * section named by posType.
     */
    public static boolean shoudToPos = false;
    /**
     * Expected to be COURSE, VIP or SERVER; any other value, null included, leaves hasItem false
     * in doScroll, so no scroll happens.
     */
    public String posType;

    public TabHotClass tabHotClass;

    /**
     * The adapter is built once over data, while the listener is set again on every call.
     */
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabHotClassNewAdapter(mContext, R.layout.tab_hotclass_item, data);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String flag) {
        // Without a network nothing is opened for any flag; only the "detail" flag leads to an
        // action.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            return;
        }
        if (TextUtils.equals(flag, "detail")) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showShort(R.string.noNet);
                return;
            }
            Intent intent = new Intent();
            GroupGoods mGroupGoods = data.get(position);
            // The goods type selects the target screen and the extras it reads.
            if (TextUtils.equals(data.get(position).getGroupGoodsType(), "COURSE")) {
                intent.setClass(mContext, HotClassActivity.class);
                intent.putExtra("teacherName", mGroupGoods.getTeacher());
                intent.putExtra("productName", mGroupGoods.getGroupGoodsName());
                intent.putExtra("productCode", mGroupGoods.getGroupGoodsCode());
                intent.putExtra("sourceDataBase", mGroupGoods.getSourceDataBase());
                intent.putExtra("payStatus", mGroupGoods.getPayStatus());
                intent.putExtra("groupGoodsType", mGroupGoods.getGroupGoodsType());
                // The original price is multiplied by 0.01 before two-decimal formatting, so 12345
                // becomes 123.45.
                intent.putExtra("originalPrice", NumberFormatUtil.twoDecimal(mGroupGoods.getOriginalPrice() * 0.01));
                intent.putExtra("from", "TabHotClassVModel");
            } else if (TextUtils.equals(data.get(position).getGroupGoodsType(), "VIP")) {
                intent.setClass(mContext, VipTopicActivity.class);
                intent.putExtra("paperName", mGroupGoods.getGroupGoodsName());
                intent.putExtra("groupGoodsCode", mGroupGoods.getGroupGoodsCode());
                intent.putExtra("groupGoodsType", mGroupGoods.getGroupGoodsType());
            } else if (TextUtils.equals(data.get(position).getGroupGoodsType(), "SERVER")) {
                intent.setClass(mContext, CommonWebView.class);
                intent.putExtra("webViewTitle", "服务详情");
                // The query string carries the saved token, the current exam id and the tapped
                // item's code as serverCode.
                intent.putExtra("webViewUrl", AppUrls.servicesSharingUrl + "?agencyCode=6101001002&token=" + SpManager.getLString("token") + "&examCode=" + AppConfig.IndustryInfo.findExamId + "&serverCode=" + mGroupGoods.getGroupGoodsCode());
            }
            updataFragmnetView.startActivity(intent, false);

            doCount("mall_movie_info");

            // Only items whose price is exactly 0.0 report a study click.
            if (0.0 ==  mGroupGoods.getGroupGoodsPrice()){
                studyClickCount(mGroupGoods.getSequenceNbr());
            }
        }
    }

    /**
     * 刷听课数量
     */
    public void studyClickCount(String sequenceNbr){
        // Sends a PUT with the item's sequence number appended to the path; both callbacks are
        // empty, so the outcome is not shown to the user.
        HttpRequest httpRequest  = new HttpRequest();
        httpRequest.setPath("/v1/mall/MallGroupGoods/studyNum/" + sequenceNbr);
        httpRequest.setRequestMethod("PUT");
        httpRequest.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void getHotClassListData() {
        // The no-network layout appears only when there is no network and the adapter exists with
        // no items; otherwise, even offline, the request is still sent.
        if (!NetworkUtils.isNetworkAvailable(mContext) && adapter != null && adapter.getItemCount() == 0) {
            bind.noNetworkLayoutBinding.container.setVisibility(View.VISIBLE);
            bind.emptyLayoutBinding.emptyView.setVisibility(View.GONE);
            bind.xRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            bind.noNetworkLayoutBinding.container.setVisibility(View.GONE);
        }

        // The query holds the current exam id and the saved user id.
        CourseListRequest mCourseListRequest = new CourseListRequest();
        mCourseListRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
        mCourseListRequest.setUserId(SpManager.getLString("userId"));

        HttpRequest mHttpRequest = new HttpRequest();
        mHttpRequest.setRequestMethod("GET");
        mHttpRequest.setPath("/v1/mall/MallGroupGoods/groupCoods/");
        mHttpRequest.setBsrqBean(mCourseListRequest);

        RxRetrofitClient.getClient().execute(mHttpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // The saved selection list is keyed by "listVedioData" followed by the saved phone
                // number.
                List<GroupGoods> listData = SpManager.getListData("listVedioData" + SpManager.getLString("phone"), type);
                // The result is turned into a string before parsing; a null result becomes the
                // text "null", which Gson parses to null, so an empty list is used.
                List<GroupGoods> data1 = gson.fromJson(apiResponse.getResult() + "", type);
                if (data1 == null) {
                    data1 = new ArrayList<>();
                }
                // Reset before scanning so positions from an earlier load cannot survive into this
                // one.
                firstPos = new int[]{0, 0, 0};
                hasInit = new boolean[]{false, false, false};
                // For types [VIP, COURSE, COURSE, SERVER] the scan gives firstPos {1, 0, 3} with
                // all three hasInit flags true. Appending "" turns a null type into "null", which
                // matches none of the three.
                for (int i = 0; i < data1.size(); i++) {
                    if (TextUtils.equals("COURSE", data1.get(i).getGroupGoodsType() + "") && !hasInit[0]) {
                        firstPos[0] = i;
                        hasInit[0] = true;
                    } else if (TextUtils.equals("VIP", data1.get(i).getGroupGoodsType() + "") && !hasInit[1]) {
                        firstPos[1] = i;
                        hasInit[1] = true;
                    } else if (TextUtils.equals("SERVER", data1.get(i).getGroupGoodsType() + "") && !hasInit[2]) {
                        firstPos[2] = i;
                        hasInit[2] = true;
                    }
                    // Matching is by goods code, and a saved selection is copied only to items
                    // with payStatus 1; if several saved entries share a code, the last one wins.
                    for (int j = 0; j < listData.size(); j++) {
                        if (TextUtils.equals(data1.get(i).getGroupGoodsCode(), listData.get(j).getGroupGoodsCode())) {
                            if (data1.get(i).getPayStatus() == 1) {
                                data1.get(i).setSelect(listData.get(j).isSelect());
                            }
                        }
                    }
                }
                data.clear();
                data.addAll(data1);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                // Scrolling runs only after data, firstPos and hasInit hold the new load.
                if (shoudToPos) {
                    doScroll(false);
                }
                // The selection summary is rebuilt after each successful load.
                notifySelectionChanged();
            }

            @Override
            public void onError(int code, String msg) {

                // On failure the previous items stay in data; only the empty-view visibility is
                // refreshed.
                updateEmptyView();
            }
        });
    }

    /**
     * Does nothing unless shoudToPos is already true; the argument is then stored into shoudToPos,
     * so passing false makes the request one-shot. With empty data the host is sent to -9999
     * instead.
     */
    public void doScroll(boolean isshoduToPos) {
        if (shoudToPos) {
            shoudToPos = isshoduToPos;
            if (data != null && data.size() != 0) {
                int pos = 0;
                boolean hasItem = false;
                // When the wanted type never appeared in the last load, a type-specific toast is
                // shown and no scroll happens.
                if (TextUtils.equals("COURSE", posType)) {
                    pos = firstPos[0];
                    hasItem = hasInit[0];
                    if (!hasItem) {
                        ToastUtil.showShort(R.string.emptyVideo);
                        return;
                    }
                } else if (TextUtils.equals("VIP", posType)) {
                    pos = firstPos[1];
                    hasItem = hasInit[1];
                    if (!hasItem) {
                        ToastUtil.showShort(R.string.emptyYt);
                        return;
                    }
                } else if (TextUtils.equals("SERVER", posType)) {
                    pos = firstPos[2];
                    hasItem = hasInit[2];
                    if (!hasItem) {
                        ToastUtil.showShort(R.string.emptyServer);
                        return;
                    }
                }
                // getChildAt uses the index among attached child views, not the adapter position:
                // the list's refresh header is child 0, so the item at pos is child pos + 1. Only the
                // visible rows can be found this way.
                final View childView;
                if (hasItem) {
                    childView = bind.xRecyclerView.getChildAt(pos + 1);
                    if (childView != null) {
                        // The row's top offset is handed to the host's class adapter, which
                        // performs the scroll.
                        tabHotClass.getClassAdapter().scrollTo(bind.xRecyclerView.getChildAt(pos + 1).getTop());
                    } else {
                        final int position = pos + 1;
                        // the child may not be laid out yet, so look it up again after layout
                        bind.xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                View child = bind.xRecyclerView.getChildAt(position);
                                if (child != null) {
                                    tabHotClass.getClassAdapter().scrollTo(child.getTop());
                                }
                            }
                        });
                    }
                }
            } else {
                // Data is empty here, and -9999 is passed as the scroll offset.
                tabHotClass.getClassAdapter().scrollTo(-9999);
            }
        }
    }

    private void updateEmptyView() {
        // Exactly one of the list and the empty view is visible, depending on whether data has
        // items.
        bind.xRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayoutBinding.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayoutBinding.emptyText.setText(mContext.getResources().getString(R.string.empty_tk_zjkc));
    }

    private void notifySelectionChanged() {
        // Codes and names are joined with commas. For selected items with codes A and B the ids
        // become "A,B," and keep the trailing comma, names lose theirs, cartNum is 2 and
        // productType becomes GROUP.
        String mCartIds = "";
        String mCartNames = "";
        String productType = "";
        int cartNum = 0;
        boolean hasSelect = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                // Sets each selected item's flag to the value it already holds.
                data.get(i).setSelect(data.get(i).isSelect());
                mCartIds += (data.get(i).getGroupGoodsCode() + ",");
                mCartNames += (data.get(i).getGroupGoodsName() + ",");
                // With one selection this is that item's own type; with more, it is replaced by
                // GROUP below.
                productType = data.get(i).getGroupGoodsType();
                hasSelect = true;
                cartNum++;
            }
        }
        if (mCartNames.length() > 0)
            mCartNames = mCartNames.substring(0, mCartNames.length() - 1);
        if (cartNum > 1)
            productType = "GROUP";
        if (hasSelect) {
            requestPackagePrice(mCartIds, mCartNames, cartNum, productType);
        } else {
            EventModel mEventModel = new EventModel();
            mEventModel.eventType = 20001;
            org.greenrobot.eventbus.EventBus.getDefault().post(mEventModel);
        }
    }

    private void requestPackagePrice(String mCartIds, String mCartNames, int cartNum, final String productType) {
        // Final copies let the anonymous callback read the arguments.
        final String mCartIds1 = mCartIds;
        final int cartNum1 = cartNum;
        final String mCartNames1 = mCartNames;
        PackagePriceRequest mPackagePriceRequest = new PackagePriceRequest();
        mPackagePriceRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
        // The group type is fixed to COURSE whatever the selected types, and the product codes are
        // sent with their trailing comma.
        mPackagePriceRequest.setGroupType("COURSE");
        mPackagePriceRequest.setProductCode(mCartIds);

        HttpRequest mHttpRequest = new HttpRequest();
        mHttpRequest.setRequestMethod("GET");
        mHttpRequest.setPath("/v1/mall/CombinedPrice/packagePrice/");
        mHttpRequest.setBsrqBean(mPackagePriceRequest);
        RxRetrofitClient.getClient().execute(mHttpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                try {
                    // optString returns an empty string for a missing key, so a reply without
                    // groupPrice or originalPrice still posts an event.
                    JSONObject jsonObject = new JSONObject(apiResponse.getResult() + "");

                    EventModel mEventModel = new EventModel();
                    mEventModel.eventType = 20002;
                    Map<String, String> map = new HashMap<>();
                    map.put("cartPrice", jsonObject.optString("groupPrice"));
                    map.put("oldCartPrice", jsonObject.optString("originalPrice"));
                    map.put("cartNum", cartNum1 + "");
                    map.put("cartIds", mCartIds1);
                    map.put("productType", productType);
                    map.put("cartNames", mCartNames1);
                    // Event 20002 carries the combined and original prices, the count, the ids,
                    // the names and the product type.
                    mEventModel.eventData = map;
                    org.greenrobot.eventbus.EventBus.getDefault().post(mEventModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a reply that is not a JSON object gets here; the user is asked to
                    // recombine.
                    ToastUtil.showShort("组合失败，请重新组合");
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Without a network the refresh indicator is stopped so it does not keep spinning.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.xRecyclerView.refreshComplete();
            return;
        }
        // The page counter is reset, then the full list is loaded again.
        currPage = 0;
        getHotClassListData();
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            // Without a network the list is told there may still be more, so load-more stays
            // available.
            bind.xRecyclerView.setNoMore(false);
            return;
        }
        // Counts the page, then reloads the list, whose result replaces data.
        currPage++;
        getHotClassListData();
    }

    /**
     * Sets only the list's visibility from data; the empty view is not changed here.
     */
    public void setEmptyLyout()
    {
        bind.xRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);

    }
}
