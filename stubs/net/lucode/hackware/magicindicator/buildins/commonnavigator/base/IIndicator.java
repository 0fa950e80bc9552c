/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.base;

import java.util.List;

/**
 * 标题下的指示器：跟随页面滑动。
 */
public interface IIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** 标题排好后，导航器给出每个标题的位置 */
    void onPositionDataProvide(List<PositionData> dataList);
}
