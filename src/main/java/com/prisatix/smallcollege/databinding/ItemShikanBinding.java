/*
 * Binds an expandable list group row: a LinearLayout root holding an image container, an unfurl
 * image, a line view, a title TextView, another image and a MyListView, all found by ID. The
 * constructor stores them in fields, clears the root's tag, marks the binding dirty and schedules
 * a rebind. With no variables or observed fields, executeBindings only clears the flags, so
 * callers fill the title, images and list. bind checks the root's layout tag before it builds the
 * binding.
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
import com.prisatix.smallcollege.tools.widget.MyListView;

public class ItemShikanBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six IDs to slots 1 to 6 in the order ll_image, img_unfurled, line, tv_title, image,
     * myListview; the constructor's casts depend on this order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imgUnfurled;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MyListView myListView;
    @NonNull
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.ll_image, 1);
        sViewsWithIds.put(R.id.img_unfurled, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.myListview, 6);
    }

    public ItemShikanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 is the root at slot 0 plus slots 1 to 6; a smaller size would leave the highest
        // slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[5];
        this.imgUnfurled = (ImageView) bindings[2];
        this.line = (View) bindings[3];
        this.llImage = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the root's tag is cleared, a repeat bind on this view fails the tag check.
        this.rootLayout.setTag(null);
        this.myListView = (MyListView) bindings[6];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll sets a flag, so bit 0x1 is enough.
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
        // Returns true for any id without storing it.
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
            // Snapshot and clear under the lock; afterwards hasPendingBindings reports false until
            // the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemShikanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException naming the tag it found.
        if (!"layout/item_shikan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShikanBinding(bindingComponent, view);
    }
}
