/*
 * Binds the tab_find_header layout's image, count text and grid to fields and accepts a
 * FindBottomInfo under variable id 7. Dirty bit 0x1 marks an item change reported through
 * onFieldChange and 0x2 marks a full invalidate; hasPendingBindings is true while either is set.
 * setItem only stores the reference, and executeBindings clears the flags without writing to any
 * view. bind checks the view's layout tag before constructing.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.FindBottomInfo;

public class FindHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root at slot 0, matching the casts in the constructor.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.viewsCount, 2);
        sViewsWithIds.put(R.id.horList, 3);
    }

    /**
     * Bits: 0x1 is set by onItemChanged, 0x2 by invalidateAll; the initial -1 keeps the binding
     * pending until the constructor resets it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final GridView horList;
    @Nullable
    private FindBottomInfo item;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView viewsCount;

    public FindHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the item uses local id 0, the case handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // Size 4 means root, image, count and the grid.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewsCount = (TextView) bindings[2];
        this.horList = (GridView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any earlier item bit is replaced by the invalidate bit
            // alone.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the only one routed to setItem; any other id returns false so the caller can
        // tell the variable was not taken.
        if (7 == variableId) {
            this.setItem((FindBottomInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FindBottomInfo item) {
        // Stores the reference only: it calls neither updateRegistration nor requestRebind and
        // sets no dirty bit.
        this.item = item;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onItemChanged((FindBottomInfo) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onItemChanged(final FindBottomInfo object, final int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other property id of the item leaves
        // the flags unchanged and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen under the same lock, which empties hasPendingBindings
            // after the pass.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
    }

    @NonNull
    public static FindHeaderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws before any view mapping starts.
        if (!"layout/tab_find_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindHeaderBinding(bindingComponent, view);
    }

}
