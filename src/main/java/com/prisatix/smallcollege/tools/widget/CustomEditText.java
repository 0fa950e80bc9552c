/*
 * An EditText that shows a left icon chosen by whether the text is empty and a right clear icon
 * while it has text, and clears the text when that icon is tapped. The icons appear only after
 * setIconResources registers a TextWatcher and the text changes; onTouchEvent reuses the drawables
 * that watcher last loaded.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prisatix.smallcollege.R;

public class CustomEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;

    public CustomEditText(Context context) {
        this(context,null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call adds another watcher; nothing is drawn until the first text change, and every
     * change reloads all three drawables.
     */
    public void setIconResources(final int emptyId, final int filledId) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearDrawable = TextUtils.isEmpty(s) ? null : getContext().getResources().getDrawable(R.mipmap.delete);
                emptyDrawable = getContext().getResources().getDrawable(emptyId);
                filledDrawable = getContext().getResources().getDrawable(filledId);
                setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? filledDrawable : emptyDrawable, null, clearDrawable, null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (clearDrawable != null && !TextUtils.isEmpty(getText())) {
                    // The tap hits the clear icon when x falls between the start of the right
                    // drawable area (width minus total right padding) and the inner edge of the
                    // plain right padding.
                    if (event.getX() > getWidth() - getTotalPaddingRight() &&
                            event.getX() < getWidth() - getPaddingRight()) {
                        getText().clear();
                    }
                    // Icons are recomputed after a possible clear, so the left icon returns to the
                    // empty version and the clear icon disappears.
                    clearDrawable = TextUtils.isEmpty(getText() + "") ? null : getContext().getResources().getDrawable(R.mipmap.delete);
                    setCompoundDrawablesWithIntrinsicBounds(TextUtils.isEmpty(getText() + "") ? emptyDrawable : filledDrawable, null, clearDrawable, null);
                }
                break;
        }
        // The event always goes on to the EditText, so its normal touch handling still runs.
        return super.onTouchEvent(event);
    }
}
