/*
 * Supplies the layout and the MyClassVModel class to BaseActivity, then leaves all screen setup to
 * the view model's setInfo call in initView; updateData ignores every callback.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.os.Bundle;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.MyClassVModel;

import library.view.BaseActivity;

public class MyClassActivity extends BaseActivity<MyClassVModel> {

    @Override
    protected Class getViewModelClass() {
        return MyClassVModel.class;
    }

    @Override
    protected void initView() {
        // This activity adds no views or listeners of its own, so any change to what the screen
        // shows belongs in the view model.
        viewModel.setInfo();
    }

    @Override
    public void updateData(Object object, int mark) {
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
