/*
 * Shows two pages backed by MyClassViewModel, switched by a MagicIndicator tab bar. initView first
 * copies the commonProblenMark intent extra into the view model, then sets the title, then builds
 * the navigator. The navigator draws one title per entry of titles, with a line indicator and
 * vertical dividers, and is bound to the pager with ViewPagerHelper. The pager keeps two pages off
 * screen. A touch listener consumes every touch on the pager, so tapping a title is the only way
 * to change pages.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.MyClassViewModel;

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
 * description：我的课程
 */
public class MyCourseActivity extends BaseActivity<MyClassViewModel> {

    /**
     * Tab labels. Their count must match the page count of the adapter from viewModel.getAdapter, because
     * the navigator and the pager are bound index by index.
     */
    private final String[] titles = new String[]{
            "已报名",
            "试学课程",
    };


    @Override
    protected Class getViewModelClass() {
        return MyClassViewModel.class;
    }

    @Override
    protected void initView() {
        // The mark defaults to 0 when the extra is missing. It is stored before setTitle and
        // before the pager adapter is built, so those view model calls already see it.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        initNavigator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycourse;
    }

    @Override
    public void updateData(Object object, int mark) {

    }

    /**
     * 初始化导航栏
     */
    private void initNavigator() {
        // The pager gets its pages first, so when ViewPagerHelper.bind runs at the end, the
        // indicator is linked to a pager that already has content.
        viewModel.bind.viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager()));
        //tab栏
        CommonNavigator commonNavigator = new CommonNavigator(context);
        //设置均分
        commonNavigator.setAdjustMode(true);
        // Adjust mode is on, so the two titles each take half of the bar's width instead of
        // scrolling.
        commonNavigator.setSkimOver(true);
        //自定义导航栏数据
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView fades between the normal color and the selected
                // color as the page offset changes, so the two colors set below are the ends of
                // that fade.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                //正常字体颜色
                simplePagerTitleView.setNormalColor(Color.BLACK);
                //当前选中状态字体颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#4c77ff"));
                //设置点击事件
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title jumps to its own
                        // page. Since swiping is blocked at the end of initNavigator, this click
                        // is the only way left to change pages.
                        viewModel.bind.viewPager.setCurrentItem(index);
                    }

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(0);
                //线的背景图片
                linePagerIndicator.setBackgroundResource(R.drawable.tk_pagerbg);
                // The line height is passed in raw pixels. The divider padding below is different:
                // it is converted from dp first.
                linePagerIndicator.setLineHeight(4.0f);
                linePagerIndicator.setColors(Color.parseColor("#4c77ff"));
                return linePagerIndicator;
            }
        });

        viewModel.bind.magicIndicator.setNavigator(commonNavigator);

        // setNavigator builds the navigator's views, and that is what creates this container.
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles, so two tabs get one divider. The 15dp padding is
        // converted to pixels for the current screen density.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding((int) UIUtil.dip2px(context, 15));
        //分隔线图片
        titleContainer.setDividerDrawable(getResources().getDrawable(
                R.mipmap.pic_the_vertical_line));
        //绑定ViewPager
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        //设置缓存
        viewModel.bind.viewPager.setOffscreenPageLimit(2);
        //禁止滚动
        viewModel.bind.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch before the pager handles it, so dragging
                // never moves between pages.
                return true;
            }
        });
    }

}
