/*
 * Fills the about page: it sets the title, then writes the app name into the content view,
 * followed on a second line by the version label and the current version name.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.AboutUsBinding;

import library.tools.commonTools.AppUtils;
import library.viewModel.BaseVModel;

/**
 * 关于我们：标题，应用名和当前版本
 */
public class AboutUsVModel extends BaseVModel<AboutUsBinding> {

    public void setInfo() {
        setBaseTilte("关于我们");
        bind.content.setText(mContext.getString(R.string.app_name) + "\n"
                + mContext.getString(R.string.seting_nowVersion) + AppUtils.getVersionName());
    }
}
