/*
 * Binds each MsgItem's title, content and send time into one list row; the base adapter supplies
 * the binding and calls bindItem for each item.
 */
package com.prisatix.smallcollege.mine.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ActivityMsglistItemBinding;
import com.prisatix.smallcollege.mine.model.MsgItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

/**
 * 消息列表：标题、内容、时间
 */
public class MsgListAdapter extends CommnBindRecycleAdapter<MsgItem, ActivityMsglistItemBinding> {

    public MsgListAdapter(Context context, int layoutResId, List<MsgItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void bindItem(ActivityMsglistItemBinding binding, ItemViewHolder holder, MsgItem item, int layoutId) {
        // All three values are shown as they are; the send time is not reformatted.
        binding.msgTitle.setText(item.getTitle());
        binding.msgContent.setText(item.getContent());
        binding.msgTime.setText(item.getSendTime());
    }
}
