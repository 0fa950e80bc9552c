/*
 * Holds typed references to the seven views of the tab_find_content layout and binds no data to
 * them. The constructor has mapBindings fill an array in which slot 0 is the root and the slots
 * from sViewsWithIds hold the other views, then casts each slot into its field. invalidateAll sets
 * one dirty bit and requests a rebind, and executeBindings only clears it, so hasPendingBindings
 * turns false after a pass. bind wraps an already inflated view after checking its layout tag.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class FindContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root, so the indices start at 1.
        sViewsWithIds.put(R.id.find_img_itemLayout, 1);
        sViewsWithIds.put(R.id.find_img_item, 2);
        sViewsWithIds.put(R.id.hotTip, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.find_time_item, 5);
        sViewsWithIds.put(R.id.viewsCount, 6);
    }

    /**
     * Starts as -1 with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView findImgItem;
    @NonNull
    public final RelativeLayout findImgItemLayout;
    @NonNull
    public final TextView findTimeItem;
    @NonNull
    public final ImageView hotTip;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView viewsCount;

    public FindContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 7 is one more than the highest slot index, 6, so every mapped view has a
        // place.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[4];
        this.findImgItem = (ImageView) bindings[2];
        this.findImgItemLayout = (RelativeLayout) bindings[1];
        this.findTimeItem = (TextView) bindings[5];
        this.hotTip = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewsCount = (TextView) bindings[6];
        this.setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing inside one lock means an invalidateAll on another thread lands
            // either before the reset or after it, never between the two steps.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
    }

    @NonNull
    public static FindContentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag also fails, and the message shows
        // the tag that was actually found.
        if (!"layout/tab_find_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindContentBinding(bindingComponent, view);
    }


}
