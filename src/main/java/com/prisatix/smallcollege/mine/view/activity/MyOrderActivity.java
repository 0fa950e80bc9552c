/*
 * Builds the order screen as a ViewPager of fragments from the view model under a MagicIndicator
 * tab strip. initView copies an intent mark into the view model, lets the view model set the
 * title, then builds the tabs. The navigator's adapter draws one colour-changing title per entry
 * in titles, plus a blue line indicator. Tapping a title selects that page, ViewPagerHelper keeps
 * the strip and the pager in step, and the pager cannot be swiped.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.MyOrderVModel;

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

public class MyOrderActivity extends BaseActivity<MyOrderVModel> {

    /**
     * Tab labels. The array's length sets the navigator's tab count, and each entry's index is the
     * pager page that its tap selects.
     */
    private final String[] titles = { "全部订单"};

    @Override
    protected Class getViewModelClass() {
        return MyOrderVModel.class;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the launching intent has no commonProblenMark extra. It is set before
        // setTitle is called.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void updateData(Object object, int flag) {

    }

    private void initTabs() {
        viewModel.bind.viewPager.setAdapter(viewModel.getVipAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#4c77ff"));
                // position is final so the anonymous listener can capture it; a tap moves the
                // pager to this tab's page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.bind.viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4F);
                indicator.setColors(Color.parseColor("#4c77ff"));
                return indicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        //分隔线
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        // Binding after setNavigator forwards the pager's scroll and selection events to the
        // strip, so the indicator follows page changes.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        // Returning true consumes every touch on the pager, so it cannot be swiped; pages change
        // only through tab taps or setCurrentItem.
        viewModel.bind.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
