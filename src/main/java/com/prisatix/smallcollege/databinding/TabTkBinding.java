/*
 * Wraps tab_tk, a LinearLayout root holding nine mapped views, and keeps one of them, tvSubject,
 * in step with an observable BaseVModel. setVariable with BR.vm registers the model as observable
 * 0 and marks bit 0 dirty. When the model later sends a change notification, onFieldChange sets
 * the same bit. The next executeBindings then copies getBaseTilte() into tvSubject. The banner
 * pager, ViewPager, GridView and the other views are only exposed as fields for the owning screen
 * to drive.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabTkBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.changeExamLayout, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.tvSubject, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.leftButton, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.dropDownAnchor, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bannerLayout, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bannerPager, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.headerGrid, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.horScrollView, 8);
        // The nine views take slots 1 to 9 in the order of these put calls; slot 0 is the root.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.horList, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout changeExamLayout;
    @NonNull
    public final android.widget.TextView tvSubject;
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.view.View dropDownAnchor;
    @NonNull
    public final android.widget.RelativeLayout bannerLayout;
    @NonNull
    public final library.tools.viewWidget.autoViewPager.AutoScrollViewPager bannerPager;
    @NonNull
    public final android.support.v4.view.ViewPager headerGrid;
    @NonNull
    public final android.widget.HorizontalScrollView horScrollView;
    @NonNull
    public final android.widget.GridView horList;

    public TabTkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // one observable: the view model (vm), whose baseTilte is the subject shown in tvSubject
        super(bindingComponent, root, 1);
        // Ten slots: the root plus the nine ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bannerLayout = (android.widget.RelativeLayout) bindings[5];
        this.bannerPager = (library.tools.viewWidget.autoViewPager.AutoScrollViewPager) bindings[6];
        this.changeExamLayout = (android.widget.LinearLayout) bindings[1];
        this.dropDownAnchor = (android.view.View) bindings[4];
        this.headerGrid = (android.support.v4.view.ViewPager) bindings[7];
        this.horList = (android.widget.GridView) bindings[9];
        this.horScrollView = (android.widget.HorizontalScrollView) bindings[8];
        this.leftButton = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubject = (android.widget.TextView) bindings[2];
        // Stores this binding on the root, in place of the marker tag cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id is refused by returning false, and vm and the flags are left as they were.
        if (com.prisatix.smallcollege.BR.vm == variableId) {
            // Registers the model as local field 0, so its change notifications reach
            // onFieldChange with localFieldId 0. Passing a different model replaces the earlier
            // registration.
            updateRegistration(0, (library.viewModel.BaseVModel) variable);
            this.vm = (library.viewModel.BaseVModel) variable;
            synchronized(this) {
                // ORed in, so bits that are already pending survive.
                mDirtyFlags |= 0x1L;
            }
            // Only schedules the pass; tvSubject changes when executeBindings runs.
            super.requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Reacts to a whole-object notification (fieldId 0) or to a change of baseTilte
                // alone, and other fields of the model are ignored. Returning true tells the base
                // class to schedule a rebind.
                if (fieldId == 0 || fieldId == com.prisatix.smallcollege.BR.baseTilte) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When vm is null, the subject text keeps whatever it showed before. For example,
        // dirtyFlags 0x1 with no model skips setText entirely.
        if ((dirtyFlags & 0x1L) != 0 && vm != null) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, vm.getBaseTilte());
        }
    }
    /**
     * The model last accepted by setVariable; only executeBindings reads it.
     */
    @Nullable
    private library.viewModel.BaseVModel vm;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabTkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabTkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TabTkBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_tk, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabTkBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabTkBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from tab_tk before the constructor casts the mapped views.
        if (!"layout/tab_tk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabTkBinding(bindingComponent, view);
    }
}
