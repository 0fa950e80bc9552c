/*
 * Wraps a layout whose root is a ListView, exposing it as listView and accepting a BaseVModel as
 * its only variable. setViewModel stores the model in a field. executeBindings writes nothing to
 * the list and only clears the flags, so the list is filled by callers through the public field.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import library.viewModel.BaseVModel;

public class ComListviewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    @NonNull
    public final ListView listView;
    @Nullable
    private BaseVModel viewModel;
    private long mDirtyFlags = -1L;

    public ComListviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot is reserved, and onFieldChange expects it under localFieldId 0.
        super(bindingComponent, root, 1);
        // A single slot: the root itself is the ListView, so bindings[0] is both the root and the
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.listView = (ListView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is set by a field-0 notification in
                // onViewModelChange.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseVModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((BaseVModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and returns true; any other field id returns false.
     */
    private boolean onViewModelChange(BaseVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock; hasPendingBindings reports false afterwards until a
            // new bit is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ComListviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown.
        if (!"layout/com_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComListviewBinding(bindingComponent, view);
    }
}
