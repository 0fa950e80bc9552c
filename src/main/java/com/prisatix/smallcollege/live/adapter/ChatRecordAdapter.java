/*
 * Renders a stored chat-history record as one list row, using the same name, colon and text layout
 * as the live-message adapter. It pulls role, nickname, avatar and text out of a nested payload
 * object instead of message attributes. Each read is wrapped separately, so a broken link in the
 * chain costs only that one value.
 */
package com.prisatix.smallcollege.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ChatViewHolder;
import com.prisatix.smallcollege.live.bean.ChatMessage;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

public class ChatRecordAdapter extends BindAdapter<ChatMessage, ChatViewHolder> {
    public ChatRecordAdapter(Context ctx, int layoutId, List<ChatMessage> datas) {
        super(ctx, layoutId, datas);
    }

    @Override
    protected void bindItem(ChatViewHolder viewHolder, int position, ChatMessage bean) {

        String type = "";
        try {
            // Any null link in the chain throws NullPointerException, which is caught here. A
            // chain that returns null without throwing leaves type null, and that also falls to
            // the non-staff colour.
            type = bean.getChatRecor().getPayload().getExt().getRoleType();
        } catch (Exception e) {
            e.printStackTrace();
            type = "user";
        }
        String nickName = "";
        try {
            nickName = bean.getChatRecor().getPayload().getExt().getNickName();
        } catch (Exception e) {
            e.printStackTrace();
            nickName = "匿名";
        }
        String url = "";
        try {
            url = bean.getChatRecor().getPayload().getExt().getAvatar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = "";
        try {
            // Only the first body is shown. An empty bodies list throws IndexOutOfBoundsException
            // and leaves content as the empty string, so the row shows the name and colon alone.
            content = bean.getChatRecor().getPayload().getBodies().get(0).getMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the live-message adapter, no destroyed-activity check guards this load.
        GlideUtils.loadImage(context, url, viewHolder.img, R.mipmap.pic_head_portrait, new GlideCircleTransform(context));
        SpannableStringBuilder style = new SpannableStringBuilder(nickName + "：" + content);
        // Staff (admin/helper) names are shown in red, everyone else in blue
        if (TextUtils.equals("admin", type) || TextUtils.equals("helper", type)) {
            // A span end of name length plus one covers the name and the colon; for example,
            // "abc：ok" colours indices 0 to 4.
            style.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#f15454")),
                    0,
                    (nickName + "").length() + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            style.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#4c77ff")),
                    0,
                    (nickName + "").length() + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        viewHolder.content.setText(style);
    }
}
