/*
 * Binds the exam item selection screen, which is only two included layouts under a root
 * LinearLayout: the title bar and a shared list layout. Both children receive the same view model
 * in executeBindings. They are invalidated, checked for pending work and executed together with
 * this binding. The binding's own state is just the view model reference and the dirty bits.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_examzbitemselect: title bar and the included list of exam items.
 */
public class ActivityExamzbitemselectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Two includes under root index 0: base_title goes into slot 1 and com_listview into slot
        // 2, so the three parallel arrays must stay in the same order.
        sIncludes.setIncludes(0,
            new String[] {"base_title", "com_listview"},
            new int[] {1, 2},
            new int[] {com.prisatix.smallcollege.R.layout.base_title, com.prisatix.smallcollege.R.layout.com_listview});
        // Null because no view here is reached by id alone; every slot apart from the root comes
        // from an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final com.prisatix.smallcollege.databinding.ComListviewBinding comListview;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public ActivityExamzbitemselectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must match the IncludedLayouts size: the root plus two included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.comListview = (com.prisatix.smallcollege.databinding.ComListviewBinding) bindings[2];
        // Both children become contained bindings, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.comListview);
        setRootTag(root);
        // Ensures the first pass runs and hands the children their view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        // Both included bindings are reset too, so a full invalidate re-executes the whole screen.
        comListview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        // Pending work in either child makes this binding report pending, because its pass
        // executes them.
        if (comListview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled. Other ids return false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0 for the model change only; the invalidate-all bit is left as it was.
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
            // Flags are snapshotted and cleared together, so changes made during the pass schedule
            // another pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        library.viewModel.BaseVModel viewModel = mViewModel;

        // Example: flags of 0x1 or 0x2 both intersect 0x3, so both children get the current model,
        // which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            baseTitle.setViewModel(viewModel);
            comListview.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
        // Executes both children now, title bar first, within this same pass.
        executeBindingsOn(comListview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityExamzbitemselectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExamzbitemselectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityExamzbitemselectBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_examzbitemselect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExamzbitemselectBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExamzbitemselectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_examzbitemselect with a RuntimeException that
        // names the tag found.
        if (!"layout/activity_examzbitemselect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamzbitemselectBinding(bindingComponent, view);
    }
}
