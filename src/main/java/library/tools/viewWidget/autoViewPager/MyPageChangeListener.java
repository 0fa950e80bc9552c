/*
 * Records which ViewPager page is selected and, when built with a SlideImageLayout, passes each
 * selection on so the indicator dots follow the page. The scroll callbacks do nothing, and
 * getCurrentPosition returns the last selected position, which is 0 before any selection.
 */
package library.tools.viewWidget.autoViewPager;

import android.support.v4.view.ViewPager;

/**
 * 图片滑动监听
 */
public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int currentPosition;
    /**
     * Null when the one-argument constructor is used; selections are then only recorded.
     */
    private SlideImageLayout layout;

    public MyPageChangeListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public MyPageChangeListener(ViewPager viewPager, SlideImageLayout slideImageLayout) {
        this.viewPager = viewPager;
        this.layout = slideImageLayout;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;

        if (layout != null) {
            layout.changeCircleBG(currentPosition);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

}
