/*
 * Binds the message list item layout, a root with three text views for time, title and content, to
 * public fields and binds no data. The constructor collects the views into a four-slot array
 * through mapBindings. The dirty-flag methods only record whether a rebind is pending, and bind
 * checks the root's layout tag before constructing.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class ActivityMsglistItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root at slot 0, so mapBindings is called with a count of 4.
        sViewsWithIds.put(R.id.msgTime, 1);
        sViewsWithIds.put(R.id.msgTitle, 2);
        sViewsWithIds.put(R.id.msgContent, 3);
    }

    @NonNull
    public final TextView msgContent;
    @NonNull
    public final TextView msgTime;
    @NonNull
    public final TextView msgTitle;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityMsglistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit so the binding starts as pending; invalidateAll then narrows it to bit
        // 1.
        this.mDirtyFlags = -1;
        Object[] bindings = ActivityMsglistItemBinding.mapBindings(bindingComponent, root, 4, ActivityMsglistItemBinding.sIncludes, ActivityMsglistItemBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgContent = (TextView) bindings[3];
        this.msgTime = (TextView) bindings[1];
        this.msgTitle = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMsglistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException.
        if (!"layout/activity_msglist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsglistItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Bit 1 is the only flag used and stands for a full rebind; the lock keeps this write
            // from interleaving with the reads of mDirtyFlags.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            // Any nonzero value means a rebind is still due; executeBindings resets it to 0.
            long l = this.mDirtyFlags;
            boolean bl = false;
            if (l != 0) {
                bl = true;
            }
            return bl;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields declared to the superclass, no change can be reported, so this
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        Object object = this;
        synchronized (object) {
            long l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
