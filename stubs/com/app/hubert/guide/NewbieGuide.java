/*
 * Small stand-in for the NewbieGuide library (com.app.hubert.guide), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：把各引导页依次盖在 Activity 上（半透明遮罩，高亮控件处挖空），点一下关闭当前页、
 * 显示下一页。同一个 label 只显示一次（记在 SharedPreferences 中），除非 alwaysShow(true)。
 */
public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";
    private static final int MASK_COLOR = 0xB2000000;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        private boolean alwaysShow;
        private final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (pages.isEmpty() || activity.isFinishing()) {
                return;
            }
            SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A null label shows the guide each time and stores nothing in this stub, unlike
            // NewbieGuide, which throws IllegalArgumentException when show is called with no label
            // set.
            if (!alwaysShow && label != null && sp.getBoolean(label, false)) {
                return;
            }
            if (label != null) {
                sp.edit().putBoolean(label, true).apply();
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            showPage(content, 0);
        }

        private void showPage(final ViewGroup content, final int index) {
            if (index >= pages.size()) {
                return;
            }
            GuidePage page = pages.get(index);
            final GuideLayout layout = new GuideLayout(activity, page);
            View.OnClickListener next = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content.removeView(layout);
                    showPage(content, index + 1);
                }
            };
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, true);
                for (int id : page.getClickToDismissIds()) {
                    View view = layout.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(next);
                    }
                }
            }
            // 遮罩总是吃掉点击，不让下面的页面被点到；只有 everywhereCancelable 时点遮罩才关闭
            layout.setClickable(true);
            if (page.isEverywhereCancelable()) {
                layout.setOnClickListener(next);
            }
            content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 一页引导的视图：画遮罩并挖出高亮，子视图是引导布局 */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(MASK_COLOR);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                if (rect == null) {
                    continue;
                }
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    float radius = Math.max(rect.width(), rect.height()) / 2;
                    canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
                } else {
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                }
            }
        }
    }
}
