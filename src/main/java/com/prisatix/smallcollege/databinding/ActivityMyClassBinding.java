/*
 * Binds the my-class screen: a root holding an included title bar and a recycler view, with one
 * MyClassVModel variable. setViewModel registers the model as observable slot 0 and sets dirty bit
 * 1. A title-bar change sets bit 2, and invalidateAll sets bit 4. executeBindings takes and clears
 * the flags under the lock. It hands the model to the title bar when bit 1 or 4 is set, then runs
 * the title bar's pending bindings.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.MyClassVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityMyClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title include is declared under slot 0, the root, and placed at slot 1. The recycler
        // view takes slot 2, so both the table and mapBindings use a size of 3.
        int[] nArray2 = new int[]{1};
        String[] stringArray = new String[]{"base_title"};
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, stringArray, nArray2, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrecycleview, 2);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    private long mDirtyFlags;
    @Nullable
    private MyClassVModel mViewModel;

    public ActivityMyClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable ids are reserved: 0 for the view model and 1 for the title binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = ActivityMyClassBinding.mapBindings(bindingComponent, root, 3, ActivityMyClassBinding.sIncludes, ActivityMyClassBinding.sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This is slot 2 from the id table; the recycler view is only exposed here, and no binding
        // touches it.
        this.recyclerView = (XRecyclerView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMyClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyClassBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Bit 4 marks a full rebind and replaces any pending bits; the title binding is
            // invalidated too, so it refreshes as well.
            this.mDirtyFlags = 4;
        }
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; after that, the title binding's pending
        // state decides.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 matches the property id announced in setViewModel; other ids return false.
        if (17 == variableId) {
            this.setViewModel((MyClassVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyClassVModel viewModel) {
        // Registering on local id 0 routes the model's change notifications to onFieldChange case
        // 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bl;
        switch (localFieldId) {
            case 0: {
                bl = this.onChangeViewModel((MyClassVModel) object, fieldId);
                break;
            }
            case 1: {
                bl = this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
                break;
            }
            default: {
                bl = false;
            }
        }
        return bl;
    }

    private boolean onChangeViewModel(@Nullable MyClassVModel viewModel, int fieldId) {
        // Only field id 0 sets bit 1; any other field id leaves the flags as they are and returns
        // false.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(@Nullable BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                // Bit 2 records a title-bar change. It lies outside the mask 5 used in
                // executeBindings, so on its own it never re-sends the model.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Object object = this;
        synchronized (object) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyClassVModel viewModel = this.mViewModel;
        // view model changed or full rebind requested
        if ((dirtyFlags & 5) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        this.executeBindingsOn(this.baseTitle);
    }
}
