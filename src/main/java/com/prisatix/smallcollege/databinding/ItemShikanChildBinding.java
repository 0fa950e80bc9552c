/*
 * Binds a child row: a LinearLayout root holding a left image, a title TextView, an image, an
 * image caption TextView and a horizontal line view, each found by ID. The constructor fills the
 * fields, clears the root's tag, marks the binding dirty and schedules a rebind. It holds no
 * variables or observed fields, and executeBindings only clears the dirty bits, so callers set the
 * texts and images. bind checks the root's layout tag first.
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

public class ItemShikanChildBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns leftImg, tv_title, image, imageText and lineHor to slots 1 to 5; slot 0 is the root,
     * and the casts below rely on these slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView imageText;
    @NonNull
    public final ImageView leftImg;
    @NonNull
    public final View lineHor;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.leftImg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.imageText, 4);
        sViewsWithIds.put(R.id.lineHor, 5);
    }

    public ItemShikanChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 holds the root plus the five ID slots; it must be one more than the highest slot,
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.imageText = (TextView) bindings[4];
        this.leftImg = (ImageView) bindings[1];
        this.lineHor = (View) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // After the root's tag is cleared, bind on the same view again throws.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and is set only by invalidateAll.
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
        // Accepts any id and returns true, storing nothing.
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
            // The pass only takes and clears the flags inside the lock; hasPendingBindings then
            // reports false.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemShikanChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's string, null included, throws a RuntimeException that
        // shows the tag.
        if (!"layout/item_shikan_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShikanChildBinding(bindingComponent, view);
    }
}
