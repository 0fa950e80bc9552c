/*
 * Password-setting screen reached during login. It binds RegisterVModel, sets the title, logo and
 * welcome text, and stores the PHONE and CODE extras from the launching intent in the view model's
 * model. The two password fields behave like those on the reset screen. Each starts on the plain
 * lock icon and switches to the black one only while it holds at least one character.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.RegisterVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class LoginSetPassWdActivity extends BaseActivity<RegisterVModel> {

    @Override
    protected void initView() {
        // Runs before any model setter or view change in this method.
        viewModel.bindModel();
        viewModel.setBaseTilte(getString(R.string.login_setpassWd));
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学院");

        // getStringExtra yields null when the caller omitted the extra, so the model then holds a
        // null phone or code.
        viewModel.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        viewModel.getModel().setCode(getIntent().getStringExtra("CODE"));

        // Needed because the watchers below fire only on later text changes, so without this the
        // empty fields would have no starting icon.
        viewModel.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点
        viewModel.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点

        viewModel.bind.passWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character shows the black lock, and deleting the last character restores the
                // default; the zeros leave the other three sides without a drawable.
                viewModel.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点
            }
        });
        viewModel.bind.rePassWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the first field, evaluated only on this field's own text.
                viewModel.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginsetpasswd_layout;
    }

    @Override
    protected Class<RegisterVModel> getViewModelClass() {
        return RegisterVModel.class;
    }

    @Override
    public void updateData(Object o, int i) {

    }
}
