/*
 * Wraps the mycourse_classhas layout, a LinearLayout root holding an XRecyclerView named
 * courseList, a LinearLayout named emptyView and a TextView named emptyText. Callers reach these
 * views through the public fields. inflate creates the layout from its resource id, and bind wraps
 * an existing view once its tag matches. Both call the constructor, which maps the three ids to
 * slots 1 to 3, casts them, clears the root tag, registers itself on the root and calls
 * invalidateAll. mDirtyFlags, guarded by this object's lock, then records whether a rebind is
 * pending.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MyCourseBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // courseList is slot 1, emptyView slot 2 and emptyText slot 3. The array needs four slots
        // including the root.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.courseList, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.emptyView, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.emptyText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final library.tools.viewWidget.xrecyclerview.XRecyclerView courseList;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final android.widget.TextView emptyText;

    public MyCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is three mapped views plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The cast needs the view with id courseList to be this XRecyclerView type. Any other type
        // throws ClassCastException.
        this.courseList = (library.tools.viewWidget.xrecyclerview.XRecyclerView) bindings[1];
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyView = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the tag is nulled, bind() on this root fails its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it cannot race with the clear in executeBindings.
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
        boolean variableSet = true;
            // Always true, and the argument is ignored.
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
            // After this swap, the flags stay zero until invalidateAll sets bit 0 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static MyCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is mycourse_classhas, which is why bind expects the tag
        // "layout/mycourse_classhas_0".
        return android.databinding.DataBindingUtil.<MyCourseBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.mycourse_classhas, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyCourseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCourseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the tag is missing or belongs to another layout, this throws and names the tag in the
        // message.
        if (!"layout/mycourse_classhas_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCourseBinding(bindingComponent, view);
    }
}
