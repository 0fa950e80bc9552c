/*
 * Binds the progress layout, a root RelativeLayout holding a ProgressBar and a TextView picked out
 * by id, to typed fields. Here the root field is public, so callers can reach the container
 * itself. No variables are bound: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings consumes it.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;

public class ProgressBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.progress fills slot 1 (progressProgress) and R.id.textView1 fills slot 2
        // (textView1Text).
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.textView1, 2);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar progressProgress;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView1Text;

    public ProgressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 3 is the root plus the two mapped ids. A view missing from the layout
        // leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progressProgress = (android.widget.ProgressBar) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can link the root to this binding.
        this.mboundView0.setTag(null);
        this.textView1Text = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so the binding is pending right after it is built.
                mDirtyFlags = 0x1L;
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
        // Accepts every id and ignores the value, because there is no variable to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // batch finished
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal layout/progress_0 exactly, or a RuntimeException naming the
        // tag is thrown.
        if (!"layout/progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
