/*
 * Holds typed references to the views of a chapter list screen: an XRecyclerView and an
 * empty-state block with an image and a text. It accepts no variables and observes nothing, so
 * executeBindings only clears the dirty flags. Callers fill the views themselves through the
 * public fields.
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

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ChapterLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // The four children are found by id into slots 1 to 4; slot 0 is the root, so mapBindings
        // is asked for 5 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.xRecyclerView, 1);
        viewIdMap.put(R.id.emptyLayout, 2);
        viewIdMap.put(R.id.emptyImg, 3);
        viewIdMap.put(R.id.emptyInfo, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyInfo;
    @NonNull
    public final XRecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public ChapterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-object slots, since nothing here is bound to data.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.emptyImage = (ImageView) bindings[3];
        this.emptyInfo = (TextView) bindings[4];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the four children are located by id.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so every notification reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass resets the flags so the binding stops
        // reporting pending work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ChapterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as this layout with a RuntimeException.
        if (!"layout/chapter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChapterLayoutBinding(bindingComponent, view);
    }
}
