package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabLiveBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its field is cast from. Slot 0 is the root and is left
        // out of this table.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.magicIndicator, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.viewPager, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cartLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cartBar, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tvCartNum, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tvCartPrice, 6);
        // Seven id entries plus the root give the array length of 8 used in the constructor.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.doSumitCart, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    public final android.widget.TextView doSumitCart;

    public TabLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 7 come from sViewsWithIds. If the layout declares a view with a different
        // widget type, the cast throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cartBar = (android.widget.LinearLayout) bindings[4];
        this.cartLayout = (android.widget.LinearLayout) bindings[3];
        this.doSumitCart = (android.widget.TextView) bindings[7];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on the root means the same view cannot be passed to bind again, because
        // the check there would see null.
        this.mboundView0.setTag(null);
        this.tvCartNum = (android.widget.TextView) bindings[5];
        this.tvCartPrice = (android.widget.TextView) bindings[6];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial value of -1 (all 64 bits set) with 0x1.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Taking and clearing the flag in one locked step means a later invalidateAll leaves
            // 0x1 and causes another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates tab_live and returns the binding for its root. The root and attachToRoot
        // arguments follow LayoutInflater's meaning.
        return android.databinding.DataBindingUtil.<TabLiveBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabLiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/tab_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabLiveBinding(bindingComponent, view);
    }
}
