/*
 * Exposes the views of activity_problemend and carries one bound variable, a BaseVModel, which it
 * passes on to the included base_title binding. setViewModel, or setVariable with id 17, stores
 * the model, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2 and also
 * invalidates the title binding. executeBindings takes the flags, and when either bit is set it
 * gives the current model to baseTitle before running the title's pending work. The other views
 * are only held as references.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_problemend: title bar, result face, result and accuracy texts, the per-type statistics and the trend list, exit and next buttons.
 */
public class ProblemEndBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root is 0, the included title is 1, and the views with ids take 2 to 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // base_title is included under the root and fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with ids follow in layout order, so expressionImage is slot 2 and
        // problemNextLayout is slot 8.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.expressionImage, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.resultText, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.accuracyText, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.titleList, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.upList, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemExit, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemNextLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.ImageView expressionImage;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final android.widget.TextView accuracyText;
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.MyGridView titleList;
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.MyListView upList;
    @NonNull
    public final android.widget.TextView problemExit;
    @NonNull
    public final android.widget.LinearLayout problemNextLayout;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public ProblemEndBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is indexed by the slots set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        // Registers baseTitle as a child of this binding, so the title's rebind requests go
        // through this binding.
        setContainedBinding(this.baseTitle);
        this.expressionImage = (android.widget.ImageView) bindings[2];
        this.resultText = (android.widget.TextView) bindings[3];
        this.accuracyText = (android.widget.TextView) bindings[4];
        this.titleList = (com.prisatix.smallcollege.tools.widget.MyGridView) bindings[5];
        this.upList = (com.prisatix.smallcollege.tools.widget.MyListView) bindings[6];
        this.problemExit = (android.widget.TextView) bindings[7];
        this.problemNextLayout = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and leaves the model bit clear; because executeBindings tests both
                // bits, a full invalidate still passes the model to the title.
                mDirtyFlags = 0x2L;
        }
        // The included title keeps its own flags, so it is invalidated explicitly.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that is left in the included title.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled; any other id returns false and leaves the model unchanged.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        // A null model is accepted, and it is handed to baseTitle on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR, so a pending 0x2 from invalidateAll is kept and not overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 17 changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        // Returns the stored model, which is null until setViewModel or setVariable has been
        // called.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a setViewModel call during the pass
            // raises the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model into a local, so the whole pass uses one value even if the field
        // changes.
        library.viewModel.BaseVModel viewModel = mViewModel;

        // Worked cases: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // model is passed on. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so it is
        // passed on as well. With flags of 0 the setter is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        // Runs after the model is set, so the title's pending work sees the new value in this same
        // pass.
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ProblemEndBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProblemEndBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_problemend, so this binding's layout name differs from its class name.
        return android.databinding.DataBindingUtil.<ProblemEndBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_problemend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProblemEndBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProblemEndBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names the activity_problemend layout; any other root throws
        // RuntimeException.
        if (!"layout/activity_problemend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProblemEndBinding(bindingComponent, view);
    }
}
