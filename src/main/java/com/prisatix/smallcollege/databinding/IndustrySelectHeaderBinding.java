/*
 * Binds a header layout made of a LinearLayout root with three text views, a nested LinearLayout
 * and a FilterFlowLayout. All of these are exposed as public fields so calling code can fill and
 * wire them. Nothing is bound from variables: setVariable ignores its input, no observable slot is
 * reserved, and executeBindings only clears the dirty flag that invalidateAll sets to 1.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.tools.widget.FilterFlowLayout;

public class IndustrySelectHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final TextView commonExam;
    @NonNull
    public final FilterFlowLayout flowLayout;
    @NonNull
    public final LinearLayout selectLayout;
    @NonNull
    public final TextView welcome;
    @NonNull
    private final LinearLayout mRoot;
    private long dirtyFlags;

    static {
        // Maps five view ids to slots 1 through 5 of the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.base_left, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.welcome, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.select, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.commonExam, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.flowlayout, 5);
    }

    public IndustrySelectHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots, one for the root and one for each mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseLeft = (TextView) bindings[1];
        this.selectLayout = (LinearLayout) bindings[4];
        this.flowLayout = (FilterFlowLayout) bindings[5];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag so the tag check in bind no longer matches this view.
        this.mRoot.setTag(null);
        this.commonExam = (TextView) bindings[3];
        this.welcome = (TextView) bindings[2];
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits -1 from the constructor with 1 and schedules a pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value is dropped, so true is returned for all input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since nothing is registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock; the copy is not used further.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static IndustrySelectHeaderBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when it is null or is not this string.
        if (!"layout/industry_select_header_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new IndustrySelectHeaderBinding(bindingComponent, root);
    }
}
