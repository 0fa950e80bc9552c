/*
 * Shows a HorizonItem's title in the title view of the tab_find_horlistitem layout. setItem moves
 * the observation registration to the new item, sets dirty bit 0x1, notifies property 7 and
 * requests a rebind. Changes inside the item come back through onFieldChange on local id 0 and set
 * the same bit, and invalidateAll sets bit 0x2. executeBindings snapshots the flags and, when
 * either bit is present, reads getTitle and writes it through TextViewBindingAdapter.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.HorizonItem;

public class FindHorListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image has an id entry; the title takes slot 1 without one, and its tag is
        // cleared after mapping like the root's.
        sViewsWithIds.put(R.id.horizonImg, 2);
    }

    /**
     * Bit 0x1 marks an item change, 0x2 a full invalidate; executeBindings tests both at once with
     * the mask 0x3.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView horizonImg;
    @Nullable
    private HorizonItem item;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView title;

    public FindHorListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Size 3 is root, title and image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.horizonImg = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        if (7 == variableId) {
            this.setItem((HorizonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HorizonItem item) {
        // Registration comes before the field update so observation of the old item in local slot
        // 0 is replaced by the new one; a null item leaves the slot unobserved.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 7 changed, after the flags already mark
        // the pending rebind.
        this.notifyPropertyChanged(7);
        // Schedules executeBindings, which will see bit 0x1 and refresh the title.
        super.requestRebind();
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onItemChanged((HorizonItem) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onItemChanged(final HorizonItem object, final int fieldId) {
        // Only a whole-object change, fieldId 0, marks the item dirty; other ids return false.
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
            // The local copy lets the view update below run outside the lock while new changes
            // keep collecting in the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String str = null;
        final HorizonItem item = this.item;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the title is
        // read; with a null item str stays null.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            str = item.getTitle();
        }
        // A null str is still passed on, so clearing the item clears the displayed text.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, str);
        }
    }

    @NonNull
    public static FindHorListItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A tag that is null or from another layout throws before any binding is built.
        if (!"layout/tab_find_horlistitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindHorListItemBinding(bindingComponent, view);
    }

}
