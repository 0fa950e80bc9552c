/*
 * Runs the live room screen: once liveDetail is set, play starts the stream and joinChat logs in
 * to the Hyphenate chat service and joins the room. Received messages are filtered to this room on
 * the UI thread and appended to the messages list the adapter shows, and sendMessage appends
 * outgoing ones to the same list. atBottom is kept by the list's scroll listener and decides
 * whether each refresh jumps to the newest message or shows the back-to-bottom button. initView
 * must run before any message is shown, since it creates the adapter. onDestroy removes the
 * listener, leaves the room and releases the player.
 */
package com.prisatix.smallcollege.live.hot;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLiveDetailBinding;
import com.prisatix.smallcollege.live.adapter.ChatMessageAdapter;
import com.prisatix.smallcollege.live.bean.LiveInfo;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayer;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.viewModel.BaseVModel;

/**
 * 直播间：播放直播流，用环信聊天室收发聊天消息（消息带昵称、头像、角色），点赞飘心
 */
public class LiveRoomVModel extends BaseVModel<ActivityLiveDetailBinding> implements View.OnClickListener {

    /**
     * Public and set from outside; play, joinChat, sendMessage and onDestroy skip their work when
     * it is null, and its chat id filters incoming messages.
     */
    public LiveInfo liveDetail;
    /**
     * Final, so the adapter always sees the one list that the listener and sendMessage append to.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;
    /**
     * Likes counted in memory on this screen only; it starts at 0 and nothing here sends it
     * anywhere.
     */
    private int zanCount;
    /**
     * 列表停在最后一条时新消息自动滚到底部，否则显示"回到底部"
     */
    private boolean atBottom = true;

    /**
     * Registered in joinChat and removed in onDestroy; only onMessageReceived does any work, and
     * the other callbacks are empty.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> list) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If liveDetail is null the check fails for every message, so nothing is
                    // added, yet the list still refreshes.
                    for (EMMessage message : list) {
                        // 只显示本直播聊天室的消息
                        if (liveDetail != null && TextUtils.equals(message.getTo(), liveDetail.getImChatId())) {
                            messages.add(message);
                        }
                    }
                    // Called once per batch, not per message, so a batch of 5 triggers a single
                    // adapter update.
                    refreshMessages();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Creates the adapter once over the shared messages list; later calls return the same
     * instance.
     */
    public ChatMessageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ChatMessageAdapter(mContext, R.layout.live_msg_list_item, messages);
        }
        return adapter;
    }

    public void initView() {
        bind.msgListView.setAdapter(getAdapter());
        bind.msgListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row is visible, e.g. first 10 plus 5 visible reaches a total
                // of 15; an empty list gives 0 + 0 >= 0, which also counts as at bottom.
                atBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
                // This only hides the button; refreshMessages shows it again when a message
                // arrives while the list is scrolled up.
                if (atBottom) {
                    bind.toBottom.setVisibility(View.GONE);
                }
            }
        });
        // Starts hidden, matching atBottom's starting value of true.
        bind.toBottom.setVisibility(View.GONE);
        bind.toBottom.setOnClickListener(this);
        bind.imgZanLayout.setOnClickListener(this);
        bind.textZan.setText(String.valueOf(zanCount));
    }

    /**
     * 播放直播流
     */
    public void play() {
        // With no stream URL it returns without telling the user.
        if (liveDetail == null || TextUtils.isEmpty(liveDetail.getLivePlayUrl())) {
            return;
        }
        bind.videoView.setUp(liveDetail.getLivePlayUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, liveDetail.getLiveName());
        // Clicking the start button in code begins playback right after setUp, with no tap needed.
        bind.videoView.startButton.performClick();
    }

    /**
     * 登录环信并加入本直播的聊天室
     */
    public void joinChat() {
        // Returns before the listener is registered, so no messages arrive until a later call
        // passes this check.
        if (liveDetail == null || !NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        // The listener is in place before login, so it is already listening when the room join
        // completes.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().login(liveDetail.getImUserId(), liveDetail.getImUserPass(), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().chatroomManager().joinChatRoom(liveDetail.getImChatId(), new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom room) {
                    }

                    @Override
                    public void onError(int code, final String error) {
                        // Error callbacks may run off the UI thread, so showToast posts the
                        // message to it.
                        showToast(error);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // A user who is already logged in is treated as a success, so the room join still
                // runs.
                if (code == EMError.USER_ALREADY_LOGIN) {
                    onSuccess();
                    return;
                }
                showToast(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 发送输入框中的文字到聊天室，消息带上昵称、头像和角色（普通用户）
     */
    public void sendMessage() {
        // Concatenating with "" turns the input text into a String.
        String text = bind.inputText.getText() + "";
        // Whitespace-only input is dropped, e.g. "   " trims to empty; text that is not empty is
        // sent untrimmed.
        if (TextUtils.isEmpty(text.trim()) || liveDetail == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // Unlike joinChat, this tells the user there is no network.
            ToastUtil.showShort(R.string.noNet);
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, liveDetail.getImChatId());
        // Marks the message for a chat room, so the chat id given above is read as a room id.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        String nickName = SpManager.getLString("nickname");
        // Falls back to the stored phone when no nickname is saved.
        message.setAttribute("nickName", TextUtils.isEmpty(nickName) ? SpManager.getLString("phone") : nickName);
        message.setAttribute("avatar", SpManager.getLString("headimgurl"));
        message.setAttribute("roleType", "user");
        EMClient.getInstance().chatManager().sendMessage(message);
        // Added to the list straight after sendMessage is called; nothing here checks the send
        // result.
        messages.add(message);
        // Sending always jumps to the newest message, even when the user had scrolled up.
        atBottom = true;
        refreshMessages();
        bind.inputText.setText("");
    }

    private void refreshMessages() {
        // Uses the field directly, so initView or getAdapter must have run first or this throws
        // NullPointerException.
        adapter.notifyDataSetChanged();
        if (atBottom) {
            // Jumps to the last index, e.g. 12 messages select index 11.
            bind.msgListView.setSelection(messages.size() - 1);
        } else {
            bind.toBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the toast to the UI thread because the chat callbacks that call it may run elsewhere;
     * mContext must be an Activity.
     */
    private void showToast(final String msg) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toBottom:
                // Resetting atBottom makes the next refresh follow new messages again.
                atBottom = true;
                bind.toBottom.setVisibility(View.GONE);
                bind.msgListView.setSelection(messages.size() - 1);
                break;
            case R.id.imgZanLayout:
                // Each tap adds one, updates the count text and starts one floating heart.
                zanCount++;
                bind.textZan.setText(String.valueOf(zanCount));
                bind.christmasView.addHeartView(mContext);
                break;
        }
    }

    /**
     * 离开聊天室，停止播放
     */
    @Override
    public void onDestroy() {
        // Removed first, so no callback posts to a screen that is going away.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // Leaves the room only when liveDetail is set; the chat login is not ended here.
        if (liveDetail != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(liveDetail.getImChatId());
        }
        // Releases every player, not only this screen's video view.
        JZVideoPlayer.releaseAllVideos();
    }
}
