/*
 * Shows numbered lesson rows with a lock or play icon and passes taps on unlocked lessons to the
 * shared click listener.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TkVediolistItemBinding;
import com.prisatix.smallcollege.frame.model2.ChapterBean;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.ToastUtil;

public class LessonAdapter extends BindAdapter<ChapterBean.LessonSection, TkVediolistItemBinding> {
    private List<ChapterBean.LessonSection> lessons;

    public LessonAdapter(Context context, int layoutId, List<ChapterBean.LessonSection> datas) {
        super(context, layoutId, datas);
        lessons = datas;
    }

    @Override
    protected void bindItem(TkVediolistItemBinding b, final int position, final ChapterBean.LessonSection item) {
        // Numbering is 1-based: position 0 with name N reads "第1节：N".
        b.infoText.setText("第" + (position + 1) + "节：" + item.getSectionName());
        b.imageView.setImageResource(TextUtils.equals("false", item.getPayType())? R.mipmap.icon_lock : R.mipmap.icon_play);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact payType "false" locks a lesson; null or any other value counts as
                // playable and passes the tap on with position and tag "item".
                if (TextUtils.equals("false", item.getPayType())) {
                    ToastUtil.showShort("请先购买该视频");
                } else {
                    clickListener.onClick(v, position, "item");
                }
            }
        });
    }

}
