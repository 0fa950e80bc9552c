/*
 * Binds teach_shikan_layout: a scroll root whose teacher name, product name and recycler views are
 * found by id and exposed as fields. The two String variables can be set by id or by setter, but
 * they are only stored. executeBindings clears the flags without writing to any view, so the text
 * views show only what other code puts in them.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;

public class TeachShikanLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 3 of the mapBindings array; slot 0 is the MyScrollView root, which is not in
        // this map.
        sViewsWithIds.put(R.id.teacherName, 1);
        sViewsWithIds.put(R.id.productName, 2);
        sViewsWithIds.put(R.id.recycleview, 3);
    }

    // views
    @NonNull
    private final library.tools.viewWidget.MyScrollView rootScroll;
    @NonNull
    public final android.widget.TextView productNameView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView teacherNameView;
    // variables
    @Nullable
    private String teacherName;
    @Nullable
    private String productName;

    public TeachShikanLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No observer slots (0) and 4 array slots, matching the root plus the three id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootScroll = (library.tools.viewWidget.MyScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.teacherNameView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is ever set in this class; the setters below touch no flag.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 14 sets the teacher name and id 11 the product name; a non-String value makes the
        // cast throw, and other ids return false.
        if (14 == variableId) {
            setTeacherName((String) variable);
        }
        else if (11 == variableId) {
            setProductName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeacherName(@Nullable String TeacherName) {
        this.teacherName = TeacherName;
    }
    public void setProductName(@Nullable String ProductName) {
        this.productName = ProductName;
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
        synchronized (this) {
            // Reads and zeroes the flags only, so hasPendingBindings turns false after a pass but
            // no view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacherName
        flag 1 (0x2L): productName
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static TeachShikanLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout tag raises a RuntimeException instead of being bound.
        if (!"layout/teach_shikan_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachShikanLayoutBinding(bindingComponent, view);
    }
}
