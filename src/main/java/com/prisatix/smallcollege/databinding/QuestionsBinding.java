/*
 * Holds typed references to the activity_question_layout views: three title-bar TextViews, a plain
 * View stored as menuAnchor, a FrameLayout, a ViewPager, a LinearLayout with its TextView stored
 * as emptyLayout and emptyText, and a bottom LinearLayout. It takes a BaseVModel through
 * setViewModel, or setVariable with id 17, and keeps it for getViewModel; storing it marks bit 0x1
 * dirty. invalidateAll sets bit 0x2. executeBindings reads and clears both bits and writes nothing
 * to the views. There are no included layouts, since the title-bar views belong to this layout
 * itself.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_question_layout: own title bar (back, title, menu), the menu anchor, the question pager with its empty hint, and the bottom bar.
 */
public class QuestionsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the title-bar views are found by id like every other view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow this order, and the constructor reads them back by the same indices.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.base_left, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.titleText, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.base_right, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.menuAnchor, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.fontSizeContainer, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.viewPager, 6);
        // Here emptyLayout is a plain LinearLayout in this layout, not an included binding as the
        // field of the same name is in MyorderAllBinding.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.emptyLayout, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.emptyText, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bottomLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView baseLeft;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView baseRight;
    @NonNull
    public final android.view.View menuAnchor;
    @NonNull
    public final android.widget.FrameLayout fontSizeContainer;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public QuestionsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus nine views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is private, and its layout tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.baseLeft = (android.widget.TextView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.baseRight = (android.widget.TextView) bindings[3];
        this.menuAnchor = (android.view.View) bindings[4];
        this.fontSizeContainer = (android.widget.FrameLayout) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        this.emptyLayout = (android.widget.LinearLayout) bindings[7];
        this.emptyText = (android.widget.TextView) bindings[8];
        // setRootTag on the next line ties this binding to the root only after every field has
        // been assigned.
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only; the model bit 0x1 stays clear until setViewModel runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // There are no included bindings, so only this binding's own flags count.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted; other ids return false and store nothing.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        // Stores the model, which may be null, before marking it dirty.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 17 changed, then schedules a pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        // Returns whatever setViewModel stored last, or null.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a later setViewModel schedules a new
            // pass.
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
    public static QuestionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_question_layout, a resource name that differs from the class name.
        return android.databinding.DataBindingUtil.<QuestionsBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_question_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QuestionsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag names activity_question_layout, so the
        // slot casts in the constructor cannot mismatch.
        if (!"layout/activity_question_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionsBinding(bindingComponent, view);
    }
}
