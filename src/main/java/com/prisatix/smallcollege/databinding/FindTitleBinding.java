/*
 * Shows a ConsultItem's info title in the tab_find_title layout and keeps a reference to the
 * more_info text view. setItem registers the item as observed local field 0, sets dirty bit 0x1,
 * notifies property 7 and requests a rebind; invalidateAll uses bit 0x2. executeBindings takes a
 * snapshot of the flags and writes getInfoTitle into infoTitle whenever either bit is set. A null
 * item leads to null text being set.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.model2.ConsultItem;

public class FindTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // more_info gets slot 2; infoTitle fills slot 1 without an id entry and has its tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.more_info, 2);
    }

    /**
     * Bit 0x1 is an item change, 0x2 a full invalidate; -1 keeps the binding pending until
     * invalidateAll resets it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView infoTitle;
    @Nullable
    private ConsultItem item;
    @NonNull
    public final TextView moreInfo;
    @NonNull
    private final LinearLayout rootLayout;

    public FindTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Size 3 holds the root, infoTitle and moreInfo.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.moreInfo = (TextView) bindings[2];
        this.infoTitle = (TextView) bindings[1];
        this.infoTitle.setTag(null);
        this.setRootTag(root);
        // Called after all fields are set, so the first pass can write infoTitle.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x2, which the 0x3 mask in executeBindings still
            // catches.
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
        // Id 7 selects setItem; any other id is reported back as not set.
        if (7 == variableId) {
            this.setItem((ConsultItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ConsultItem item) {
        // Moves observation to the new item before storing it, so later field changes on the old
        // item no longer mark this binding dirty.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // The notification and rebind request follow the flag update, so the rebind finds bit 0x1
        // set.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onItemChanged((ConsultItem) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onItemChanged(final ConsultItem object, final int fieldId) {
        // Other field ids of the item are ignored and return false.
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
        final long dirtyFlags;
        synchronized (this) {
            // Read and reset together under the lock, so a change arriving after this point sets
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        final ConsultItem item = this.item;
        String infoTitle = null;
        // Example: setItem sets 0x1, and 0x1 & 0x3 = 1, so getInfoTitle is read; a null item
        // leaves infoTitle null.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            infoTitle = item.getInfoTitle();
        }
        // Same mask as the read, so null is written when the item is null and the old text does
        // not stay.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.infoTitle, infoTitle);
        }
    }

    @NonNull
    public static FindTitleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or wrong tag throws, naming the tag that was found.
        if (!"layout/tab_find_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindTitleBinding(bindingComponent, view);
    }

}
