/*
 * View-model for the user's address list: it shows addresses in a RecyclerView, lets the user add,
 * edit, delete or mark a default address, and can hand a chosen address back to the
 * order-confirmation flow. getAdapter must run before getAddr, because it creates the list and
 * adapter that getAddr refills. isShowEdit and realAddress must be set before getAdapter, since
 * the adapter receives them only once. Item clicks arrive in onClick with an action string; delete
 * and set-default both go through updateAddress, whose success reloads the whole list from the
 * server.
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
import com.prisatix.smallcollege.databinding.UserAddrBinding;
import com.prisatix.smallcollege.frame.model2.AddrItem;
import com.prisatix.smallcollege.other.adapter.UserAddrSelectAapter;
import com.prisatix.smallcollege.other.bean.UserIdRequest;
import com.prisatix.smallcollege.other.request.AddrStatusRequest;
import com.prisatix.smallcollege.other.view.activity.UserAddrAddEditActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class UserAddrVModel extends BaseVModel<UserAddrBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private UserAddrSelectAapter adapter;
    private List<AddrItem> list;
    /**
     * Gson and the list type token decode the server result into AddrItem objects in getAddr.
     */
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<AddrItem>>() {
    }.getType();
    public boolean isShowEdit;
    public String realAddress;

    public void setInfo() {
        setBaseTilte(R.string.user_addr_title);
        // The add button in the title bar appears only when editing is enabled.
        setRightBtnShow(isShowEdit);
        bind.includedTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_add_to, 0);
        bind.includedTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty address id opens the editor for a new address.
                openAddrEdit("");
            }
        });

    }

    private void openAddrEdit(String s) {
        Intent intent = new Intent(mContext, UserAddrAddEditActivity.class);
        intent.putExtra("addrId", s);
        updataView.startActivity(intent, false);
    }

    public void getAddr() {
        UserIdRequest request = new UserIdRequest();
        // Addresses are fetched for the user id kept in shared preferences.
        request.setUserId(SpManager.getLString("userId"));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/publicuser/useraddress/list");
        httpRequest.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // The result is turned into text before decoding; a null result becomes the text
                // null, which Gson decodes to null, hence the check below.
                List<AddrItem> addrItems = gson.fromJson(apiResponse.getResult() + "", type);
                // Cleared in place rather than replaced, because the adapter holds this same list
                // object.
                list.clear();
                if (addrItems != null) {
                    list.addAll(addrItems);
                }
                adapter.notifyDataSetChanged();
                // The empty placeholder shows only when no address came back.
                bind.includedEmpty.emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int i, String s) {
                // Failures only show the message; the current list stays as it was.
                ToastUtil.showShort(s);
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        // Built once; later calls return the same adapter, so changes to isShowEdit or realAddress
        // after that do not reach it.
        if (adapter == null) {
            list = new ArrayList<>();
            adapter = new UserAddrSelectAapter(mContext, R.layout.activity_useraddr_item, list, isShowEdit, realAddress);
            adapter.setOnClickListener(this);
        }
        return adapter;
    }

    public boolean isAddAddr;
    /**
     * Names the calling screen; only the value SureOrderVModel lets a picked address be returned.
     */
    public String from;

    @Override
    public void onClick(View view, final int position, String action) {
        if (TextUtils.equals("edit", action)) {
            Intent intent = new Intent(mContext, UserAddrAddEditActivity.class);
            // Adapter positions are one ahead of list indices, so position 1 reads list element 0.
            intent.putExtra("addrId", list.get(position - 1).getSequenceNbr());
            updataView.startActivity(intent, false);
        } else if (TextUtils.equals("del", action)) {
            // Deletion happens only after the user confirms; cancelling does nothing.
            DialogUtils.showSureDialog(mContext, R.string.user_addr_delmsg, new DialogUtils.IdialogCallBack() {
                @Override
                public void doSure() {
                    updateAddress(list.get(position - 1).getSequenceNbr(), true);
                }

                @Override
                public void doCanle() {
                }
            });
        } else if (TextUtils.equals("default", action)) {
            updateAddress(list.get(position - 1).getSequenceNbr(), false);
        } else if (TextUtils.equals("result", action)) {
            // A picked address is returned with code 0 only when the screen was opened from
            // SureOrderVModel; otherwise the click is ignored.
            if (TextUtils.equals("SureOrderVModel", from)) {
                updataView.updateData(list.get(position - 1), 0);
            }
        }
    }

    /**
     * Both branches send PUT: deletion marks the address INACTIVE through its own path, while
     * set-default sends an empty AgencyInfo body to a path built from the address id and the
     * stored user id, so id 12 and user 7 give /v1/publicuser/useraddress/default/12/7.
     */
    private void updateAddress(String id, boolean isDel) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("PUT");
        if (isDel) {
            AddrStatusRequest request = new AddrStatusRequest();
            request.setRecStatus("INACTIVE");
            httpRequest.setBsrqBean(request);
            httpRequest.setPath("/v1/publicuser/useraddress/" + id);
        } else {
            httpRequest.setBsrqBean(new AgencyInfo());
            httpRequest.setPath("/v1/publicuser/useraddress/default/" + id + "/" + SpManager.getLString("userId"));
        }
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // On success the list is reloaded, so a deletion or a new default shows at once.
                getAddr();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showShort(s);
            }
        });
    }
}
