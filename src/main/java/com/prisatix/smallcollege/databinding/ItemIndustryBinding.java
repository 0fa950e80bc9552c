/*
 * Binds one industry list row: the constructor finds the root layout and five child views by ID,
 * exposes them as public fields, marks the binding dirty and schedules a rebind. An IndustryItem
 * comes in through setItem or through setVariable with id 7. A change to field id 0 on the
 * observed item sets the low dirty bit. executeBindings only takes and clears the dirty bits under
 * the instance lock, so no view is filled from the item here. bind checks the root view's layout
 * tag before it builds the binding.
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
import com.prisatix.smallcollege.other.model.IndustryItem;
import com.prisatix.smallcollege.tools.widget.MyListView;

public class ItemIndustryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private IndustryItem item;
    /**
     * Bit set of pending work, read and written only under the instance lock; the start value -1
     * sets every bit, so the binding counts as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final MyListView childListView;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout rlLayout;
    @NonNull
    public final TextView textView;

    static {
        sViewsWithIds.put(R.id.rlLayout, 1);
        sViewsWithIds.put(R.id.imgleft, 2);
        sViewsWithIds.put(R.id.textview, 3);
        sViewsWithIds.put(R.id.imgRight, 4);
        sViewsWithIds.put(R.id.childListview, 5);
    }

    public ItemIndustryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 1 is the number of observed local fields, and it matches the single
        // case handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.childListView = (MyListView) bindings[5];
        this.imgRight = (ImageView) bindings[4];
        this.imgLeft = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the root's tag is cleared, a second bind on the same view no longer finds the
        // layout tag and throws.
        this.rootLayout.setTag(null);
        this.rlLayout = (LinearLayout) bindings[1];
        this.textView = (TextView) bindings[3];
        setRootTag(root);
        // Sets the whole-binding bit and schedules executeBindings, so a first pass runs even if
        // no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the whole-binding flag; bit 0x1 is kept for the observed item in
            // updateItem.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 7 is the only id taken; any other id leaves the binding unchanged and
        // returns false, so the caller knows it was not applied.
        if (7 == variableId) {
            setItem((IndustryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable IndustryItem item) {
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, meaning no change
        // was recorded.
        switch (localFieldId) {
            case 0:
                return updateItem((IndustryItem) object, fieldId);
        }
        return false;
    }

    private boolean updateItem(IndustryItem item, int fieldId) {
        // Only field id 0 marks the item dirty and returns true, which lets the base class
        // schedule a rebind; other field ids change nothing.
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
        // Copies and clears the flags inside the lock, so a change that arrives during this pass
        // sets fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemIndustryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string; a missing or different tag,
        // null included, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_industry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndustryBinding(bindingComponent, view);
    }
}
