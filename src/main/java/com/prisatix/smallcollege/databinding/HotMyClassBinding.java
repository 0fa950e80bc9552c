/*
 * Binds the tab_hot_myclass layout: a root LinearLayout holding an empty-state include, a
 * no-network include and a recycler view. The two included layouts get child bindings that are
 * attached as contained bindings and invalidated, checked and executed together with this one.
 * Dirty bits 0x1, 0x2 and 0x4 come from changes on local fields 0, 1 and 2, and 0x8 from
 * invalidateAll. The TabHotClassVModel2 arrives under variable id 17 and is only stored, so
 * executeBindings clears the flags and runs both children.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel2;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class HotMyClassBinding extends ViewDataBinding {
    /**
     * Four slots: root, the two includes and the recycler view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes hang off the root at index 0, taking slots 1 and 2 with their layout
        // resources.
        sIncludes.setIncludes(0, new String[]{"empty_layout", "no_network_layout"},
                new int[]{1, 2}, new int[]{R.layout.empty_layout,
                        R.layout.no_network_layout});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is the one id'd view, at slot 3.
        sViewsWithIds.put(R.id.xRecyclerView, 3);
    }

    @Nullable
    public final EmptyLayoutBinding emptyLayoutBinding;
    /**
     * Bit 0x8 means full invalidate, 0x1 to 0x4 the three observed fields; -1 leaves everything
     * pending until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1l;
    @Nullable
    private TabHotClassVModel2 item;
    @NonNull
    public final XRecyclerView xRecyclerView;
    @Nullable
    public final NoNetworkLayoutBinding noNetworkLayoutBinding;
    @NonNull
    private final LinearLayout rootLayout;

    public HotMyClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local fields: view model 0, no-network binding 1, empty binding 2.
        super(bindingComponent, root, 3);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Assigns the empty-layout field and attaches it as a child binding in one step.
        this.setContainedBinding(this.emptyLayoutBinding =
                (EmptyLayoutBinding) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.setContainedBinding(this.noNetworkLayoutBinding =
                (NoNetworkLayoutBinding) bindings[2]);
        xRecyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the invalidate bit alone before the children are invalidated too.
            dirtyFlags = 0x8L;
        }
        // Invalidating both children keeps their views in step with a full rebind of this layout.
        emptyLayoutBinding.invalidateAll();
        noNetworkLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding has no bits set; either child being pending makes the
        // whole binding pending.
        if (emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 routes to setItem; other ids return false.
        if (17 == variableId) {
            setItem((TabHotClassVModel2) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable TabHotClassVModel2 item) {
        // Stores the model without registering it, setting a bit or requesting a rebind.
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids outside 0 to 2 fall through to the final false.
        switch (localFieldId) {
            case 0:
                return onItemChanged((TabHotClassVModel2) object, fieldId);
            case 1:
                return onNoNetworkLayoutChanged((NoNetworkLayoutBinding) object, fieldId);
            case 2:
                return onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(TabHotClassVModel2 item, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNoNetworkLayoutChanged(NoNetworkLayoutBinding NoNetworkLayout,
                                             int fieldId) {
        // A whole-binding change of the no-network child sets 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEmptyLayoutChanged(EmptyLayoutBinding emptyLayout,
                                         int fieldId) {
        // A whole-binding change of the empty child sets 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share the lock, so a concurrent change is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the empty child's pending bindings first, then the no-network child's, inside this
        // pass.
        executeBindingsOn(emptyLayoutBinding);
        executeBindingsOn(noNetworkLayoutBinding);
    }

    @NonNull
    public static HotMyClassBinding bind(@NonNull View view,
                                         @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws and reports the tag that was found.
        if (!"layout/tab_hot_myclass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotMyClassBinding(bindingComponent, view);
    }


}
