/*
 * A RelativeLayout that floats short-lived images upward: each addHeartView call adds an ImageView
 * showing one of five random drawables at the bottom centre. It fades and scales the image in over
 * 300 ms, then moves it for 3000 ms along a cubic Bézier curve from the bottom centre to a random
 * point on the top edge while it fades, and removes it when done. The path uses the size recorded
 * in onSizeChanged and the intrinsic size of the first drawable, so hearts should be added only
 * after the layout has a size.
 */
package com.prisatix.smallcollege.tools.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prisatix.smallcollege.R;

import java.util.Random;

public class ChristmasView extends RelativeLayout implements View.OnClickListener {

    private int[] zanImages = {R.mipmap.zan_1,R.mipmap.zan_2,R.mipmap.zan_3,R.mipmap.zan_4,R.mipmap.zan_5};

    private Random random = new Random();
    private int viewWidth;
    private int viewHeight;
    /**
     * Size of the first drawable, used for every image when centring the start point and bounding
     * the end point.
     */
    private int heartWidth;
    private int heartHeight;
    private Context context;

    public ChristmasView(Context context) {
        this(context,null);
    }

    public ChristmasView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChristmasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.zan_1);
        heartWidth = drawable.getIntrinsicWidth();
        heartHeight = drawable.getIntrinsicHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Path coordinates depend on this size; while it is 0, Random.nextInt in
        // createMotionAnimator throws IllegalArgumentException, and the width must also exceed the
        // image width.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void onClick(View view) {


    }

    public void addHeartView(Context context){
        final ImageView imageView = new ImageView(context);
        // Picks one of the five drawables uniformly.
        imageView.setBackgroundResource(zanImages[random.nextInt(zanImages.length)]);

        LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These rules only set the initial position; the motion animator later places the view
        // with setX and setY.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams);
        this.addView(imageView);

        AnimatorSet animatorSet = buildHeartAnimation(imageView);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on completion keeps finished images from piling up as
                // children.
                removeView(imageView);
            }
        });
        animatorSet.start();
    }

    private AnimatorSet buildHeartAnimation(ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet scaleEnter = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.3f, 1.0f);
        scaleEnter.setDuration(300);
        scaleEnter.playTogether(alpha, scaleX, scaleY);
        // Motion starts only after the 300 ms fade and scale from 0.3 to 1.0 have finished.
        animatorSet.playSequentially(scaleEnter, createMotionAnimator(imageView));
        return animatorSet;
    }

    private ValueAnimator createMotionAnimator(final ImageView heart) {

        // The start is the bottom-centre slot: for a 400 by 800 view and a 40 by 40 image it is
        // (180, 760).
        PointF startPoint = new PointF((viewWidth - heartWidth) / 2, viewHeight - heartHeight);
        // The first control point lies in the upper half and the second in the lower half, with x
        // anywhere across the width; the end x stays within 0 to viewWidth − heartWidth on the top
        // edge.
        PointF controlPoint1 = new PointF(random.nextInt(viewWidth), random.nextInt(viewHeight / 2));
        PointF controlPoint2 = new PointF(random.nextInt(viewWidth), random.nextInt(viewHeight / 2) + viewHeight / 2);
        PointF endPoint = new PointF(random.nextInt(viewWidth - heartWidth), 0);
        // ofObject is the static ValueAnimator factory, so the result animates PointF values
        // through the evaluator without a target object.
        ValueAnimator valueAnimator = ObjectAnimator.ofObject(new BezierEvaluator(controlPoint1, controlPoint2), startPoint, endPoint);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                heart.setX(pointF.x);
                heart.setY(pointF.y);
                float animatedFraction = animation.getAnimatedFraction();
                // Alpha falls linearly from 1.2 at the start to 0.2 at the end, so the image never
                // fully disappears before removal.
                heart.setAlpha(1 - animatedFraction + 0.2f);
            }
        });
        return valueAnimator;
    }



    /**
     * Evaluator holding the two random control points; the start and end points come from the
     * animator.
     */
    public class BezierEvaluator implements TypeEvaluator {
        private PointF controlPoint1;
        private PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            return bezier(t, (PointF) startValue, (PointF) endValue);
        }

        public PointF bezier(float t, PointF point0, PointF point3) {

            PointF point = new PointF();
            // Cubic Bézier weights (1−t)³, 3t(1−t)², 3t²(1−t) and t³; t = 0 gives point0, t = 1
            // gives point3, and at t = 0.5 the weights are 1/8, 3/8, 3/8 and 1/8.
            point.x = point0.x * (1 - t) * (1 - t) * (1 - t)
                    + 3 * controlPoint1.x * t * (1 - t) * (1 - t)
                    + 3 * controlPoint2.x * t * t * (1 - t)
                    + point3.x * t * t * t;
            point.y = point0.y * (1 - t) * (1 - t) * (1 - t)
                    + 3 * controlPoint1.y * t * (1 - t) * (1 - t)
                    + 3 * controlPoint2.y * t * t * (1 - t)
                    + point3.y * t * t * t;
            return point;
        }

    }



}
