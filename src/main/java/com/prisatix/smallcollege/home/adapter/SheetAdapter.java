/*
 * Draws each section of the answer sheet as a title above a six-column grid. The section's
 * PaperStatus list goes to a SheetChildAdapter that draws the cells.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemSheetBinding;
import com.prisatix.smallcollege.home.model.PagerInfo;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class SheetAdapter extends CommnBindRecycleAdapter<PagerInfo, ItemSheetBinding> {

    public SheetAdapter(Context c, int res, List<PagerInfo> s) {
        super(c, res, s);

    }

    @Override
    protected void bindItem(ItemSheetBinding holder, ItemViewHolder itemViewHolder, PagerInfo item, int p) {


        // A new grid manager and child adapter are made on every bind, so rebinding rebuilds the
        // cells from the current statuses.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        SheetChildAdapter sheetChildAdapter = new SheetChildAdapter(context, R.layout.item_sheep_layout, item.getPagerStatuses());
        holder.recyclerView.setAdapter(sheetChildAdapter);

        holder.titleText.setText(((PagerInfo) item).getQuestionName());
    }
}
