/*
 * Wraps a layout that is just a LinearLayout root with no named children. The constructor maps
 * only the root, clears its layout tag, records this binding on it and requests a rebind.
 * executeBindings just clears the dirty flag that invalidateAll set.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemTkEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no child view is mapped; mapBindings then fills only the root slot.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds = null;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public ItemTkEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable field slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Asks for a single entry, so the returned array holds only the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty value this binding ever sets.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, whatever the id or object; the result is always true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flags makes hasPendingBindings false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTkEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout string, including a missing tag, throws a
        // RuntimeException naming it.
        if ("layout/item_tk_empty_0".equals(view.getTag())) {
            return new ItemTkEmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
