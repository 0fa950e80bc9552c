/*
 * Shows the first-run guide pages in a ViewPager with a dot indicator and moves on to the login
 * screen when the user swipes left on the last page. initView loads GuideViewModel's data, sets
 * the pager adapter, builds the indicator, and then links pager and indicator through
 * MyPageChangeListener. dispatchTouchEvent records where each gesture goes down and comes up, and
 * on the last page it tests the swipe before passing the event on.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.home.model.GuideViewModel;

import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseActivity;

public class GuideActivity extends BaseActivity<GuideViewModel> {

    /**
     * Created by showIndicator. It must exist before initView builds pageChangeListener, which is
     * handed this layout.
     */
    private SlideImageLayout slideLayout;

    /**
     * dispatchTouchEvent reads the current page from this listener, so initView must create it
     * before any touch arrives.
     */
    private MyPageChangeListener pageChangeListener;

    @Override
    protected Class getViewModelClass() {
        return GuideViewModel.class;
    }

    @Override
    protected void initView() {
        viewModel.getData();
        viewModel.bind.viewPager.setAdapter(viewModel.getViewPagerAdapter());
        showIndicator(viewModel.getViewPagerCount());
        pageChangeListener = new MyPageChangeListener(viewModel.bind.viewPager, slideLayout);
        viewModel.bind.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void updateData(Object data, int position) {

    }

    @SuppressWarnings("deprecation")
	private void showIndicator(int count) {
        // The first call creates the indicator and adds it to rootLayout at the bottom centre with
        // a 20-pixel bottom margin. Any later call only updates the dot count.
        if (slideLayout == null) {
            slideLayout = new SlideImageLayout(context, count);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, 0, 0, 20);
            viewModel.bind.rootLayout.addView(slideLayout.getLayout(), params);
        } else {
            slideLayout.updateCircle(count);
        }
    }
    /**
     * Points of the latest down and up events, written by dispatchTouchEvent.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // A left swipe on the last guide page goes on to the login screen
                if((pageChangeListener.getCurrentPosition() == viewModel.getViewPagerCount() -1 ) && (downX - upX) > AppConfig.state/4 && (upY - downY) < 200){
                    // Reached only on the last page, when the finger moved left by more than a
                    // quarter of AppConfig.state and down by less than 200; any upward drift
                    // passes. For example, with state 1080, moving 300 left and 50 down qualifies.
                    // The first-in flag is saved before login opens.
                    SpManager.setIsFirstIn();
                    startActivity(new Intent(context, LoginActivity.class), true);
                }
                break;
        }
        // Every path passes the event on, so the pager still handles the swipe itself.
        return super.dispatchTouchEvent(event);
    }
}
