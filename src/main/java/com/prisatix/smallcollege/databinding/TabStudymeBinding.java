/*
 * Wraps tab_studyme, a LinearLayout root holding an XRecyclerView and an included empty_layout
 * whose own binding is exposed as emptyLayout. The parent passes its whole binding lifecycle down
 * to that child: invalidateAll also invalidates it, hasPendingBindings also reports its pending
 * work, and executeBindings runs it after clearing the parent's own flag. No variables are bound
 * at this level, so the parent flag only schedules those passes.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabStudymeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots in all. The include entry for slot 0, the root, says that
        // the empty_layout include fills slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"empty_layout"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view takes slot 2, after the included layout.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @NonNull
    public final library.tools.viewWidget.xrecyclerview.XRecyclerView recyclerView;

    public TabStudymeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array has 3 entries: 0 is the root, 1 is the EmptyLayoutBinding created for
        // the include, and 2 is recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapping, so setRootTag can store this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (library.tools.viewWidget.xrecyclerview.XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh repaints the empty view as well as this
        // layout.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout counts as pending for the whole tab, even when
        // the parent flag is already 0.
        if (emptyLayout.hasPendingBindings()) {
            return true;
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
            dirtyFlags = mDirtyFlags;
            // The parent flag is cleared before the child runs, so a rebind requested meanwhile
            // sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings in the same pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabStudymeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabStudymeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TabStudymeBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_studyme, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabStudymeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabStudymeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from tab_studyme, including an untagged view.
        if (!"layout/tab_studyme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabStudymeBinding(bindingComponent, view);
    }
}
