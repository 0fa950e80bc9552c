package library.tools.ratingStar;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 单位转换工具
 */
public class UnitUtil {

    /**
     * Change dp to px
     */
    public static float dp2Px(Context context, float dp) {
        // A missing context yields 0 px instead of throwing, so callers get a zero size rather
        // than a crash.
        if (context == null) {
            return 0;
        }
        TypedValue tv = new TypedValue();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Change sp to px
     */
    public static float sp2Px(Context context, float sp) {
        // Unlike dp2Px there is no null check here, so a null context throws; sp values also
        // follow the user's font scale.
        TypedValue tv = new TypedValue();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * dp 转换为 px (int)
     * @param value dp 值
     * @return px 值
     */
    public static int dpToPx(float value, Resources res) {
        // The cast truncates toward zero, so 1.5 dp at density 1.5 gives 2.25 and becomes 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value, res
                .getDisplayMetrics());
    }
}
