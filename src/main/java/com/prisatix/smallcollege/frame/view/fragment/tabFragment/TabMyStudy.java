/*
 * Shows two pages, "我的课程" and "热门课程", in a ViewPager whose adapter comes from TabStudyVModel, with
 * a MagicIndicator title bar and a course cart bar. Event 20002 supplies the cart map with current
 * and old prices and shows the bar, and event 20001 hides the bar and empties the map. The submit
 * button checks the network, then tourist status, records a count and opens SureOrderActivity with
 * the map's ids, names, product type and source. The current page reloads on resume when the
 * stored "index" is 1, and on becoming visible. The cart bar is hidden whenever the fragment
 * pauses or stops.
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
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;
import com.prisatix.smallcollege.study.viewmodel.TabStudyVModel;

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

public class TabMyStudy extends BaseFragment<TabStudyVModel> {

    /**
     * Index 0 is reloaded by getHotMyClass and index 1 by getHotClass, as onResume and
     * onHiddenChanged show.
     */
    private final String[] titles = new String[]{"我的课程", "热门课程"};
    private CommPagerFragmentAdapter pagerAdapter;
    private boolean needRefresh = true;

    @Override
    public <T> void updateView(T value) {

    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.tab_study);
        viewModel.setLeftBtnShow(false);
        // Only the submit button is wired here; initTabNavigator follows so the pager exists
        // before any title is clicked.
        viewModel.bind.doSumitCart.setOnClickListener(this);

        initTabNavigator();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.doSumitCart://选课购物车提交
                // The network is checked before tourist status, so an offline tourist sees only
                // the no-network toast.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.noNet);
                } else {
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
                    // The count is recorded only for a non-tourist user who is online, just before
                    // the order page opens.
                    viewModel.doCount("portfolio_immediate_purchase");
                    Intent mainIntent = new Intent();
                    mainIntent.setClass(context, SureOrderActivity.class);
                    mainIntent.putExtra("productCode", viewModel.priceMap.get("cartIds"));
                    mainIntent.putExtra("productName", viewModel.priceMap.get("cartNames"));
                    mainIntent.putExtra("SureOrderType", 0);
                    // The goods type comes from the map's productType, whereas TabLive uses its
                    // own goodsType field.
                    mainIntent.putExtra("groupGoodsType", viewModel.priceMap.get("productType"));
                    mainIntent.putExtra("sourceDataBase", viewModel.priceMap.get("cartSourceData"));
                    startActivity(mainIntent, false);

                }

                break;
            case R.id.noNetWorkRefresh:
                // When offline, the no-network container is shown over a hidden empty view. When
                // online, it is hidden and both lists are requested.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    viewModel.bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
                    viewModel.bind.emptyLayout.emptyView.setVisibility(View.GONE);
                } else {
                    viewModel.bind.noNetworkLayout.container.setVisibility(View.GONE);
                    viewModel.getHotClass();
                    viewModel.getHotMyClass();

                }

                break;
            default:
                break;
        }
    }

    private void initTabNavigator() {
        pagerAdapter = viewModel.getHotAdapter(getChildFragmentManager());
        viewModel.bind.viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator;


        commonNavigator = new CommonNavigator(context);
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
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#4c77ff"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewModel.bind.viewPager.setCurrentItem(index);
                        // After event 20001 clears the map, cartNum reads as null, so the bar's
                        // visibility is left unchanged; with "3" and index 1 the bar shows.
                        if (viewModel.priceMap != null) {
                            String numStr = viewModel.priceMap.get("cartNum");
                            if (numStr != null && !"".equals(numStr)) {
                                int num = Integer.valueOf(numStr);
                                viewModel.bind.cartLayout.setVisibility(num > 0 && index == 1 ? View.VISIBLE : View.GONE);
                            }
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));

        // Keeps one neighbouring page alive, so both course pages survive swiping between them.
        viewModel.bind.viewPager.setOffscreenPageLimit(1);
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        // Starts on "我的课程", which matches the index-0 branch of the refresh handlers.
        viewModel.bind.viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果有网络刷新
        if (viewModel != null && NetworkUtils.isNetworkAvailable(context)) {
            // Refreshes only when the stored "index" is 1, and only the page currently shown.
            if (SpManager.getLInt("index") == 1) {
                if (viewModel.bind.viewPager.getCurrentItem() == 0) {
                    viewModel.getHotMyClass();
                } else {
                    viewModel.getHotClass();
                }
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike onResume, this runs without a network check or an "index" check.
        if (viewModel != null && !hidden) {
            if (viewModel.bind.viewPager.getCurrentItem() == 0) {
                viewModel.getHotMyClass();
            } else {
                viewModel.getHotClass();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_study;
    }

    @Override
    protected Class<TabStudyVModel> getViewModelClass() {
        return TabStudyVModel.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The bar is hidden whenever the fragment leaves the foreground, and shows again only on a
        // 20002 event or a tap on the second title with a positive count.
        if (viewModel == null || viewModel.bind == null) {
            return;
        }
        if (viewModel.bind.cartLayout != null) {
            viewModel.bind.cartLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel == null || viewModel.bind == null) {
            return;
        }
        if (viewModel.bind.cartLayout != null) {
            viewModel.bind.cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reloads only the index-1 list, and does nothing before the view model exists.
     */
    public void refreshHotClass() {
        if (viewModel != null) {
            viewModel.getHotClass();
        }
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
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
            case 20001:
                //清空购物车
                viewModel.bind.cartLayout.setVisibility(View.GONE);
                // The bar is hidden before this check, and the map is emptied rather than set to
                // null, so later title taps find no cartNum.
                if (viewModel != null && viewModel.priceMap != null) {
                    viewModel.priceMap.clear();
                }
                break;
            case 20002:
                viewModel.priceMap = (Map<String, String>) eventModel.getEventData();
                // Both prices are in cents. For example, cartPrice "0" with oldCartPrice "9900"
                // hides the old-price row and shows "免费", while "¥99.00" is still written to the
                // hidden row.
                String price = NumberFormatUtil.twoDecimal(Double.parseDouble(viewModel.priceMap.get("cartPrice")) / 100);
                String oldPrice = NumberFormatUtil.twoDecimal(Double.parseDouble(viewModel.priceMap.get("oldCartPrice")) / 100);
                String cartNum = viewModel.priceMap.get("cartNum");
                viewModel.bind.oldPriceLayout.setVisibility(TextUtils.equals(price, "0.00") ? View.GONE : View.VISIBLE);
                viewModel.bind.tvCartPrice.setText(TextUtils.equals(price, "0.00") ? "免费" : "¥" + price);
                viewModel.bind.tvOldCartPrice.setText("¥" + oldPrice);
                viewModel.bind.tvCartNum.setText(cartNum);
                viewModel.bind.cartLayout.setVisibility(View.VISIBLE);
                break;
            case 20013:
                // As in TabLive, only event data whose text is "LIVE" switches the pager to the
                // first page.
                if (TextUtils.equals("LIVE", "" + eventModel.eventData)) {
                    viewModel.bind.viewPager.setCurrentItem(0);
                }
                break;
        }
    }
}
