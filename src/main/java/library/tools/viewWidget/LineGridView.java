/*
 * Draws divider lines over the grid after the normal child drawing pass, using the positions of
 * the currently visible child views only.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 单元格之间画分隔线的GridView（每格右边和下边，最后一列不画右边，最后一行不画下边）
 */
public class LineGridView extends GridView {

    private final Paint linePaint = new Paint();

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int childCount = getChildCount();
        int column = getNumColumns();
        // Nothing to draw without children. The column check also keeps the division and modulo
        // below from using zero or a negative column count.
        if (childCount == 0 || column <= 0) {
            return;
        }
        // 最后一行第一个格子的下标
        int lastRowStart = (childCount - 1) / column * column;
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // (i+1) % column is 0 for the last cell of each full row; with 3 columns, i = 2, 5 and
            // 8 skip the right line. The final cell of a short last row still gets one.
            if ((i + 1) % column != 0) {//不是最后一列，画右边线
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), linePaint);
            }
            if (i < lastRowStart) {//不是最后一行，画下边线
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), linePaint);
            }
        }
    }
}
