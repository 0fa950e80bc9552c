/*
 * Shows a course detail screen with a tab strip over a view pager, driven by TeachDetailVModel.
 * initView copies five string extras from the launching intent onto the view model, then calls
 * setTitle and builds the tabs. Those fields are therefore set before the view model's title and
 * pager adapter are made. The navigator draws one title per entry in tabTitles and is bound to the
 * pager, so tab index i selects page i.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.TeachDetailVModel;

import library.view.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 热门课程
 */

public class HotTeachingActivity extends BaseActivity<TeachDetailVModel> {

    /**
     * One entry per tab. With a single title the strip has one tab, and the middle divider set
     * below has no gap between tabs to fill.
     */
    private String[] tabTitles = new String[]{"详情"};

    @Override
    protected Class getViewModelClass() {
        return TeachDetailVModel.class;
    }


    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    protected void initView() {
        // Any missing extra arrives on the view model as null.
        viewModel.teacherName = getIntent().getStringExtra("teacherName");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.originalPrice = getIntent().getStringExtra("originalPrice");
        viewModel.sourceDataBase = getIntent().getStringExtra("sourceDataBase");
        viewModel.setTitle();
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_teaching;
    }

    public void setupTabs() {
        viewModel.bind.pager.setAdapter(viewModel.getAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode on, the titles are spread across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from black to the blue accent as a page is
                // swiped in, instead of switching colors all at once.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#4c77ff"));
                // Fifteen dp of top and bottom padding sets the strip's height; left and right
                // padding stay 0.
                colorTransitionPagerTitleView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dimen_15dp), 0, getResources().getDimensionPixelOffset(R.dimen.dimen_15dp));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click jumps the pager to this title's page; index is captured
                        // separately for each title view.
                        viewModel.bind.pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4.0F);
                indicator.setColors(Color.parseColor("#4c77ff"));
                return indicator;
            }
        });
        viewModel.bind.indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);// 中间两个TabTitle之间显示分隔条
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15.0));//分割线上下内边距
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        ViewPagerHelper.bind(viewModel.bind.indicator, viewModel.bind.pager);
        // Keeps up to three pages on each side of the current one attached instead of destroying
        // them when they go off screen.
        viewModel.bind.pager.setOffscreenPageLimit(3);
        // Starts on the first page, with a smooth scroll requested.
        viewModel.bind.pager.setCurrentItem( 0, true);
    }
}
