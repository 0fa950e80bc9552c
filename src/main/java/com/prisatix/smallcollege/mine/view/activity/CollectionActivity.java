/*
 * Builds the collection screen as a view pager with a MagicIndicator tab strip, where the page
 * changes only by tapping a title. initView reads the launching intent's commonProblenMark extra
 * into the view model, defaulting to 0. setupMagicIndicator then installs the view model's pager
 * adapter and builds a CommonNavigator whose titles come from the titles array. It binds the
 * indicator and the pager together and blocks swipe gestures. Both widgets are reached through
 * viewModel.bind, so that binding must exist before initView runs.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.CollectionVModel;

import library.view.BaseActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CollectionActivity extends BaseActivity<CollectionVModel> {

    /**
     * Holds one tab label per page, and getCount returns its length, so this single entry gives a
     * strip with one title at index 0.
     */
    private final String[] titles = {"试题"};

    @Override
    protected Class getViewModelClass() {
        return CollectionVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setTitle();
        // Stored after setTitle and before setupMagicIndicator, so mark is already set when the
        // view model is asked for the pager adapter.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        setupMagicIndicator();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void updateData(Object o, int i) {

    }

    /**
     * Order matters here: the pager gets its adapter first, and the navigator is attached to the
     * indicator before its title container is read. ViewPagerHelper.bind then links pager
     * scrolling to the indicator once both sides are configured.
     */
    private void setupMagicIndicator() {
        /**
         * view_page设置适配器
         */
        viewModel.bind.viewpager.setAdapter(viewModel.getViewPagerAdapter(getSupportFragmentManager()));
        /**
         * magicIndicator设置适配器
         */
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll, and
        // skim-over recolors titles that are passed while moving between pages.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // Uses the same blue as the indicator line, so the selected title and its
                // underline match.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#4c77ff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title is the only way to change page, because the touch
                        // listener set below consumes swipe gestures.
                        viewModel.bind.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                //为ViewPageIndicator设置背景图片
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                // Draws a 4-pixel line over the tk_pagerbg background.
                indicator.setLineHeight(4.0F);
                indicator.setColors(Color.parseColor("#4c77ff"));
                return indicator;
            }
        });
        viewModel.bind.indicator.setNavigator(commonNavigator);
        // Read only after setNavigator, which attaches the navigator and creates this container.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the vertical-line divider goes only between
        // titles, inset by 15dp. With the single title, no divider is drawn.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(viewModel.bind.indicator, viewModel.bind.viewpager);
        //设置page缓存
        viewModel.bind.viewpager.setOffscreenPageLimit(2);
        //禁止viewPager滑动
        viewModel.bind.viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the pager never scrolls from a
                // drag, while setCurrentItem from a title tap still switches pages.
                return true;
            }
        });
    }

}
