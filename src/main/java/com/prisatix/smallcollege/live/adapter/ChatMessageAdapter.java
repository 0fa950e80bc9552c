/*
 * Renders each IM chat message as one list row. It reads role, nickname and avatar from string
 * attributes on the message, loads the avatar as a circle, and shows the name, a full-width colon
 * and the text, with the name coloured by role. Each attribute read falls back on its own when the
 * SDK throws.
 */
package com.prisatix.smallcollege.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ChatViewHolder;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.AppManager;

public class ChatMessageAdapter extends BindAdapter<EMMessage, ChatViewHolder> {
    public ChatMessageAdapter(Context ctx, int layoutId, List<EMMessage> datas) {
        super(ctx, layoutId, datas);
    }

    @Override
    protected void bindItem(ChatViewHolder viewHolder, int position, EMMessage bean) {
        // Casts without a check, so a message whose body is not a text body throws
        // ClassCastException during binding.
        EMTextMessageBody msg = (EMTextMessageBody) bean.getBody();
        String type = "";
        try {
            type = bean.getStringAttribute("roleType");
        } catch (HyphenateException e) {
            e.printStackTrace();
            // A missing role becomes "user", which takes the non-staff branch below.
            type = "user";
        }
        String nickName = "";
        try {
            nickName = bean.getStringAttribute("nickName");
        } catch (HyphenateException e) {
            e.printStackTrace();
            nickName = "匿名";
        }
        String url = "";
        try {
            url = bean.getStringAttribute("avatar");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // When the activity on top of AppManager's stack is destroyed, the avatar load is skipped
        // and the image view is left as it was.
        if (!AppManager.getAppManager().currentActivity().isDestroyed()) {
            GlideUtils.loadImage(context, url, viewHolder.img, R.mipmap.pic_head_portrait, new GlideCircleTransform(context));
        }
        SpannableStringBuilder style = new SpannableStringBuilder(nickName + "：" + msg.getMessage());
        // Staff (admin/helper) names are shown in red, everyone else in blue
        if (TextUtils.equals("admin", type) || TextUtils.equals("helper", type)) {
            // End index is the name length plus one, so the span covers the name and the colon:
            // nickName "abc" gives "abc：hi" and a span from 0 to 4.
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
