package com.prisatix.smallcollege.mine.model;

import library.model.BaseModel;

/**
 * 名师订单信息。
 */
public class TeacherOrder extends BaseModel {

    /**
     * 名师订单中的一项。
     */
    public static class TeacherOrderItem extends BaseModel {
    }
}
