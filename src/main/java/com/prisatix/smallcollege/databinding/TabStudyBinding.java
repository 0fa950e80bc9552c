package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabStudyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 to 3 are the includes, and 4 to 13 are the views with
        // ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // All three includes sit inside the view in slot 0. base_title goes to slot 1,
        // empty_layout to 2 and no_network_layout to 3, matching the constructor's casts.
        sIncludes.setIncludes(0,
            new String[] {"base_title", "empty_layout", "no_network_layout"},
            new int[] {1, 2, 3},
            new int[] {com.prisatix.smallcollege.R.layout.base_title, com.prisatix.smallcollege.R.layout.empty_layout, com.prisatix.smallcollege.R.layout.no_network_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bannerLayout, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.magicIndicator, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.viewPager, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cartLayout, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cartBar, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tvCartNum, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tvCartPrice, 10);
        // Slots 11 and 12 hold the old-price row and its TextView, separate from the current price
        // in slot 10.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.oldPriceLayout, 11);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tvOldCartPrice, 12);
        // The highest index is 13, so the array length of 14 in the constructor must stay one
        // above it.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.doSumitCart, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding titleBar;
    @Nullable
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @Nullable
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final android.widget.FrameLayout bannerLayout;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout cartLayout;
    @NonNull
    public final android.widget.LinearLayout cartBar;
    @NonNull
    public final android.widget.TextView tvCartNum;
    @NonNull
    public final android.widget.TextView tvCartPrice;
    @NonNull
    public final android.widget.LinearLayout oldPriceLayout;
    @NonNull
    public final android.widget.TextView tvOldCartPrice;
    @NonNull
    public final android.widget.TextView doSumitCart;

    public TabStudyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bannerLayout = (android.widget.FrameLayout) bindings[4];
        this.cartBar = (android.widget.LinearLayout) bindings[8];
        this.cartLayout = (android.widget.LinearLayout) bindings[7];
        this.doSumitCart = (android.widget.TextView) bindings[13];
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[2];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.noNetworkLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[3];
        this.oldPriceLayout = (android.widget.LinearLayout) bindings[11];
        // The field name titleBar differs from the include's layout name base_title. Slot 1 is
        // what ties them together.
        this.titleBar = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        this.tvCartNum = (android.widget.TextView) bindings[9];
        this.tvCartPrice = (android.widget.TextView) bindings[10];
        this.tvOldCartPrice = (android.widget.TextView) bindings[12];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // Queues the first pass and marks all three includes dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits value from field initialisation with 0x1.
                mDirtyFlags = 0x1L;
        }
        // Each included binding keeps its own flag, so each must also be invalidated for its views
        // to rebind.
        titleBar.invalidateAll();
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work keeps this binding pending, since executeBindings here is
        // what flushes the children.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Taking and clearing the flag in one locked step keeps a later invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings first, then the other two. After these calls
        // hasPendingBindings is false unless something was invalidated in the meantime.
        executeBindingsOn(titleBar);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabStudyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabStudyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TabStudyBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_study, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabStudyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabStudyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still tagged layout/tab_study_0 is accepted. A null tag or another layout's
        // tag throws.
        if (!"layout/tab_study_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabStudyBinding(bindingComponent, view);
    }
}
