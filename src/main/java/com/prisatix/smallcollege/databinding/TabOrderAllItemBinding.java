/*
 * Exposes the views of one order row (order number, time, status, payment type, price and a nested
 * RecyclerView) as final fields so callers can fill them directly. The constructor captures seven
 * slots with mapBindings and requests an initial rebind. Since the binding declares no variables,
 * setVariable stores nothing and executeBindings only resets dirtyFlags. bind guards construction
 * by requiring the order-row layout tag on the view.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class TabOrderAllItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow insertion order 1 to 6, not field order: orderTime is slot 2 and
        // orderStatus is slot 3, and the casts below rely on that.
        sViewsWithIds.put(R.id.orderNo, 1);
        sViewsWithIds.put(R.id.orderTime, 2);
        sViewsWithIds.put(R.id.orderStatus, 3);
        sViewsWithIds.put(R.id.xRecyclerView, 4);
        sViewsWithIds.put(R.id.payType, 5);
        sViewsWithIds.put(R.id.payPrice, 6);
    }

    // views
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final TextView payPrice;
    @NonNull
    public final TextView payType;
    @NonNull
    public final RecyclerView xRecyclerView;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public TabOrderAllItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 0 is the root passed in, expected here to be a LinearLayout; a root of any other
        // type fails this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNo = (TextView) bindings[1];
        this.orderStatus = (TextView) bindings[3];
        this.orderTime = (TextView) bindings[2];
        this.payPrice = (TextView) bindings[6];
        this.payType = (TextView) bindings[5];
        // The nested list is cast to RecyclerView, so the view with id xRecyclerView must be a
        // RecyclerView or a subclass of it.
        this.xRecyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only flag this binding uses; assigning it rather than OR-ing
                    // replaces the initial -1.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TabOrderAllItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/tab_orderall_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabOrderAllItemBinding(bindingComponent, view);
    }
}
