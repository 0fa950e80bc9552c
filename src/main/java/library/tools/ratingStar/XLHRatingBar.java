/*
 * A horizontal row of five fixed-size star ImageViews, drawn with the platform star_on and
 * star_off drawables. The constructor builds the stars once from countSelected; setCountSelected
 * only swaps the images of the existing children.
 */
package library.tools.ratingStar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 星级条：共 5 颗星，setCountSelected 设置点亮的颗数（如题目难易度）
 */
public class XLHRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;//星星总数
    private static final float STAR_SIZE_DP = 14;//星星宽高（dp）
    private static final float DIVIDER_DP = 3;//星星间距（dp）

    private int countSelected = 0;//点亮的颗数

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    private void initView() {
        removeAllViews();
        // Sizes go through UnitUtil.dp2Px and are truncated to whole pixels.
        int size = (int) UnitUtil.dp2Px(getContext(), STAR_SIZE_DP);
        int divider = (int) UnitUtil.dp2Px(getContext(), DIVIDER_DP);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // The margin goes only between stars, so the row is 5 × 14 dp + 4 × 3 dp = 82 dp wide.
            if (i > 0) {
                params.leftMargin = divider;
            }
            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setImageResource(i < countSelected ? android.R.drawable.star_on : android.R.drawable.star_off);
            addView(star);
        }
    }

    /**
     * 设置点亮的星星数
     */
    public void setCountSelected(int countSelected) {
        // Only the upper bound is clamped: 7 becomes 5, while 0 or a negative count lights no
        // star.
        if (countSelected > STAR_COUNT) {
            countSelected = STAR_COUNT;
        }
        this.countSelected = countSelected;
        // The cast relies on every child being one of the ImageViews added by initView.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
