/*
 * Wraps a LinearLayout list row and exposes one image view and four text views (title,
 * hasBeenDone, collectionCount, time) for callers to fill directly. The constructor maps the tree
 * into a six-slot array, keeps the child references, records itself on the root and requests a
 * rebind. No variables or observable fields are bound, so the dirty flag only moves between 1
 * after invalidateAll and 0 after executeBindings.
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

public class ItemTabDaypracticeLayoutBinding extends ViewDataBinding {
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
    private final LinearLayout root;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * -1L leaves every bit set before construction finishes; invalidateAll then sets 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Assigns title to slot 1 through image to slot 5; the casts in the constructor must use
        // the same numbers or they fail at runtime.
        sparseViewIds.put(R.id.title, 1);
        sparseViewIds.put(R.id.hasBeenDone, 2);
        sparseViewIds.put(R.id.collectionCount, 3);
        sparseViewIds.put(R.id.time, 4);
        sparseViewIds.put(R.id.image, 5);
    }

    public ItemTabDaypracticeLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable field slots are registered here.
        super(bindingComponent, root, 0);
        // Six entries: the root at index 0 plus the five mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds);
        this.collectionCount = (TextView) bindings[3];
        this.hasBeenDone = (TextView) bindings[2];
        this.image = (ImageView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings so it no longer matches the string bind
        // checks.
        this.root.setTag(null);
        this.time = (TextView) bindings[4];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock keeps hasPendingBindings true until the scheduled rebind
            // runs.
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
        // Every variable id is accepted and discarded, and the call always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the pending state without touching any child view.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTabDaypracticeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Creates a binding only when the view's tag matches this layout string; otherwise throws
        // with the actual tag in the message.
        if ("layout/item_tab_daypractice_layout_0".equals(view.getTag())) {
            return new ItemTabDaypracticeLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
