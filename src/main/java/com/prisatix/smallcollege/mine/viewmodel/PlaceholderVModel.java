package com.prisatix.smallcollege.mine.viewmodel;

import com.prisatix.smallcollege.databinding.ActivityAgreementBinding;

import library.viewModel.BaseVModel;

/**
 * 只显示内容、没有自己逻辑的页面（用户协议）所用的 view model：标题等由 BaseVModel 提供
 */
public class PlaceholderVModel extends BaseVModel<ActivityAgreementBinding> {
}
