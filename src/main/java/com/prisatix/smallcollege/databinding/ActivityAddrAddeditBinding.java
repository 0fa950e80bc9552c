/*
 * Binds the address add/edit screen. An AddressEditViewModel presenter and an AddrItem model are
 * pushed into a LinearLayout root that holds three CustomEditText fields, a clickable address
 * TextView and an included base_title binding. Setters and observed-field callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, then
 * writes only the views whose source changed. The presenter reaches the title binding and, through
 * a reused SelectAddrListener, the address view's click handler; the model fills the text fields
 * and a composed province, city and region line.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.tools.widget.CustomEditText;

public class ActivityAddrAddeditBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 presenter, 0x2 title binding, 0x4 address model, 0x8 full refresh. The value -1
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x8, which still
     * selects every write path through the 0x9 and 0xc masks.
     */
    private long dirtyFlags = -1l;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    private com.prisatix.smallcollege.other.practice.AddressEditViewModel presenter;
    @android.support.annotation.Nullable
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView selectAddrView;
    @android.support.annotation.NonNull
    public final CustomEditText addrDetailEdit;
    @android.support.annotation.NonNull
    public final CustomEditText receiverNameEdit;
    @android.support.annotation.NonNull
    public final CustomEditText receiverPhoneEdit;
    @android.support.annotation.Nullable
    private com.prisatix.smallcollege.frame.model2.AddrItem addrModel;
    private com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding.SelectAddrListener selectAddrListener;

    static {
        viewIdMap = null;

        // There are six binding slots: 0 root, 1 receiver name, 2 receiver phone, 3 address view,
        // 4 address detail, and 5 the base_title binding included directly under the root (index
        // 0).
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{5}, new int[]{R.layout.base_title});

    }

    public ActivityAddrAddeditBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3 is the number of observable local fields: 0 presenter, 1 title binding, 2 address
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[5];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // These tags were only needed by mapBindings to locate the views, so they are cleared;
        // setRootTag below then attaches this binding to root.
        this.rootLayout.setTag(null);
        this.selectAddrView = (android.widget.TextView) bindings[3];
        this.selectAddrView.setTag(null);
        this.addrDetailEdit = (CustomEditText) bindings[4];
        this.addrDetailEdit.setTag(null);
        this.receiverNameEdit = (CustomEditText) bindings[1];
        this.receiverNameEdit.setTag(null);
        this.receiverPhoneEdit = (CustomEditText) bindings[2];
        this.receiverPhoneEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, and cascades to the included title binding so
     * that both redraw completely.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 17 routes to setPresenter and 7 to setAddrModel. Any other id returns false so
     * the caller knows this layout has no such variable, and an object of the wrong type throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((com.prisatix.smallcollege.other.practice.AddressEditViewModel) variable);
        } else if (7 == variableId) {
            setAddrModel((com.prisatix.smallcollege.frame.model2.AddrItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering under local field 0 before storing makes later property changes on the presenter
     * arrive through onFieldChange. Bit 0x1 then selects the listener and title writes in
     * executeBindings.
     */
    public void setPresenter(@android.support.annotation.Nullable com.prisatix.smallcollege.other.practice.AddressEditViewModel presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Follows the same pattern as setPresenter, using local field 2 and bit 0x4, which selects the
     * text writes.
     */
    public void setAddrModel(@android.support.annotation.Nullable com.prisatix.smallcollege.frame.model2.AddrItem addrModel) {
        updateRegistration(2, addrModel);
        this.addrModel = addrModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and a true return tells the caller a
     * rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((com.prisatix.smallcollege.other.practice.AddressEditViewModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((com.prisatix.smallcollege.databinding.BaseTitleBinding) object, fieldId);
            case 2:
                return onChangeAddrModel((com.prisatix.smallcollege.frame.model2.AddrItem) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the presenter dirty. Any other property id returns false and schedules
     * nothing.
     */
    private boolean onChangePresenter(com.prisatix.smallcollege.other.practice.AddressEditViewModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(com.prisatix.smallcollege.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddrModel(com.prisatix.smallcollege.frame.model2.AddrItem AddrModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so bits set by another thread while the
        // views are being written land in the field again and trigger a later pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prisatix.smallcollege.other.practice.AddressEditViewModel presenter = this.presenter;
        java.lang.String addrModelRegionText = null;
        java.lang.String addrModelCityText = null;
        com.prisatix.smallcollege.frame.model2.AddrItem addrModel = this.addrModel;
        java.lang.String addrModelProvince = null;
        java.lang.String addrModelRecieverName = null;
        boolean addrModelProvinceEmpty = false;
        boolean addrModelCityEmpty = false;
        com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding.SelectAddrListener presenterSelectAddrViewAndroidViewViewOnClickListener = null;
        java.lang.String addrModelCity = null;
        java.lang.String addrModelRecieverPhone = null;
        java.lang.String addrModelAddrDetail = null;
        java.lang.String addrModelRegion = null;
        boolean addrModelRegionEmpty = false;

        // 0x9 matches a presenter change (0x1) or a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // With a null presenter the listener local stays null, so the click handler is
                // removed further down.
                if (presenter != null) {
                    // one listener instance is reused across rebinds
                    presenterSelectAddrViewAndroidViewViewOnClickListener = (((selectAddrListener == null) ? (selectAddrListener = new com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding.SelectAddrListener()) : selectAddrListener).setPresenter(presenter));
                }
            }
        }
        // 0xc matches an address-model change (0x4) or a full refresh (0x8). A null model leaves
        // every field string null.
        if ((dirtyFlags & 0xcL) != 0) {


            if (addrModel != null) {
                addrModelCity = addrModel.getCity();
                addrModelRecieverPhone = addrModel.getRecieverPhone();
                addrModelAddrDetail = addrModel.getAddrDetail();
                addrModelRegion = addrModel.getRegion();
                addrModelProvince = addrModel.getProvince();
                addrModelRecieverName = addrModel.getRecieverName();
            }


            addrModelCityEmpty = (addrModelCity) == (null);
            addrModelRegionEmpty = (addrModelRegion) == (null);
            addrModelProvinceEmpty = (addrModelProvince) == (null);
            // the bit pairs 0x80/0x40, 0x20/0x10 and 0x200/0x100 record whether city, region and province are missing
            if ((dirtyFlags & 0xcL) != 0) {
                if (addrModelCityEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (addrModelRegionEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (addrModelProvinceEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A missing region contributes an empty string instead of the text "null".
            addrModelRegionText = ((addrModelRegionEmpty) ? ("") : (addrModelRegion));
        }
        // 0x40 is set only when the city is present, so the three trailing spaces act as a
        // separator and a null city never becomes "null   ".
        if ((dirtyFlags & 0x40L) != 0) {
            addrModelCityText = (addrModelCity) + ("   ");
        }
        java.lang.String addrModelProvinceText = ((dirtyFlags & 0x100L) != 0) ? ((addrModelProvince) + ("   ")) : (null);
        java.lang.String fullAddress;
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: province "P", city null and region "R" set bits 0x100 and 0x80, so
            // provinceText is "P   ", the city part is "" and fullAddress is "P   R". A model with
            // all three null yields "".
            java.lang.String provinceAndCity = ((addrModelProvinceEmpty) ? ("") : (addrModelProvinceText)) + ((addrModelCityEmpty) ? ("") : (addrModelCityText));
            fullAddress = (provinceAndCity) + (addrModelRegionText);
        } else {
            fullAddress = null;
        }

        // On a presenter change or a full refresh, the title binding receives the presenter as its
        // view model, even when it is null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.baseTitle.setViewModel(presenter);
            this.selectAddrView.setOnClickListener(presenterSelectAddrViewAndroidViewViewOnClickListener);
        }
        // Text goes through TextViewBindingAdapter.setText, which leaves a view untouched when its
        // text is unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectAddrView, fullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addrDetailEdit, addrModelAddrDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameEdit, addrModelRecieverName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverPhoneEdit, addrModelRecieverPhone);
        }
        // Runs the included title binding's own pending work after this binding has set its view
        // model.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static ActivityAddrAddeditBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_addr_addedit_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding(bindingComponent, view);
    }

    /**
     * This click handler is reused across rebinds. setPresenter returns null for a null presenter,
     * so the handler is only installed while value is non-null, and onClick can dereference value
     * directly.
     */
    public static class SelectAddrListener implements android.view.View.OnClickListener {
        private com.prisatix.smallcollege.other.practice.AddressEditViewModel value;

        public com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding.SelectAddrListener setPresenter(com.prisatix.smallcollege.other.practice.AddressEditViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override

        public void onClick(android.view.View arg0) {
            this.value.selectAddr(arg0);
        }
    }
}
