/*
 * Shows a product's detail screen: a banner pager with indicator dots above a list that uses the
 * view model's getConponsAdapter. The product id, type and extra value travel in the fragment
 * arguments. initView reads them back, sets up the banner and list, and then asks the view model
 * for the product detail. All slide-count handling goes through updateSlides, which sets auto
 * scroll on or off, the indicator dots and their visibility. It is called from initViewPager, from
 * initView and from updateView whenever the view model delivers an Integer. The indicator layout
 * is built on the first call and only resized after that.
 */
package com.prisatix.smallcollege.study.view.fragment.hotTeachFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.ProductDetailViewModel;

import java.lang.reflect.Field;

import library.app.AppConfig;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;

/**
 * 详情
 */
public class TeachDetailFragment extends BaseFragment<ProductDetailViewModel> {

    /**
     * Created on the first updateSlides call and reused afterwards, so later counts only redraw
     * the dots instead of adding another layout and another page listener.
     */
    private  SlideImageLayout slideLayout;
    /**
     * These three are overwritten in initView from the argument array, in the order id, type,
     * extra.
     */
    private String productId;
    private String productType;
    private String productExtra;

    /**
     * Used when the fragment is recreated; the values then come only from the stored arguments.
     */
    public TeachDetailFragment() {
    }

    /**
     * The arguments are kept in the fragment's arguments too, which the system hands back to a
     * fragment it recreates through the empty constructor; initView reads them from there.
     */
    @SuppressLint("ValidFragment")
    public TeachDetailFragment(String productId, String productType, String productExtra) {
        this.productId = productId;
        this.productType = productType;
        this.productExtra = productExtra;
        Bundle args = new Bundle();
        // The array order fixes the indexes initView reads: 0 is the id, 1 the type, 2 the extra
        // value.
        args.putStringArray("teach", new String[]{productId, productType, productExtra});
        setArguments(args);
    }

    public int getSuppCount () {
        return viewModel.getSuppCount();
    }

    /**
     * Called from initView after the list adapter is set and before the detail request; it does
     * nothing here.
     */
    public void initExtra(){

    }

    @Override
    public <T> void updateView(T data) {
        // Only Integer payloads are handled, and they are read as the new slide count. For
        // example, 3 starts auto scroll and shows three dots, and 1 stops it and hides them; other
        // data types are ignored.
        if (data instanceof Integer){
            updateSlides((Integer) data);
        }
    }

    @Override
    protected void initView() {
        // The arguments survive recreation, so the fields are reset from them here rather than
        // taken from the constructor.
        String[] args = getArguments().getStringArray("teach");
        productId = args[0];
        productType = args[1];
        productExtra = args[2];
        // The banner container is made visible before its pager is configured and before the
        // indicator is added to it.
        viewModel.bind.banner.bannerLayout.setVisibility(View.VISIBLE);
        initViewPager();

        viewModel.bind.listView.setAdapter(viewModel.getConponsAdapter());

        initExtra();
        // The slide count is read right after the request starts, so it may still be the old size;
        // updateView refreshes it when an Integer arrives.
        viewModel.getProductDetail(productId, productType, productExtra);
        updateSlides(viewModel.getViewPagerSize());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.teach_detail_layout;
    }

    @Override
    protected Class<ProductDetailViewModel> getViewModelClass() {
        return ProductDetailViewModel.class;
    }

    public void initViewPager(){
        viewModel.bind.banner.viewPager.setAdapter(viewModel.getAdapter());
        // Any exception from the reflection is swallowed, and the pager then keeps its default
        // scroller and timing.
        try {
            // replace the ViewPager's scroller to control the page switch speed
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            // mScroller is a private ViewPager field, so access must be opened before it can be
            // replaced.
            mField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.banner.viewPager.getContext(), new AccelerateInterpolator());
            mField.set(viewModel.bind.banner.viewPager, scroller);
            // The page switch duration comes from the app's short delay setting.
            scroller.setmDuration(AppConfig.shortDelay);
        } catch (Exception e) { }
        // Runs before updateView delivers real data, so auto scroll and indicator follow
        // whatever size the view model already holds.
        updateSlides(viewModel.getViewPagerSize());
        viewModel.bind.banner.viewPager.setDirection(AppConfig.longDelay);
    }

    private void updateSlides(int size){
        // Auto scroll runs only with two or more slides; a count of 0 or 1 stops it.
        if (size > 1) {
            viewModel.bind.banner.viewPager.startAutoScroll();
        } else {
            viewModel.bind.banner.viewPager.stopAutoScroll();
        }
        if (slideLayout == null) {
            // On the first call, builds the indicator with size dots and pins it to the pager's
            // bottom right with margins of 20 px right and 10 px bottom.
            slideLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.viewPager);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, 20, 10);
            viewModel.bind.banner.bannerLayout.addView(slideLayout.getLayout(), params);
            // The page listener is registered only here, so the pager gets one listener driving
            // this indicator.
            viewModel.bind.banner.viewPager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.banner.viewPager, slideLayout));
        } else {
            // Later calls only redraw the dots for the new count.
            slideLayout.updateCircle(size);
        }
        // For counts of 0 or 1 the dots are removed from the layout with GONE.
        slideLayout.getLayout().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        // The stop flag is true exactly when auto scroll was stopped above: size 1 gives true, and
        // size 4 gives false.
        viewModel.bind.banner.viewPager.setStopScroll(size > 1?false:true);
    }

}
