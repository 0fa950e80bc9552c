/*
 * Binds a fragment to the detail_layout resource and a ProductDetailVModel view model; updateView
 * and initView are empty, so this fragment adds no view setup or loading of its own.
 */
package com.prisatix.smallcollege.other.view.fragment;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.ProductDetailVModel;

import library.view.BaseFragment;

public class AppraiseFragment extends BaseFragment<ProductDetailVModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.detail_layout;
    }

    @Override
    protected Class<ProductDetailVModel> getViewModelClass() {
        return ProductDetailVModel.class;
    }

    @Override
    public <T> void updateView(T t) {

    }

    @Override
    protected void initView() {

    }
}
