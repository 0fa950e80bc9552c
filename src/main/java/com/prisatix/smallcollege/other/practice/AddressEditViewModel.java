/*
 * Drives the add-or-edit address screen. setInfo sets the title and wires the save button to
 * createAddr. selectAddr opens a region picker whose callbacks, setSelect and setSave, put the
 * chosen province, city and district into the form, and getAddrInfo loads an existing address into
 * addrModel. createAddr validates the form, builds an AddrInfo and sends it as a POST when
 * isAddAddr is true, or otherwise as a PUT to the address's own path. When editing without opening
 * the picker, the region fields come from addrModel, so getAddrInfo must have returned first.
 */
package com.prisatix.smallcollege.other.practice;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding;
import com.prisatix.smallcollege.frame.model2.AddrItem;
import com.prisatix.smallcollege.mine.model.UserInfo;
import com.prisatix.smallcollege.other.request.AddrInfo;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.KeyboardUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.PopAddrSelect;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

//添加（编辑）地址
public class AddressEditViewModel extends BaseVModel<ActivityAddrAddeditBinding> implements PopAddrSelect.IcallBack {
    //声明变量
    public boolean isAddAddr;//是否是添加 false:修改地址
    /**
     * Appended to the path of both the PUT in createAddr and the GET in getAddrInfo, so it must be
     * set before either runs when editing.
     */
    public String addrId;//修改时候的地址id

    //地址选择
    private PopAddrSelect popAddrSelect;
    /**
     * Written by setSelect when the picker reports a choice, and joined into the visible region
     * text by setSave.
     */
    public String provice;//省份
    public String city;//城市
    public String district;//区域


    /**
     * Filled only by getAddrInfo; createAddr falls back on it for the region fields when the
     * picker was never created.
     */
    private AddrItem addrModel;

    //初始化设置
    public void setInfo() {
        setBaseTilte(isAddAddr ? R.string.user_addr_addtitle : R.string.user_addr_edittitle);
        setRightBtnShow(true);
        bind.baseTitle.baseRight.setText(R.string.username_save);
        bind.baseTitle.baseRight.setTextColor(Color.parseColor("#ffffff"));
        bind.baseTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存地址
                createAddr();
            }
        });
    }

    //添加地址
    public void createAddr() {
        final String recieverName = bind.receiverNameEdit.getText() + "";//收件人
        final String recieverPhone = bind.receiverPhoneEdit.getText() + "";//收件人电话
        final String region = bind.selectAddrView.getText() + "";//选择的地址
        final String addrDetail = bind.addrDetailEdit.getText() + "";//详细地址
        // The checks run in this order and only the first failure shows a toast; nothing is sent
        // unless all five pass.
        if (TextUtils.isEmpty(recieverName)) {
            ToastUtil.showShort(R.string.user_addr_name_empty);
        } else if (TextUtils.isEmpty(recieverPhone)) {
            ToastUtil.showShort(R.string.user_addr_phone_empty);
        } else if (!CheckUtil.isPbone(recieverPhone)) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (TextUtils.isEmpty(region)) {
            ToastUtil.showShort(R.string.user_addr_addr_empty);
        } else if (TextUtils.isEmpty(addrDetail)) {
            ToastUtil.showShort(R.string.user_addr_addrs_empty);
        } else {//验证通过
            final AddrInfo addrInfo = new AddrInfo();
            addrInfo.setRecieverName(recieverName);
            addrInfo.setRecieverPhone(recieverPhone);
            // Once the picker exists, its current province, city and district names are sent even
            // if setSave was never pressed, and the district name goes into the region field.
            addrInfo.setProvince(popAddrSelect == null ? addrModel.getProvince() : popAddrSelect.getmCurrentProviceName());
            addrInfo.setRegion(popAddrSelect == null ? addrModel.getRegion() : popAddrSelect.getmCurrentDistrictName());
            addrInfo.setCity(popAddrSelect == null ? addrModel.getCity() : popAddrSelect.getmCurrentCityName());
            addrInfo.setAddrDetail(addrDetail);
            // The owner id and the recipient id are both the same stored userId value.
            addrInfo.setUserId(SpManager.getLString("userId"));//设置用户id
            addrInfo.setRecUserId(SpManager.getLString("userId"));//收件人id
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestMethod(isAddAddr ? "POST" : "PUT");
            httpRequest.setPath(isAddAddr ? "/v1/publicuser/useraddress" : ("/v1/publicuser/useraddress/" + addrId));
            httpRequest.setBsrqBean(addrInfo);
            // The reply is parsed as UserInfo, but onResult only shows a toast and hands the
            // addrInfo built here to the view with 0.
            RxRetrofitClient.getClient().execute(httpRequest, UserInfo.class, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse result) {
                    ToastUtil.showShort(R.string.user_addr_addsuccess);
                    updataView.updateData(addrInfo, 0);
                }

                @Override
                public void onError(int healthCode, String errorMsg) {
                    ToastUtil.showShort(errorMsg);
                }
            });
        }
    }


    //选择地址
    public void selectAddr(View view) {
        // mContext is cast to Activity, so this view model needs an Activity context.
        KeyboardUtils.hideKeywordMethod((Activity) mContext);
        // The picker is built once and reused for every later opening.
        if (popAddrSelect == null) {
            popAddrSelect = new PopAddrSelect(mContext, this, R.layout.pop_selectaddr, this);
            popAddrSelect.setIsShowDistrict(0);
        }
        popAddrSelect.showAtLocation(bind.getRoot(), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void setSelect(String provice, String city, String district) {
        this.provice = provice;
        this.city = city;
        this.district = district;
    }

    @Override
    public void setSave(View view) {
        // The three parts are joined with no separator, so province A, city B and district C show
        // as ABC.
        bind.selectAddrView.setText(provice + city + district);
        popAddrSelect.dismiss();
    }

    //获取地址详细信息
    public void getAddrInfo() {
        // The id is sent both in the path and as sequenceNbr in the request bean.
        AddrInfo info = new AddrInfo();
        info.setSequenceNbr(addrId);//设置地址id
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/useraddress/" + addrId);
        request.setBsrqBean(info);
        RxRetrofitClient.getClient().execute(request, AddrItem.class, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                addrModel = (AddrItem) result.getResult();
                bind.setAddrModel(addrModel);
            }

            @Override
            public void onError(int healthCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }
        });
    }
}
