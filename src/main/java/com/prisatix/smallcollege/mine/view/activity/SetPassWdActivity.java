/*
 * Sets up the password-setting step of registration, reusing the registration title, logo and
 * welcome text. It takes the phone number and code passed in the launching intent under PHONE and
 * CODE and stores them in the view model's model. Both password fields start with the light icon,
 * and each field has its own watcher that darkens its icon while it holds text.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.SetPassWdVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class SetPassWdActivity extends BaseActivity<SetPassWdVModel> {
    @Override
    protected Class getViewModelClass() {
        return SetPassWdVModel.class;
    }

    @Override
    protected void initView() {

        // Exposes the view model to the layout as presenter. bindModel then runs before the intent
        // extras are written into the model.
        viewModel.bind.setPresenter(viewModel);
        viewModel.bindModel();
        viewModel.setBaseTilte(getString(R.string.regist_title));
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        viewModel.bind.tvLogoInfo.setText("欢迎来到星辰学堂");
        // getStringExtra returns null when an extra is missing, so the model can end up holding a
        // null phone or code.
        viewModel.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        viewModel.getModel().setCode(getIntent().getStringExtra("CODE"));

        // Set here because the watchers only fire after the first edit.
        viewModel.bind.etPassWd.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        viewModel.bind.etRePassWd.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);

        viewModel.bind.etPassWd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.bind.etPassWd.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
            }
        });
        viewModel.bind.etRePassWd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the first field, applied to the repeat field's own text.
                viewModel.bind.etRePassWd.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpasswd_layout;
    }

    @Override
    public void updateData(Object object, int flag) {

    }
}
