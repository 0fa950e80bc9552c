/*
 * Wraps a LinearLayout list row and exposes two image views and five text views as fields for
 * callers to fill. The constructor maps the tree into an eight-slot array by view id, keeps the
 * references, records itself on the root and requests a rebind. No variables or observed fields
 * are bound, so the dirty flag is 1 after invalidateAll and 0 after executeBindings.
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

public class ItemVipExamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    public final TextView collectionCount;
    @NonNull
    public final TextView hasBeenDone;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageStatus;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleVip;
    /**
     * -1L sets every bit; invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // titleVip through image take slots 1 to 7 in this order; slot 0 is the root, giving the
        // eight entries requested below.
        sparseViewIds.put(R.id.titleVip, 1);
        sparseViewIds.put(R.id.imageStatus, 2);
        sparseViewIds.put(R.id.title, 3);
        sparseViewIds.put(R.id.hasBeenDone, 4);
        sparseViewIds.put(R.id.collectionCount, 5);
        sparseViewIds.put(R.id.time, 6);
        sparseViewIds.put(R.id.image, 7);
    }

    public ItemVipExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares no observable field slots.
        super(bindingComponent, root, 0);
        // Eight entries; each cast below reads the slot assigned to that id in the static block,
        // e.g. image from slot 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds);
        this.collectionCount = (TextView) bindings[5];
        this.hasBeenDone = (TextView) bindings[4];
        this.image = (ImageView) bindings[7];
        this.imageStatus = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping.
        this.root.setTag(null);
        this.time = (TextView) bindings[6];
        this.title = (TextView) bindings[3];
        this.titleVip = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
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
        // Accepts any variable id without storing anything and always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; there is no observed field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting the flag leaves all seven child views unchanged.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemVipExamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The accepted tag is this exact string; any other tag throws with the tag in the message.
        if ("layout/item_vip_layout_0".equals(view.getTag())) {
            return new ItemVipExamBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
