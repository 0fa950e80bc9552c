/*
 * Shows a full-screen popup that lists exams over a dimmed background. The window owns one list
 * that the adapter reads directly, so setData refills that list in place and then notifies the
 * adapter. Item clicks are routed to the adapter's listener, and taps on the top switch row go to
 * selectLayout. A touch released below the list container closes the window.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ExamSelectPopBinding;
import com.prisatix.smallcollege.frame.adapter.ExamListAdapter;
import com.prisatix.smallcollege.home.model.ExamInfo;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

/**
 * 发现页标题下拉的考试选择窗口：列出考试（当前考试高亮），顶部一栏进入考试选择页
 */
public class ExamPopupWindow extends PopupWindow {

    private final ExamSelectPopBinding binding;
    /**
     * The adapter keeps this exact list, so it must be changed in place and never replaced.
     */
    private final List<ExamInfo> data = new ArrayList<>();
    private final ExamListAdapter adapter;

    public ExamPopupWindow(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exam_select_pop, null, false);
        adapter = new ExamListAdapter(context, R.layout.examhomeselect_item, data);
        binding.comListview.listView.setAdapter(adapter);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with outside-touchable lets the back key and touches outside the
        // content dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x80000000 is black at half opacity in ARGB, which dims the screen behind the list.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // 点击列表下方的空白处关闭
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the lift-off event is tested, so a drag that starts on the list and ends
                // below it also dismisses the window.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getY() > binding.listContainer.getBottom()) {
                    dismiss();
                }
                // Returning true claims the gesture from its down event, which is what lets the
                // later ACTION_UP reach this listener.
                return true;
            }
        });
    }

    public void setData(List<ExamInfo> list) {
        // If the window's own list were passed in, clearing it first would empty the source, so
        // the copy is skipped and only the refresh runs. Passing null empties the list.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 考试条目的点击
     */
    public void setOnItemClick(BindAdapter.OnItemClickListener listener) {
        adapter.setOnClickListener(listener);
    }

    /**
     * 顶部"切换"一栏的点击
     */
    public void setOnChangeClick(View.OnClickListener listener) {
        binding.selectLayout.setOnClickListener(listener);
    }
}
