/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * 让指示器跟随 ViewPager：滑动、选中和滚动状态都转给 MagicIndicator。
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
