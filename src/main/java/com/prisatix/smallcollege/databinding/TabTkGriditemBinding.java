/*
 * Binds one grid cell, the tab_tk_griditem layout, to a HorizonItem, so that the cell's title view
 * shows item.getTitle(). setItem, called directly or through setVariable with id 7, stores and
 * observes the item and requests a rebind. A whole-object change notification from the item marks
 * the cell dirty again. executeBindings then reads the title and writes it. The horizonImg view is
 * only exposed, never written here.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabTkGriditemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title has no entry here yet still gets slot 2 from mapBindings, which is why its marker
        // tag is cleared in the constructor.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.horizonImg, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView horizonImg;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.prisatix.smallcollege.home.model.HorizonItem mItem;

    public TabTkGriditemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which the item takes in setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.horizonImg = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        // Marker tags on the root and on title are cleared once mapping is done, leaving the root
        // free for setRootTag.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh and bit 0 (0x1) means the item changed. Both
                // fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 7, the same id setItem passes to notifyPropertyChanged; any other id
        // returns false.
        if (7 == variableId) {
            setItem((com.prisatix.smallcollege.home.model.HorizonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisatix.smallcollege.home.model.HorizonItem Item) {
        // Registers the new item as local field 0 and drops any previous one, so later
        // notifications from this item arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its item property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.prisatix.smallcollege.home.model.HorizonItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.prisatix.smallcollege.home.model.HorizonItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.prisatix.smallcollege.home.model.HorizonItem Item, int fieldId) {
        // Only a whole-object notification marks the cell dirty; a notification for a single field
        // such as the title is ignored.
        if (fieldId == com.prisatix.smallcollege.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String itemTitle = null;
        com.prisatix.smallcollege.home.model.HorizonItem item = mItem;

        // The 0x3 mask covers both bits. After construction dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 0x2, so the title is written even before any item is set. After setItem it is 0x1 and
        // the new title is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemTitle null, and setText then shows empty text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabTkGriditemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabTkGriditemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TabTkGriditemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.tab_tk_griditem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabTkGriditemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabTkGriditemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from tab_tk_griditem.
        if (!"layout/tab_tk_griditem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabTkGriditemBinding(bindingComponent, view);
    }
}
