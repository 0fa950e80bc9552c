/*
 * Drives a VIP paper screen with a header ad, a list of VIP or collected papers, the VIP price and
 * a purchase flow. appAdModule, getPagerList and collectionList each fetch from the server, and
 * the two list loads refill listVipPager, which the VipExamAdapter renders. Buying runs pay, then
 * zfb or wx from the popup, then vipOrder, which stores orderNumber and chooses a pay-info request
 * by payType. The fields price, payType and orderNumber are shared and are set in that order. A
 * zero price or a confirmed payment reloads the list through getPagerList.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabVipExamLayoutBinding;
import com.prisatix.smallcollege.databinding.VipHeaderLayoutBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.home.request.CollectListRequest;
import com.prisatix.smallcollege.home.request.PaperPageRequest;
import com.prisatix.smallcollege.other.request.CollectListResponse;
import com.prisatix.smallcollege.study.adapter.VipExamAdapter;
import com.prisatix.smallcollege.study.request.AdModuleRequest;
import com.prisatix.smallcollege.study.request.PayRequest;
import com.prisatix.smallcollege.study.request.VipOrderRequest;
import com.prisatix.smallcollege.study.order.AdModuleResponse;
import com.prisatix.smallcollege.study.order.PaperProduct;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.pay.alipay.AliPayUtil;
import library.tools.pay.alipay.PayResult;
import library.tools.pay.wx.simcpux.WxPayUtile;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.PaySelectPopupWindow;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class VipViewModel extends BaseVModel<TabVipExamLayoutBinding> implements View.OnClickListener {

    private Gson gson = new GsonBuilder().create();
    private VipExamAdapter adapter;
    private Type type = new TypeToken<CollectListResponse>() {
    }.getType();
    private Type typeAppAdModel = new TypeToken<AdModuleResponse>() {
    }.getType();
    private Type typeVipModel = new TypeToken<PaperProduct>() {
    }.getType();

    /**
     * Passed to the adapter only when getAdapter first creates it, so it must be set before that
     * first call.
     */
    public boolean isCollection;
    /**
     * Paid state from the last paper-list load. Any non-zero value is treated as paid, both for
     * the adapter and for hiding the bottom bar.
     */
    private int pay;
    private PaySelectPopupWindow paySelectPopupWindow;
    /**
     * 1 selects the wx path and 2 the zfb path. It is set by wx() or zfb() right before vipOrder
     * reads it.
     */
    private int payType;
    /**
     * Server price, shown scaled by 0.01 and sent unscaled as the order and payment fee.
     */
    private int price;
    private Type payBeanType = new TypeToken<Object>() {
    }.getType();
    /**
     * Set from the order response and read by both pay-info requests and by checkPay.
     */
    private String orderNumber;

    /**
     * Filled only by collectionList and read only by setEmptyLayout to decide whether the
     * collection view is empty.
     */
    private List<DayPracticePaper> list = new ArrayList<>();
    private List<DayPracticePaper> listVipPager = new ArrayList<>();

    public VipHeaderLayoutBinding headerBinding;
    /**
     * Relative ad link built from the first ad module. The click handler adds
     * AppUrls.advertisingUrl in front unless the link already has an http or https scheme.
     */
    String adUrl;

    public VipExamAdapter getAdapter() {
        if (adapter == null) {
            adapter = new VipExamAdapter(mContext, R.layout.item_vip_layout, listVipPager, isCollection);
        }
        return adapter;
    }

    public void appAdModule() {
        // The click handler is registered before the request, and it does nothing while adUrl is
        // still empty.
        headerBinding.imageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(adUrl)) {
                    Intent intent = new Intent(mContext, CommonWebView.class);
                    // The scheme check ignores case, and the prefixed form is stored back into
                    // adUrl.
                    if (adUrl.toLowerCase().contains("http://") || adUrl.toLowerCase().contains("https://")) {
                    } else {
                        adUrl = AppUrls.advertisingUrl + adUrl;
                    }
                    intent.putExtra("webViewUrl", adUrl);
                    intent.putExtra("canShare", false);
                    updataFragmnetView.startActivity(intent, false);
                }
            }
        });
        AdModuleRequest request = new AdModuleRequest();
        request.setAdModule("VIP_PAPER");
        request.setExamCode(AppConfig.IndustryInfo.findExamId);

        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("/v1/news/mediaInfo/AppAdModule");
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                AdModuleResponse responseData = gson.fromJson(result.getResult() + "", typeAppAdModel);
                List<AdModuleResponse.AdModule> modules = responseData.getModules();
                // The header shows only when at least one module came back, and only the first
                // module's image and id are used.
                headerBinding.imageHeader.setVisibility(modules != null && modules.size() > 0 ? View.VISIBLE : View.GONE);
                if (modules != null && modules.size() > 0) {
                    String mediaUrl = modules.get(0).getMediaUrl();
                    // The link carries the module id and the stored login token as query
                    // parameters.
                    adUrl = "?id=" + modules.get(0).getSequenceNbr() + "&token=" + SpManager.getLString("token") + "&agencyCode=6101001002";
                    GlideUtils.loadImage(mContext, mediaUrl, headerBinding.imageHeader, R.mipmap.vip_banner);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void getPagerList() {

        PaperPageRequest paperPageRequest = new PaperPageRequest();

        // Asks for a single page, current 0 with size 100, of unlocked VIP papers for the current
        // subject and user.
        paperPageRequest.setCurrent(0);
        paperPageRequest.setSize(100);
        paperPageRequest.setPaperType("VIP_EXAMS");
        paperPageRequest.setLockStatus("UNLOCK");
        paperPageRequest.setPaperName("");
        paperPageRequest.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        paperPageRequest.setUserId(SpManager.getLString("userId"));

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("/v1/paper/paperInfo/pageForAndroid");
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(paperPageRequest);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                // Cleared before parsing so that the list reflects only this response.
                listVipPager.clear();
                PaperProduct paperProduct = gson.fromJson(result.getResult() + "", typeVipModel);
                List<DayPracticePaper> datas = paperProduct.getPapers();
                pay = paperProduct.getPay();//0未支付 1已支付
                price = paperProduct.getPrice();
                // Display scales the price by 0.01, so 2500 is passed as 25.0 to two-decimal
                // formatting.
                bind.price.setText(" ¥" + NumberFormatUtil.twoDecimal(price * 0.01));
                adapter.setPaid(pay == 0 ? false : true);
                if (datas != null && datas.size() > 0) {
                    listVipPager.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
                // The buy bar shows only when the papers are unpaid and at least one exists. For
                // example, pay 0 with 3 papers shows it, while pay 1 or an empty list hides it.
                if (pay == 0 && listVipPager.size() > 0) {
                    bind.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bind.bottomLayout.setVisibility(View.GONE);
                }
                bind.emptyLayout.setVisibility(listVipPager.size() == 0 ? View.VISIBLE : View.GONE);
                bind.emptyInfo.setText(R.string.empty_tk_vip);

            }

            @Override
            public void onError(int code, String msg) {
                // On error the list keeps its previous content, so the empty view shows only if
                // the list was already empty.
                bind.emptyLayout.setVisibility(listVipPager.size() == 0 ? View.VISIBLE : View.GONE);
                bind.emptyInfo.setText(R.string.empty_tk_vip);
            }
        });


    }

    /**
     * Uses the same listVipPager and adapter as getPagerList, so whichever response arrives last
     * decides what the list shows.
     */
    public void collectionList() {
        CollectListRequest request = new CollectListRequest();
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setUserId(SpManager.getLString("userId"));
        request.setExamCode(AppConfig.IndustryInfo.findExamId);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("/v1/paper/PaperUserFavorite/getCollectList");
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                CollectListResponse responseData = gson.fromJson(result.getResult() + "", type);
                List<DayPracticePaper> datas = responseData.getPapers();
                list.clear();
                listVipPager.clear();
                if (datas != null && datas.size() > 0) {
                    // Collected papers go into list for setEmptyLayout and into the adapter's
                    // listVipPager so they are shown; both are cleared on each reload.
                    list.addAll(datas);
                    listVipPager.addAll(datas);
                }
                // Notified even when no papers came back, so a previous list is visibly cleared.
                adapter.notifyDataSetChanged();
                setEmptyLayout();
            }

            @Override
            public void onError(int code, String msg) {
                setEmptyLayout();
            }
        });
    }

    /**
     * The empty state depends on list rather than listVipPager and uses R.string.empty_stayTune
     * instead of the VIP empty text.
     */
    public void setEmptyLayout() {
        bind.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyInfo.setText(R.string.empty_stayTune);
    }


    //******************************************************************************支付*********************************************************************//

    public void pay(View view) {
        // Only a stored touristUser value of exactly "true" is stopped here. Those users get a
        // toast whose callback opens LoginActivity with isToMain set.
        if (!TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
            // The popup is built once with this model as its click listener, so its zfb and wx
            // buttons arrive in onClick.
            if (paySelectPopupWindow == null) {
                paySelectPopupWindow = new PaySelectPopupWindow(mContext, this);
            }
            paySelectPopupWindow.showAtLocation(bind.getRoot(), Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtil.showToastCallBack(mContext.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                @Override
                public void doCallBack() {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("isToMain", true);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public void zfb() {
        // Must follow pay(), which creates the paySelectPopupWindow that this dismisses. The same
        // holds for wx().
        payType = 2;
        paySelectPopupWindow.dismiss();
        vipOrder();
    }

    public void wx() {
        payType = 1;
        paySelectPopupWindow.dismiss();
        vipOrder();
    }

    public void vipOrder() {

        VipOrderRequest request = new VipOrderRequest();

        // The fee is the unscaled server price as text, so 2500 is sent as "2500".
        request.setOrderFee("" + price);
        request.setPayType("" + payType);
        request.setUserId(SpManager.getLString("userId"));
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        // The order name joins a resource string with the current subject name in parentheses.
        request.setOrderName(mContext.getResources().getString(R.string.vip_goodsName) + "(" + AppConfig.SubjectInfo.subjectExamName + ")");

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("/v1/mall/VipOrder");
        // No request method is set here, unlike every other request in this class.
        httpRequest.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                orderNumber = (String) result.getResult();
                // The result is cast to String and stripped of double quotes, so a quoted value
                // like "\"A1\"" becomes A1. An empty number stops the flow here.
                orderNumber = orderNumber.replace("\"", "");
                if (TextUtils.isEmpty(orderNumber)) return;
                // payType 1 goes on to the wx pay info and 2 to the zfb pay info. Any other value
                // does nothing.
                switch (payType) {
                    case 1:
                        getWxPayInfo();
                        break;
                    case 2:
                        getZfbPayInfo();
                        break;
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Order errors show the server message, and no pay-info request follows.
                ToastUtil.showShort(msg);
            }
        });

    }


    /**
     * 获取微信支付参数
     */
    public void getWxPayInfo() {
        PayRequest payRequest = new PayRequest();
        payRequest.setOrderNo(orderNumber);
        payRequest.setOrderFee(String.valueOf(price));
        payRequest.setPayType(payType + "");
        payRequest.setUserId(SpManager.getLString("userId"));
        payRequest.setOrderType("VIP");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/mall/payment/getWeiXinPayInfo");
        httpRequest.setBsrqBean(payRequest);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                // Only status 200 is handled. A price of zero needs no payment step, so the paper
                // list is reloaded straight away.
                switch (result.getStatus()) {
                    case 200:
                        if (TextUtils.equals("0", String.valueOf(price))) {
                            getPagerList();
                        } else {
                            // The first getInstance call, with an empty string, serves only the
                            // install check. The second passes the response text to start payment.
                            if (!WxPayUtile.getInstance(mContext, "").isInstalledXin()) {
                                ToastUtil.showShort(mContext.getResources().getString(R.string.installWx));
                            } else {
                                WxPayUtile.getInstance(mContext, result.getResult() + "").doPayInfo();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 获取支付宝支付参数
     */
    public void getZfbPayInfo() {
        PayRequest payRequest = new PayRequest();
        payRequest.setOrderNo(orderNumber);
        payRequest.setOrderFee(String.valueOf(price));
        payRequest.setPayType(payType + "");
        payRequest.setUserId(SpManager.getLString("userId"));
        payRequest.setOrderType("VIP");

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/mall/payment/getPayInfo");
        httpRequest.setBsrqBean(payRequest);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                switch (result.getStatus()) {
                    case 200:
                        if (TextUtils.equals("0", String.valueOf(price))) {
                            getPagerList();
                        } else {
                            try {
                                // The response is parsed as JSON, and only its payInfo field is
                                // handed to AliPayUtil along with handler, which gets the outcome.
                                // A parse failure shows a failure toast.
                                JSONObject jsonObject = new JSONObject(result.getResult() + "");
                                AliPayUtil.getInstance(mContext, handler, jsonObject.optString("payInfo")).payV2();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showShort("支付失败");
                            }

                        }
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Built with the Looper of the thread that creates this model. Messages with what 1 carry a
     * map that PayResult wraps, and other what values are ignored. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        checkPay();
                    } else {
                        // Any other status shows the PayResult memo and skips checkPay.
                        ToastUtil.showShort(payResult.getMemo());
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 检测支付状态
     */
    public void checkPay() {
        // Confirms the order by orderNumber with sureOrderType 2. A status of 1 in the JSON result
        // reloads the paper list, and any other status or an unparsable result shows a failure
        // toast.
        PayRequest payRequest = new PayRequest();
        payRequest.setOrderNo(orderNumber);
        payRequest.setSureOrderType(2);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/mall/payment/getPayInfostatus");
        httpRequest.setBsrqBean(payRequest);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(null, false) {
            @Override
            public void onResult(ApiResponse result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.getResult() + "");
                    switch (jsonObject.optInt("status")) {
                        case 1:
                            getPagerList();
                            break;
                        default:
                            ToastUtil.showShort("支付失败");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("支付失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Popup buttons arrive here by id, and clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.zfb:
                zfb();
                break;
            case R.id.wx:
                wx();
                break;

        }
    }
}
