/*
 * Loads the saved user's messages into a list adapter and switches the screen between the list,
 * the empty view and the no-network view. getAdapter creates the shared data list and the adapter
 * on its first call. getDtData needs that to have happened, because its handler clears and fills
 * the list and notifies the adapter. One request fetches page 0 with up to 200 messages for the
 * phone saved in SpManager.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityMsglistBinding;
import com.prisatix.smallcollege.databinding.ActivityMsglistItemBinding;
import com.prisatix.smallcollege.mine.adapter.MsgListAdapter;
import com.prisatix.smallcollege.mine.model.MsgItem;
import com.prisatix.smallcollege.mine.request.MsgPageRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgListVModel extends BaseVModel<ActivityMsglistBinding> {

    /**
     * The adapter and its backing list are created together in getAdapter. The same list is
     * changed in place on each load.
     */
    private MsgListAdapter adapter;
    private List<MsgItem> data;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<MsgItem>>() {
    }.getType();
    /**
     * Fixed paging: page index 0 and a size of 200; nothing in this class changes either value.
     */
    private int current = 0;
    private int size = 200;

    public CommnBindRecycleAdapter<MsgItem, ActivityMsglistItemBinding> getAdapter() {
        if (adapter == null) {
            data = new ArrayList<>();
            adapter = new MsgListAdapter(mContext, R.layout.activity_msglist_item, data);
        }
        return adapter;
    }

    /**
     * With no network it shows the no-network layout, hides the list and the empty view, and sends
     * no request. With a network the list is rebuilt from the pushMsgList field of the result.
     */
    public void getDtData() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            bind.recycleView.setVisibility(View.GONE);
        } else {
            bind.noNetworkLayout.container.setVisibility(View.GONE);
            MsgPageRequest pageRequest = new MsgPageRequest();
            pageRequest.setCurrent(current);
            pageRequest.setSize(size);
            pageRequest.setMobile(SpManager.getLString("phone"));

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestMethod("GET");
            httpRequest.setPath("/v1/publicuser/message/users/me/page");
            httpRequest.setBsrqBean(pageRequest);

            RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    // The list is cleared before parsing, so a result that is not valid JSON
                    // leaves an empty list, and the adapter is still notified.
                    data.clear();
                    try {
                        JSONObject json = new JSONObject(response.getResult() + "");
                        String msgList = json.optString("pushMsgList");
                        List<MsgItem> temp = gson.fromJson(msgList, type);
                        // A null or empty parse adds nothing, and setEmptyLayout then shows the
                        // empty view.
                        if (temp != null && temp.size() > 0) {
                            data.addAll(temp);
                        }
                        setEmptyLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int statusCode, String message) {
                    // On error the old list is kept, and only the list/empty visibility is worked
                    // out again from it.
                    setEmptyLayout();
                }
            });
        }
    }

    /**
     * Shows the list when data has items and the empty view when it has none; the empty text is
     * set on every call.
     */
    public void setEmptyLayout() {
        bind.recycleView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyText.setText(R.string.emptyNoInfo);
    }

}
