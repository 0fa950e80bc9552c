/*
 * Binds the problemend_title_item layout, a root LinearLayout with three TextViews found by id,
 * and it carries no variables. The constructor fills the view fields from mapBindings, clears the
 * root's tag and links the root to this binding. It then calls invalidateAll, which sets the
 * single dirty bit and requests a rebind. executeBindings only takes and clears that bit, because
 * it writes no values into the views.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;

public class ProblemendTitleItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.problemTitle, R.id.problemFs and R.id.problemPra take slots 1 to 3, and with the root
     * in slot 0 the array size passed to mapBindings is 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.problemTitle, 1);
        sViewsWithIds.put(R.id.problemFs, 2);
        sViewsWithIds.put(R.id.problemPra, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView problemFsText;
    @NonNull
    public final android.widget.TextView problemPraText;
    @NonNull
    public final android.widget.TextView problemTitleText;

    public ProblemendTitleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has no cases and returns false for every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag replaces the root's link with
        // this binding.
        this.mboundView0.setTag(null);
        this.problemFsText = (android.widget.TextView) bindings[2];
        this.problemPraText = (android.widget.TextView) bindings[3];
        this.problemTitleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here, and it marks the whole binding as dirty.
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
        // With no variables declared, every id and value is accepted, ignored, and reported as
        // true.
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
    public static ProblemendTitleItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is built on the wrong layout.
        if (!"layout/problemend_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProblemendTitleItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
