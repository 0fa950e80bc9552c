/*
 * Binds a practice list screen that embeds two included layouts, an empty-state view and a
 * no-network view, beside a title and an XRecyclerView. The constructor maps five slots and
 * attaches the two child bindings in slots 1 and 2 with setContainedBinding. Every invalidation,
 * pending check and rebind is passed on to both children. A change reported by a child sets 0x1
 * (no network) or 0x2 (empty) in dirtyFlags, and 0x4 means invalidate all. executeBindings clears
 * the flags and then runs the children's pending bindings, since this binding evaluates no
 * expressions of its own.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class TabPracticeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // Declares that the root (index 0) includes empty_layout and no_network_layout, placed in
        // slots 1 and 2 of the five-slot array; slots 3 and 4 come from sViewsWithIds.
        sIncludes.setIncludes(
            0, new String[] {"empty_layout", "no_network_layout"},
                new int[] {1, 2},
                new int[] {R.layout.empty_layout,
                        R.layout.no_network_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.problem_zjlx_title, 3);
        sViewsWithIds.put(R.id.xRecyclerView, 4);
    }

    // views
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final TextView problemTitle;
    @NonNull
    public final XRecyclerView recyclerView;

    private long dirtyFlags = -1;
    public TabPracticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids: 0 is the no-network child and 1 is the empty-state child, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[1];
        // Attaches the included child to this binding so that the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkLayout = (NoNetworkLayoutBinding) bindings[2];
        setContainedBinding(this.noNetworkLayout);
        this.problemTitle = (TextView) bindings[3];
        this.recyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x4L;
        }
        // Both children are dereferenced here and in hasPendingBindings, so the layout must
        // contain both includes, or construction fails when the constructor calls this.
        this.emptyLayout.invalidateAll();
        this.noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if either child is, even when its own flags are zero.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNoNetworkLayoutChange((NoNetworkLayoutBinding) object, fieldId);
            case 1 :
                return onEmptyLayoutChange((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNoNetworkLayoutChange(NoNetworkLayoutBinding object, int fieldId) {
        // Only fieldId 0 from the child counts as a change; other ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyLayoutChange(EmptyLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children are rebound in declaration order, after the parent's flags have been cleared.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
    @NonNull
    public static TabPracticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/tab_practice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabPracticeBinding(bindingComponent, view);
    }
}
