/*
 * Backs the error-prone questions screen. It sets the title, and the four click handlers bound
 * from the layout receive the clicked view and do nothing.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.view.View;

import com.prisatix.smallcollege.databinding.ActivityEaseWrongBinding;

import library.viewModel.BaseVModel;

/**
 * 易错题：四个分类入口（布局中的点击由 Databinding 交给下面四个方法）
 */
public class EaseWrongVModel extends BaseVModel<ActivityEaseWrongBinding> {

    public void setTitle() {
        setBaseTilte("易错题");
    }

    // 四个分类入口在应用中没有对应的题目页（本页面不被任何页面打开），点击不做处理

    public void focusClick(View view) {
    }

    public void studentClick(View view) {
    }

    public void teacherClick(View view) {
    }

    public void whileClick(View view) {
    }
}
