/*
 * Binds the tab_hot_class layout: a root LinearLayout with two included layouts, a recycler view
 * and an empty-state image and text. Each included layout gets its own child binding, which is
 * attached as a contained binding and driven from here. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flags and then on both child bindings. The view model
 * arrives under variable id 17 and is only stored. onFieldChange routes local ids 0, 1 and 2 to
 * handlers that set bits 0x1, 0x2 and 0x4.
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
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class HotClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit directly under the root at index 0; empty_layout goes to slot 1 and
        // no_network_layout to slot 2, each with its layout resource.
        sIncludes.setIncludes(0, new String[]{"empty_layout", "no_network_layout"}, new int[]{1, 2}, new int[]{R.layout.empty_layout, R.layout.no_network_layout});
        sViewsWithIds = new SparseIntArray();
        // Id'd views take slots 3 to 6, after the root and the two included bindings.
        HotClassBinding.sViewsWithIds.put(R.id.xRecyclerView, 3);
        HotClassBinding.sViewsWithIds.put(R.id.emptyLayout1, 4);
        HotClassBinding.sViewsWithIds.put(R.id.emptyImg, 5);
        HotClassBinding.sViewsWithIds.put(R.id.emptyInfo, 6);
    }

    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyInfo;
    @Nullable
    public final EmptyLayoutBinding emptyLayoutBinding;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Bits: 0x1 view model, 0x2 no-network child, 0x4 empty child, 0x8 full invalidate.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private TabHotClassVModel item;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final NoNetworkLayoutBinding noNetworkLayoutBinding;
    @NonNull
    public final XRecyclerView xRecyclerView;

    public HotClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: 0 is the view model, 1 the no-network binding, 2 the empty
        // binding, matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, HotClassBinding.sIncludes, HotClassBinding.sViewsWithIds);
        this.emptyImg = (ImageView) bindings[5];
        this.emptyInfo = (TextView) bindings[6];
        // Registers the included binding as a child of this one, with its field assigned within
        // the same expression.
        this.setContainedBinding(this.emptyLayoutBinding = (EmptyLayoutBinding) bindings[1]);
        this.emptyLayout = (LinearLayout) bindings[4];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.setContainedBinding(this.noNetworkLayoutBinding = (NoNetworkLayoutBinding) bindings[2]);
        this.xRecyclerView = (XRecyclerView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit remains; the child bindings are invalidated separately
            // below.
            this.dirtyFlags = 0x8L;
        }
        // Both children are marked dirty too, so the views inside the included layouts are rebound
        // in the next pass.
        this.emptyLayoutBinding.invalidateAll();
        this.noNetworkLayoutBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; a nonzero value answers true without
            // asking the children.
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Otherwise pending work in either included binding also counts as pending here.
        return this.emptyLayoutBinding.hasPendingBindings() || this.noNetworkLayoutBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted; any other returns false.
        if (17 == variableId) {
            this.setItem((TabHotClassVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TabHotClassVModel item) {
        // Stores the model only, with no registration, dirty bit or rebind request.
        this.item = item;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each local id comes with its own object type, so the cast in each case matches the slot
        // registered for it.
        switch (localFieldId) {
            case 0: {
                return this.onItemChanged((TabHotClassVModel) object, fieldId);
            }
            case 1: {
                return this.onNoNetworkLayoutChanged((NoNetworkLayoutBinding) object, fieldId);
            }
            case 2: {
                return this.onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onItemChanged(final TabHotClassVModel object, final int fieldId) {
        // A whole-object change, fieldId 0, sets the view model bit; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onNoNetworkLayoutChanged(final NoNetworkLayoutBinding object, final int fieldId) {
        // Sets bit 0x2 for a whole-binding change of the no-network child.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onEmptyLayoutChanged(final EmptyLayoutBinding object, final int fieldId) {
        // Sets bit 0x4 for a whole-binding change of the empty child.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // executeBindingsOn runs each child's pending bindings in this same pass, the empty layout
        // before the no-network layout.
        this.executeBindingsOn(this.emptyLayoutBinding);
        this.executeBindingsOn(this.noNetworkLayoutBinding);
    }

    @NonNull
    public static HotClassBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is mapped.
        if (!"layout/tab_hot_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotClassBinding(bindingComponent, view);
    }

}
