/*
 * Gives typed access to the pop_photoselect views: a root LinearLayout and three TextViews,
 * takePhoto, selectPhoto and cancel, each found by its id. No variables or expressions are bound,
 * so the only state is a one-bit dirty flag. invalidateAll sets that flag and schedules a pass,
 * and executeBindings clears it. Instances come from inflate, or from bind after the root tag has
 * been checked.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PopPhotoselectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of registration: takePhoto is 1, selectPhoto is 2 and cancel is
        // 3.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.takePhoto, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectPhoto, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView takePhoto;
    @NonNull
    public final android.widget.TextView selectPhoto;
    @NonNull
    public final android.widget.TextView cancel;

    public PopPhotoselectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast must match the id stored at that index in the static block, so swapping
        // registration order would swap these fields.
        this.cancel = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is private, and its layout tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.selectPhoto = (android.widget.TextView) bindings[2];
        this.takePhoto = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Schedules the initial pass with the flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only until executeBindings has consumed the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Takes and clears the flag under the lock; there is nothing further to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static PopPhotoselectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopPhotoselectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates pop_photoselect through DataBindingUtil.
        return android.databinding.DataBindingUtil.<PopPhotoselectBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.pop_photoselect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopPhotoselectBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopPhotoselectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the pop_photoselect tag, which keeps the
        // slot casts valid.
        if (!"layout/pop_photoselect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopPhotoselectBinding(bindingComponent, view);
    }
}
