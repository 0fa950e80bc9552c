/*
 * Supplies PlaceholderOrderModel rows with the same item binding as OrderAdapter, but bindItem
 * fills in no views, so each row shows only the layout's own content.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;

import com.prisatix.smallcollege.databinding.ItemSureOrderBinding;
import com.prisatix.smallcollege.mine.model.OrderListData.PlaceholderOrderModel;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class PlaceholderOrderAdapter extends BindAdapter<PlaceholderOrderModel , ItemSureOrderBinding> {
    public PlaceholderOrderAdapter(Context context, int itemLayoutId, List<PlaceholderOrderModel> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(ItemSureOrderBinding binding, int position, PlaceholderOrderModel item) {

    }
}
