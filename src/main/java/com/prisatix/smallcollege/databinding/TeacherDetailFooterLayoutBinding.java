/*
 * Binds teacher_detail_footer_layout: it locates the rating bar, flow layout and web view by id
 * under a linear layout root and exposes them as fields. The binding has no variables or observed
 * fields. Its only state is the dirty word, which invalidateAll sets to 0x1 and executeBindings
 * clears.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;

public class TeacherDetailFooterLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids mapped to slots 1 to 3; the root at slot 0 is not in this map.
        sViewsWithIds.put(R.id.ratingBar, 1);
        sViewsWithIds.put(R.id.flowlayout, 2);
        sViewsWithIds.put(R.id.infomation, 3);
    }

    // views
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.FilterFlowLayout flowLayout;
    @NonNull
    public final android.webkit.WebView infoWebView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final library.tools.ratingStar.XLHRatingBar ratingBar;

    public TeacherDetailFooterLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 array slots and no observer slots; each cast below must match the view type at its
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flowLayout = (com.prisatix.smallcollege.tools.widget.FilterFlowLayout) bindings[2];
        this.infoWebView = (android.webkit.WebView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (library.tools.ratingStar.XLHRatingBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted though nothing is stored, so callers get true for any
        // variable.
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
        // No view is written; clearing the flags only ends the pending state that the
        // constructor's invalidateAll started.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static TeacherDetailFooterLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout tag raises a RuntimeException instead of being bound.
        if (!"layout/teacher_detail_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherDetailFooterLayoutBinding(bindingComponent, view);
    }
}
