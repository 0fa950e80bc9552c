/*
 * Builds a horizontal row of dot ImageViews that serves as a page indicator, one dot per page,
 * with the first dot highlighted. initCircleView creates the LinearLayout once and clears it on
 * later calls, then createCirclesLayout rebuilds imageList and adds the dots in order.
 * changeCircleBG highlights the dot for a position taken modulo the dot count. updateCircle
 * changes the count and rebuilds, and callers get the container from getLayout.
 */
package library.tools.viewWidget.autoViewPager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;

import java.util.ArrayList;

/**
 * 滑动的图片布局
 */
public class SlideImageLayout {

    private Context mContext = null;
    /**
     * Sets how many dots both build loops make and is the modulus in changeCircleBG; with 0 there
     * are no dots and changeCircleBG does nothing.
     */
    private int mCount = 0;// 图片个数
    private ArrayList<ImageView> imageList = null;
    private LinearLayout layout = null;

    public SlideImageLayout(Context context, int circleNum) {
        mContext = context;
        imageList = new ArrayList<ImageView>();

        mCount = circleNum;

        initCircleView();
    }

    private void initCircleView() {
        int mParam1 = LinearLayout.LayoutParams.WRAP_CONTENT, mParam2 = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mParam1, mParam2);
        // The container is created only on the first call, so getLayout returns the same object
        // after every updateCircle; later calls just remove the old dots.
        if (layout == null) {
            layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setBackgroundResource(android.R.color.transparent);
            layout.setLayoutParams(params);
        } else {
            layout.removeAllViews();
        }

        createCirclesLayout();
    }

    /**
     * 多个圆点(每页对应)
     */
    private void createCirclesLayout() {
        // imageList must be refilled first because the loop below reads indices 0 to mCount-1 from
        // it.
        createCircleImage();
        int cCount = mCount;
        for (int i = 0; i < cCount; i++) {
            layout.addView(imageList.get(i), i);
        }
    }

    /**
     * 创建圆点ImageView对象
     */
    private void createCircleImage() {
        imageList.clear();

        int cCount = mCount;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // All dots share one LayoutParams object, with 10px left and right margins and a 20px
        // bottom margin.
        params.setMargins(10, 0, 10, 20);
        for (int i = 0; i < cCount; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The first dot starts highlighted, which matches page 0.
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.pic_sliding_point2);
            } else {
                imageView.setBackgroundResource(R.mipmap.pic_sliding_point);
            }

            imageList.add(i, imageView);
        }
    }

    private void setCircleNums(int mCount) {
        this.mCount = mCount;
    }

    public View getLayout() {
        return layout;
    }


    /**
     * 改变圆点效果
     *
     * @param currentPosition 当前页数
     */
    public void changeCircleBG(int currentPosition) {
        if (mCount > 0) {
            // Positions past the dot count wrap around; for example, with mCount 3, position 4
            // gives index 1, so the second dot is highlighted.
            int index = currentPosition % mCount;

            int cCount = mCount;
            for (int i = 0; i < cCount; i++) {
                // Each dot is first set to the highlighted image, then every dot except the one at
                // index is reset to the normal image.
                imageList.get(i).setBackgroundResource(R.mipmap.pic_sliding_point2);

                if (index != i) {
                    imageList.get(i).setBackgroundResource(R.mipmap.pic_sliding_point);
                }
            }
        }
    }

    /**
     * 更新小圆点数目
     *
     * @param numsCircle 圆点数目
     */
    public void updateCircle(int numsCircle) {
        // The count must be set before the rebuild, because initCircleView reads mCount.
        setCircleNums(numsCircle);

        initCircleView();
    }
}
