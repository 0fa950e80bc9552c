package com.prisatix.smallcollege.mine.model;

import library.model.BaseModel;

/**
 * 订单列表数据。
 */
public class OrderListData {

    /**
     * 订单列表项。
     */
    public static class PlaceholderOrderModel extends BaseModel {
    }
}
