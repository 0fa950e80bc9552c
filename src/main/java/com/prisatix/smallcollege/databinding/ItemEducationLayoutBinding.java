/*
 * Binds an education option item: a LinearLayout root holding one TextView, exposed as
 * educationSelect. Nothing is bound from data, so the class only tracks a dirty flag:
 * invalidateAll sets it to 1, hasPendingBindings reports it and executeBindings clears it.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemEducationLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView educationSelect;
    @NonNull
    private final LinearLayout mRoot;
    private long dirtyFlags;

    static {
        // Maps the educationSelect id to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.educationSelect, 1);
    }

    public ItemEducationLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: the root at 0 and the text view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.educationSelect = (TextView) bindings[1];
        this.mRoot = (LinearLayout) bindings[0];
        // Once mapping has read the root's layout tag, the tag is removed, and bind will then
        // refuse this view.
        this.mRoot.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from the constructor with 1 before scheduling a pass.
            dirtyFlags = 1;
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
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flag; no view changes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemEducationLayoutBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, causes a RuntimeException that quotes it.
        if (!"layout/item_education_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemEducationLayoutBinding(bindingComponent, root);
    }
}
