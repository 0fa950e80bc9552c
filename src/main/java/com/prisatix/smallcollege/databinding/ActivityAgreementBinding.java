/*
 * Ties the agreement screen's inflated views to fields and forwards one view model into the
 * included title bar. mapBindings fills a three-slot array from the static tables below, and the
 * constructor reads the slots and then forces a full invalidation. Setters record changes as bits
 * in mDirtyFlags and schedule a rebind, and executeBindings later consumes those bits. The WebView
 * is exposed but never bound.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_agreement: title bar and the agreement WebView (@id/content, which AgreementActivity looks up).
 */
public class ActivityAgreementBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 equals the slot count given to mapBindings; setIncludes under root index 0 puts
        // the base_title binding into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression are located by id, so the WebView lands in slot
        // 2.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.webkit.WebView content;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public ActivityAgreementBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.content = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 1 alone means rebind everything, and it already
                // covers flag 0 because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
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
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is BR.vm. A value of another type fails the cast with ClassCastException, and any
        // other id returns false so the caller knows this layout has no such variable.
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
            // Flags are read and reset together under the lock, so a setViewModel arriving
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        library.viewModel.BaseVModel viewModel = mViewModel;

        // Example: after only setViewModel the flags are 0x1, and after invalidateAll they are
        // 0x2; either overlaps 0x3, so the model, null included, is pushed again.
        if ((dirtyFlags & 0x3L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAgreementBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_agreement carries this tag; anything else fails fast
        // before any cast.
        if (!"layout/activity_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgreementBinding(bindingComponent, view);
    }
}
