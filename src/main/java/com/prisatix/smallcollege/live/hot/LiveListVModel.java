/*
 * Drives the hot-live list. getLiveList fetches one page of sessions, then either replaces or
 * appends to the shared data list that the adapter shows. After each load, selections saved under
 * the user's phone are copied back onto matching items. submitSelectedLives then posts an EventBus
 * event: 20008 when nothing is selected, or 20009 with the price of the selection. Tapping an item
 * disables the tapped view, fetches the session's detail and opens LiveDetailActivity or
 * LiveNoDetailActivity depending on status, pay status and fee. Pull-to-refresh resets currPage
 * and load-more advances it, and both then reuse getLiveList.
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
import com.prisatix.smallcollege.databinding.TabHotLiveBinding;
import com.prisatix.smallcollege.live.request.LiveListRequest;
import com.prisatix.smallcollege.live.adapter.TabHotLiveAdapter;
import com.prisatix.smallcollege.live.bean.LiveInfo;
import com.prisatix.smallcollege.live.bean.LiveItem;
import com.prisatix.smallcollege.live.view.activity.LiveDetailActivity;
import com.prisatix.smallcollege.live.view.activity.LiveNoDetailActivity;
import com.prisatix.smallcollege.study.request.PackagePriceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.agency.AgencyInfo;
import library.app.AppConfig;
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
 * Description：热门直播列表
 */
public class LiveListVModel extends BaseVModel<TabHotLiveBinding> implements CommnBindRecycleAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private TabHotLiveAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<LiveItem>>() {}.getType();
    private Type typeLiveDetail = new TypeToken<LiveInfo>() {}.getType();

    /**
     * Shared with the adapter, so changes to it take effect on notifyDataSetChanged.
     */
    public List<LiveItem> data = new ArrayList<>();
    /**
     * A value of 0 means the next response replaces the list. Any higher value means it is
     * appended.
     */
    public int currPage = 0;
    private int size = 100 ;
    /**
     * Time of the last accepted tap. It starts at 0, so the first tap always passes.
     */
    long starTime = 0;
    /**
     * The item view disabled while its detail request runs. It is re-enabled on result, on error,
     * or when there is no network.
     */
    private View currItemView = null;

    public RecyclerView.Adapter getAdapter() {
        // The adapter is created lazily and once, bound to the same data list and with this object
        // as its click listener.
        if(adapter == null){
            adapter = new TabHotLiveAdapter(mContext,R.layout.tab_hotlive_item,data);
            adapter.setOnClickListener(this);
        }
        return adapter;
    }

    /**
     * 热门直播点击事件
     * @param v
     * @param position
     */
    @Override
    public void onClick(View v, int position,String viewId) {
        //时间内只能点击一次
        long endTime = System.currentTimeMillis();
        // Ignores taps within 2000 ms of the last accepted one. For example, a tap at 1500 ms
        // after the previous accepted tap is dropped.
        if(endTime - starTime <= 2 * 1000)
            return;
        starTime = endTime;

        // Only the "itemClick" view id starts the detail flow. Other ids only update the debounce
        // time.
        if(TextUtils.equals(viewId, "itemClick")){
            //热门直播item
            if(!NetworkUtils.isNetworkAvailable(mContext)){
                ToastUtil.showShort(R.string.noNet);
                return;
            }
            //item点击事件
            currItemView = v;
            currItemView.setEnabled(false);
            getLiveDetail(data.get(position).getSequenceNbr(),data.get(position).getPayStatus());
        }
    }

    /**
     * 热门直播列表
     */
    public void getLiveList() {
        // The no-network panel appears only when the adapter already exists and holds no items.
        // Otherwise the request is still attempted.
        if(!NetworkUtils.isNetworkAvailable(mContext) && adapter != null && adapter.getItemCount() == 0){
            bind.noNetLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            bind.recyclerView.setVisibility(View.GONE);
            return;
        }

        bind.noNetLayout.container.setVisibility(View.GONE);
        LiveListRequest bsrqBean = new LiveListRequest();
        bsrqBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bsrqBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bsrqBean.setMobile(SpManager.getLString("phone"));
        bsrqBean.setUserId(SpManager.getLString("userId"));
        bsrqBean.setCurrent(currPage);
        bsrqBean.setSize(size);
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallLiveStream/page");
        request.setBsrqBean(bsrqBean);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(""+response.getResult());
                    String records = jsonObject.optString("records");
                    // The page's records array is parsed into LiveItem objects.
                    List<LiveItem> temp = gson.fromJson(records, type);
                    // A first page clears the old list and ends the refresh spinner. Later pages
                    // append, and an empty page marks the end of the list.
                    if(currPage == 0){
                        data.clear();
                        bind.recyclerView.refreshComplete();
                        if (temp != null && temp.size() > 0){
                            data.addAll(temp);
                        }
                    }else {
                        data.addAll(temp);
                        bind.recyclerView.setNoMore(temp.size() == 0);
                    }
                    // Saved selections are keyed by the user's phone number. A saved selection is
                    // copied only to items with the same sequenceNbr, payStatus 1, and a status of
                    // streaming, discontinued or not started.
                    List<LiveItem> listData = SpManager.getListData("listLivedData" + SpManager.getLString("phone"),type);
                    if (listData != null){
                        for (int i = 0;i<temp.size();i++){
                            for (int j = 0;j<listData.size();j++){
                                if (TextUtils.equals(temp.get(i).getSequenceNbr(),listData.get(j).getSequenceNbr())
                                        && temp.get(i).getPayStatus() == 1 && (TextUtils.equals("LIVE_STREAMING",temp.get(i).getLiveStatus()) || TextUtils.equals("LIVE_DISCONTINUE",temp.get(i).getLiveStatus())
                                || TextUtils.equals("NOT_STARTED",temp.get(i).getLiveStatus()))){
                                    // temp's objects were already added to data, so setting the
                                    // flag here also changes what submitSelectedLives reads.
                                    temp.get(i).setSelect(listData.get(j).isSelect());
                                }
                            }
                        }
                    }
                    // Runs after every successful parse, so the cart event is resent on each page
                    // load.
                    submitSelectedLives();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing fails, so the empty view always reflects the current size
                // of data.
                setEmptyLyout();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errType, String error) {
                // Stops whichever loading indicator is active. load-more is left open for another
                // attempt.
                if(currPage == 0){
                    bind.recyclerView.refreshComplete();
                }else {
                    bind.recyclerView.setNoMore(false);
                }
                setEmptyLyout();
            }
        });
    }

    private void submitSelectedLives() {
        //获取已选的直播列表
        boolean isLiveEmpty = false;
        String cartIds = "";
        String cartNames = "";
        int cartNum = 0;
        // Builds comma-joined ids and names of the selected items. For example, selecting A and B
        // gives ids "A,B," and names "nameA,nameB". Only the names have their trailing comma
        // removed.
        for(int i=0;i<data.size();i++){
            if(data.get(i).isSelect()){
                isLiveEmpty = true;
                cartIds += data.get(i).getSequenceNbr() + ",";
                cartNames += data.get(i).getLiveName() + ",";
                cartNum++;
            }
        }
        if(cartNames.length() >0){
            cartNames = cartNames.substring(0,cartNames.length()-1);
        }
        // Despite its name, isLiveEmpty is true when at least one item is selected, and in that
        // case a price request is made.
        if(isLiveEmpty){
            requestCartPrice(cartIds,cartNames,cartNum);
        } else {
            //购物车为空
            EventModel eventModel = new EventModel();
            // Event 20008 reports that there is no selection.
            eventModel.eventType = 20008;
            EventBus.getDefault().post(eventModel);
        }
    }

    /**
     * 请求已选直播的价格
     */
    private void requestCartPrice(final String cartIds, final String cartNames, final int cartNum) {
        PackagePriceRequest bsrqBean = new PackagePriceRequest();
        bsrqBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        // All selected ids are sent in the path in a single request.
        request.setPath("/v1/mall/MallLiveStream/livePrice/" + cartIds);
        request.setBsrqBean(bsrqBean);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject("" + response.getResult());
                    //课程原价
                    final String cartPrice = jsonObject.optString("liveFee");
                    //课程优惠价  不显示优惠价
                    final EventModel eventModel = new EventModel();
                    // Event 20009 carries the selection's price from liveFee, a fixed "0" as
                    // oldCartPrice, and the count, ids and names as strings.
                    eventModel.eventType = 20009;
                    Map<String, String> eventData = new HashMap<String, String>();
                    eventData.put("cartPrice", cartPrice);
                    eventData.put("oldCartPrice", "0");
                    eventData.put("cartNum", "" + cartNum);
                    eventData.put("cartIds", cartIds);
                    eventData.put("cartNames", cartNames);
                    eventModel.eventData = eventData;
                    EventBus.getDefault().post(eventModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the price response cannot be parsed, no event is posted and the user is
                    // told to select again.
                    ToastUtil.showShort("组合失败，请重新组合");
                }
            }

            @Override
            public void onError(int errType, String error) {
            }
        });

    }

    /* ===========================item点击跳转============================*/
    /**
     * 获取直播详情（获取状态 判断是否过期 判断是否可购买）
     * 跳转直播详情判断支付状态放入跳转条件
     */
    public void getLiveDetail(String sequenceNbr,final int payStatus) {
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtil.showShort(R.string.noNet);
            bind.recyclerView.setNoMore(false);
            // Re-enables the item disabled in onClick, because no request follows.
            currItemView.setEnabled(true);
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallLiveStream/detail/" + sequenceNbr+"/"+ SpManager.getLString("userId"));
        request.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                LiveInfo liveDetailModel = gson.fromJson(response.getResult()+"", typeLiveDetail);
                // The item is re-enabled before the null check, so a response that cannot be
                // parsed does not leave it disabled.
                currItemView.setEnabled(true);
                if(liveDetailModel == null){return;}
                String liveStatus = liveDetailModel.getLiveStatus();
                if (TextUtils.equals(liveStatus, "LIVE_OVER")) {
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveOver));
                    return;
                }else if (TextUtils.equals(liveStatus, "DISABLED")) {
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveDisadled));
                    return;
                }else if (liveDetailModel.getLiveFee() == 0 && liveDetailModel.getSurplusNum() == 0){
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveFull));
                    return;
                }
                int fee = liveDetailModel.getLiveFee();
                Intent intent = new Intent();
                // Only a streaming or discontinued session with payStatus 0 or a fee of 0 opens
                // the live screen directly. Everything else, including sessions not yet started,
                // goes to the pre-start detail screen along with the values it needs.
                if ((TextUtils.equals(liveStatus,"LIVE_STREAMING") || TextUtils.equals(liveStatus,"LIVE_DISCONTINUE")) && (payStatus == 0||fee == 0)) {
                    intent.setClass(mContext, LiveDetailActivity.class);
                    intent.putExtra("liveDetail", liveDetailModel);
                    updataFragmnetView.startActivity(intent,false);
                }else{
                    intent.setClass(mContext, LiveNoDetailActivity.class);
                    intent.putExtra("sequenceNBR",liveDetailModel.getSequenceNbr());
                    intent.putExtra("payStatus",payStatus);
                    intent.putExtra("liveStatus",liveStatus);
                    intent.putExtra("liveDetail",liveDetailModel);
                    updataFragmnetView.startActivity(intent,false);
                }
            }
            @Override
            public void onError(int errType, String error) {
                currItemView.setEnabled(true);
            }
        });

    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Without network, the spinner is stopped and currPage stays unchanged.
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtil.showShort(R.string.noNet);
            bind.recyclerView.refreshComplete();
            return;
        }
        currPage = 0;
        getLiveList();
    }

    @Override
    public void onLoadMore() {
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtil.showShort(R.string.noNet);
            bind.recyclerView.setNoMore(false);
            return;
        }
        // currPage is advanced before the request, and the new page is appended in getLiveList.
        currPage ++;
        getLiveList();
    }

    /**
     * 加载失败或数据为空
     */
    public void setEmptyLyout() {
        // The list and the empty view switch on whether data is empty, for both success and error
        // paths.
        bind.recyclerView.setVisibility(data.size()==0?View.GONE:View.VISIBLE);
        bind.emptyLayout.emptyView.setVisibility(data.size()==0?View.VISIBLE:View.GONE);
        bind.emptyLayout.emptyText.setText(mContext.getResources().getString(R.string.emptyLive));
    }

}
