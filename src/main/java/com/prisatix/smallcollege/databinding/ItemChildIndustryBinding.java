/*
 * Binds a list item whose LinearLayout root holds an ImageView and a TextView; the root is public
 * as the root field, next to childImage and childText. No variable is bound or observed, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemChildIndustryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView childText;
    @NonNull
    public final ImageView childImage;
    /**
     * The same view as the binding root, kept public so callers can reach it directly.
     */
    @NonNull
    public final LinearLayout root;
    private long dirtyFlags;

    static {
        // imgleft maps to slot 1 and childTextview to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imgleft, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.childTextview, 2);
    }

    public ItemChildIndustryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root at 0, the image at 1 and the text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind rejects this view afterwards.
        this.root.setTag(null);
        this.childText = (TextView) bindings[2];
        this.childImage = (ImageView) bindings[1];
        // Here root is the constructor parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit; hasPendingBindings returns true until executeBindings
            // clears it.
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
        // Ignores the id and value and reports success for any input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending flag only.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChildIndustryBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this string, null included, raises a RuntimeException that names it.
        if (!"layout/item_child_industry_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemChildIndustryBinding(bindingComponent, root);
    }
}
