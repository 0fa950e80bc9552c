/*
 * Pull-to-refresh header whose visible height is the height of its inner container. onMove changes
 * it during a drag and smoothScrollTo animates it. The state moves from NORMAL through
 * RELEASE_TO_REFRESH, REFRESHING and DONE back to NORMAL, and onMove and releaseAction choose the
 * state by comparing the visible height with mMeasuredHeight. setState swaps the arrow, progress
 * bar and text, and the code relies on the numeric order of the BaseRefreshHeader constants, with
 * NORMAL and RELEASE_TO_REFRESH below REFRESHING.
 */
package library.tools.viewWidget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ListviewHeaderBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新头（布局 listview_header）：箭头、状态文字、上次刷新时间、进度条
 */
class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    private static final int ROTATE_ANIM_DURATION = 180;

    private ListviewHeaderBinding binding;
    private View mContainer;
    private int mState = STATE_NORMAL;
    /**
     * 0 means no refresh has finished yet, so the time label is left unchanged.
     */
    private long lastRefreshTime = 0;

    /**
     * The header's full natural height. It is both the pull threshold and the height the header
     * stays at while refreshing.
     */
    public int mMeasuredHeight;

    public ArrowRefreshHeader(Context context) {
        super(context);
        // 初始高度为0，下拉时改变可见高度
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listview_header, null, false);
        mContainer = binding.getRoot();
        // The container starts at height 0 so the header is collapsed, and bottom gravity keeps
        // its content at the bottom edge as it grows.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setPadding(0, 0, 0, 0);
        addView(mContainer, lp);
        setGravity(Gravity.BOTTOM);

        binding.refreshStatus.setText("下拉刷新");
        binding.progressBar.setVisibility(View.GONE);

        // 头部完整显示时的高度
        mContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Measuring with unspecified specs gives the full content height even though the layout
        // params say 0.
        mMeasuredHeight = mContainer.getMeasuredHeight();
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // A repeated state is ignored, so calling this on every move does not restart the arrow
        // rotation.
        if (state == mState) return;

        if (state == STATE_REFRESHING) {    // 显示进度
            binding.arrow.clearAnimation();
            binding.arrow.setVisibility(View.INVISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            // Entering REFRESHING expands the header to its full height.
            smoothScrollTo(mMeasuredHeight);
        } else if (state == STATE_DONE) {
            binding.arrow.setVisibility(View.INVISIBLE);
            binding.progressBar.setVisibility(View.INVISIBLE);
        } else {    // 显示箭头图片
            binding.arrow.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.INVISIBLE);
        }

        // After the first finished refresh, every state change rewrites the last-update label.
        if (lastRefreshTime > 0) {
            binding.lastRefreshTime.setText("上次更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastRefreshTime)));
        }

        switch (state) {
            case STATE_NORMAL:
                // mState still holds the previous state here; it is assigned only at the end.
                if (mState == STATE_RELEASE_TO_REFRESH) {
                    binding.arrow.animate().rotation(0).setDuration(ROTATE_ANIM_DURATION).start();
                }
                if (mState == STATE_REFRESHING || mState == STATE_DONE) {
                    binding.arrow.clearAnimation();
                    binding.arrow.setRotation(0);
                }
                binding.refreshStatus.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                if (mState != STATE_RELEASE_TO_REFRESH) {
                    binding.arrow.animate().rotation(180).setDuration(ROTATE_ANIM_DURATION).start();
                    binding.refreshStatus.setText("释放立即刷新");
                }
                break;
            case STATE_REFRESHING:
                binding.refreshStatus.setText("正在刷新...");
                break;
            case STATE_DONE:
                binding.refreshStatus.setText("刷新完成");
                break;
            default:
        }

        mState = state;
    }

    @Override
    public void refreshComplete() {
        // Records the finish time, shows DONE for 200 ms, then collapses through reset.
        lastRefreshTime = System.currentTimeMillis();
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            public void run() {
                reset();
            }
        }, 200);
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public void onMove(float delta) {
        // Upward drags are ignored while the header is fully collapsed. Otherwise the delta is
        // added, so visible 50 with delta -20 gives 30.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // While refreshing or done, moving changes only the height, not the state.
            if (mState <= STATE_RELEASE_TO_REFRESH) { // 未处于刷新状态，更新箭头
                if (getVisibleHeight() > mMeasuredHeight) {
                    setState(STATE_RELEASE_TO_REFRESH);
                } else {
                    setState(STATE_NORMAL);
                }
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // 拉过头部高度才触发刷新
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        int destHeight = 0; // 默认收起头部
        // 刷新中则停在完整显示头部的位置
        if (mState == STATE_REFRESHING) {
            destHeight = mMeasuredHeight;
        }
        smoothScrollTo(destHeight);

        // True only when this release started the refresh; the caller then fires onRefresh.
        return isOnRefresh;
    }

    public void reset() {
        // The collapse takes 300 ms and NORMAL is restored after 500 ms, so the text and arrow
        // change after the header is already hidden.
        smoothScrollTo(0);
        postDelayed(new Runnable() {
            public void run() {
                setState(STATE_NORMAL);
            }
        }, 500);
    }

    private void smoothScrollTo(int destHeight) {
        // Animates from the current visible height, so it works from any partial pull.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
