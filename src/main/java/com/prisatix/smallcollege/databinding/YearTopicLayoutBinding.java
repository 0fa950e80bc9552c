/*
 * Binds the activity_year_topic_layout screen: a root LinearLayout with an included title bar, a
 * FrameLayout holding the list, and two included overlays for the empty and no-network states. One
 * BaseVModel variable feeds the title and empty-state bindings. setViewModel marks bit 0x1, and
 * invalidateAll marks bit 0x2 and cascades to all three includes. executeBindings passes the
 * current view model to the title and empty-state bindings when either bit is set, then runs every
 * include's pending bindings. hasPendingBindings reports true if this binding or any include still
 * has work. The no-network include never receives the view model.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_year_topic_layout: title bar and the paper list with its empty and no-network overlays.
 */
public class YearTopicLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots cover the root, the frame, the three includes and the list.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 (the root) includes base_title, whose binding is stored in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {2},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        // Index 1 (the frame) includes empty_layout in slot 3 and no_network_layout in slot 4, so
        // both overlays share the list's FrameLayout.
        sIncludes.setIncludes(1,
            new String[] {"empty_layout", "no_network_layout"},
            new int[] {3, 4},
            new int[] {com.prisatix.smallcollege.R.layout.empty_layout, com.prisatix.smallcollege.R.layout.no_network_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by id and goes to slot 5; it is not a bound view and keeps no binding
        // of its own.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.recycleView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @NonNull
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final library.tools.viewWidget.xrecyclerview.XRecyclerView recycleView;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public YearTopicLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The include bindings in slots 2–4 are created by mapBindings from the layouts named in
        // sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[1];
        this.frame.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[2];
        // Registers the include as a child of this binding, so its rebinds are driven from here.
        setContainedBinding(this.baseTitle);
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[3];
        setContainedBinding(this.emptyLayout);
        this.noNetworkLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[4];
        setContainedBinding(this.noNetworkLayout);
        this.recycleView = (library.tools.viewWidget.xrecyclerview.XRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout bit; executeBindings tests it together with 0x1.
                mDirtyFlags = 0x2L;
        }
        // Without this cascade the includes would keep their old bound values after a full refresh
        // of the parent.
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include in turn, and returns at the
        // first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        boolean variableSet = true;
        // Id 17 is the only accepted variable. A value that is not a BaseVModel fails the cast
        // with ClassCastException; any other id returns false.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks bit 0x1 and requests a rebind; the includes receive the model at the next
     * executeBindings, not here.
     */
    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the flags are cleared; a setViewModel that runs in between sets
        // 0x1 again, so its value is applied on the next pass.
        library.viewModel.BaseVModel viewModel = mViewModel;

        // Mask 0x3 covers both bits, so the model is pushed after setViewModel (0x1) and after a
        // full invalidate (0x2). Example: right after construction the flags are 0x2, 0x2 & 0x3 =
        // 2, so the current model, possibly null, reaches the title and empty-state bindings.
        if ((dirtyFlags & 0x3L) != 0) {
            baseTitle.setViewModel(viewModel);
            emptyLayout.setViewModel(viewModel);
        }
        // Runs after the models are assigned, so the includes evaluate their expressions against
        // the new view model.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static YearTopicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YearTopicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<YearTopicLayoutBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_year_topic_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static YearTopicLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YearTopicLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so a root bound once cannot pass this check
        // again.
        if (!"layout/activity_year_topic_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YearTopicLayoutBinding(bindingComponent, view);
    }
}
