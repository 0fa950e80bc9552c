/*
 * Runs a two-page tab: a ViewPager with a MagicIndicator title strip, a child hot-class fragment,
 * a no-network panel and a cart bar, all reached through TabStudyVModel's binding. initView wires
 * the clicks, builds the tabs and shows the no-network panel when offline, but loads no data.
 * Loading happens in onHiddenChanged each time the fragment is shown. Event-bus messages fill or
 * hide the cart bar and store priceMap, and the cart button later reads priceMap to open the order
 * screen. Pausing or stopping hides the cart bar.
 */
package com.prisatix.smallcollege.frame.view.fragment.tabFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;
import com.prisatix.smallcollege.study.view.fragment.tabStudyFragment.TabHotClass;
import com.prisatix.smallcollege.study.viewmodel.TabStudyVModel;

import java.util.Map;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.commonTools.StatusBarUtil;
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

/**
 * 功能：学习页面
 */
public class TabStudy extends BaseFragment<TabStudyVModel> {

    //存放标题
    private final String[] titles = {"热门课程", "我的课程"};
    //ViewPager的适配器
    private CommPagerFragmentAdapter pagerAdapter;
    //只需要调接口一次
    private boolean needImgLoad=true;

    @Override
    public <T> void updateView(T data) {
        if (viewModel!=null) {
            if (TextUtils.equals(String.valueOf(data),"img")){
            }
        }
    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.tab_study);
        viewModel.setLeftBtnShow(false);
        // The hot-class fragment is found in this layout by id and given the view model as its
        // adapter source. It is kept on the view model so onResume can check its item count; the
        // cast fails if the fragment there is not a TabHotClass.
        viewModel.tabHotClass= (TabHotClass) getChildFragmentManager().findFragmentById(R.id.tabHotClass);
        viewModel.tabHotClass.setClassAdapter(viewModel);
        //setOnClick控件
        viewModel.bind.doSumitCart.setOnClickListener(this);
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        //原价显示删除线
        viewModel.bind.tvOldCartPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Tabs are built before the network check, so the pager and indicator exist even when the
        // tab opens offline.
        initTabs();
        // While offline, the no-network panel replaces the empty view, so the two never show at
        // the same time.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            viewModel.bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            viewModel.bind.emptyLayout.emptyView.setVisibility(View.GONE);
            return;
        } else {
            viewModel.bind.noNetworkLayout.container.setVisibility(View.GONE);
        }
    }

    /**
     * 创建tab，热门课程和我的课程
     */
    private void initTabs() {
        // The adapter is built with the child fragment manager, so both pages are nested fragments
        // owned by this fragment.
        pagerAdapter=viewModel.getHotAdapter(getChildFragmentManager());
        viewModel.bind.viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // In adjust mode the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from titles, so it must match the number of pages the
                // pager adapter returns, or a tap on a title selects the wrong page.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades from #696969 to #343434 as its page becomes selected and has
                // 18dp of padding above and below.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#696969"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#343434"));
                simplePagerTitleView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dimen_18dp), 0
                        , getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
                // index is captured per title, so tapping a title moves the pager to that title's
                // own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.bind.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text; its height of 4
                // is in pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4f);
                indicator.setColors(Color.parseColor("#f15763"));
                return indicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // With two titles, SHOW_DIVIDER_MIDDLE draws a single vertical line between them, inset
        // 15dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));

        // Binding after setNavigator forwards the pager's scroll and selection callbacks to the
        // indicator, so the underline and colors follow swipes.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);

        //默认显示第一页
        viewModel.bind.viewPager.setCurrentItem(0, true);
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
    public void onResume() {
        super.onResume();
        if (viewModel!=null) {
            // The panel is refreshed on resume only when the hot list is missing or empty, so a
            // loaded list stays visible when the connection drops.
            if (viewModel.tabHotClass==null||viewModel.tabHotClass.getItemCount()==0){
                viewModel.bind.noNetworkLayout.container.setVisibility(NetworkUtils.isNetworkAvailable(context)?View.GONE:View.VISIBLE);
            }
            viewModel.setBaseTilte(R.string.tab_study);
            // The title bar's top padding is set to the status-bar height on every resume, so its
            // content sits below the status bar.
            viewModel.bind.titleBar.getRoot().setPadding(0, StatusBarUtil.getStatusHeight(getActivity()), 0,0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is loaded when the fragment becomes visible. Images are fetched once, and again
        // only after event 10001 or 10002 sets needImgLoad back to true. Hot classes are refetched
        // on every show.
        if(!hidden&&viewModel!=null){
          if (needImgLoad){
              viewModel.getImgs();
              needImgLoad=false;
          }
            viewModel.getHotClass();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each reference is null-checked before the cart bar is hidden, so leaving the screen
        // never leaves the bar showing.
        if (viewModel!=null&&viewModel.bind!=null&& viewModel.bind.cartLayout!=null){
            viewModel.bind.cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel!=null&&viewModel.bind!=null&& viewModel.bind.cartLayout!=null){
            viewModel.bind.cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(EventModel model) {
        if (viewModel != null) {
            switch (model.eventType){
                // Events 10001 and 10002 have the same effect: they re-arm the image fetch for the
                // next show and set isEvent on the view model.
                case 10001:
                    needImgLoad=true;
                    viewModel.isEvent=true;
                    break;
                case 10002:
                    needImgLoad=true;
                    viewModel.isEvent=true;
                    break;
                // Event 20001 only hides the cart bar, and priceMap keeps its last value.
                case 20001:
                    viewModel.bind.cartLayout.setVisibility(View.GONE);
                    break;
                case 20002:
                    // The payload is cast unchecked to a String map. Prices arrive as whole cents,
                    // for example "1990" becomes 19.9 and then "19.90". A missing or non-numeric
                    // price key makes parseDouble throw.
                    viewModel.priceMap= (Map<String,String>)model.getEventData();
                    String cartPrice = NumberFormatUtil.twoDecimal(Double.parseDouble(viewModel.priceMap.get("cartPrice")) / 100);
                    String oldCartPrice = NumberFormatUtil.twoDecimal(Double.parseDouble(viewModel.priceMap.get("oldCartPrice")) / 100);
                    String cartNum = viewModel.priceMap.get("cartNum");
                    // A zero total, such as "0" turning into "0.00", hides the old-price row and
                    // shows 免费 in place of a yuan amount.
                    viewModel.bind.oldPriceLayout.setVisibility(TextUtils.equals(cartPrice, "0.00")?View.GONE:View.VISIBLE);
                    viewModel.bind.tvCartPrice.setText(TextUtils.equals(cartPrice, "0.00")?"免费":"¥" + cartPrice);
                    viewModel.bind.tvOldCartPrice.setText("¥" + oldCartPrice);
                    viewModel.bind.tvCartNum.setText(cartNum);
                    // Within this case eventType is 20002, so this line shows the cart bar.
                    viewModel.bind.cartLayout.setVisibility(model.eventType!=20001?View.VISIBLE:View.GONE);
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Refresh checks the network again: if still offline it keeps the panel, and if online
            // it hides the panel and reloads both images and hot classes.
            case R.id.noNetWorkRefresh:
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    viewModel.bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
                    viewModel.bind.emptyLayout.emptyView.setVisibility(View.GONE);
                    return;
                } else {
                    viewModel.bind.noNetworkLayout.container.setVisibility(View.GONE);
                }
                viewModel.getImgs();
                viewModel.getHotClass();
                break;
            case R.id.doSumitCart:
                // Buying needs a connection, so an offline tap only shows a toast.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.noNet);
                    return;
                } else {
                    // Concatenating with "" turns a null stored value into "null", so only a
                    // stored "true" counts as a tourist. Tourists get a toast whose callback opens
                    // LoginActivity and never reach the order screen.
                    if (TextUtils.equals(""+SpManager.getLString("touristUser"), "true")){
                        ToastUtil.showToastCallBack(context.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                            @Override
                            public void doCallBack() {
                                //跳转登录页面
                                Intent intent=new Intent(context, LoginActivity.class);
                                intent.putExtra("isToMain",true);
                                context.startActivity(intent);
                            }
                        });
                        return;
                    }

                    // A count is recorded before the order screen opens. Every product field
                    // passed on is read from the priceMap stored by the last 20002 event.
                    viewModel.doCount("portfolio_immediate_purchase");
                    Intent intent = new Intent();
                    intent.setClass(context, SureOrderActivity.class);
                    intent.putExtra("productCode", viewModel.priceMap.get("cartIds"));//商品ID
                    intent.putExtra("productName", viewModel.priceMap.get("cartNames"));//商品名字
                    intent.putExtra("SureOrderType",0);
                    intent.putExtra("groupGoodsType", viewModel.priceMap.get("productType"));//商品类型
                    intent.putExtra("sourceDataBase", viewModel.priceMap.get("cartSourceData"));//商品来源
                    startActivity(intent,false);
                }

                break;
        }
    }


}
