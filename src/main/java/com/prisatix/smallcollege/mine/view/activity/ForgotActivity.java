/*
 * First step of password recovery. It dresses the login-style layout with the recovery title,
 * button text, logo and welcome text, and sets the phone field's icons. It then hands the fields
 * to ForgotPhoneVModel through bindingModel. A watcher on the code field keeps its left icon in
 * step with whether the field is empty.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.ForgotPhoneVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class ForgotActivity extends BaseActivity<ForgotPhoneVModel> {

    @Override
    protected void initView() {
        viewModel.setBaseTilte(getString(R.string.forgot_title));
        viewModel.bind.contextButton.setText(R.string.forgot_conext_waiter);
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学院");
        // The two resources are handed to the phone field's own icon setter, which picks between
        // them.
        viewModel.bind.phoneEdit.setIconResources(R.mipmap.icon_phone, R.mipmap.icon_phone_black);//设置默认输入框热点图标
        viewModel.bindingModel();

        viewModel.bind.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character switches the code field's left icon to the black variant, and
                // deleting the last one restores the default. The zeros leave the top, right and
                // bottom drawables empty.
                viewModel.bind.codeEdit.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_verification_code_black : R.mipmap.icon_verification_code, 0, 0, 0);//清除图标的小热点
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_layout;
    }

    @Override
    protected Class<ForgotPhoneVModel> getViewModelClass() {
        return ForgotPhoneVModel.class;
    }

    @Override
    public void updateData(Object o, int i) {

    }
}
