/*
 * Exposes the pay-type choice in footer_sure_orde: a RadioGroup named payGroup holding three radio
 * buttons, weixin, zfb and hym, each reachable as a final field. Because the buttons sit inside
 * payGroup, checking one unchecks the others, and a caller can read the choice by comparing
 * payGroup's checked id with the buttons' ids. The id table places each view in its slot, and the
 * constructor casts the slots and queues one pass. The layout has no variables or expressions, so
 * the dirty flag only marks a pending pass. Instances come from inflate or from bind on a
 * correctly tagged root.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for footer_sure_orde: the pay-type choice (RadioGroup payGroup: weixin, zfb, hym).
 */
public class FooterSureOrdeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The footer includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // payGroup takes slot 1 and its three buttons take slots 2 to 4; the casts in the
        // constructor rely on this order.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.payGroup, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.weixin, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.zfb, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.hym, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup payGroup;
    @NonNull
    public final android.widget.RadioButton weixin;
    @NonNull
    public final android.widget.RadioButton zfb;
    @NonNull
    public final android.widget.RadioButton hym;
    // variables

    public FooterSureOrdeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root LinearLayout, the group and the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been matched.
        this.mboundView0.setTag(null);
        this.payGroup = (android.widget.RadioGroup) bindings[1];
        this.weixin = (android.widget.RadioButton) bindings[2];
        this.zfb = (android.widget.RadioButton) bindings[3];
        this.hym = (android.widget.RadioButton) bindings[4];
        setRootTag(root);
        // Moves the mask from all ones to 0x1 so that exactly one pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings uses to snapshot the mask.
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
        // No variable exists for this layout, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask is the whole pass; the checked button is never touched here, so a
        // user's choice survives rebinds.
        synchronized(this) {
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
    public static FooterSureOrdeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the component registered as the DataBindingUtil default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterSureOrdeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates footer_sure_orde through DataBindingUtil, which returns this binding.
        return android.databinding.DataBindingUtil.<FooterSureOrdeBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.footer_sure_orde, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FooterSureOrdeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterSureOrdeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root from any other layout or one without a tag, naming the tag found.
        if (!"layout/footer_sure_orde_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterSureOrdeBinding(bindingComponent, view);
    }
}
