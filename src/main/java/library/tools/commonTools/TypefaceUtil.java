/*
 * Scales every text view in a view tree in two steps that share a map owned by the caller.
 * getFontSize walks the tree and records each TextView's starting size in pixels. setFontSize then
 * gives each recorded view its original size times the scale. Because sizes come from the map and
 * not from the views' current sizes, calling setFontSize with 1.2 repeatedly keeps the text at 1.2
 * times, without compounding.
 */
package library.tools.commonTools;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * 字体大小调节：先记录布局中每个 TextView 的原始字号，再按比例统一缩放
 */
public class TypefaceUtil {

    /**
     * 记录 view 及其子控件中所有 TextView 的原始字号(px)；已记录的控件保持第一次记下的字号，
     * 这样多次缩放不会累积
     */
    public static void getFontSize(View view, Map<TextView, Float> fontSizes) {
        // TextView subclasses such as buttons and edit fields are recorded as TextViews and are
        // not searched further.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!fontSizes.containsKey(textView)) {
                fontSizes.put(textView, textView.getTextSize());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                getFontSize(group.getChildAt(i), fontSizes);
            }
        }
    }

    /**
     * 按原始字号乘以 scale 设置字号
     */
    public static void setFontSize(Map<TextView, Float> fontSizes, float scale) {
        for (Map.Entry<TextView, Float> entry : fontSizes.entrySet()) {
            // COMPLEX_UNIT_PX matches getTextSize, which returns pixels; for example 42px at scale
            // 1.5 becomes 63px.
            entry.getKey().setTextSize(TypedValue.COMPLEX_UNIT_PX, entry.getValue() * scale);
        }
    }
}
