/*
 * Order header plus its item list. The header holds the order number, creation time and total fee
 * in fen, and orderIntroduce holds one GroupOrderItem per live or goods entry. OrderBean reuses
 * these fields for the order list, where TabOrderAllAdapter reads the header and each item in its
 * nested list. The total is an int, while item amounts are doubles, all in fen.
 */
package com.prisatix.smallcollege.mine.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 确认订单页的订单信息；金额单位为分。
 */
public class OrderInfo extends BaseModel {
    private String orderNumber;
    private String createTime;
    /**
     * Total in fen; 1990 is displayed as 19.90 after the adapter's 0.01 scaling.
     */
    private int orderFee;
    /**
     * Null until set; the order adapter substitutes an empty list.
     */
    private List<GroupOrderItem> orderIntroduce;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(int orderFee) {
        this.orderFee = orderFee;
    }

    public List<GroupOrderItem> getOrderIntroduce() {
        return orderIntroduce;
    }

    public void setOrderIntroduce(List<GroupOrderItem> orderIntroduce) {
        this.orderIntroduce = orderIntroduce;
    }

    /**
     * 订单中的一个商品：直播（orderType 为 LIVE）或课程组合；金额单位为分。
     */
    public static class GroupOrderItem extends BaseModel {
        /**
         * "LIVE" makes the order adapter use liveName, overUrl and orderFee; any other value, or
         * null, makes it use groupGoodsName, mediaUrl and groupGoodsPrice.
         */
        private String orderType;
        private String liveName;
        private String startTime;
        private String endTime;
        private String overUrl;
        private String groupGoodsName;
        private String groupGoodsIntroduce;
        private String mediaUrl;
        /**
         * Amount of a live entry in fen, stored as a double; for example 990.0 is shown as ¥9.90.
         */
        private double orderFee;
        /**
         * Price of a goods entry in fen, stored as a double and used only when orderType is not
         * LIVE.
         */
        private double groupGoodsPrice;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOverUrl() {
            return overUrl;
        }

        public void setOverUrl(String overUrl) {
            this.overUrl = overUrl;
        }

        public String getGroupGoodsName() {
            return groupGoodsName;
        }

        public void setGroupGoodsName(String groupGoodsName) {
            this.groupGoodsName = groupGoodsName;
        }

        public String getGroupGoodsIntroduce() {
            return groupGoodsIntroduce;
        }

        public void setGroupGoodsIntroduce(String groupGoodsIntroduce) {
            this.groupGoodsIntroduce = groupGoodsIntroduce;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public double getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(double orderFee) {
            this.orderFee = orderFee;
        }

        public double getGroupGoodsPrice() {
            return groupGoodsPrice;
        }

        public void setGroupGoodsPrice(double groupGoodsPrice) {
            this.groupGoodsPrice = groupGoodsPrice;
        }
    }
}
