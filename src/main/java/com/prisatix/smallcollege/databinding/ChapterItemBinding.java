/*
 * Holds direct references to the views of one list-item layout so callers can reach them without
 * repeated lookups. The constructor has mapBindings collect nine view slots from the root, using
 * sViewsWithIds to place each id-bearing view at its index. It then casts each slot into a final
 * field and schedules a first rebind. dirtyFlags is the only mutable state: invalidateAll sets it
 * and executeBindings clears it, and with no variables or observed fields a rebind does nothing
 * else. bind builds the binding from an existing view and rejects views whose tag does not match.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class ChapterItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array mapBindings returns; slot 0 is the
        // root, so ids start at 1, and the largest slot, 8, fixes the array size of 9 used below.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.indicator2, 2);
        sViewsWithIds.put(R.id.indicator3, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.doStudy, 6);
        sViewsWithIds.put(R.id.hasFinish, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    // views
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView hasFinish;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View expandIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public ChapterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[4];
        // Field names and ids differ here: actionText is the view with id doStudy (slot 6), and
        // titleText, iconImage, expandIcon and dividerView come from info, indicator2, indicator3
        // and line.
        this.actionText = (TextView) bindings[6];
        this.hasFinish = (ImageView) bindings[7];
        this.indicator = (LinearLayout) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.expandIcon = (View) bindings[3];
        this.titleText = (TextView) bindings[5];
        this.dividerView = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once the root has been captured; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under one lock, so a concurrent invalidateAll is either
        // seen here or kept for the next pass; nothing is evaluated afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChapterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against this exact tag string; a view inflated from any other layout, or one
        // with no tag (null never equals the string), fails with its tag in the message.
        if (!"layout/tab_practice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChapterItemBinding(bindingComponent, view);
    }
}
