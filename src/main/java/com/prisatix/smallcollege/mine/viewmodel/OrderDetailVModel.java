/*
 * Sets the order detail screen's title from a string resource and holds no other state.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.OrderDetailBinding;

import library.viewModel.BaseVModel;

public class OrderDetailVModel extends BaseVModel<OrderDetailBinding> {
    public void setTitle(){
        setBaseTilte(R.string.order_detail_title);
    }
}
