/*
 * Binds teaching-material rows with cover, supplier name, intro, original price and total sales. A
 * row tap reports a "detail" click for that row's position. There is no selection or price request
 * here.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.HotClassItemBinding;
import com.prisatix.smallcollege.study.order.TeachItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;

public class TabHotTeachAdapter extends CommnBindRecycleAdapter<TeachItem, HotClassItemBinding> {
    public TabHotTeachAdapter(Context context, int layoutResId, List<TeachItem> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void bindItem(HotClassItemBinding binding, final ItemViewHolder holder, TeachItem item, int position) {
        GlideUtils.loadImage(context, item.getCoverUrl(), binding.coverImage, R.mipmap.head_img_defult, new GlideRoundTransform(context));
        binding.nameText.setText(item.getSuppName());
        binding.introText.setText(CommUtil.takeOut(item.getIntroduce()));
        // The original price is in cents, e.g. 2500 shows as "¥25.00".
        binding.priceText.setText("¥" + NumberFormatUtil.twoDecimal(item.getOriginalPrice() * 0.01));
        binding.buyCountText.setText("总销量 " + item.getBuyCount());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unshifted layout position is reported here, unlike ShiKanAdapter's minus
                // one, so the receiver's list must line up with the layout.
                clickListener.onClick(v, holder.getLayoutPosition(), "detail");
            }
        });
    }
}
