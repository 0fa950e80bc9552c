/*
 * List adapter for teacher order items on the confirm-order screen. It binds each row and decides
 * only whether the divider line under that row shows.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.databinding.ItemSureOrderBinding;
import com.prisatix.smallcollege.mine.model.TeacherOrder.TeacherOrderItem;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

/**
 * 确认订单页的名师订单列表（行布局与 OrderAdapter 相同），最后一行不显示分割线
 */
public class TeacherOrderAdapter extends BindAdapter<TeacherOrderItem, ItemSureOrderBinding> {

    public TeacherOrderAdapter(Context context, int itemLayoutId, List<TeacherOrderItem> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(ItemSureOrderBinding binding, int position, TeacherOrderItem item) {
        // Hides the divider on the last row: with 3 items, positions 0 and 1 show it and position
        // 2 hides it.
        binding.line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
