package library.tools.badgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 带角标的RadioButton（底部导航标签）：角标数大于0时在右上角画红色圆点和数字
 */
public class BadgeRadioBtnView extends AppCompatRadioButton {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNum = 0;//角标数字

    public BadgeRadioBtnView(Context context) {
        super(context);
        init();
    }

    public BadgeRadioBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeRadioBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 设置角标数字，0 不显示
     */
    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNum <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        // 角标在按钮中线偏右的位置，对齐顶部图标右上角
        float cx = getWidth() / 2f + 12 * density;
        float cy = radius + 2 * density;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        String text = badgeNum > 99 ? "99+" : String.valueOf(badgeNum);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
