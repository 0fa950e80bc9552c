/*
 * Builds an expandable industry list in which each row holds a nested ListView of child entries
 * fed by IndustryChildAdapter. The item's isShow flag controls whether that list is visible and
 * also switches the text color, the left icon between getIconP and getIconN, and the right arrow.
 * A tap only reports a direction through clickListener; this class never changes isShow itself.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemIndustryBinding;
import com.prisatix.smallcollege.other.model.industry.IndustryModel;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.glideTools.GlideUtils;

public class IndustryAdapter extends BindAdapter<IndustryModel, ItemIndustryBinding> {
    public IndustryAdapter(Context context, int itemLayoutId, List<IndustryModel> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(ItemIndustryBinding binding, final int position, final IndustryModel item) {

        // A new child adapter is made on every bind, holding the item's child list and its normal
        // icon URL.
        IndustryChildAdapter adapter = new IndustryChildAdapter(context, R.layout.item_child_industry, item.getChild(), item.getIconN());
        binding.childListView.setAdapter(adapter);
        binding.childListView.setDividerHeight((int) context.getResources().getDimension(R.dimen.dimen_0dp));
        binding.childListView.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);

        binding.textView.setTextColor(item.isShow() ? context.getResources().getColor(R.color.ff3b3b) : (context.getResources().getColor(R.color.c575757)));
        binding.textView.setText(item.getIndustryName());
        if (item.isShow()) {
            GlideUtils.loadImage(context, item.getIconP(), binding.imgLeft);
        } else {
            GlideUtils.loadImage(context, item.getIconN(), binding.imgLeft);
        }

        binding.imgRight.setBackgroundResource(item.isShow() ? R.mipmap.icon_stop_bottom : R.mipmap.icon_open_right);
        //添加点击事件
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no children ignore taps; "-1" is sent while the row is open and "+1"
                // while it is closed.
                if (item.getChild().size() > 0) {
                    clickListener.onClick(v, position, item.isShow() ? "-1" : "+1");
                }
            }
        });
        //设置上下公共视图的背景
        if (position == 0) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_test_in_common_top);
        } else if (position == getCount() - 1) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_test_in_common_bottom);
        } else {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_test_in_common_mid);
        }
    }
}
