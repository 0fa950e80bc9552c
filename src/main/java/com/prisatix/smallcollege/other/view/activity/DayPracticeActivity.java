/*
 * Builds a seven-day tab strip over a view pager, one page per day and ending with today.
 * loadWeekDates fills the shared dates list. The view model builds the pager adapter from that
 * same list, and createNavigatorAdapter draws one two-line title per entry from it, so the list's
 * order sets both page order and tab order. The pager and the indicator are linked through
 * ViewPagerHelper, and both start on the last entry, which is today.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.TextBlock;
import com.prisatix.smallcollege.other.practice.DayPracticeVModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import library.view.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 每日一练
 */

public class DayPracticeActivity extends BaseActivity<DayPracticeVModel> {

    /**
     * Filled by loadWeekDates and read by both the pager adapter and the tab adapter. Entries are
     * only appended, so each extra fill would add seven more tabs. Each entry holds "MM-dd" in
     * content, the weekday name in subtitle and "yyyy-MM-dd" in title.
     */
    private List<TextBlock> dates = new ArrayList<>();


    @Override
    protected Class<DayPracticeVModel> getViewModelClass() {
        return DayPracticeVModel.class;
    }


    @Override
    protected void initView() {
        viewModel.setTitle();
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_practice;
    }

    @Override
    public void updateData(Object value, int position) {

    }

    /**
     * 设置日期
     */
    private void setupTabs() {
        // The dates must be loaded before the adapter is made, because the adapter is given this
        // list and the tab count is read from it.
        loadWeekDates();
        viewModel.bind.viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager(), dates));
        // After the reversal in loadWeekDates the last index is today, so the screen opens on
        // today's page. The indicator is moved to the same index below so its highlight matches.
        viewModel.bind.viewPager.setCurrentItem(dates.size() - 1);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each title keeps its own width and the strip scrolls, instead of
        // the titles being squeezed to share the screen width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(createNavigatorAdapter());
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        viewModel.bind.magicIndicator.onPageSelected(dates.size() - 1);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);// 中间两个TabTitle之间显示分隔条
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15.0));//分割线上下内边距
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
    }


    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return dates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.time_layout);
                // Each title inflates time_layout and fills its week line from the entry's
                // subtitle and its date line from the entry's content.
                final TextView week = commonPagerTitleView.findViewById(R.id.week);
                final TextView time = commonPagerTitleView.findViewById(R.id.time);
                week.setText(dates.get(index).getSubtitle());
                time.setText(dates.get(index).getContent());
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // Selecting a tab paints both of its lines in the blue accent, and deselecting
                    // restores the dark text color.
                    @Override
                    public void onSelected(int i, int i1) {
                        week.setTextColor(getResources().getColor(R.color.c4c77ff));
                        time.setTextColor(getResources().getColor(R.color.c4c77ff));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        week.setTextColor(getResources().getColor(R.color.c242424));
                        time.setTextColor(getResources().getColor(R.color.c242424));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title jumps the pager to that day; index is captured
                        // separately for each title view.
                        viewModel.bind.viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4.0F);
                indicator.setColors(Color.parseColor("#4c77ff"));
                return indicator;
            }
        };
    }

    /**
     * 获取最近7天的日期
     */
    public void loadWeekDates() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        //今天是星期几
        int todaySaveTime = calendar.get(Calendar.DAY_OF_WEEK);
        //先加一天，循环中逐天递减
        calendar.add(Calendar.DATE, +1);
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, -1);
            TextBlock date = new TextBlock();
            date.setContent(simpleDateFormat.format(calendar.getTime()));
            date.setSubtitle(getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)));
            date.setTitle(simpleDateFormat2.format(calendar.getTime()));
            // Seven consecutive days all have different weekdays, so only today's entry matches
            // and is marked expanded.
            if (todaySaveTime == calendar.get(Calendar.DAY_OF_WEEK)) {
                date.setExpanded(true);
            } else {
                date.setExpanded(false);
            }
            dates.add(date);
        }
        // Example: if today is a Wednesday, the loop yields Wed, Tue, Mon, Sun, Sat, Fri, Thu.
        // Reversing gives Thu through Wed, oldest first, with today at index 6.
        Collections.reverse(dates);
    }

    /**
     * 获取星期
     */
    public String getWeekdayName(int day) {
        // Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday, to Chinese
        // weekday names. Any value outside 1 to 7 falls through every case and returns this
        // initial value.
        String weekdayName = "";
        switch (day) {
            case 1:
                weekdayName = "星期日";
                break;
            case 2:
                weekdayName = "星期一";
                break;
            case 3:
                weekdayName = "星期二";
                break;
            case 4:
                weekdayName = "星期三";
                break;
            case 5:
                weekdayName = "星期四";
                break;
            case 6:
                weekdayName = "星期五";
                break;
            case 7:
                weekdayName = "星期六";
                break;
        }
        return weekdayName;
    }
}
