/*
 * Locates the views of an address-picker popup, three WheelViews among them, and exposes them as
 * typed fields through a seven-slot array. An AddressEditViewModel can be set as the handler, but
 * executeBindings only clears the dirty flags. This class therefore sets no text or listeners on
 * these views.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PopSelectaddrBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 6 and the root LinearLayout takes slot 0. The constructor casts each
        // slot, so a changed view type in the layout fails at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cancletv, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.save, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.popAddrLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.id_province, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.id_city, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.id_district, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final library.tools.viewWidget.selectAddr.WheelView cityWheel;
    @NonNull
    public final library.tools.viewWidget.selectAddr.WheelView districtWheel;
    @NonNull
    public final library.tools.viewWidget.selectAddr.WheelView provinceWheel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout popLayout;
    @NonNull
    public final android.widget.TextView saveText;
    // variables
    @Nullable
    private com.prisatix.smallcollege.other.practice.AddressEditViewModel mHandler;

    public PopSelectaddrBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // cancelText is the view with id cancletv and saveText the one with id save; the wheels
        // are id_city, id_district and id_province.
        this.cancelText = (android.widget.TextView) bindings[1];
        this.cityWheel = (library.tools.viewWidget.selectAddr.WheelView) bindings[5];
        this.districtWheel = (library.tools.viewWidget.selectAddr.WheelView) bindings[6];
        this.provinceWheel = (library.tools.viewWidget.selectAddr.WheelView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no id, so it is the only view whose tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.popLayout = (android.widget.LinearLayout) bindings[3];
        this.saveText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only makes hasPendingBindings true until the next executeBindings zeroes it.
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
        // Id 17 goes to setHandler unchecked, so a value of another type fails the cast.
        if (17 == variableId) {
            setHandler((com.prisatix.smallcollege.other.practice.AddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.prisatix.smallcollege.other.practice.AddressEditViewModel Handler) {
        // Only the reference is kept: no registration, dirty bit or rebind request. Changing the
        // model does not start executeBindings.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.prisatix.smallcollege.other.practice.AddressEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.prisatix.smallcollege.other.practice.AddressEditViewModel Handler, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0x1; other field ids are reported as not
        // handled.
        if (fieldId == 0) {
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
            // Reading and zeroing the flags under the lock is the whole pass; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    @NonNull
    public static PopSelectaddrBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, before the casting constructor
        // runs.
        if (!"layout/pop_selectaddr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopSelectaddrBinding(bindingComponent, view);
    }
}
