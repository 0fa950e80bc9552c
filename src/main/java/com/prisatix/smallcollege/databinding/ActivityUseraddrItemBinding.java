/*
 * Shows one address: executeBindings joins the AddrItem's receiver name and phone into the first
 * text, and the province, city, region and detail into the second. The address layout and the
 * default, edit and delete buttons are exposed only as fields, so the code that owns this item
 * sets their listeners directly. Besides the item, the binding holds a selectMode flag with its
 * own dirty bit. Only the item bit and the full-refresh bit lead to any view write.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_useraddr_item: one address: receiver and address texts, default/edit/delete actions.
 */
public class ActivityUseraddrItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by id. nameText and addrText, in slots 1 and 2, are found by
        // layout tags.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.addrLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.defaultBtn, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.editBtn, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.delBtn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView addrText;
    @NonNull
    public final android.widget.LinearLayout addrLayout;
    @NonNull
    public final android.widget.TextView defaultBtn;
    @NonNull
    public final android.widget.TextView editBtn;
    @NonNull
    public final android.widget.TextView delBtn;
    // variables
    @Nullable
    private com.prisatix.smallcollege.frame.model2.AddrItem mModel;
    private boolean mSelectMode;

    public ActivityUseraddrItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers the root and the six child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.addrText = (android.widget.TextView) bindings[2];
        this.addrText.setTag(null);
        this.addrLayout = (android.widget.LinearLayout) bindings[3];
        this.defaultBtn = (android.widget.TextView) bindings[4];
        this.editBtn = (android.widget.TextView) bindings[5];
        this.delBtn = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks a full refresh so the first pass writes the texts, as long as an item has been set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 is part of mask 0x5, so the pass after this call
                // rewrites both texts from the current item.
                mDirtyFlags = 0x4L;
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
        // 7 is the id setModel passes to notifyPropertyChanged. selectMode has no id here and can
        // only be set through setSelectMode.
        if (7 == variableId) {
            setModel((com.prisatix.smallcollege.frame.model2.AddrItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.prisatix.smallcollege.frame.model2.AddrItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so a new item rewrites both texts at the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.frame.model2.AddrItem getModel() {
        return mModel;
    }

    public void setSelectMode(boolean SelectMode) {
        this.mSelectMode = SelectMode;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0x5, so changing this value leaves both texts as they are.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean getSelectMode() {
        return mSelectMode;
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
            // The flags are taken and cleared under the lock, so a setter racing with this pass
            // still leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.frame.model2.AddrItem model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item keeps the texts from before, so a view that is reused shows its earlier
            // content until a non-null item arrives. The name and phone are separated by two
            // spaces, and the four address parts by one space each.
            if (model != null) { this.nameText.setText(model.getRecieverName() + "  " + model.getRecieverPhone()); this.addrText.setText(model.getProvince() + " " + model.getCity() + " " + model.getRegion() + " " + model.getAddrDetail()); }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selectMode
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityUseraddrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUseraddrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout here must be the one whose root carries the tag that bind checks for.
        return android.databinding.DataBindingUtil.<ActivityUseraddrItemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_useraddr_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUseraddrItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUseraddrItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag, so the method throws before casting any
        // child, with the actual tag in the message.
        if (!"layout/activity_useraddr_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseraddrItemBinding(bindingComponent, view);
    }
}
