/*
 * Binds the tab_find screen: a root LinearLayout holding three included layouts, base_title,
 * empty_layout and no_network_layout, each with its own binding class, plus an XRecyclerView from
 * library.tools. mapBindings fills a 5-slot array with the root at 0, the three include bindings
 * at 1 to 3 in the order listed in sIncludes, and the recycler at 4. Every lifecycle call fans out
 * to the children in the fixed order baseTitle, emptyLayout, noNetworkLayout, so one invalidate or
 * rebind here refreshes the whole screen.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabFindBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 covers the root, three includes and one id-mapped view. The three arrays in
        // setIncludes are parallel: name i goes into slot indexes[i] and inflates layout ids[i].
        // They must stay the same length and in step, all under root slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"base_title", "empty_layout", "no_network_layout"},
            new int[] {1, 2, 3},
            new int[] {com.prisatix.smallcollege.R.layout.base_title, com.prisatix.smallcollege.R.layout.empty_layout, com.prisatix.smallcollege.R.layout.no_network_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler takes slot 4, the first number after the include slots.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.xRecyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @Nullable
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @Nullable
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final library.tools.viewWidget.xrecyclerview.XRecyclerView xRecyclerView;

    public TabFindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must match the 5 used for sIncludes, or the include slots and the recycler
        // slot would not all fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast must match what the static tables put in that slot. Swapping two include
        // entries above would make these casts fail.
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The no_network_layout binding comes from slot 3, the last include.
        this.noNetworkLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[3];
        this.xRecyclerView = (library.tools.viewWidget.xrecyclerview.XRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // All three children are marked dirty before requestRebind, so the scheduled pass finds
        // work in each of them.
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when the parent's flag is clear, and the check stops at
        // the first child with pending work.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no notification requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The parent's flag is reset under the lock before any child runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the same order they were invalidated: title first, then the empty view,
        // then the no-network view.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabFindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabFindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.tab_find, which creates all three included layouts and their bindings
        // along with the root.
        return android.databinding.DataBindingUtil.<TabFindBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_find, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabFindBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabFindBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the tab_find marker tag is accepted. Any other view throws, with
        // the found tag in the message.
        if (!"layout/tab_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabFindBinding(bindingComponent, view);
    }
}
