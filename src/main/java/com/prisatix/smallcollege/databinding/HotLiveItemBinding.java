/*
 * Wraps the tab_hotlive_item layout, a LinearLayout root with seven children exposed as fields:
 * coverImg, five TextViews and selectIcon. The static block fixes each id's slot. The constructor
 * asks mapBindings for an 8-slot array and casts each slot to its field. inflate uses the layout
 * id to build the views, while bind insists that the view's tag is "layout/tab_hotlive_item_0".
 * Both then run the constructor, which clears that tag, attaches itself to the root and raises the
 * dirty flag that executeBindings later clears.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HotLiveItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 for coverImg to 7 for selectIcon. Slot 0 is left for the root.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.coverImg, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.nameText, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.statusText, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.timeText, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.priceText, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.numText, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectIcon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView coverImg;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.ImageView selectIcon;

    public HotLiveItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 equals seven mapped children plus the root. A smaller size would leave no slot for
        // selectIcon at index 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coverImg = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag stops bind() from wrapping this root a second time.
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        // numText takes slot 6 and priceText slot 5, matching the static map rather than the order
        // of these lines.
        this.numText = (android.widget.TextView) bindings[6];
        this.priceText = (android.widget.TextView) bindings[5];
        this.selectIcon = (android.widget.ImageView) bindings[7];
        this.statusText = (android.widget.TextView) bindings[3];
        this.timeText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every call reports success whatever the id, and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HotLiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotLiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates tab_hotlive_item into root when attachToRoot is true, and
        // returns this binding type.
        return android.databinding.DataBindingUtil.<HotLiveItemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_hotlive_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HotLiveItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotLiveItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The check compares the whole string, so a tag for any other layout fails.
        if (!"layout/tab_hotlive_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotLiveItemBinding(bindingComponent, view);
    }
}
