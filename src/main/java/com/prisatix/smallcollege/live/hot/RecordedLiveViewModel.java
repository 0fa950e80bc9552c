/*
 * Drives the replay detail screen. The activity sets sequenceNbr, payStatus and recordFee, binds
 * the chat adapter, then calls getRecordDetail and getChatRecord. Each of these fetches JSON by
 * sequenceNbr and parses it with the shared Gson. A detail result goes into recordInfo and
 * showDetail fills the views, while a null parse or an error shows the empty layout instead. The
 * lock image and the player setup both follow canWatch, which reads only the two fields the
 * activity set. Chat messages are copied into chatList, which the adapter holds, so that list is
 * refilled in place rather than replaced.
 */
package com.prisatix.smallcollege.live.hot;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLiveRecordDetailBinding;
import com.prisatix.smallcollege.live.adapter.ChatRecordAdapter;
import com.prisatix.smallcollege.live.bean.ChatMessage;
import com.prisatix.smallcollege.study.order.LiveRecordInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayer;
import library.agency.AgencyInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * 往期直播（录播）详情：名称、价格、讲师、介绍；已购买（payStatus 为 0）或免费时可以播放，
 * 否则显示锁定；下方是该场直播的聊天记录；点赞飘心
 */
public class RecordedLiveViewModel extends BaseVModel<ActivityLiveRecordDetailBinding> implements View.OnClickListener {

    /**
     * Path segment for both requests, so it must be set before either fetch is called.
     */
    public String sequenceNbr;
    public int payStatus;
    /**
     * Price in fen as passed in by the activity; both the price text and canWatch use this value,
     * not anything from recordInfo.
     */
    public int recordFee;
    public LiveRecordInfo recordInfo;
    /**
     * Like counter kept only in this object; it starts at 0 for each instance and no shown code
     * sends it anywhere.
     */
    private int zanCount;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<LiveRecordInfo>() {}.getType();
    private Type chatType = new TypeToken<List<ChatMessage>>() {}.getType();
    /**
     * The same list instance the adapter was built with; assigning a new list would leave the
     * adapter showing the old one, so it is only cleared and refilled.
     */
    private final List<ChatMessage> chatList = new ArrayList<>();
    private ChatRecordAdapter chatAdapter;

    public ChatRecordAdapter getChatAdapter() {
        // Created lazily so the activity and the chat callback both get the one adapter bound to
        // chatList.
        if (chatAdapter == null) {
            chatAdapter = new ChatRecordAdapter(mContext, R.layout.live_msg_list_item, chatList);
        }
        return chatAdapter;
    }

    /**
     * 该场直播的聊天记录
     */
    public void getChatRecord() {
        // Without a network the chat list stays as it was and no message is shown.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallRecordStream/chatRecord/" + sequenceNbr);
        request.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                // Clearing before parsing means a null parse leaves the list empty rather than
                // showing old messages.
                chatList.clear();
                // Concatenation turns the result into text; a null result becomes the text null,
                // which Gson parses to a null list.
                List<ChatMessage> list = gson.fromJson(response.getResult() + "", chatType);
                if (list != null) {
                    chatList.addAll(list);
                }
                getChatAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(int errType, String error) {
            }
        });
    }

    /**
     * 已购买或免费
     */
    public boolean canWatch() {
        // Either condition unlocks playback. For example, payStatus 1 with recordFee 0 is still
        // watchable, and because the activity defaults recordFee to 0, a missing fee extra also
        // unlocks it.
        return payStatus == 0 || recordFee == 0;
    }

    public void getRecordDetail() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // The empty view is hidden so the no-network page is the only state shown; its refresh
            // button calls back into this method.
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            return;
        }
        bind.noNetworkLayout.container.setVisibility(View.GONE);
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallRecordStream/detail/" + sequenceNbr + "/" + SpManager.getLString("userId"));
        request.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse response) {
                recordInfo = gson.fromJson(response.getResult() + "", type);
                if (recordInfo == null) {
                    setEmptyLayout();
                    return;
                }
                showDetail();
            }

            @Override
            public void onError(int errType, String error) {
                // Any error shows the same empty layout as a null detail.
                setEmptyLayout();
            }
        });
    }

    private void showDetail() {
        bind.emptyLayout.emptyView.setVisibility(View.GONE);
        bind.recordName.setText(recordInfo.getRecordName());
        // 价格以分为单位，例如 1990 显示为 ¥19.90
        bind.payFee.setText(recordFee == 0 ? mContext.getString(R.string.freePay)
                : "¥" + NumberFormatUtil.twoDecimal(recordFee * 0.01));
        bind.teacherName.setText("名师：" + recordInfo.getLiveTeacherName());
        bind.info.setText(recordInfo.getRecordDetail());
        // HTML is loaded only when it is non-empty; otherwise the web view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(recordInfo.getInfomation())) {
            bind.webView.loadDataWithBaseURL(null, recordInfo.getInfomation(), "text/html", "utf-8", null);
        }
        // canWatch is read twice, and both reads agree because nothing changes the fields in
        // between.
        bind.imageLock.setVisibility(canWatch() ? View.GONE : View.VISIBLE);
        // A locked record never reaches the player, and neither does a watchable record with an
        // empty play URL.
        if (canWatch() && !TextUtils.isEmpty(recordInfo.getRecordPlayUrl())) {
            bind.videoView.setUp(recordInfo.getRecordPlayUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, recordInfo.getRecordName());
        }
    }

    public void setEmptyLayout() {
        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
        bind.emptyLayout.emptyText.setText(R.string.emptyInfoNew);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgZanLayout) {
            // Each tap adds one to the shown count and launches one floating heart.
            zanCount++;
            bind.textZan.setText(String.valueOf(zanCount));
            bind.christmasView.addHeartView(mContext);
        }
    }

    @Override
    public void onDestroy() {
        // Releases every JZVideoPlayer instance, not only this screen's player.
        JZVideoPlayer.releaseAllVideos();
    }
}
