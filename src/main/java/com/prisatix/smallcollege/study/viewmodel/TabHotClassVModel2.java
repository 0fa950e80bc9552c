/*
 * Loads the user's group goods for the current exam, restores their selection state from a locally
 * cached list, and opens a course, VIP or service screen for a tapped item depending on its goods
 * type. Each successful load rebuilds firstPos and hasInit, which hold the index of the first
 * COURSE, VIP and SERVER item. doScroll later uses those indexes to bring that type into view
 * through tabHotClass's class adapter when the static TabHotClassVModel.shoudToPos flag is set.
 * After every load, notifySelectedGoods sums up the selected items: with none it posts event 20001
 * on EventBus; otherwise requestPackagePrice asks the server for the combined price and posts
 * event 20002 carrying the price, codes, names, count and type.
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
import com.prisatix.smallcollege.databinding.HotMyClassBinding;
import com.prisatix.smallcollege.home.model.GroupGoods;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.study.adapter.TabHotMyclassAdapter;
import com.prisatix.smallcollege.study.request.CourseListRequest;
import com.prisatix.smallcollege.study.request.PackagePriceRequest;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;
import com.prisatix.smallcollege.study.view.activity.VipTopicActivity;
import com.prisatix.smallcollege.study.view.fragment.tabStudyFragment.TabHotClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppUrls;
import library.app.AppConfig.IndustryInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TabHotClassVModel2 extends BaseVModel<HotMyClassBinding> implements CommnBindRecycleAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private TabHotMyclassAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<GroupGoods>>() {
    }.getType();
    /**
     * Indexes 0, 1 and 2 stand for COURSE, VIP and SERVER; each entry holds the first data index
     * of that type and is meaningful only where the matching hasInit entry is true.
     */
    private int[] firstPos = {0, 0, 0};
    boolean[] hasInit = {false, false, false};
    public List<GroupGoods> data = new ArrayList<>();
    /**
     * Its class adapter receives the scroll offsets computed by doScroll, so it must be set before
     * doScroll runs.
     */
    public TabHotClass tabHotClass;
    /**
     * The type whose first item doScroll scrolls to: COURSE, VIP or SERVER; any other value makes
     * doScroll return without scrolling.
     */
    public String posType;

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabHotMyclassAdapter(mContext, R.layout.tab_hotmyclass_item, data);
            adapter.setOnClickListener(this);
        }
        return adapter;
    }

    @Override
    public void onClick(View v, int position, String tag) {
        // While offline, every click is refused with a toast before the tag is even checked.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            return;
        }
        if (android.text.TextUtils.equals(tag, "detail")) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showShort(R.string.noNet);
                return;
            }
            Intent intent = new Intent();
            GroupGoods detailBean = data.get(position);
            // The goods type picks the target screen and which extras go with it.
            if (TextUtils.equals(data.get(position).getGroupGoodsType(), "COURSE")) {
                intent.setClass(mContext, HotClassActivity.class);
                intent.putExtra("teacherName", detailBean.getTeacher());
                intent.putExtra("productName", detailBean.getGroupGoodsName());
                intent.putExtra("productCode", detailBean.getGroupGoodsCode());
                intent.putExtra("sourceDataBase", detailBean.getSourceDataBase());
                intent.putExtra("payStatus", detailBean.getPayStatus());
                intent.putExtra("groupGoodsType", detailBean.getGroupGoodsType());
                // The price is scaled by 0.01 before formatting, so 9900 becomes 99.0.
                intent.putExtra("originalPrice", NumberFormatUtil.twoDecimal(detailBean.getOriginalPrice() * 0.01));
                intent.putExtra("from", "TabHotClassVModel");

            } else if (TextUtils.equals(data.get(position).getGroupGoodsType(), "VIP")) {
                intent.setClass(mContext, VipTopicActivity.class);
                intent.putExtra("paperName", detailBean.getGroupGoodsName());
                intent.putExtra("groupGoodsCode", detailBean.getGroupGoodsCode());
                intent.putExtra("groupGoodsType", detailBean.getGroupGoodsType());
            } else if (TextUtils.equals(data.get(position).getGroupGoodsType(), "SERVER")) {
                intent.setClass(mContext, CommonWebView.class);
                intent.putExtra("webViewTitle", "服务详情");
                // The service page URL carries a fixed agencyCode, the saved token, the current
                // exam id, and the goods code as serverCode.
                intent.putExtra("webViewUrl", AppUrls.servicesSharingUrl + "?agencyCode=6101001002&token=" + SpManager.getLString("token") + "&examCode="
                        + IndustryInfo.findExamId + "&serverCode=" + detailBean.getGroupGoodsCode());
            }
            updataFragmnetView.startActivity(intent, false);
            doCount("mall_movie_info");
            // Only free goods, whose price is exactly 0, are reported to the study-count endpoint
            // after the screen opens.
            if (0 == detailBean.getGroupGoodsPrice()) {
                studyClickCount(detailBean.getSequenceNbr());
            }
        }
    }

    /***
     * <h1>免费详情点击数统计</h1>
     */
    public void studyClickCount(String sequneceNbr) {
        // This is a fire-and-forget PUT: both callbacks are empty, so neither success nor failure
        // changes anything here.
        HttpRequest bsrq = new HttpRequest();
        bsrq.setPath("/v1/mall/MallGroupGoods/studyNum/" + sequneceNbr);
        bsrq.setRequestMethod("PUT");
        bsrq.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(bsrq, null, new BaseLoadingView(mContext, false) {

            @Override
            public void onResult(ApiResponse bean) {

            }


            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void getHotMyClassListData() {
        // Offline, with an adapter that exists but holds no items, the no-network layout is shown
        // and the method stops; offline with items, or before the adapter exists, the request
        // still goes out.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if (adapter != null && adapter.getItemCount() == 0) {
                bind.noNetworkLayoutBinding.container.setVisibility(View.VISIBLE);
                bind.emptyLayoutBinding.emptyView.setVisibility(View.GONE);
                bind.xRecyclerView.setVisibility(View.GONE);
                return;
            }

        }
        bind.noNetworkLayoutBinding.container.setVisibility(View.GONE);
        CourseListRequest courseListRequest = new CourseListRequest();
        courseListRequest.setExamCode(IndustryInfo.findExamId);
        courseListRequest.setUserId(SpManager.getLString("userId"));
        HttpRequest bsrq = new HttpRequest();
        bsrq.setRequestMethod("GET");
        bsrq.setPath("/v1/mall/MallGroupGoods/mygroupgoods");
        bsrq.setBsrqBean(courseListRequest);
        RxRetrofitClient.getClient().execute(bsrq, null, new BaseLoadingView(mContext, false) {

            @Override
            public void onResult(ApiResponse bean) {
                // The cached list, keyed by the saved phone number, supplies earlier select flags
                // for goods that also appear in this response.
                List<GroupGoods> data1 = SpManager.getListData("listVedioData" + SpManager.getLString("phone"), type);
                List<GroupGoods> result = gson.fromJson("" + bean.getResult(), type);
                if (null == result) {
                    result = new ArrayList<>();
                }
                // Both arrays are reset before the scan so positions from an earlier response
                // never survive a reload.
                firstPos = new int[]{0, 0, 0};
                hasInit = new boolean[]{false, false, false};
                // For types [VIP, COURSE, VIP, SERVER] the scan ends with firstPos {1, 0, 3} and
                // hasInit all true; the !hasInit tests keep only the first hit of each type.
                for (int i = 0; i < result.size(); i++) {
                    //记录课程、VIP、服务三类商品各自第一次出现的位置

                    if (TextUtils.equals("COURSE", "" + result.get(i).getGroupGoodsType()) && !hasInit[0]) {
                        firstPos[0] = i;
                        hasInit[0] = true;

                    } else if (TextUtils.equals("VIP", "" + result.get(i).getGroupGoodsType()) && !hasInit[1]) {
                        firstPos[1] = i;
                        hasInit[1] = true;

                    } else if (TextUtils.equals("SERVER", "" + result.get(i).getGroupGoodsType()) && !hasInit[2]) {
                        firstPos[2] = i;
                        hasInit[2] = true;
                    }

                    //payStatus 为 1 时沿用本地缓存中的选中状态
                    for (int j = 0; j < data1.size(); j++) {
                        if (TextUtils.equals(result.get(i).getGroupGoodsCode(), data1.get(j).getGroupGoodsCode())) {
                            if (result.get(i).getPayStatus() == 1) {
                                result.get(i).setSelect(data1.get(j).isSelect());
                            }
                        }
                    }
                }
                // The same data list is cleared and refilled in place before the adapter is
                // notified; adapter is used unchecked here, so getAdapter must have run first.
                data.clear();
                data.addAll(result);
                adapter.notifyDataSetChanged();
                updateEmptyView();

                // doScroll(false) clears the flag, so a pending scroll request is served by at
                // most one load.
                if (TabHotClassVModel.shoudToPos) {
                    doScroll(false);
                }
                // This runs after the list is replaced, so the summary reflects this response's
                // select flags.
                notifySelectedGoods();

            }

            @Override
            public void onError(int code, String msg) {
                // On failure the current items stay and only the empty view is refreshed.
                updateEmptyView();
            }
        });
    }

    /**
     * 滚动到 posType 对应类型的第一个商品
     */
    public void doScroll(boolean shoudToPos) {
        // The flag works as a one-shot request: when set, it is overwritten with the argument
        // (false from getHotMyClassListData); when clear, nothing happens.
        if (TabHotClassVModel.shoudToPos) {
            TabHotClassVModel.shoudToPos = shoudToPos;
        } else {
            return;
        }
        if (null == data || !(data.size() != 0)) {
            // -9999 is the marker TabStudyVModel.scrollTo reads as a scroll back to the start of
            // the list.
            tabHotClass.getClassAdapter().scrollTo(-9999);
            return;
        }
        int position = 0;
        boolean hasTypeData = false;
        if (TextUtils.equals("COURSE", posType)) {
            position = firstPos[0];
            hasTypeData = hasInit[0];
            // When the wanted type has no items, a type-specific toast is shown and no scroll
            // happens.
            if (!hasTypeData) {
                ToastUtil.showShort(R.string.emptyVideo);
                return;
            }
        } else if (TextUtils.equals("VIP", posType)) {
            position = firstPos[1];
            hasTypeData = hasInit[1];
            if (!hasTypeData) {
                ToastUtil.showShort(R.string.emptyYt);
                return;
            }
        } else if (TextUtils.equals("SERVER", posType)) {
            position = firstPos[2];
            hasTypeData = hasInit[2];
            if (!hasTypeData) {
                ToastUtil.showShort(R.string.emptyServer);
                return;
            }
        }
        // Reached only when posType matches none of the three types.
        if (!hasTypeData) {
            return;
        }
        final int pos = position;
        // The child view at the same index as the data position is looked up, and its top is the
        // offset handed to scrollTo.
        final View firstView = bind.xRecyclerView.getChildAt(position);
        if (null != firstView) {
            tabHotClass.getClassAdapter().scrollTo(bind.xRecyclerView.getChildAt(position).getTop());
        } else {
            // If that view isn't laid out yet, the lookup is retried once from the view's message
            // queue after pending work; if it is still absent, no scroll happens.
            bind.xRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View view = bind.xRecyclerView.getChildAt(pos);
                    if (null != view) {
                        tabHotClass.getClassAdapter().scrollTo(view.getTop());
                    }
                }
            });
        }
    }

    private void updateEmptyView() {
        bind.xRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayoutBinding.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);//数据列表为空时显示空布局
        // Unlike setEmptyLyout, this also sets the empty message text.
        bind.emptyLayoutBinding.emptyText.setText(mContext.getResources().getString(R.string.empty_tk_zjkc));
    }

    public static boolean shoudToPos = false;

    /**
     * 汇总选中商品的编号、名称、个数和类型并通知；没有选中商品时直接发出通知
     */
    private void notifySelectedGoods() {
        // Selecting A and B gives cartIds "A,B,", cartNames "A,B" after trimming, cartNum 2 and
        // productType GROUP; selecting only one VIP item leaves productType as VIP.
        String cartIds = "", cartNames = "", productType = "";
        int cartNum = 0;
        boolean isContainGoods = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                cartIds += data.get(i).getGroupGoodsCode() + ",";
                cartNames += data.get(i).getGroupGoodsName() + ",";
                cartNum++;
                isContainGoods = true;
                productType = data.get(i).getGroupGoodsType();
            }
        }
        if (cartNames.length() > 0) {
            cartNames = cartNames.substring(0, cartNames.length() - 1);
        }
        if (cartNum > 1) {
            productType = "GROUP";//包含多个商品时使用组合产品，没多个商品，直接用商品类型
        }
        if (!isContainGoods) {
            //没有包含商品
            EventModel eventModel = new EventModel();
            eventModel.eventType = 20001;
            EventBus.getDefault().post(eventModel);
            return;
        }
        //总价走接口，取得后一并通知
        requestPackagePrice(cartIds, cartNames, cartNum, productType);

    }

    private void requestPackagePrice(String cartIds, String cartNames, int cartNum, String productType) {
        PackagePriceRequest packagePriceRequest = new PackagePriceRequest();
        packagePriceRequest.setExamCode(IndustryInfo.findExamId);
        // groupType is always COURSE here, whatever productType was worked out; productCode is the
        // comma-joined codes.
        packagePriceRequest.setGroupType("COURSE");
        packagePriceRequest.setProductCode(cartIds);
        HttpRequest bsrq = new HttpRequest();
        bsrq.setRequestMethod("GET");
        bsrq.setPath("/v1/mall/CombinedPrice/packagePrice/");
        bsrq.setBsrqBean(packagePriceRequest);
        // The callback builds the 20002 event payload from these values.
        String finalCartIds = cartIds;
        String finalCartNames = cartNames;
        int finalCartNum = cartNum;
        String finalProductType = productType;
        RxRetrofitClient.getClient().execute(bsrq, null, new BaseLoadingView(mContext, false) {

            @Override
            public void onResult(ApiResponse bean) {
                JSONObject jsonObject = null;
                try {
                    // The result is read as JSON text; optString yields an empty string for a
                    // missing groupPrice or originalPrice, and only a parse failure drops the
                    // event and shows a toast.
                    jsonObject = new JSONObject("" + bean.getResult());
                    EventModel eventModel = new EventModel();
                    eventModel.eventType = 20002;
                    Map<String, String> mapData = new HashMap<>();
                    mapData.put("cartPrice", jsonObject.optString("groupPrice"));
                    mapData.put("oldCartPrice", jsonObject.optString("originalPrice"));//价格
                    mapData.put("cartNum", finalCartNum + "");
                    mapData.put("cartIds", finalCartIds);//编号集合
                    mapData.put("productType", finalProductType);//商品类型，多个商品时为GROUP
                    mapData.put("cartNames", finalCartNames);//产品名称集合
                    eventModel.eventData = mapData;
                    EventBus.getDefault().post(eventModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("组合失败，请重新组合");
                }
            }

            // On request failure no event is posted.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Offline, the refresh indicator is ended at once and the current list is kept.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.xRecyclerView.refreshComplete();
            return;
        }
        currPage = 0;
        getHotMyClassListData();
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.xRecyclerView.setNoMore(false);
            return;
        }
        // getHotMyClassListData sends no page number, so both refresh and load-more fetch and
        // replace the whole list; currPage only counts calls.
        currPage++;
        getHotMyClassListData();
    }

    public int currPage = 0;
    private int size = 100;

    public void setEmptyLyout() {
        bind.xRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayoutBinding.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);//数据列表为空时显示空布局
    }

    long starTime = 0;


    private View currItemView = null;

}
