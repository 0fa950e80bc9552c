/*
 * Lists daily practice papers by name. Tapping a row starts the question screen for that paper
 * directly from the adapter instead of going through the shared click listener.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisatix.smallcollege.databinding.ItemTabDaypracticeLayoutBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.home.view.activity.QuestionsActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class TabDayPracticeAdapter extends CommnBindRecycleAdapter<DayPracticePaper,ItemTabDaypracticeLayoutBinding> {

    public TabDayPracticeAdapter(Context context, int layoutId, List<DayPracticePaper> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void bindItem(ItemTabDaypracticeLayoutBinding dataBind, final ItemViewHolder holder, final DayPracticePaper item, int position) {
        dataBind.title.setText(item.getPaperName());
        dataBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionsActivity.class);
                // The extras carry the paper's subject code, paper code and type. The type is
                // stored under the key pagerType exactly as spelled, so the receiving screen must
                // read that key, and isCollection is always false from this list.
                intent.putExtra("subjectCode", item.getSubjectCode());
                intent.putExtra("paperCode", item.getPaperCode());
                intent.putExtra("pagerType",item.getPaperType());
                intent.putExtra("isCollection", false);
                context.startActivity(intent);
            }
        });
    }
}
