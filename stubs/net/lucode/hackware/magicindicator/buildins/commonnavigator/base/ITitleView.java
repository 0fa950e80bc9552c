/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.base;

/**
 * 一个 tab 标题：导航器在选中、取消选中和滑动经过时通知它。
 */
public interface ITitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** 离开：leavePercent 从 0 到 1 */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** 进入：enterPercent 从 0 到 1 */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** 内容（如文字）在标题自身坐标中的左边界，供指示器按内容宽度画线 */
    int getContentLeft();

    /** 内容在标题自身坐标中的右边界 */
    int getContentRight();
}
