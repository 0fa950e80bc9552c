/*
 * Wraps a LinearLayout row and exposes an image view and a text view as img and tvContent for
 * direct use by callers. The constructor maps the tree into a three-slot array, keeps the
 * references, records itself on the root and requests a rebind. There are no bound variables or
 * observed fields, so executeBindings does nothing beyond clearing the dirty flag that
 * invalidateAll set.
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
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class ItemUpversionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    public final ImageView img;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvContent;
    /**
     * -1L marks every bit until the constructor sets 1.
     */
    private long dirtyFlags = -1L;

    static {
        // img goes to slot 1 and tv_content to slot 2; the constructor casts those slots to the
        // matching widget types.
        sparseViewIds.put(R.id.img, 1);
        sparseViewIds.put(R.id.tv_content, 2);
    }

    public ItemUpversionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable field slots.
        super(bindingComponent, root, 0);
        // Three entries: root at 0, img at 1, tvContent at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds);
        this.img = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping no longer needs it.
        this.root.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock, then schedules executeBindings.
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
        // Ignores the id and object and always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flag; no child view is updated.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemUpversionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact layout string is accepted; others throw a
        // RuntimeException containing the tag.
        if ("layout/item_upversion_0".equals(view.getTag())) {
            return new ItemUpversionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
