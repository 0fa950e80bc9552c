/*
 * Shows a course detail page made of a banner pager with indicator dots, a coupon list and a web
 * view for content. Six product strings come through the argument constructor and are also packed
 * into a "detail" string array in the arguments. initView reads that array back by index, so the
 * packing order and the indices must stay in step. initView sets up the pager, list and web view
 * and then requests the product detail. The indicator is built once and resized whenever
 * updateView receives an Integer page count.
 */
package com.prisatix.smallcollege.study.view.fragment.hotClassFragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.ProductDetailVModel;

import java.lang.reflect.Field;

import library.app.AppConfig;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;

/**
 * 课程--详情
 */
public class DetailFragment extends BaseFragment<ProductDetailVModel> {
    /**
     * Set by the argument constructor, and again in initView from the arguments, which the system
     * hands back to a fragment it re-creates through the empty constructor.
     */
    private String productCode;
    private String productName;
    private String groupGoodsType;
    private String sourceDataBase;
    private String sourceType;
    private SlideImageLayout slideLayout;
    private String groupGoodsCode;

    /**
     * When the system re-creates the fragment through this constructor, the fields are filled only
     * from the arguments in initView.
     */
    public DetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public DetailFragment(String productCode, String productName, String sourceType, String sourceDataBase, String groupGoodsCode, String groupGoodsType) {
        this.productCode = productCode;
        this.productName = productName;
        this.groupGoodsType = groupGoodsType;
        this.sourceDataBase = sourceDataBase;
        this.sourceType = sourceType;
        this.groupGoodsCode = groupGoodsCode;
        Bundle args = new Bundle();
        // The array order is code, name, sourceType, sourceDataBase, groupGoodsCode,
        // groupGoodsType, and indices 0 to 5 in initView follow it.
        args.putStringArray("detail", new String[]{productCode, productName, sourceType, sourceDataBase, groupGoodsCode, groupGoodsType});
        setArguments(args);
    }

    public void loadProductDetail() {
        // This reads the fields, so on a re-created fragment they hold values only after initView
        // has run.
        viewModel.getProductDetail(productCode, productName, sourceDataBase, groupGoodsCode, groupGoodsType);
    }

    @Override
    public <T> void updateView(T data) {
        // Only an Integer payload is taken as the page count for the indicator, and any other data
        // is ignored.
        if (viewModel != null && data instanceof Integer)
            showSlideImage((Integer) data);
    }

    @Override
    protected void initView() {
        String[] args = getArguments().getStringArray("detail");
        productCode = args[0];
        productName = args[1];
        sourceType = args[2];
        sourceDataBase = args[3];
        groupGoodsCode = args[4];
        groupGoodsType = args[5];
        // The pager is set up before the request is sent, and this also creates the indicator for
        // the page listener.
        initViewPager();
        viewModel.bind.listView.setAdapter(viewModel.getConponsAdapter());
        // When the source type is "MyCourseTestVModel", the option layout is hidden.
        if (TextUtils.equals(sourceType, "MyCourseTestVModel")) {
            viewModel.bind.videoView.optionLayout.setVisibility(View.GONE);
        }
        initWebView();
        viewModel.getProductDetail(productCode, productName, sourceDataBase, groupGoodsCode, groupGoodsType);
        // slideLayout already exists by now, so this call only updates the dot count to the
        // current pager size.
        showSlideImage(viewModel.getViewPagerSize());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The scroll view returns to the top each time the fragment becomes visible.
        if (isVisibleToUser)
            viewModel.bind.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_layout;
    }

    @Override
    protected Class<ProductDetailVModel> getViewModelClass() {
        return ProductDetailVModel.class;
    }

    public void initViewPager() {
        viewModel.bind.videoView.viewPager.setAdapter(viewModel.getAdapter());
        try {
            // 通过反射替换 ViewPager 的滚动器以控制切换速度
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.videoView.viewPager.getContext(), new AccelerateInterpolator());
            field.set(viewModel.bind.videoView.viewPager, scroller);
            // The duration is set on the scroller after it is installed. If the reflection throws,
            // the exception is swallowed and the pager keeps its own scroller.
            scroller.setmDuration(AppConfig.shortDelay);
        } catch (Exception e) {
        }
        // This first call creates slideLayout, so the page listener below gets the indicator and
        // not null.
        showSlideImage(viewModel.getViewPagerSize());
        viewModel.bind.videoView.viewPager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.videoView.viewPager, slideLayout));
        viewModel.bind.videoView.viewPager.setDirection(AppConfig.longDelay);
    }

    private void showSlideImage(int size) {
        // Only the first call builds the indicator and adds it to the banner, so the view is added
        // once. Later calls only change the dot count.
        if (slideLayout == null) {
            slideLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The indicator sits at the bottom right with pixel margins of 20 on the right and 10
            // at the bottom.
            layoutParams.setMargins(0, 0, 20, 10);
            viewModel.bind.videoView.bannerLayout.addView(slideLayout.getLayout(), layoutParams);
        } else {
            slideLayout.updateCircle(size);
        }
    }

    public void initWebView() {
        viewModel.bind.contentWebView.getSettings().setBuiltInZoomControls(false);
        viewModel.bind.contentWebView.getSettings().setSupportZoom(false);
        viewModel.bind.contentWebView.getSettings().setUseWideViewPort(true);  //将图片调整到适合webview的大小
        viewModel.bind.contentWebView.getSettings().setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        viewModel.bind.contentWebView.getSettings().setAppCacheEnabled(false);
        viewModel.bind.contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The web view is drawn on a software layer.
        viewModel.bind.contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewModel.bind.contentWebView.getSettings().setDomStorageEnabled(true);//启用或禁用DOM缓存
        viewModel.bind.contentWebView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.contentWebView.getSettings().setUseWideViewPort(true);        //设置自适应屏幕，两者合用
        viewModel.bind.contentWebView.getSettings().setAllowFileAccess(true);        //设置可以访问文件
        viewModel.bind.contentWebView.getSettings().setJavaScriptEnabled(true);    //是否允许执行js，默认为false

        viewModel.bind.contentWebView.getSettings().setDatabaseEnabled(true);
        viewModel.bind.contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Returning true stops the web view from following a navigation itself. This overload is
        // the one called on API 24 and later.
        viewModel.bind.contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // Mixed-content mode is available only from API 21, so older versions skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            viewModel.bind.contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        viewModel.bind.contentWebView.getSettings().setBlockNetworkImage(false);
        // SINGLE_COLUMN lays content out to fit the view width.
        viewModel.bind.contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
