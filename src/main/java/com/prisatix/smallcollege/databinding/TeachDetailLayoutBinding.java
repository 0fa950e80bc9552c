/*
 * Binds teach_detail_layout: a scroll view whose inner linear layout includes a header layout and
 * a footer layout, each with its own child binding, plus a list view found by id. The parent only
 * coordinates. invalidateAll and hasPendingBindings reach both child bindings, and executeBindings
 * clears the parent's flags and then runs the footer's and header's pending work. Bits 0x1, 0x2
 * and 0x4 are set by changes reported for header, footer and teachDetail, and 0x8 by
 * invalidateAll. The GroupGoods value given to setTeachDetail is stored but read by no method
 * here.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.GroupGoods;

public class TeachDetailLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the includes sit inside slot 1, the linear layout, and take slots 2
        // (header) and 3 (footer), in the same order as the layout names and ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"detail_header_layout", "detail_footer_layout"},
            new int[] {2, 3},
            new int[] { com.prisatix.smallcollege.R.layout.detail_header_layout,
                            com.prisatix.smallcollege.R.layout.detail_footer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listview, 4);
    }

    // views
    @Nullable
    public final DetailFooterLayoutBinding footerBinding;
    @Nullable
    public final DetailHeaderLayoutBinding banner;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    // variables
    @Nullable
    private GroupGoods teachDetail;

    public TeachDetailLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 reserves observer slots 0 to 2, which onFieldChange maps to header, footer and
        // teachDetail.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.footerBinding = (DetailFooterLayoutBinding) bindings[3];
        // Registering each include as a contained binding links it to this parent, so its rebind
        // requests are driven from here.
        setContainedBinding(this.footerBinding);
        this.banner = (DetailHeaderLayoutBinding) bindings[2];
        setContainedBinding(this.banner);
        this.listView = (android.widget.ListView) bindings[4];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x8 here, then invalidates both children, so all three bindings
                // are dirty before the rebind is requested.
                mDirtyFlags = 0x8L;
        }
        footerBinding.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child still has work, even when its own flags
        // are zero.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setTeachDetail((GroupGoods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no flag is set, no rebind is requested, and executeBindings never
     * reads it.
     */
    public void setTeachDetail(@Nullable GroupGoods TeachDetail) {
        this.teachDetail = TeachDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((DetailHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onFooterChanged((DetailFooterLayoutBinding) object, fieldId);
            case 2 :
                return onTeachDetailChanged((GroupGoods) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(DetailHeaderLayoutBinding HeaderLayoutBinding, int fieldId) {
        // Field id 0 is the only change that marks a bit; e.g. a header notification with id 0
        // sets 0x1, any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(DetailFooterLayoutBinding FooterLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeachDetailChanged(GroupGoods GroupGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not consulted; the footer and then the header child bindings
        // are executed on every pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): footer
        flag 2 (0x4L): teachDetail
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static TeachDetailLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the teach_detail_layout name can be bound; anything else throws.
        if (!"layout/teach_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachDetailLayoutBinding(bindingComponent, view);
    }
}
