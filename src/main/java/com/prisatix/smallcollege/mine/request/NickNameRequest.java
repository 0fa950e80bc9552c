/*
 * Request body for editing the profile: the user id plus nickname, avatar and gender, all strings,
 * with agency fields from AgencyInfo. Each field is set separately, so a caller that changes only
 * one of them leaves the others null on this object.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 修改用户信息（昵称、头像、性别）请求。
 */
public class NickNameRequest extends AgencyInfo {
    private String userId;
    private String nickName;
    private String avatar;
    private String gender;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
