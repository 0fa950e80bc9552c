/*
 * A name plus a selected flag; check starts false and changes only through setCheck, with no rule
 * here that keeps just one item selected.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 咨询页的一个选项（学历、资质），check 表示是否选中。
 */
public class EducationItem extends BaseModel {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
