/*
 * Carries the current user's profile (nickname, avatar, mobile, gender, agency name) as plain
 * getters and setters. Two static helpers bind this data to views: one loads the avatar as a
 * circular image and the other writes the mobile number into a text view.
 */
package com.prisatix.smallcollege.mine.model;

import android.widget.ImageView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

import library.model.BaseModel;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

/**
 * 用户信息（/v1/publicuser/userinfo/me）；loadImage 和 mobile 供 tab_owen 的绑定使用。
 */
public class UserInfo extends BaseModel {
    private String nickName;
    private String avatar;
    private String mobile;
    private String gender;
    private String agencyName;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * 圆形头像；没有头像时显示默认头像。
     */
    public static void loadImage(ImageView view, String url) {
        // Both the Glide loader and the circle transform take their context from the view itself,
        // so callers pass only the view and the url.
        GlideUtils.loadImage(view.getContext(), url, view, R.mipmap.pic_head_portrait, new GlideCircleTransform(view.getContext()));
    }

    /**
     * 显示手机号。
     */
    public static void mobile(TextView view, String mobile) {
        // Null is mapped to an empty string before the text is set, so a missing mobile leaves the
        // field blank.
        view.setText(mobile == null ? "" : mobile);
    }
}
