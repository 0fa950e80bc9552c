/*
 * Caches child views per item view in a SparseArray stored as the view's tag, so repeated lookups
 * of the same id skip findViewById.
 */
package library.tools.commonTools;

import android.util.SparseArray;
import android.view.View;

/**
 * 复用 convertView 时缓存子控件，免去重复 findViewById
 */
public class ViewPagerUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // 数据绑定布局的根上留着 "layout/..._0" 标签，不是缓存时换成缓存
        Object tag = view.getTag();
        // Any tag that is not a SparseArray is replaced, so the view cannot keep another tag
        // alongside the cache.
        SparseArray<View> viewHolder = tag instanceof SparseArray ? (SparseArray<View>) tag : null;
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) childView;
    }
}
