/*
 * Wraps a LinearLayout whose one mapped child is a MyGridView, exposed as tkGrid for callers to
 * configure. The constructor maps the tree into a two-slot array, keeps both references, records
 * itself on the root and requests a rebind. executeBindings writes nothing to the views and only
 * resets the dirty flag, so hasPendingBindings is true only between invalidateAll and the next
 * executeBindings.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.tools.widget.MyGridView;

public class ItemTkheaderGridLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MyGridView tkGrid;
    /**
     * Every bit is set until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        // tkGrid takes slot 1; slot 0 is the root.
        sparseViewIds.put(R.id.tkGrid, 1);
    }

    public ItemTkheaderGridLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers no observable field slots.
        super(bindingComponent, root, 0);
        // Two entries: the root and tkGrid.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag only after mapping, since bind relies on that tag before
        // construction.
        this.root.setTag(null);
        this.tkGrid = (MyGridView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single full-invalidate bit here.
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
        // Stores nothing and always returns true, for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field slot is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resets pending state only; tkGrid is left as it is.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTkheaderGridLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout string; any other tag throws with that tag
        // in the message.
        if ("layout/item_tkheader_grid_layout_0".equals(view.getTag())) {
            return new ItemTkheaderGridLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
