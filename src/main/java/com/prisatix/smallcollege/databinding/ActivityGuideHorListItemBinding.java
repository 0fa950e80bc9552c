/*
 * Binds one horizontal list item to an ExamGuideCategory, showing its typeName in typeNameText,
 * and exposes selectLayout and weightLayout for direct use. Setting a category, or a whole-object
 * change notification from it, sets bit 0x1 and requests a rebind. executeBindings then rereads
 * typeName and writes it to the text view.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.ExamGuideCategory;

public class ActivityGuideHorListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * weightLayout and selectLin are found by resource id at slots 2 and 3; only the root and
     * typeNameText are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weightLayout, 2);
        sViewsWithIds.put(R.id.selectLin, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View selectLayout;
    @NonNull
    public final LinearLayout weightLayout;
    @NonNull
    public final TextView typeNameText;
    // variables
    @Nullable
    private ExamGuideCategory viewModel;
    // dirty bits: 0x1 variable, 0x2 initial bind
    private long mDirtyFlags = -1L;

    public ActivityGuideHorListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by setViewModel for the category.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Typed as a plain View and left tagged, since no expression is bound to it.
        this.selectLayout = (View) bindings[3];
        this.weightLayout = (LinearLayout) bindings[2];
        this.typeNameText = (TextView) bindings[1];
        this.typeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Initial-bind bit only; executeBindings treats it the same as a category change.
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
        // Id 7 is the only accepted variable; any other id returns false.
        if (7 == variableId) {
            setViewModel((ExamGuideCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ExamGuideCategory viewModel) {
        // Moves the observation in slot 0 to the new category, so the old one no longer triggers
        // refreshes.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ExamGuideCategory) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ExamGuideCategory viewModel, int fieldId) {
        // Only field id 0, meaning the whole object, triggers a refresh. Changes reported under
        // any other id return false and leave the text as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTypeName = null;
        com.prisatix.smallcollege.home.model.ExamGuideCategory viewModel = this.viewModel;

        // 0x3 is either bit, so both a new category and the first pass reread typeName. A null
        // category leaves the string null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.typeName
                    viewModelTypeName = viewModel.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written under the same mask as the read, so the text is set exactly when a fresh
            // value was fetched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, viewModelTypeName);
        }
    }

    @NonNull
    public static ActivityGuideHorListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this item layout's binding tag.
        if (!"layout/activity_guide_hor_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideHorListItemBinding(bindingComponent, view);
    }
}
