/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * 文字标题，滑动时文字颜色在普通色和选中色之间渐变。
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * Selection still snaps the color via SimplePagerTitleView; MagicIndicator's version leaves
     * onSelected and onDeselected empty.
     */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) argbEvaluator.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) argbEvaluator.evaluate(enterPercent, normalColor, selectedColor));
    }
}
