package com.prisatix.smallcollege.mine.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.ResetPassWdVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class ForgotSubmitActivity extends BaseActivity<ResetPassWdVModel> {

    @Override
    protected void initView() {
        // Binding runs before the code and phone are stored on the model.
        vm.bindingModel();

        // Code and phone come from the previous step's extras; a missing extra leaves them null.
        vm.getModel().setCode(getIntent().getStringExtra("CODE"));
        vm.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        vm.setBaseTilte(getString(R.string.forgot_title));
        vm.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        vm.bind.logoInfoText.setText("欢迎来到示例学院");

        // Both password fields start with the light icon, since they begin empty.
        vm.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点
        vm.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点

        vm.bind.passWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon turns dark as soon as the field has any text and goes back when it is
                // cleared.
                vm.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点
            }
        });
        vm.bind.rePassWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                vm.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgotsubmit_layout;
    }

    @Override
    protected Class<ResetPassWdVModel> getVModelClass() {
        return ResetPassWdVModel.class;
    }

    @Override
    public void updateView(Object o, int i) {

    }
}
