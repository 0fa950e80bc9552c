/*
 * Binds the exercises screen: the title bar plus two TextViews whose click listeners come from an
 * ExercisesVModel. Unlike the other screens, this binding holds the concrete model type and wires
 * its methods up as listeners, while still passing the model to the title bar. Dirty bits in
 * mDirtyFlags decide when executeBindings reapplies the model, and the model is only read, never
 * observed for field changes.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_exercises_layout: title bar and the two entries (basics, practice) that call the view model.
 */
public class ActivityExercisesLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Four slots. base_title is included at slot 3 because slots 1 and 2 are the two bound
        // buttons, which are located through their layout tags rather than by id.
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {3},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        // Null because the buttons are found by tag and the title bar by include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView baseButton;
    @NonNull
    public final android.widget.TextView practiceButton;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    // variables
    @Nullable
    private com.prisatix.smallcollege.other.practice.ExercisesVModel mViewModel;

    public ActivityExercisesLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.baseButton = (android.widget.TextView) bindings[1];
        // Bound views have their layout tag cleared once captured, as the root does.
        this.baseButton.setTag(null);
        this.practiceButton = (android.widget.TextView) bindings[2];
        this.practiceButton.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[3];
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        // The first pass wires the listeners; until a model is set it installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit remains; it alone reapplies the title model and both
                // listeners.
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
        // 17 is BR.vm. The value must be an ExercisesVModel or the cast throws ClassCastException;
        // other ids return false.
        if (17 == variableId) {
            setViewModel((com.prisatix.smallcollege.other.practice.ExercisesVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.other.practice.ExercisesVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about BR.vm before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.other.practice.ExercisesVModel getViewModel() {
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
            // Snapshot and clear under the lock, so a model set during the pass triggers a fresh
            // pass.
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.other.practice.ExercisesVModel viewModel = mViewModel;

        // Listeners and the title model are reapplied together whenever bit 0x1 or 0x2 is set, so
        // they always refer to the same model instance.
        if ((dirtyFlags & 0x3L) != 0) {
            baseTitle.setViewModel(viewModel);
            // The method reference captures this model instance, so cickBase runs on the model
            // present at pass time; a null model removes the listener. Each matching pass installs
            // a new listener object.
            this.baseButton.setOnClickListener(viewModel == null ? null : viewModel::cickBase);
            // Same for practiceButton, using clickPractice.
            this.practiceButton.setOnClickListener(viewModel == null ? null : viewModel::clickPractice);
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityExercisesLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExercisesLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityExercisesLayoutBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_exercises_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExercisesLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExercisesLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_exercises_layout, reporting the tag actually
        // found.
        if (!"layout/activity_exercises_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExercisesLayoutBinding(bindingComponent, view);
    }
}
