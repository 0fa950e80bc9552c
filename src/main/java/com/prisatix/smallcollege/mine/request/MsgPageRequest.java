/*
 * Paged request for the messages of one mobile number: current is the page to fetch and size is
 * the page length. Because both are ints, they are 0 when never set.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 消息分页请求。
 */
public class MsgPageRequest extends AgencyInfo {
    private String mobile;
    private int current;
    private int size;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
