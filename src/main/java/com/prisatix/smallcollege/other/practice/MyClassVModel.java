/*
 * Sets the screen title from the myClass_title string resource, through the base view model's
 * setBaseTilte, when setInfo is called.
 */
package com.prisatix.smallcollege.other.practice;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityMyClassBinding;

import library.viewModel.BaseVModel;

public class MyClassVModel extends BaseVModel<ActivityMyClassBinding> {
    public void setInfo() {
        setBaseTilte(R.string.myClass_title);
    }

}
