/*
 * Sets up the registration screen. It hands the view model to the data binding, sets the title,
 * logo and welcome text, and calls the view model's bindingModel. Its only logic of its own is the
 * code field's icon, which switches to the dark variant while the field holds text and back to the
 * light one when the field is empty.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.RegisterVModel2;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

/**
 * 注册界面
 */

public class RegistActivity extends BaseActivity<RegisterVModel2> {


    @Override
    protected void initView() {
        // Makes the view model reachable from the layout's binding expressions.
        viewModel.bind.setViewModel(viewModel);
        viewModel.setBaseTilte(getString(R.string.regist_title));
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        viewModel.bind.tvLogoInfo.setText("欢迎来到星辰学堂");
        viewModel.bind.etPhone.setIconResources(R.mipmap.icon_phone, R.mipmap.icon_phone_black);
        viewModel.bindingModel();

        viewModel.bind.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field restores the light icon; only the
                // left drawable is set.
                viewModel.bind.etCode.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_verification_code_black : R.mipmap.icon_verification_code, 0, 0, 0);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_layout;
    }

    @Override
    protected Class getViewModelClass() {

        return RegisterVModel2.class;
    }

    @Override
    public void updateData(Object object, int flag) {

    }

}
