/*
 * Binds the main tab screen layout to typed view references and binds no data. The static table
 * gives each view id a slot index. The constructor has the base class collect the views into a
 * nine-slot array and copies them into public fields. The dirty-flag methods only track whether a
 * rebind is pending. Creation goes through bind, which checks the root view's tag first.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.prisatix.smallcollege.R;

import library.tools.badgeView.BadgeRadioBtnView;

public class ActivityMainTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot the view lands in within the array returned by mapBindings; slot
        // 0 is kept for the root, so these indices run 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.tab_bottom_layout, 2);
        sViewsWithIds.put(R.id.rgs, 3);
        sViewsWithIds.put(R.id.tab_tk, 4);
        sViewsWithIds.put(R.id.tab_study, 5);
        sViewsWithIds.put(R.id.tab_live, 6);
        sViewsWithIds.put(R.id.tab_find, 7);
        sViewsWithIds.put(R.id.tab_my, 8);
    }

    @NonNull
    public final BadgeRadioBtnView tabFind;
    @NonNull
    public final BadgeRadioBtnView tabLive;
    @NonNull
    public final BadgeRadioBtnView tabMy;
    @NonNull
    public final BadgeRadioBtnView tabStudy;
    @NonNull
    public final BadgeRadioBtnView tabTk;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final FrameLayout content;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    @NonNull
    public final RadioGroup radioGroup;

    public ActivityMainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, so the binding counts as pending until invalidateAll narrows it to
        // the single full-rebind bit.
        this.mDirtyFlags = -1;
        // The count 9 covers the root slot plus the eight mapped ids; it must exceed the highest
        // index, 8.
        Object[] bindings = ActivityMainTabBinding.mapBindings(bindingComponent, root, 9, ActivityMainTabBinding.sIncludes, ActivityMainTabBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it; setRootTag below then links
        // the root to this binding.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[3];
        this.bottomLayout = (FrameLayout) bindings[2];
        this.content = (FrameLayout) bindings[1];
        this.tabFind = (BadgeRadioBtnView) bindings[7];
        this.tabLive = (BadgeRadioBtnView) bindings[6];
        this.tabMy = (BadgeRadioBtnView) bindings[8];
        this.tabStudy = (BadgeRadioBtnView) bindings[5];
        this.tabTk = (BadgeRadioBtnView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMainTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none at all, throws RuntimeException before a binding is built.
        if (!"layout/activity_main_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainTabBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses and marks a full rebind; the lock keeps this
            // write from interleaving with the reads in hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            long l = this.mDirtyFlags;
            boolean bl = false;
            if (l != 0) {
                bl = true;
            }
            return bl;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observable fields to the superclass, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        Object object = this;
        synchronized (object) {
            long l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
