/*
 * Carries one menu sequence number for a menu request; the value is kept as a string and never
 * parsed here.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

/**
 * 菜单请求。
 */
public class MenuRequest extends AgencyInfo {
    private String menuSequenceNbr;

    public String getMenuSequenceNbr() {
        return menuSequenceNbr;
    }

    public void setMenuSequenceNbr(String menuSequenceNbr) {
        this.menuSequenceNbr = menuSequenceNbr;
    }
}
