/*
 * Wraps the tab_hotrecorded_item layout, a LinearLayout root with six child fields: coverImg, four
 * TextViews and selectIcon. Instances come from inflate or bind, both through the constructor. The
 * constructor uses the id-to-slot map from the static block to fill a 7-slot array, casts each
 * slot, clears the root tag, stores itself on the root and requests a rebind. The dirty flag,
 * guarded by this object's lock, is set by invalidateAll, cleared by executeBindings and reported
 * by hasPendingBindings.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HotRecordedItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The six ids take slots 1 to 6, in this order. timeText is slot 3 and priceText slot 4.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.coverImg, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.nameText, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.timeText, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.priceText, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.numText, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectIcon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView coverImg;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.ImageView selectIcon;

    public HotRecordedItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers the root at slot 0 and the six mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coverImg = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.numText = (android.widget.TextView) bindings[5];
        this.priceText = (android.widget.TextView) bindings[4];
        this.selectIcon = (android.widget.ImageView) bindings[6];
        // timeText reads slot 3, as set in the static map. Reading any other index would put a
        // different view in this field or fail the cast.
        this.timeText = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so the root can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it and then calling requestRebind schedules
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
            // Returns true for every id, and the value is not kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HotRecordedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotRecordedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and gives back the binding cast to this class.
        return android.databinding.DataBindingUtil.<HotRecordedItemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_hotrecorded_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HotRecordedItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotRecordedItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view with a null tag or another layout's tag before any casting happens.
        if (!"layout/tab_hotrecorded_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotRecordedItemBinding(bindingComponent, view);
    }
}
