/*
 * Lists lecture-note chapters. Rows with children ask the outer clickListener to expand or
 * collapse them. Leaf rows, and the action text on any row, try to open the chapter's note after
 * permission and purchase checks. Icons show the lock state, expanded state and whether the row
 * has children.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ChapterItemBinding;
import com.prisatix.smallcollege.frame.model2.ChapterBean;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.other.view.activity.TkNoteDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;

public class TabNotesAdapter extends CommnBindRecycleAdapter<ChapterBean, ChapterItemBinding> {


    public TabNotesAdapter(Context context, int layoutRes, List<ChapterBean> mData) {
        super(context, layoutRes, mData);
    }

    @Override
    protected void bindItem(final ChapterItemBinding holder, final ItemViewHolder holder1, final ChapterBean item, final int position) {

        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener gets layout position minus 2 as its index, with "-1" when the row
                // is expanded and "+1" when collapsed. A row at layout position 5 sends index 3.
                if (item.getChild().size() > 0) {
                    clickListener.onClick(v, holder1.getLayoutPosition() - 2, item.isShow() ? "-1" : "+1");
                } else {
                    openLecture(item);
                }
            }
        });
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openLecture(item);

            }
        });

        // Shows the lock icon only when lecturePayType is exactly "false"; any other value,
        // including null, shows the practice icon.
        holder.actionText.setCompoundDrawablesWithIntrinsicBounds(0, TextUtils.equals(item.getLecturePayType(), "false") ? R.mipmap.icon_lock : R.mipmap.icon_practice, 0, 0);
        holder.titleText.setText(item.getChaptersTitle());
        // Parent rows switch between coloured and grey icons with their expanded state; leaf rows
        // always use icon_one.
        if (item.getChild().size() > 0) {
            holder.iconImage.setImageResource(item.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        } else {
            holder.iconImage.setImageResource(R.mipmap.icon_one);
        }
        holder.expandIcon.setVisibility(item.isShow() ? View.VISIBLE : View.INVISIBLE);


    }

    /**
     * Three gates, in order: the global "讲义" permission, then the user's permission, then the
     * purchase flag. A missing "讲义" entry in either map counts as closed.
     */
    private void openLecture(ChapterBean item) {

        FunctionInfo questions = SpManager.getHashMapData("QUESTIONS", FunctionInfo.class).get("讲义");
        if (questions == null || !TextUtils.equals(questions.getAuthStatus(), AppConfig.OpenCloseStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        FunctionInfo info = SpManager.getHashMapData("UserQUESTIONS", FunctionInfo.class).get("讲义");
        if (info == null || !TextUtils.equals(info.getAuthStatus(), AppConfig.OpenCloseStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        // Any value other than "false", including null, counts as bought, the same rule as the
        // lock icon.
        final boolean buy = !TextUtils.equals(item.getLecturePayType(), "false");

        if (!buy) {
            ToastUtil.showShort("请先购买该讲义");
            return;
        } else {
            // Joining with "" makes a null URL the text "null", so null, blank and the literal
            // "null" all lead to the "暂无讲义" toast.
            if (!TextUtils.isEmpty(("" + item.getLectureUrl()).trim()) && !TextUtils.equals(("" + item.getLectureUrl()).trim(), "null")) {
                // The chapter title goes in as both sectionCode and title, and the lecture URL
                // under the key "videoUrl".
                Intent intent = new Intent(context, TkNoteDetailActivity.class);
                intent.putExtra("sectionCode", item.getChaptersTitle());
                intent.putExtra("title", item.getChaptersTitle());
                intent.putExtra("videoUrl", item.getLectureUrl());
                context.startActivity(intent);
                // The event is posted only after the detail screen has been started.
                postEvent("bank_subject_handout_chapter");
            } else {
                ToastUtil.showShort("暂无讲义");
            }


        }

    }
}
