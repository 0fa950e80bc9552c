/*
 * Order list adapter with a nested list inside each order. bindItem fills the order number,
 * creation time and paid amount, then gives the row's inner recycler view a new ChildAdapter over
 * the order's items. ChildAdapter picks its title, price and image fields by orderType, so live
 * entries and goods entries read different fields of the same GroupOrderItem. All amounts are in
 * fen and multiplied by 0.01 for display.
 */
package com.prisatix.smallcollege.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabOrderAllChildItemBinding;
import com.prisatix.smallcollege.databinding.TabOrderAllItemBinding;
import com.prisatix.smallcollege.mine.model.OrderBean;
import com.prisatix.smallcollege.mine.model.OrderInfo.GroupOrderItem;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;

/**
 * 我的订单列表：订单号、下单时间、实付金额，以及订单中的直播或商品
 */
public class TabOrderAllAdapter extends CommnBindRecycleAdapter<OrderBean, TabOrderAllItemBinding> {

    public TabOrderAllAdapter(Context context, int layoutResId, List<OrderBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void bindItem(TabOrderAllItemBinding binding, ItemViewHolder holder, OrderBean item, int layoutId) {
        binding.orderNo.setText("订单号：" + item.getOrderNumber());
        binding.orderTime.setText(item.getCreateTime());
        // 金额以分为单位，例如 1990 显示为 ¥19.90
        binding.payPrice.setText("¥" + NumberFormatUtil.twoDecimal(item.getOrderFee() * 0.01));
        // A null item list becomes an empty one, so the child adapter never receives null.
        List<GroupOrderItem> children = item.getOrderIntroduce() == null ? new ArrayList<GroupOrderItem>() : item.getOrderIntroduce();
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // shows a previous order's items.
        binding.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, scroll gestures go to the outer order list.
        binding.xRecyclerView.setNestedScrollingEnabled(false);
        binding.xRecyclerView.setAdapter(new ChildAdapter(context, children));
    }

    /**
     * 订单中的一项：直播显示直播名和封面，其他商品显示商品名和图片
     */
    private static class ChildAdapter extends CommnBindRecycleAdapter<GroupOrderItem, TabOrderAllChildItemBinding> {

        /**
         * Static, so it holds no reference to the outer adapter; it always uses the
         * tab_orderall_child_item layout.
         */
        ChildAdapter(Context context, List<GroupOrderItem> data) {
            super(context, R.layout.tab_orderall_child_item, data);
        }

        @Override
        protected void bindItem(TabOrderAllChildItemBinding binding, ItemViewHolder holder, GroupOrderItem item, int layoutId) {
            // TextUtils.equals accepts null, so an item with no orderType takes the goods branch.
            if (TextUtils.equals(item.getOrderType(), "LIVE")) {
                binding.title.setText(item.getLiveName());
                // Here orderFee is a double in fen; for example 4990.0 * 0.01 gives about 49.9,
                // displayed as ¥49.90.
                binding.price.setText("¥" + NumberFormatUtil.twoDecimal(item.getOrderFee() * 0.01));
                GlideUtils.loadImage(context, item.getOverUrl(), binding.img, R.drawable.comm_full_dcdcdc_bg, new GlideRoundTransform(context));
            } else {
                binding.title.setText(item.getGroupGoodsName());
                // Goods entries take their price from groupGoodsPrice instead of orderFee, also in
                // fen.
                binding.price.setText("¥" + NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01));
                GlideUtils.loadImage(context, item.getMediaUrl(), binding.img, R.drawable.comm_full_dcdcdc_bg, new GlideRoundTransform(context));
            }
        }
    }
}
