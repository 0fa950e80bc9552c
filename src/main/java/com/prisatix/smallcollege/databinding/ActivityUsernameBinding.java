/*
 * Handles the nick-name screen: an included base_title binding and the nick-name EditText. The
 * only variable, a BaseVModel, is passed on to the title in executeBindings. The EditText has no
 * binding, so the screen code reads and writes it through etNickName. Invalidation, pending checks
 * and execution all reach the title too, which keeps it in step with this binding.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_username: title bar (its right button saves) and the nick name input.
 */
public class ActivityUsernameBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array: the root in slot 0, the include in slot 1 and
        // etNickName in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.etNickName, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding titleLayout;
    @NonNull
    public final android.widget.EditText etNickName;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public ActivityUsernameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the included layout's binding, not a view. setContainedBinding registers
        // this binding as its container.
        this.titleLayout = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.etNickName = (android.widget.EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh and lies inside mask 0x3, so the first pass hands
                // the current view model, possibly null, to the title.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the title as well puts both layouts on a full refresh, both at creation and
        // whenever a full refresh is forced later.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending work counts here, because executeBindings below is what executes it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id setViewModel passes to notifyPropertyChanged. Any other id returns false
        // and leaves this binding unchanged.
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
            // Bit 0x1 is inside mask 0x3, so the next pass forwards the new view model to the
            // title.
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
        library.viewModel.BaseVModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // This is set before executeBindingsOn so that the title's pass in this same frame
            // uses the new view model.
            titleLayout.setViewModel(viewModel);
        }
        // This runs outside the mask check, so the title's pending changes run even when this
        // binding's own flags were zero.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityUsernameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUsernameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout here must be the one whose root carries the tag that bind checks for.
        return android.databinding.DataBindingUtil.<ActivityUsernameBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_username, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUsernameBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUsernameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag, so the method throws before the include
        // is looked up, with the actual tag in the message.
        if (!"layout/activity_username_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUsernameBinding(bindingComponent, view);
    }
}
