/*
 * A CheckBox drawn as a sliding switch from bitmaps: init scales a checked and an unchecked
 * background plus normal and pressed thumb images, and onDraw paints the current background with
 * the thumb at thumbX. Touches drag the thumb between minThumbX and maxThumbX. On release, a
 * short, nearly still tap animates toward the opposite state, and any other release animates
 * toward the half the thumb was dropped in. The animation advances thumbX every 16 ms through a
 * Handler message until it reaches an end, then commits the state through setChecked, which swaps
 * the background and notifies the public listener and then the widget listener.
 */
package com.prisatix.smallcollege.tools.switchbutton;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.prisatix.smallcollege.R;

public class UISwitchButton extends CheckBox {

    /**
     * Animation speed in dp per second; init multiplies it by screen density, and each 16 ms step
     * moves the thumb by speed·16/1000, so at density 2 that is 700 px/s or 11.2 px a step.
     */
    private final float swipeDistanceDp = 350.0f;

    /**
     * Fallback switch size, passed straight to the bitmap scaler as pixels when the styled width
     * or height is missing or not positive; the thumb is square, with the height as its side.
     */
    private final int defaultWidth = 82;
    private final int defaultHeight =  50;

    private final int opaqueAlpha = 255;

    private float swipeDistance;
    private float animSpeed;
    private float animPosition;
    private boolean animating;

    private Bitmap redBitmap;
    private Bitmap whiteBackgroundBitmap;
    private Bitmap normalThumbBitmap;
    private Bitmap pressedThumbBitmap;

    private Bitmap backgroundBitmap;
    private Bitmap thumbBitmap;

    private float thumbX;
    private float maxThumbX;
    private float minThumbX;
    private float bitmapWidth;
    private float thumbWidth;
    private float thumbHeight;

    private Paint paint;
    private RectF bounds;
    private int alpha = 0xff;
    /**
     * Starts checked, so a new switch shows the checked background with the thumb at maxThumbX.
     */
    private boolean checked = true;
    private boolean pendingChecked;
    /**
     * Set while listeners run, so a setChecked call made from inside a listener updates the state
     * without notifying again.
     */
    private boolean notifying;

    private int clickTimeout;
    private int touchSlop;
    private float downX;
    private float downY;
    private float downThumbX;

    private ClickRunnable clickRunnable;

    private OnCheckedChangeListener onCheckedChangeListener;

    private OnCheckedChangeListener widgetCheckedListener;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     *  获取资源属性 初始化控件大小
     */
    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);

        Resources res = context.getResources();

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SwitchButton);
        // The first two SwitchButton attributes are read as width and height in pixels; 0 means
        // unset.
        int swidth = a.getDimensionPixelSize(0, 0);
        int sheight = a.getDimensionPixelSize(1, 0);
        a.recycle();

        if (swidth <= 0 || sheight <= 0) {//default
            swidth = defaultWidth;
            sheight = defaultHeight;
        }

        // A release counts as a tap only if it comes within the pressed-state duration plus the
        // tap timeout of the down event.
        clickTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        redBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_red);
        whiteBackgroundBitmap = BitmapFactory.decodeResource(res,
                R.mipmap.switch_btn_bg_white);
        normalThumbBitmap = BitmapFactory.decodeResource(res,
                R.mipmap.switch_btn_normal);
        pressedThumbBitmap = BitmapFactory.decodeResource(res,
                R.mipmap.switch_btn_pressed);

        redBitmap = Bitmap.createScaledBitmap(redBitmap, swidth, sheight, true);
        whiteBackgroundBitmap = Bitmap.createScaledBitmap(
                whiteBackgroundBitmap, swidth, sheight, true);
        normalThumbBitmap = Bitmap.createScaledBitmap(normalThumbBitmap,
                sheight, sheight, true);
        pressedThumbBitmap = Bitmap.createScaledBitmap(pressedThumbBitmap,
                sheight, sheight, true);

        thumbBitmap = normalThumbBitmap;
        backgroundBitmap = checked ? redBitmap : whiteBackgroundBitmap;
        bitmapWidth = redBitmap.getWidth();
        thumbHeight = redBitmap.getHeight();
        thumbWidth = normalThumbBitmap.getWidth();
        minThumbX = 0;
        // Thumb travel range; with the 82 by 50 defaults the thumb is 50 wide, so it moves from 0
        // to 32 px.
        maxThumbX = bitmapWidth - thumbWidth;
        thumbX = checked ? maxThumbX : minThumbX;
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        swipeDistance = (int) (swipeDistanceDp
                * res.getDisplayMetrics().density + 0.5f);
        bounds = new RectF(0, 0, bitmapWidth, thumbHeight);

    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled switch is drawn at 255/3 = 85 alpha through the layer in onDraw.
        alpha = enabled ? opaqueAlpha : opaqueAlpha / 3;//disabled at a third of full opacity.
        super.setEnabled(enabled);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Commits the state 10 ms later through the view's message queue rather than inside the
     * animation step.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }


    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;


            // The thumb snaps to the end matching the new state, so a direct call without
            // animation still draws correctly.
            thumbX = checked ? maxThumbX : minThumbX;
            backgroundBitmap = checked ? redBitmap : whiteBackgroundBitmap;
            invalidate();

            if (!notifying) {
                notifying = true;
                if (onCheckedChangeListener != null) {
                    // When a public listener exists, the thumb image follows the state: normal
                    // when checked, pressed when unchecked.
                    thumbBitmap = this.checked? normalThumbBitmap : pressedThumbBitmap;
                    invalidate();
                    onCheckedChangeListener.onCheckedChanged(this,
                            this.checked);
                }
                if (widgetCheckedListener != null) {
                    widgetCheckedListener.onCheckedChanged(
                            this, this.checked);
                }
                notifying = false;
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(
            OnCheckedChangeListener listener) {
        widgetCheckedListener = listener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        // Distances from the last down point; only the UP branch uses them, for the tap test.
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
               /*
                * Begin tracking a potential drag.
                */
                final ViewParent parent = getParent();
                if (parent != null) {
                    // Stops scrolling parents from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                downX = x;
                downY = y;
                thumbBitmap = pressedThumbBitmap;
                // The drag starts from the end of the committed state, not from the current thumbX
                // of any animation in progress.
                downThumbX = checked ? maxThumbX : minThumbX;
                break;
            case MotionEvent.ACTION_MOVE:
                final float time = event.getEventTime() - event.getDownTime();
                // The thumb follows the finger offset; when unchecked, a move from x 10 to x 30
                // puts it at 20, and a move to x 60 clamps it to 32 with the defaults.
                thumbX = downThumbX + event.getX() - downX;
                if (thumbX >= maxThumbX)
                    thumbX = maxThumbX;
                if (thumbX <= minThumbX)
                    thumbX = minThumbX;
                // The target state is whichever side of the midpoint the thumb is on: past
                // (bitmapWidth − thumbWidth)/2, which is 16 px with the defaults, means checked.
                // Without a MOVE in this gesture, the value from the previous gesture remains.
                pendingChecked = thumbX > bitmapWidth / 2.0f - thumbWidth / 2.0f;
                break;
            case MotionEvent.ACTION_UP:
                thumbBitmap = normalThumbBitmap;
                final float time1 = event.getEventTime() - event.getDownTime();
                // Small movement on both axes within the click timeout is a tap; posting
                // ClickRunnable lets the touch handling finish first, and performClick runs
                // directly if the post is refused.
                if (dy < touchSlop && dx < touchSlop && time1 < clickTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable();
                    }
                    if(!post(clickRunnable)){
                        performClick();
                    }
                } else {
                    startAnimation(pendingChecked);
                }
                break;
        }
        invalidate();
        // The gesture is processed even when disabled; the return value only tells the caller
        // whether the event was consumed.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // Starts the animation toward the opposite state without calling super; the checked state
        // changes only once the animation reaches an end.
        startAnimation(!checked);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing both bitmaps into a layer with alpha dims them together when disabled; bounds
        // limit the layer to the switch area.
        canvas.saveLayerAlpha(bounds, alpha,
                Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        canvas.drawBitmap(thumbBitmap, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the view is always the size of the scaled background.
        setMeasuredDimension((int) bitmapWidth, (int) thumbHeight);
    }

    private void startAnimation(boolean targetChecked) {
        animating = true;
        // A positive speed moves toward maxThumbX (checked), a negative one toward minThumbX.
        animSpeed = targetChecked ? swipeDistance : -swipeDistance;
        animPosition = thumbX;
        // The first step runs immediately; AnimationRunner then reposts itself through
        // postRunnableDelayed every 16 ms.
        new AnimationRunner().run();
    }

    private void stopAnimation() {
        animating = false;
    }

    private void animationStep() {
        animPosition += animSpeed * 16 / 1000.0f;
        // Reaching or passing an end stops the animation, clamps the thumb onto that end and
        // schedules the matching state; between the ends the thumb simply moves on.
        if (animPosition <= minThumbX) {
            stopAnimation();
            animPosition = minThumbX;
            setCheckedDelayed(false);

        } else if (animPosition >= maxThumbX) {
            stopAnimation();
            animPosition = maxThumbX;
            setCheckedDelayed(true);
        }
        thumbX = animPosition;
        invalidate();
    }

    private class ClickRunnable implements Runnable {
        @Override
        public void run() {
            performClick();
        }
    }

    private final class AnimationRunner implements Runnable {
        @Override
        public void run() {
            // After the final step one more message is already queued; it finds animating false
            // and ends the loop.
            if (animating) {
                animationStep();
                postRunnableDelayed(this);
            }
        }
    }

    /**
     * Runs the Runnable carried in messages tagged 1000 on the thread that created the view; other
     * messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    if (msg.obj != null) {
                        ((Runnable) msg.obj).run();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    public void postRunnableDelayed(Runnable r) {
        Message message = new Message();
        message.what = 1000;
        message.obj = r;
        handler.sendMessageDelayed(message, 16);
    }


}
