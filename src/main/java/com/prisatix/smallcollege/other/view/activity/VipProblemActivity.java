/*
 * Shows two pages backed by VipTabVModel, switched by a MagicIndicator tab bar. initView stores
 * the commonProblenMark intent extra in the view model, sets the title, and then builds the
 * navigator. The navigator draws one title per entry of titles, with a line indicator and vertical
 * dividers, and is linked to the pager with ViewPagerHelper. Two pages stay off screen. Because a
 * touch listener consumes every touch on the pager, only title clicks change pages.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.VipTabVModel;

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

public class VipProblemActivity extends BaseActivity<VipTabVModel> {
    /**
     * Tab labels. The count must match the number of pages from viewModel.getVipAdapter, because tabs and
     * pages are paired by index.
     */
    private final String[] titles = new String[]{
            "试题",
            "试卷",
    };

    @Override
    protected Class getViewModelClass() {
        return VipTabVModel.class;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0. The mark is stored before setTitle and before getVipAdapter
        // runs, so both already see it.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        initNavigator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void updateData(Object object, int mark) {

    }

    /**
     * 初始化导航栏
     */
    private void initNavigator() {
        // The pager gets its pages before the navigator is built, so the binding at the end links
        // the indicator to a pager that already has content.
        viewModel.bind.viewPager.setAdapter(viewModel.getVipAdapter(getSupportFragmentManager()));
        //tab栏
        CommonNavigator commonNavigator = new CommonNavigator(context);
        //设置均分
        commonNavigator.setAdjustMode(true);
        // With adjust mode on, each of the two titles takes half the bar instead of the bar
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
                // This title view fades from the normal color to the selected color as the page
                // offset changes, so the two colors set below are the ends of that fade.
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
                        // Each title captures its own final index. Since swiping is blocked, this
                        // click is the only way to move between the test and paper pages.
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
                // The line height is in raw pixels, whereas the divider padding below is converted
                // from dp.
                linePagerIndicator.setLineHeight(4.0f);
                linePagerIndicator.setColors(Color.parseColor("#4c77ff"));
                return linePagerIndicator;
            }
        });

        viewModel.bind.magicIndicator.setNavigator(commonNavigator);

        // setNavigator builds the navigator's views, which is what creates this container.
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, so two tabs get one divider. The 15dp padding
        // becomes pixels for the screen's density.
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
                // never changes the page.
                return true;
            }
        });
    }
}
