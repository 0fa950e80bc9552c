/*
 * Supplies a navigator with a tab count, one title view per index and one indicator. Observers
 * registered here are told through notifyDataSetChanged to query again after the data changes.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.base;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class NavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /**
     * index 是当前要显示的tab的下标
     */
    public abstract ITitleView getTitleView(Context context, int index);

    public abstract IIndicator getIndicator(Context context);

    /**
     * Each tab gets the same weight unless a subclass overrides this.
     */
    public float getTitleWeight(Context context, int index) {
        return 1.0f;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
