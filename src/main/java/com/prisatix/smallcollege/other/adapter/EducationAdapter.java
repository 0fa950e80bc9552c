/*
 * Lists education options with a checked or unchecked icon and toggles them on tap, as a single
 * choice or a multiple choice set in the constructor. The adapter keeps its own reference to the
 * item list and changes each item's check flag in place before redrawing every row.
 * getSelectedNames later reads those flags back into a string.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemEducationLayoutBinding;
import com.prisatix.smallcollege.home.model.EducationItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class EducationAdapter extends CommnBindRecycleAdapter<EducationItem,ItemEducationLayoutBinding> {

    private List<EducationItem> items;
    private boolean singleSelect;
    private String selectedNames = "";

    public EducationAdapter(Context context, int layoutResId, List<EducationItem> items,boolean singleSelect) {
        super(context, layoutResId, items);
        this.items = items;
        this.singleSelect = singleSelect;
    }

    @Override
    protected void bindItem(ItemEducationLayoutBinding dataBind, final ItemViewHolder holder, EducationItem item, int itemPosition) {
        dataBind.educationSelect.setText(item.getName());
        dataBind.educationSelect.setCompoundDrawablesWithIntrinsicBounds(item.isCheck() ? R.mipmap.icon_already_chosen : R.mipmap.icon_unselected, 0, 0, 0);
        dataBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout positions are one ahead of list indices, so tapping layout position 3
                // changes items index 2.
                int clickItemPosition = holder.getLayoutPosition() - 1;
                // Single choice checks only the tapped index and clears all the others; multiple
                // choice flips just the tapped one.
                if(singleSelect) {
                    for(int i = 0; i < items.size(); i++) {
                        items.get(i).setCheck(i == clickItemPosition);
                    }
                 }else {
                    items.get(clickItemPosition).setCheck(!items.get(clickItemPosition).isCheck());
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Single choice returns the first checked name alone. Multiple choice appends each checked
     * name followed by the separator, so checked A and C give A####C#### with a trailing
     * separator. When nothing is checked the result is an empty string.
     */
    public String getSelectedNames() {
        selectedNames = "";
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i).isCheck()) {
                if(singleSelect) {
                    selectedNames = items.get(i).getName();
                    return selectedNames;
                }else {
                    selectedNames += items.get(i).getName() + "####";
                }
            }
        }
        return selectedNames;
    }
}
