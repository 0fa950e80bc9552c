/*
 * Binds a paper-detail row: a LinearLayout root with a type TextView, a content TextView and a
 * plain View used as a line, which the constructor finds by ID and exposes. No variables or
 * observed fields exist. invalidateAll only sets a dirty bit and schedules a pass, and
 * executeBindings only clears that bit, so the caller writes the two texts. bind requires the root
 * to carry this layout's tag.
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

public class ItemPagerdetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives pagerType slot 1, pagerContent slot 2 and the line view slot 3; the root keeps slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    public final View lineView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView pagerContent;
    @NonNull
    public final TextView pagerType;

    static {
        sViewsWithIds.put(R.id.pagerType, 1);
        sViewsWithIds.put(R.id.pagerContent, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    public ItemPagerdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus the three ID slots; a highest slot of 3 needs at least four
        // entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lineView = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared after mapping, so the same view cannot pass bind's tag
        // check a second time.
        this.rootLayout.setTag(null);
        this.pagerContent = (TextView) bindings[2];
        this.pagerType = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here, and only invalidateAll sets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true and nothing is stored, as there are no variable fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags here is all the pass does; hasPendingBindings then reports false.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemPagerdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException that carries the tag it found.
        if (!"layout/item_pagerdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPagerdetailBinding(bindingComponent, view);
    }
}
