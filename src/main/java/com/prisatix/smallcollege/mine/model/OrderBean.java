package com.prisatix.smallcollege.mine.model;

/**
 * 我的订单列表项：与订单详情同样的字段（订单号、下单时间、金额、订单内容）。
 */
public class OrderBean extends OrderInfo {
}
