/*
 * Gives typed access to the detail_header_layout tree: the banner container, its
 * AutoScrollViewPager, the option row and the selectedCourse text, all found by id. There are no
 * variables or observed fields. The dirty bit only tracks refresh requests, and executeBindings
 * just clears it, so content is set by code that holds the fields. DetailLayoutBinding contains
 * one of these as videoView and runs its bindings from its own pass.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for detail_header_layout: the picture banner (an auto-scrolling pager; the page dots are added to bannerLayout) and the selected-course line.
 */
public class DetailHeaderLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot that the constructor reads back. With the root at slot 0, that
        // makes five slots, the count passed to mapBindings.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bannerLayout, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.viewPager, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.optionLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectedCourse, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout bannerLayout;
    @NonNull
    public final library.tools.viewWidget.autoViewPager.AutoScrollViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout optionLayout;
    @NonNull
    public final android.widget.TextView selectedCourse;
    // variables

    public DetailHeaderLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bannerLayout = (android.widget.RelativeLayout) bindings[1];
        // The cast requires the layout to use AutoScrollViewPager for this id; a plain ViewPager
        // there would throw ClassCastException.
        this.viewPager = (library.tools.viewWidget.autoViewPager.AutoScrollViewPager) bindings[2];
        this.optionLayout = (android.widget.LinearLayout) bindings[3];
        this.selectedCourse = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so hasPendingBindings cannot tell a full invalidate from a
                // fresh binding.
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
        // No variable ids are recognised. Every id returns false, so setting a view model on this
        // binding has no effect.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass has nothing to push to the views. It only resets the flags, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static DetailHeaderLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil; the four-argument form takes an
        // explicit component instead.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailHeaderLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DetailHeaderLayoutBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.detail_header_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailHeaderLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Anything else, null included,
        // throws.
        if (!"layout/detail_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailHeaderLayoutBinding(bindingComponent, view);
    }
}
