/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;

/**
 * CommonNavigator 的适配器：tab 个数、每个 tab 的标题和指示器。
 */
public abstract class CommonNavigatorAdapter extends NavigatorAdapter {

    @Override
    public abstract IPagerTitleView getTitleView(Context context, int index);

    @Override
    public abstract IPagerIndicator getIndicator(Context context);
}
