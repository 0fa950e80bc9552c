/*
 * Holds the inflated activity_practice tree, keeping typed references to the included title
 * binding and to eight text views: a count text and a correct-count text for each of four question
 * types. The only variable is a view model. setViewModel stores it and sets bit 0x1, and the next
 * executeBindings passes it to the title binding. None of the text views is written here; they are
 * exposed as public final fields. mDirtyFlags is read and written under the instance lock, and the
 * title binding is invalidated, checked and executed along with this one.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_practice: title bar and, per question type, its count and correct-count texts.
 */
public class ActivityPracticeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the base_title include inside the root, slot 0, is stored in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        // The eight text views are found by id into slots 2 to 9, with a count text followed by a
        // correct-count text for each question type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.singleNumText, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.singleTrueText, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.multipleNumText, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.multipleTrueText, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.nonChoiceNumText, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.nonChoiceTrueText, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bigNumText, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bigTrueText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.TextView singleNumText;
    @NonNull
    public final android.widget.TextView singleTrueText;
    @NonNull
    public final android.widget.TextView multipleNumText;
    @NonNull
    public final android.widget.TextView multipleTrueText;
    @NonNull
    public final android.widget.TextView nonChoiceNumText;
    @NonNull
    public final android.widget.TextView nonChoiceTrueText;
    @NonNull
    public final android.widget.TextView bigNumText;
    @NonNull
    public final android.widget.TextView bigTrueText;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public ActivityPracticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by slot, so each cast below must match the view placed in
        // that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was located by tag; the id-found text views keep their tags.
        this.mboundView0.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.singleNumText = (android.widget.TextView) bindings[2];
        this.singleTrueText = (android.widget.TextView) bindings[3];
        this.multipleNumText = (android.widget.TextView) bindings[4];
        this.multipleTrueText = (android.widget.TextView) bindings[5];
        this.nonChoiceNumText = (android.widget.TextView) bindings[6];
        this.nonChoiceTrueText = (android.widget.TextView) bindings[7];
        this.bigNumText = (android.widget.TextView) bindings[8];
        this.bigTrueText = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // The all-ones initial flags are replaced with 0x2 here. Since 0x2 & 0x3 is nonzero, the
        // first pass hands baseTitle the current view model, which is null if setViewModel was
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this, the included title would not re-evaluate its own bindings on a full
        // invalidate.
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
        // Only id 17 is accepted. Any other id returns false and leaves state unchanged, and a
        // value for 17 that is not a BaseVModel fails the cast.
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
            // ORed so that a pending invalidate bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // The stored model reaches the title only when the requested pass runs executeBindings,
        // not during this call.
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the 0 passed to super means no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a concurrent setViewModel either falls into this
            // snapshot or sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        library.viewModel.BaseVModel viewModel = mViewModel;

        // 0x3 is the view model bit 0x1 plus the invalidate bit 0x2. With only setViewModel called
        // the flags are 0x1, and this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        // Executed after the model is passed, so the title binds the new value in this pass.
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityPracticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPracticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPracticeBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_practice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPracticeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPracticeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view without this layout's root tag, including one with
        // no tag.
        if (!"layout/activity_practice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPracticeBinding(bindingComponent, view);
    }
}
