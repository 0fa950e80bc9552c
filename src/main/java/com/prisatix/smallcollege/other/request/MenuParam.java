/*
 * Request parameter that adds a menu sequence number, kept as a string, to AgencyInfo. It is
 * Serializable, so it can travel as an Intent or Bundle extra.
 */
package com.prisatix.smallcollege.other.request;

import java.io.Serializable;

import library.agency.AgencyInfo;

public class MenuParam extends AgencyInfo implements Serializable {
    private String menuSequenceNbr;

    public String getMenuSequenceNbr() {
        return menuSequenceNbr;
    }

    public void setMenuSequenceNbr(String menuSequenceNbr) {
        this.menuSequenceNbr = menuSequenceNbr;
    }
}
