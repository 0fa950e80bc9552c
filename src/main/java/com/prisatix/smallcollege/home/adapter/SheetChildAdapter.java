/*
 * Draws one numbered circle for each question in a sheet section. Its colour comes from whether it
 * is the current question, its answer status and the test mode. Tapping a circle posts an EventBus
 * event carrying that question's code.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemSheepLayoutBinding;
import com.prisatix.smallcollege.home.model.PaperStatus;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.viewModel.EventModel;

public class SheetChildAdapter extends CommnBindRecycleAdapter<PaperStatus, ItemSheepLayoutBinding> {

    public SheetChildAdapter(Context c, int res, List<PaperStatus> s) {
        super(c, res, s);

    }

    @Override
    protected void bindItem(ItemSheepLayoutBinding holder, ItemViewHolder itemViewHolder, final PaperStatus item, int p) {


        // Positions are 0-based, so position 0 is labelled "1".
        holder.textView.setText(item.getPosition() + 1 + "");
        int me = ((PaperStatus) item).getTestMode();
        // The current question is always orange, whatever its status. Otherwise status -1 gives a
        // white circle with grey text. In test mode 0, status 0 is green and anything else red;
        // any other test mode makes every answered cell red.
        if (item.isCurrentQuestin()) {
            holder.textView.setBackgroundResource(R.drawable.comm_circle_ff8942_bg);
        } else {
            if (-1 == ((PaperStatus) item).getStatus()) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.c7f7f7f));
                holder.textView.setBackgroundResource(R.drawable.comm_circle_ffffff_bg);
            } else {

                if (me == 0) {
                    if (((PaperStatus) item).getStatus() == 0) {
                        holder.textView.setBackgroundResource(R.drawable.comm_circle_71b374_bg);
                    } else {
                        holder.textView.setBackgroundResource(R.drawable.comm_circle_f46b6b_bg);
                    }
                } else {

                    holder.textView.setBackgroundResource(R.drawable.comm_circle_f46b6b_bg);

                }


            }

        }

        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event type 10005 carries the question code, not the cell index, so a subscriber
                // must look the question up by code.
                EventModel e = new EventModel();
                e.eventType = 10005;
                e.eventData = item.getQuestionCode();
                org.greenrobot.eventbus.EventBus.getDefault().post(e);

            }
        });

    }


}
