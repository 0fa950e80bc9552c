package com.prisatix.smallcollege.mine.model;

import library.model.BaseModel;

/**
 * 我的订单列表项。
 */
public class OrderBean extends BaseModel {
}
