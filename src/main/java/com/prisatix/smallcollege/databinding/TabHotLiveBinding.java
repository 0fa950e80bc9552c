/*
 * Binds the tab_hotlive screen: a root LinearLayout with two included layouts, empty_layout as
 * emptyLayout and no_network_layout as noNetLayout, each with its own binding, plus an
 * XRecyclerView mapped by id. mapBindings builds a 4-slot array with the root at 0, the includes
 * at 1 and 2, and the recycler at 3. invalidateAll, hasPendingBindings and executeBindings each
 * handle this object's mDirtyFlags first and then pass to emptyLayout and noNetLayout in that
 * order. No variables are accepted.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabHotLiveBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 counts the root, two includes and the recycler. setIncludes(0, ...) puts both
        // includes under the root and pairs each name with slot indexes[i] and layout ids[i].
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"empty_layout", "no_network_layout"},
            new int[] {1, 2},
            new int[] {com.prisatix.smallcollege.R.layout.empty_layout, com.prisatix.smallcollege.R.layout.no_network_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler gets slot 3, directly after the two include slots.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    /**
     * Holds the no_network_layout binding taken from slot 2.
     */
    @Nullable
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetLayout;
    @NonNull
    public final library.tools.viewWidget.xrecyclerview.XRecyclerView recyclerView;

    public TabHotLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must agree with the IncludedLayouts size, or slot 3 would fall outside the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 must hold a NoNetworkLayoutBinding; reordering the include arrays would break
        // this cast.
        this.noNetLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[2];
        this.recyclerView = (library.tools.viewWidget.xrecyclerview.XRecyclerView) bindings[3];
        setRootTag(root);
        // Also invalidates both children, so the first pass refreshes the whole tree.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are dirtied before requestRebind, so the queued pass has work in each of them.
        emptyLayout.invalidateAll();
        noNetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are consulted only if the parent is clean. emptyLayout is checked before
        // noNetLayout, and the first one found pending ends the check.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The parent's flag is reset under the lock before the children execute.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run inside this pass, in the same order as in
        // invalidateAll.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabHotLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabHotLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.tab_hotlive, building both included layouts and their bindings along
        // with it.
        return android.databinding.DataBindingUtil.<TabHotLiveBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_hotlive, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabHotLiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabHotLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root that still has the tab_hotlive marker tag and throws otherwise,
        // naming the tag found.
        if (!"layout/tab_hotlive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabHotLiveBinding(bindingComponent, view);
    }
}
