/*
 * Shows two pages, "近期直播" and "往期直播", in a ViewPager whose adapter comes from HotTabViewModel,
 * tied to a MagicIndicator CommonNavigator, with a cart bar below them. The page fragments report
 * cart contents through EventBus. Events 20009 and 20010 store the price map in the view model,
 * set goodsType to "LIVE" or "RECORD" and show the bar, while 20008 and 20011 set the count to "0"
 * and hide it. The submit button sends a tourist user toward login and otherwise opens
 * SureOrderActivity with values from that map. onHiddenChanged, onResume and event 10016 reload
 * the live time and one or both pages.
 */
package com.prisatix.smallcollege.frame.view.fragment.tabFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.live.hot.HotTabViewModel;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;

import java.util.Map;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabLive extends BaseFragment<HotTabViewModel> {

    /**
     * The order fixes the page indices, recent at 0 and past at 1; getCount and the
     * cart-visibility rule in the title click both depend on it.
     */
    private final String[] titles = new String[]{"近期直播", "往期直播"};
    private CommPagerFragmentAdapter pagerAdapter;
    private boolean needRefresh = true;

    /**
     * Set to "LIVE" by event 20009 and to "RECORD" by 20010, then passed as groupGoodsType on
     * submit; it is null until one of those events arrives.
     */
    private String goodsType;

    @Override
    public <T> void updateView(T value) {

    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.tab_live);
        viewModel.setLeftBtnShow(false);

        initTabNavigator();
        // getLiveTime is requested again when the tab becomes visible and on event 10016.
        viewModel.getLiveTime();
        viewModel.bind.doSumitCart.setOnClickListener(this);
        // Even a null listener marks the bar clickable, so taps on the bar are consumed by it
        // instead of reaching the views beneath.
        viewModel.bind.cartBar.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.doSumitCart://购物车提交
                // The stored flag is compared as text, and "" + turns a null read into "null",
                // which does not match. A tourist gets a toast whose callback opens LoginActivity
                // with isToMain, and no order is started.
                if (TextUtils.equals("" + SpManager.getLString("touristUser"), "true")) {
                    ToastUtil.showToastCallBack(context.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                        @Override
                        public void doCallBack() {
                            Intent mIntent = new Intent(context, LoginActivity.class);
                            mIntent.putExtra("isToMain", true);
                            context.startActivity(mIntent);
                        }
                    });
                    return;
                }

                // Here the tourist check comes before the network check; TabMyStudy checks the
                // network first.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.noNet);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, SureOrderActivity.class);
                    // These map values come from the last 20009 or 20010 event, and SureOrderType
                    // is 0 for every order started from this tab.
                    intent.putExtra("productCode", viewModel.priceMap.get("cartIds"));
                    intent.putExtra("productName", viewModel.priceMap.get("cartNames"));
                    intent.putExtra("SureOrderType", 0);
                    intent.putExtra("groupGoodsType", goodsType);
                    intent.putExtra("sourceDataBase", viewModel.priceMap.get("cartSourceData"));
                    startActivity(intent, false);
                }
                break;
        }
    }

    private void initTabNavigator() {
        pagerAdapter = viewModel.getHotAdapter(getChildFragmentManager());
        viewModel.bind.viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator;


        commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles across the full navigator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the grey normal colour and the blue
                // selected colour as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#4c77ff"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewModel.bind.viewPager.setCurrentItem(index);

                        // The cart bar shows only on the second page and only with a count above
                        // zero. For example, cartNum "2" hides it on index 0 and shows it on index
                        // 1.
                        if (viewModel.priceMap != null) {
                            int num = Integer.valueOf(viewModel.priceMap.get("cartNum"));
                            viewModel.bind.cartLayout.setVisibility(num > 0 && index == 1 ? View.VISIBLE : View.GONE);
                        }

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setXOffset(-30.f);
                indicator.setLineHeight(4.0f);
                indicator.setColors(Color.parseColor("#4c77ff"));
                return indicator;
            }
        });

        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        // The title container exists only after setNavigator has attached the navigator, so this
        // must follow it. It puts a vertical-line divider between the two titles, inset by 15dp.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));

        // Keeps one page on each side alive, so with two pages neither fragment is destroyed while
        // swiping.
        viewModel.bind.viewPager.setOffscreenPageLimit(1);
        // Binds the indicator to the pager after both are set up, so pager scrolling drives the
        // indicator and title taps drive the pager.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        viewModel.bind.viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, only the current page is reloaded, along with the live time; the
        // other page waits.
        if (viewModel != null && !hidden) {
            viewModel.getLiveTime();
            if (viewModel.bind.viewPager.getCurrentItem() == 0) {
                viewModel.refreshLive();
            } else {
                viewModel.refreshRecorded();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null && NetworkUtils.isNetworkAvailable(context)) {
            // Refreshes only when the stored "index" is 2, while onHiddenChanged refreshes without
            // that check.
            if (SpManager.getLInt("index") == 2) {
                if (viewModel.bind.viewPager.getCurrentItem() == 0) {
                    viewModel.refreshLive();
                } else {
                    viewModel.refreshRecorded();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_live;
    }

    @Override
    protected Class<HotTabViewModel> getViewModelClass() {
        return HotTabViewModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        // Events that arrive before the view model exists are dropped.
        if (viewModel == null) {
            return;
        }

        switch (eventModel.eventType) {
            case 10001:
                needRefresh = true;
                viewModel.isEvent = true;
                break;
            case 10002:
                needRefresh = true;
                viewModel.isEvent = true;
                break;
            // Unlike the visibility handlers, this reloads both pages whatever page is showing,
            // plus the live time.
            case 10016:
                viewModel.refreshLive();
                viewModel.refreshRecorded();
                viewModel.getLiveTime();
                break;
            case 20008:
                //清空购物车
                if (viewModel.priceMap != null) {
                    viewModel.priceMap.put("cartNum", "0");
                    viewModel.priceMap.put(viewModel.priceMap.get("cartPrice"), "0");
                    viewModel.bind.cartLayout.setVisibility(View.GONE);
                }
                break;
            case 20009:
                // The event data replaces the whole map, and cartPrice is read in cents. For
                // example, "12345" becomes 123.45 and shows as "¥123.45", while "0" becomes "0.00"
                // and shows as "免费".
                viewModel.priceMap = (Map<String, String>) eventModel.getEventData();
                goodsType = "LIVE";

                String price = NumberFormatUtil.twoDecimal(Double.parseDouble(viewModel.priceMap.get("cartPrice")) / 100);
                String cartNum = viewModel.priceMap.get("cartNum");
                viewModel.bind.tvCartPrice.setText(TextUtils.equals(price, "0.00") ? "免费" : "¥" + price);
                viewModel.bind.tvCartNum.setText(cartNum);
                viewModel.bind.cartLayout.setVisibility(View.VISIBLE);
                break;
            case 20010:
                viewModel.priceMap = (Map<String, String>) eventModel.getEventData();
                goodsType = "RECORD";

                String price1 = NumberFormatUtil.twoDecimal(Double.parseDouble(viewModel.priceMap.get("cartPrice")) / 100);
                String cartNum1 = viewModel.priceMap.get("cartNum");
                viewModel.bind.tvCartPrice.setText(TextUtils.equals(price1, "0.00") ? "免费" : "¥" + price1);
                viewModel.bind.tvCartNum.setText(cartNum1);
                viewModel.bind.cartLayout.setVisibility(View.VISIBLE);
                break;
            case 20011:
                //清空购物车
                if (viewModel.priceMap != null) {
                    viewModel.priceMap.put("cartNum", "0");
                    viewModel.priceMap.put(viewModel.priceMap.get("cartPrice"), "0");
                    viewModel.bind.cartLayout.setVisibility(View.GONE);
                }
                break;
            case 20013:
                // Only event data whose text is "LIVE" switches back to the first page; any other
                // value leaves the pager alone.
                if (TextUtils.equals("LIVE", "" + eventModel.eventData)) {
                    viewModel.bind.viewPager.setCurrentItem(0);
                }
                break;
        }
    }
}
