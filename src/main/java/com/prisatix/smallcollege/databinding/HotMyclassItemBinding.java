/*
 * Wraps the tab_hotmyclass_item layout, a LinearLayout root holding nine children: a plain
 * tipView, four ImageViews and four TextViews, all public fields. The static block maps the nine
 * ids to slots 1 through 9. The constructor requests a 10-slot array from mapBindings and casts
 * each entry into place. The constructor is reached from inflate, which creates the layout, or
 * from bind, which first checks the root's tag. Afterwards mDirtyFlags moves between 1 after
 * invalidateAll and 0 after executeBindings, and hasPendingBindings reads it under the same lock.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HotMyclassItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indices read in the constructor. Changing one means
        // changing the matching bindings index below.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tipView, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.coverImage, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.vipBadge, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.courseBadge, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.badgeImage, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.nameText, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.introText, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.priceText, 8);
        // buyCountText takes slot 9, the highest, so the array needs 10 entries.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.buyCountText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View tipView;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView vipBadge;
    @NonNull
    public final android.widget.ImageView courseBadge;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView buyCountText;

    public HotMyclassItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is nine children plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.badgeImage = (android.widget.ImageView) bindings[5];
        this.buyCountText = (android.widget.TextView) bindings[9];
        this.courseBadge = (android.widget.ImageView) bindings[4];
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.introText = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is slot 0, the root passed in. Nulling its tag makes a repeat bind() on it
        // throw.
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.priceText = (android.widget.TextView) bindings[8];
        // tipView is cast only to View, so this cast succeeds for any view type.
        this.tipView = (android.view.View) bindings[1];
        this.vipBadge = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // The rebind request comes last, once all fields and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true right after construction, because the flag is 1 then, and false once
            // executeBindings has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The id is not checked, so even an unknown id returns true.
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
            // Read and reset happen together under the lock, so an invalidateAll on another thread
            // sees either the old value or zero, never a half-done state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HotMyclassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotMyclassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The four-argument form lets a caller pass a component, while the three-argument form
        // uses the default one.
        return android.databinding.DataBindingUtil.<HotMyclassItemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_hotmyclass_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HotMyclassItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotMyclassItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a row inflated from tab_hotclass_item has a different tag and is rejected
        // here.
        if (!"layout/tab_hotmyclass_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotMyclassItemBinding(bindingComponent, view);
    }
}
