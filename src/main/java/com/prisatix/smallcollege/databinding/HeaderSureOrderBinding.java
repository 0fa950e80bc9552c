/*
 * Binds an order header made of a LinearLayout root with two text views, orderNoText and timeText,
 * mapped by id. It accepts a SureOrderViewModel under variable id 17 and keeps it in the item
 * field. executeBindings reads neither the item nor the views and only clears the dirty flags.
 * invalidateAll sets the flags to 2, and they gain bit 0x1 when onItemChanged sees a field id 0
 * change from observable slot 0.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.study.order.SureOrderViewModel;

public class HeaderSureOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView timeText;
    @Nullable
    private SureOrderViewModel item;
    @NonNull
    private final LinearLayout mRoot;
    private long dirtyFlags;

    static {
        // Puts the orderNo id at slot 1 and the time id at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.orderNo, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.time, 2);
    }

    public HeaderSureOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, slot 0, which onFieldChange dispatches to onItemChanged.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Slot 0 is the root LinearLayout; slots 1 and 2 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so bind on the same view would
        // throw.
        this.mRoot.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];
        setRootTag(root);
        // Overwrites the all-bits -1 with 2 and schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation bit; bit 0x1 comes from onItemChanged.
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the generated variable id of the bound item
        if (17 == variableId) {
            setItem((com.prisatix.smallcollege.study.order.SureOrderViewModel) variable);
        } else {
            // An unknown id leaves the item untouched and makes the method return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.prisatix.smallcollege.study.order.SureOrderViewModel item) {
        // Only stores the reference; the dirty flags are not changed here.
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((SureOrderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(SureOrderViewModel item, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other field id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; no view is updated from them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderSureOrderBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag value, including null, raises a RuntimeException that quotes it.
        if (!"layout/header_sure_orde_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HeaderSureOrderBinding(bindingComponent, root);
    }
}
