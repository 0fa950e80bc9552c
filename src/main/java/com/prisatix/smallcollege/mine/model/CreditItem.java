/*
 * Plain holder for one credit record, with a name, an integer credit count and a time string;
 * nothing here validates or notifies.
 */
package com.prisatix.smallcollege.mine.model;

import library.model.BaseModel;

/**
 * 学分记录：名称、学分数、时间。
 */
public class CreditItem extends BaseModel {
    private String name;
    private int count;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
