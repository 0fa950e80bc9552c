/*
 * Second step of password recovery. After binding the ResetPassWdVModel, it copies the CODE and
 * PHONE extras from the launching intent into the view model's model, then sets the title, logo
 * and welcome text. Both password fields start with the plain lock icon. A watcher on each field
 * switches to the black icon while that field has text and back when it is cleared.
 */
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
        // Bound before the model setters and view changes that follow.
        viewModel.bindingModel();

        // getStringExtra returns null for an absent extra, so launching this screen without CODE
        // or PHONE leaves that model field null.
        viewModel.getModel().setCode(getIntent().getStringExtra("CODE"));
        viewModel.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        viewModel.setBaseTilte(getString(R.string.forgot_title));
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学院");

        // Set explicitly because the watchers added below react only to later edits, not to the
        // fields' initial empty state.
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
                // With length > 0 the field shows the black lock; once it is emptied, the default
                // lock comes back. The zeros mean no top, right or bottom drawable.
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
                // Mirrors the first field's rule, so the two fields' icons change independently of
                // each other.
                viewModel.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);//清除图标的小热点

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgotsubmit_layout;
    }

    @Override
    protected Class<ResetPassWdVModel> getViewModelClass() {
        return ResetPassWdVModel.class;
    }

    @Override
    public void updateData(Object o, int i) {

    }
}
