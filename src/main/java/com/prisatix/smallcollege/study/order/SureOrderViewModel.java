/*
 * Drives the order confirmation screen: it fetches an order for the chosen product, shows its
 * number, time, total and items, then starts WeChat or Alipay payment for it. getOrderDetail must
 * succeed first, because it sets orderNo and orderFee, and both pay methods need them and do
 * nothing without them. The radio group listener from initPayType keeps payType in step with the
 * footer, and sure routes to the pay call for that type. A zero fee opens the success screen
 * directly. Otherwise the Alipay outcome comes back through the Handler and is confirmed by
 * checkPay before the success screen opens.
 */
package com.prisatix.smallcollege.study.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.FooterSureOrdeBinding;
import com.prisatix.smallcollege.databinding.HeaderSureOrderBinding;
import com.prisatix.smallcollege.databinding.SureOrderBinding;
import com.prisatix.smallcollege.mine.model.OrderInfo;
import com.prisatix.smallcollege.mine.model.TeacherOrder;
import com.prisatix.smallcollege.other.adapter.OrderAdapter;
import com.prisatix.smallcollege.other.adapter.TeacherOrderAdapter;
import com.prisatix.smallcollege.other.request.OrderRequest;
import com.prisatix.smallcollege.other.view.activity.UserAddrAddEditActivity;
import com.prisatix.smallcollege.other.view.activity.UserAddrListActivity;
import com.prisatix.smallcollege.study.request.PayRequest;
import com.prisatix.smallcollege.study.view.activity.PaySuccessActivity;
import com.qiniu.android.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.pay.alipay.AliPayUtil;
import library.tools.pay.alipay.PayResult;
import library.tools.pay.wx.simcpux.WxPayUtile;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SureOrderViewModel extends BaseVModel<SureOrderBinding> implements BindAdapter.OnItemClickListener{

    /**
     * Created lazily by getClassAdapter around modelList. getOrderDetail refreshes it, so it must
     * exist before the order response arrives.
     */
    private OrderAdapter adapter;
    private TeacherOrderAdapter teachAdapter;
    /**
     * These public fields are only read in this class, so they must be assigned before use.
     * nowAddress is read by the address handlers, the bindings by initPayType and getOrderDetail,
     * and the product fields and groupGoodsType by getOrderDetail and the type mappings.
     */
    public String nowAddress;
    public int sureOrderType;
    public String sourceDataBase;
    public HeaderSureOrderBinding headerBinding;
    public FooterSureOrdeBinding footerBinding;
    public String productCode;
    public String productName;
    public String groupGoodsType;

    private int payType = 1;//1:微信，2:支付宝，3:会员

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<OrderInfo.GroupOrderItem> modelList = new ArrayList<>();
    private List<TeacherOrder.TeacherOrderItem> modelTeacherList = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<Object>() {}.getType();
    private Type orderType = new TypeToken<OrderInfo>() {}.getType();
    private Type orderTypeTeacher = new TypeToken<TeacherOrder>() {}.getType();
    private Type payBeanType = new TypeToken<Object>() {}.getType();
    /**
     * orderNo and orderFee are filled from the order response and then reused by both pay
     * requests, checkPay and goToPaySuccess. orderNo stays null until that response arrives.
     */
    private String orderNo;
    private int orderFee;

    public void setView() {
        setBaseTilte(R.string.order_title);
        setLeftBtnShow(true);
        setRightBtnShow(false);
        // The right button is hidden above, but it still gets a service icon and a click handler
        // that only shows a toast.
        bind.includedTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.icon_customer_service,0);
        bind.includedTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort("联系客服");
            }
        });
    }
    public void hasAddress(View v){
        // With no address yet, this opens the add/edit screen under request 163. Otherwise it
        // opens the list with a "from" marker under request 164, so the two request codes tell the
        // flows apart.
        if(StringUtils.isBlank(nowAddress)){
            Intent intent = new Intent();
            intent.setClass(mContext, UserAddrAddEditActivity.class);
            updataView.startActivityForResult(intent,163);
        }else {
            Intent intent = new Intent();
            intent.setClass(mContext, UserAddrListActivity.class);
            intent.putExtra("from","SureOrderVModel");
            updataView.startActivityForResult(intent,164);
        }
    }
    public void noAddress(View v){
        // Unlike hasAddress, this acts only when no address is set; when one is set it does
        // nothing.
        if(StringUtils.isBlank(nowAddress)){
            Intent intent = new Intent();
            intent.setClass(mContext, UserAddrAddEditActivity.class);
            updataView.startActivityForResult(intent,163);
        }
    }

    public void initPayType(){
        footerBinding.payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than the checkedId argument. Each case
                // stores the pay type and gives that button the chosen icon while the other two
                // get the unselected one; for example, checking zfb sets payType to 2.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.weixin:
                        payType = 1;
                        footerBinding.weixin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wexin,0,R.mipmap.icon_already_chosen,0);
                        footerBinding.zfb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_alipay_to_pay,0,R.mipmap.choice_icon,0);
                        footerBinding.hym.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_member,0,R.mipmap.choice_icon,0);
                        break;
                    case R.id.zfb:
                        payType = 2;
                        footerBinding.weixin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wexin,0,R.mipmap.choice_icon,0);
                        footerBinding.zfb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_alipay_to_pay,0,R.mipmap.icon_already_chosen,0);
                        footerBinding.hym.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_member,0,R.mipmap.choice_icon,0);
                        break;
                    case R.id.hym:
                        payType = 3;
                        footerBinding.weixin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wexin,0,R.mipmap.choice_icon,0);
                        footerBinding.zfb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_alipay_to_pay,0,R.mipmap.choice_icon,0);
                        footerBinding.hym.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_member,0,R.mipmap.icon_already_chosen,0);
                        break;
                }
            }
        });
    }
    public void sure(View v){
        payTypes();
    }

    public void payTypes(){
        // The network is checked before any request is made. Only types 1 and 2 have a case, so
        // payType 3 starts no request.
        if(!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        }else {
            switch (payType){
                case 1:
                    getWxPayInfo();
                    break;
                case 2:
                    getZfbPayInfo();
                    break;
            }
        }
    }
    public OrderAdapter getClassAdapter(){
        // Built once and then reused; it wraps modelList and reports item clicks to this class's
        // onClick.
        if(adapter == null){
            adapter = new OrderAdapter(mContext,R.layout.item_sure_order,modelList);
            adapter.setOnClickListener(this);
        }
        return adapter;
    }
    public TeacherOrderAdapter getTeachAdapter(){
        // Same lazy pattern over modelTeacherList, which nothing in this class fills.
        if(teachAdapter == null){
            teachAdapter = new TeacherOrderAdapter(mContext,R.layout.item_sure_order,modelTeacherList);
            teachAdapter.setOnClickListener(this);
        }
        return teachAdapter;
    }

    @Override
    public void onClick(View itemView, int pos, String clickPos) {
        if("true".equals(clickPos)){

        }
    }
    public void getOrderDetail(){
        OrderRequest orderRequest = new OrderRequest();
        // Both branches send the user id, order name, product code and exam id. The branch below
        // then picks the method, the path and the extra fields.
        orderRequest.setUserId(SpManager.getLString("userId"));
        orderRequest.setOrderName(productName);
        orderRequest.setProductCode(productCode);
        orderRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
        HttpRequest httpRequest = new HttpRequest();
        // LIVE and RECORD goods use a POST to the live order path, with the type sent as
        // orderType. Every other value, including null, uses a GET to the group order path with
        // the product name and group type.
        if(TextUtils.equals(groupGoodsType,"LIVE") || TextUtils.equals(groupGoodsType,"RECORD")){
            orderRequest.setOrderType(groupGoodsType);
            httpRequest.setRequestMethod("POST");
            httpRequest.setPath("/v1/mall/MallLiveOrder/live");
        }else {
            orderRequest.setProductName(productName);
            orderRequest.setGroupType(groupGoodsType);
            httpRequest.setRequestMethod("GET");
            httpRequest.setPath("/v1/mall/payment/groupOrder/");
        }
        httpRequest.setBsrqBean(orderRequest);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,true) {
            @Override
            public void onResult(ApiResponse response) {
                // The result is turned into text by string concatenation and then parsed as
                // OrderInfo with the shared Gson instance.
                OrderInfo orderInfo = gson.fromJson(response.getResult()+"", orderType);
                orderFee = orderInfo.getOrderFee();
                orderNo = orderInfo.getOrderNumber();
                // Only the last 13 characters are shown; a 20-character number shows characters 8
                // to 20. A number shorter than 13 characters makes substring throw.
                headerBinding.orderNoText.setText("订单号："+orderNo.substring(orderNo.length() - 13, orderNo.length()));
                headerBinding.timeText.setText(orderInfo.getCreateTime());
                // The fee is divided by 100 before formatting, so 1990 becomes 19.9 and is shown
                // after a ¥ sign.
                bind.allPrice.setText("¥"+NumberFormatUtil.twoDecimal(Double.valueOf(orderInfo.getOrderFee())/100));
                modelList.clear();
                // Items are added only when the list is non-null and non-empty, so an order with
                // no items shows an empty list rather than stale rows.
                if(orderInfo.getOrderIntroduce() != null && orderInfo.getOrderIntroduce().size()>0){
                    modelList.addAll(orderInfo.getOrderIntroduce());
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(int errorCode, String errorMeg) {
                ToastUtil.showShort(errorMeg);
            }
        });
    }
    public void getWxPayInfo(){
        // Without an order number from getOrderDetail, the method does nothing and shows no
        // message.
        if(!TextUtils.isEmpty(orderNo)){
            PayRequest payRequest = new PayRequest();
            payRequest.setOrderNo(orderNo);
            payRequest.setOrderFee(String.valueOf(orderFee));
            // payType is sent as text; when reached through payTypes it is "1" here.
            payRequest.setPayType(payType+"");
            payRequest.setUserId(SpManager.getLString("userId"));
            payRequest.setOrderType(getOrderType());
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestMethod("GET");
            httpRequest.setPath("/v1/mall/payment/getWeiXinPayInfo");
            httpRequest.setBsrqBean(payRequest);
            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,true) {
                @Override
                public void onResult(ApiResponse response) {
                    // Only status 200 takes a branch; any other status leaves the screen as it is.
                    switch (response.getStatus()){
                        case 200:
                            // A zero fee skips the payment SDK and opens the success screen at
                            // once.
                            if(orderFee == 0){
                                goToPaySuccess();
                            }else {
                                // The first getInstance call, with an empty string, only checks
                                // that WeChat is installed. The second call passes the server
                                // result to start payment.
                                if(!WxPayUtile.getInstance(mContext, "").isInstalledXin()){
                                    ToastUtil.showShort(mContext.getResources().getString(R.string.installWx));
                                }else {
                                    WxPayUtile.getInstance(mContext, response.getResult()+"").doPayInfo();
                                }
                            }
                            break;
                    }
                }
                @Override
                public void onError(int errorCode, String errorMeg) {
                    ToastUtil.showShort(errorMeg);
                }
            });
        }
    }
    public void getZfbPayInfo(){
        if(!TextUtils.isEmpty(orderNo)){
            PayRequest payRequest = new PayRequest();
            payRequest.setOrderNo(orderNo);
            payRequest.setOrderFee(String.valueOf(orderFee));
            payRequest.setPayType(payType+"");
            payRequest.setUserId(SpManager.getLString("userId"));
            payRequest.setOrderType(getOrderType());

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestMethod("GET");
            httpRequest.setPath("/v1/mall/payment/getPayInfo");
            httpRequest.setBsrqBean(payRequest);
            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,true) {
                @Override
                public void onResult(ApiResponse response) {
                    switch (response.getStatus()){
                        case 200:
                            if(orderFee == 0){
                                goToPaySuccess();
                            }else {
                                try {
                                    // The result is parsed as JSON and its payInfo string goes to
                                    // the Alipay helper together with this class's handler, which
                                    // receives the outcome. optString gives an empty string when
                                    // payInfo is absent, and a body that is not JSON shows the
                                    // failure toast instead.
                                    JSONObject jsonObject = new JSONObject(response.getResult()+"");

                                    AliPayUtil.getInstance(mContext,handler,jsonObject.optString("payInfo")).payV2();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("支付失败");
                                }
                            }
                            break;
                    }
                }
                @Override
                public void onError(int errorCode, String errorMeg) {
                    ToastUtil.showShort(errorMeg);
                }
            });
        }
    }
    // Receives the Alipay result; status "9000" means the payment went through
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 is handled, and its object is cast to a map of result fields for
            // PayResult.
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The client status alone does not open the success screen; checkPay first
                        // asks the server to confirm.
                        checkPay();
                    } else {
                        ToastUtil.showShort(payResult.getMemo());
                    }
                    break;
                default:
                    break;
            }
            // Returns false, so the message is reported as not consumed by this callback.
            return false;
        }
    });
    /**
     * Maps the goods type to the order type sent with pay requests. SERVER, COURSE, VIP, GROUP and
     * SUPP all give "GROUP", LIVE and RECORD keep their own names, and any other value or null
     * gives an empty string.
     */
    public String getOrderType(){
        String type = "";
        if(TextUtils.equals(groupGoodsType,"SERVER")){
            type = "GROUP";
        }else if(TextUtils.equals(groupGoodsType,"COURSE")){
            type = "GROUP";
        }else if(TextUtils.equals(groupGoodsType,"VIP")){
            type = "GROUP";
        }else if(TextUtils.equals(groupGoodsType,"GROUP")){
            type = "GROUP";
        }else if(TextUtils.equals(groupGoodsType,"SUPP")){
            type = "GROUP";
        }else if(TextUtils.equals(groupGoodsType,"LIVE")){
            type = "LIVE";
        }else if(TextUtils.equals(groupGoodsType,"RECORD")){
            type = "RECORD";
        }
        return  type;
    }
    /**
     * Maps the goods type to the code sent by checkPay and passed to the success screen: SUPP
     * gives 1, LIVE and RECORD give 3, and the group types and any unknown value give 0. It is
     * computed on each call and neither reads nor writes the sureOrderType field.
     */
    public int getSureOrderType(){
        int type = 0;
        if(TextUtils.equals(groupGoodsType,"SERVER")){
            type = 0;
        }else if(TextUtils.equals(groupGoodsType,"COURSE")){
            type = 0;
        }else if(TextUtils.equals(groupGoodsType,"VIP")){
            type = 0;
        }else if(TextUtils.equals(groupGoodsType,"GROUP")){
            type = 0;
        }else if(TextUtils.equals(groupGoodsType,"SUPP")){
            type = 1;
        }else if(TextUtils.equals(groupGoodsType,"LIVE")){
            type = 3;
        }else if(TextUtils.equals(groupGoodsType,"RECORD")){
            type = 3;
        }
        return type;
    }

    private void goToPaySuccess(){
        // Uses the same 13-character tail as the header, so it also needs an orderNo of at least
        // that length.
        String orderN = orderNo.substring(orderNo.length() - 13, orderNo.length());
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("orderNo", orderN);
        // orderFee is passed as the raw integer text, for example "1990", not as the divided
        // display value.
        intent.putExtra("orderFee", orderFee + "");
        intent.putExtra("payType", payType);
        intent.putExtra("SureOrderType", getSureOrderType());
        updataView.startActivity(intent, true);
    }
    public void checkPay(){
        PayRequest payRequest = new PayRequest();
        payRequest.setOrderNo(orderNo);
        // The status query sends only the order number and the sure-order code.
        payRequest.setSureOrderType(getSureOrderType());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/mall/payment/getPayInfostatus");
        httpRequest.setBsrqBean(payRequest);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(null,false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    // A status of 1 means paid. optInt yields 0 when the key is missing or not a
                    // number, so that case and any other value show the failure toast, as does a
                    // body that is not JSON.
                    switch (jsonObject.optInt("status")) {
                        case 1:
                            goToPaySuccess();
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
            public void onError(int errorCode, String errorMeg) {
                ToastUtil.showShort(errorMeg);
            }
        });
    }
}
