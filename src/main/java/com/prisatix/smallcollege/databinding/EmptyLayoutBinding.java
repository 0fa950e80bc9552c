/*
 * Holds direct references to the image, text and container views of the empty-state layout, and
 * keeps a BaseVModel for the layout's variable. The constructor maps the inflated hierarchy into a
 * slot array, stores the three views, tags the root and invalidates everything. setVariable or
 * setViewModel then stores the model. The dirtyFlags field is the shared state: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without writing to any view, so
 * the widgets keep whatever the layout or callers give them.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

import library.viewModel.BaseVModel;

public class EmptyLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView emptyImage;
    
    @NonNull
    public final TextView emptyText;
    
    @NonNull
    public final LinearLayout emptyView;
    
    @Nullable
    private BaseVModel viewModel;
    
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the
        // image lands in slot 1 and the text in slot 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emptyImg, 1);
        viewsWithIds.put(R.id.emptyInfo, 2);
    }
    
    public EmptyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which onFieldChange reads as local field
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.emptyImage = ((ImageView) bindings[1]);
        this.emptyText = ((TextView) bindings[2]);
        this.emptyView = ((LinearLayout) bindings[0]);
        // Clears the layout tag on the root, which bind checks, before setRootTag attaches this
        // binding to the root.
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (7 == variableId) {
            setViewModel((BaseVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable BaseVModel ViewModel) {
        // Stores the model only: it neither registers the model for change callbacks nor marks the
        // binding dirty.
        this.viewModel = ViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((BaseVModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onViewModelChanged(BaseVModel ViewModel, int fieldId) {
        // Only field id 0, meaning the whole object changed, sets bit 0x1 and reports the change
        // as handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // stay set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
    }
    
    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A view inflated from any other layout, or a root already bound here whose tag was
        // cleared, fails this check and triggers the exception.
        if (!"layout/empty_layout_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyLayoutBinding(bindingComponent, view);
    }
}
