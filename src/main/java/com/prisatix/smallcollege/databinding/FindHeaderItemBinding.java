/*
 * Binds the tab_find_header_item layout, a LinearLayout root holding one TextView, and accepts a
 * FindBottomInfo under variable id 7. The constructor maps two slots, clears the root tag and
 * marks the binding dirty with bit 0x2. onFieldChange sets bit 0x1 for a whole-item change on
 * local field 0, while setItem only keeps the reference. executeBindings resets the flags and
 * writes nothing to the text view.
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
import com.prisatix.smallcollege.home.model.FindBottomInfo;

public class FindHeaderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single id entry puts the text view at slot 1, right after the root at slot 0.
        sViewsWithIds.put(R.id.test, 1);
    }

    private long dirtyFlags = -1L;
    @NonNull
    public final TextView test;
    @Nullable
    private FindBottomInfo item;
    @NonNull
    private final LinearLayout rootLayout;

    public FindHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Size 2 covers the root and the one id'd view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        // The root is cast, its tag cleared and its field assigned on the line above, before this
        // view is taken from slot 1.
        this.test = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full invalidate, distinct from the item bit 0x1 set in
            // onItemChanged.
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
        // Only id 7 is accepted; the false result for other ids tells the caller the value was
        // ignored.
        if (7 == variableId) {
            this.setItem((FindBottomInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FindBottomInfo item) {
        // Keeps the reference without registering it, setting a dirty bit or requesting a rebind.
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
        // A fieldId other than 0 returns false without touching the flags.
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
            // The snapshot is read and zeroed under the lock, so hasPendingBindings reports false
            // once this pass runs.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
    }

    @NonNull
    public static FindHeaderItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws with the tag that was found.
        if (!"layout/tab_find_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindHeaderItemBinding(bindingComponent, view);
    }

}
