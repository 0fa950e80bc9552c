/*
 * Keeps direct references to the views of the question-year screen: the back text, six clock digit
 * texts and the ViewPager, plus one BaseVModel variable. The constructor finds every view once
 * through mapBindings and then calls invalidateAll, which queues a rebind. setViewModel stores the
 * model and marks bit 0x1. executeBindings later takes and clears the flags under the lock but
 * writes no view, so screen code sets the digits and the pager through the public fields itself.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_questionyear_layout: own title bar (back button and the exam clock digits) and the question pager.
 */
public class ActivityQuestionyearLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, and slots 1 to 8 are
        // the indices the constructor casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.backButton, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.hourTensText, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.hourOnesText, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.minuteTensText, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.minuteOnesText, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.secondTensText, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.secondOnesText, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final android.widget.TextView hourTensText;
    @NonNull
    public final android.widget.TextView hourOnesText;
    @NonNull
    public final android.widget.TextView minuteTensText;
    @NonNull
    public final android.widget.TextView minuteOnesText;
    @NonNull
    public final android.widget.TextView secondTensText;
    @NonNull
    public final android.widget.TextView secondOnesText;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public ActivityQuestionyearLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the array length, one more than the highest slot (8) in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was needed only to find it. Clearing it frees the View tag, and
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.backButton = (android.widget.TextView) bindings[1];
        this.hourTensText = (android.widget.TextView) bindings[2];
        this.hourOnesText = (android.widget.TextView) bindings[3];
        this.minuteTensText = (android.widget.TextView) bindings[4];
        this.minuteOnesText = (android.widget.TextView) bindings[5];
        this.secondTensText = (android.widget.TextView) bindings[6];
        this.secondOnesText = (android.widget.TextView) bindings[7];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set; this call narrows it to the single
        // full-refresh bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full refresh replaces whatever single
                // bits were pending. The value 0x2 alone is enough for hasPendingBindings to
                // return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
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
            // The OR keeps a pending full refresh. notifyPropertyChanged then tells listeners on
            // this binding, and requestRebind schedules executeBindings.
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
        // No observable fields are registered here, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock keeps any bit set by another thread after this
        // point for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityQuestionyearLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionyearLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root. attachToRoot
        // has the same meaning as in LayoutInflater.
        return android.databinding.DataBindingUtil.<ActivityQuestionyearLayoutBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_questionyear_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionyearLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionyearLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag, and casting its children would pick
        // the wrong views. The method therefore fails at once and puts the actual tag in the
        // message.
        if (!"layout/activity_questionyear_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionyearLayoutBinding(bindingComponent, view);
    }
}
