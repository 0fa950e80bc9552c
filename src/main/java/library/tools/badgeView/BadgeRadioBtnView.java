/*
 * An AppCompatRadioButton subclass that only forwards the three standard view constructors, so it
 * behaves exactly like its parent. The three-argument form lets a default style attribute be
 * supplied.
 */
package library.tools.badgeView;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 底部导航标签用的RadioButton（布局按类名引用；代码里没有设置角标的调用）
 */
public class BadgeRadioBtnView extends AppCompatRadioButton {

    public BadgeRadioBtnView(Context context) {
        super(context);
    }

    public BadgeRadioBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeRadioBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
