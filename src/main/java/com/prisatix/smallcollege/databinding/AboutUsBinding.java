/*
 * Connects the about-us activity layout to an AboutUsVModel. The root LinearLayout, an included
 * base_title binding and a content TextView are looked up once at construction. Changes are
 * recorded as bits in a dirty-flag mask by setViewModel, invalidateAll or observed field changes.
 * executeBindings consumes that mask, and its only work is handing the view model to the title
 * binding and then running that child's pending bindings. bind() accepts an already inflated view
 * only after checking its layout tag.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AboutUsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in all. The root at slot 0 includes base_title, whose binding lands
        // in slot 1.
        sIncludes =  new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        // The content view is not an include, so it is found by id and placed in slot 2.
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.TextView content;
    // variables
    @Nullable
    private com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel mViewModel;

    public AboutUsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observable local fields: the view model as field 0 and the title binding
        // as field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.content = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker tag is cleared here, and setRootTag then ties the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed, so earlier bits are replaced. 0x4 still
                // falls inside the 0x5 mask in executeBindings, so the title gets the view model
                // on the next pass.
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if the included title
            // binding still has pending bindings.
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
        // Only variable id 17 is accepted and routed to setViewModel. Any other id leaves the
        // state unchanged and returns false.
        if (17 == variableId) {
            setViewModel((com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel ViewModel) {
        // Registers the new view model as observed local field 0, so its change notifications come
        // back through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel) object, fieldId);
            case 1 :
                return onBaseTitleChanged((com.prisatix.smallcollege.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty. A change to a single
        // property returns false and requests nothing.
        if (fieldId == com.prisatix.smallcollege.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBaseTitleChanged(com.prisatix.smallcollege.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == com.prisatix.smallcollege.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel viewModel = mViewModel;

        // Mask 0x5 is viewModel (0x1) plus invalidateAll (0x4), so a title-only change (0x2) does
        // not reassign. After setViewModel the flags are 0x1, and 0x1 & 0x5 = 0x1, so the title
        // receives the view model.
        if ((dirtyFlags & 0x5L) != 0) {
                // the included title bar shares this view model
                baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @NonNull
    public static AboutUsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException before
        // any binding is built.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
