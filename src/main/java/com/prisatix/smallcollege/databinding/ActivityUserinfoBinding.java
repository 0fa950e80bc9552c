/*
 * Drives the user-info screen: four rows forward their clicks to UserInfoViewModel handlers for
 * photo, nick name, sex and address, and an included base_title layout receives the same view
 * model. The included layout has its own binding, and each step here is passed on to it:
 * invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings hands it the view
 * model and then runs its pending work in the same pass. The avatar, name, phone and sex views are
 * only exposed as fields, for the screen code to fill.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_userinfo: title bar and the rows for avatar, nick name, phone, sex and addresses.
 */
public class ActivityUserinfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the bindings array. The include sits under root slot 0, and its
        // binding lands in slot 5, which the constructor casts to BaseTitleBinding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {5},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 are found by id. Slots 1 to 4, the clickable rows, come from layout tags.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.userHead, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.userName, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.userPhone, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.userSex, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout headRow;
    @NonNull
    public final android.widget.RelativeLayout nameRow;
    @NonNull
    public final android.widget.RelativeLayout sexRow;
    @NonNull
    public final android.widget.TextView addrRow;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.ImageView userHead;
    @NonNull
    public final android.widget.TextView userName;
    @NonNull
    public final android.widget.TextView userPhone;
    @NonNull
    public final android.widget.TextView userSex;
    // variables
    @Nullable
    private com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel mViewModel;

    public ActivityUserinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headRow = (android.widget.RelativeLayout) bindings[1];
        this.headRow.setTag(null);
        this.nameRow = (android.widget.RelativeLayout) bindings[2];
        this.nameRow.setTag(null);
        this.sexRow = (android.widget.RelativeLayout) bindings[3];
        this.sexRow.setTag(null);
        this.addrRow = (android.widget.TextView) bindings[4];
        this.addrRow.setTag(null);
        // For an include, mapBindings puts the child binding, not a view, in the slot.
        // setContainedBinding then links the child to this binding as its container.
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[5];
        setContainedBinding(this.baseTitle);
        this.userHead = (android.widget.ImageView) bindings[6];
        this.userName = (android.widget.TextView) bindings[7];
        this.userPhone = (android.widget.TextView) bindings[8];
        this.userSex = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh redraw the title views, not just
        // this layout's listeners.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id setViewModel passes to notifyPropertyChanged. An object that is not a
        // UserInfoViewModel fails the cast.
        if (17 == variableId) {
            setViewModel((com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x3, so the next pass hands the new view model to the title
            // and rebinds all four row listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel getViewModel() {
        return mViewModel;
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
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The title gets the view model before executeBindingsOn below, so its pass in this
            // same frame already uses the new value.
            baseTitle.setViewModel(viewModel);
            // Mask 0x3 is the viewModel bit 0x1 or the full-refresh bit 0x2. With a null view
            // model, the rows lose their click listeners.
            this.headRow.setOnClickListener(viewModel == null ? null : viewModel::selectPhoto);
            this.nameRow.setOnClickListener(viewModel == null ? null : viewModel::toUserEdit);
            this.sexRow.setOnClickListener(viewModel == null ? null : viewModel::setSex);
            this.addrRow.setOnClickListener(viewModel == null ? null : viewModel::setAddr);
        }
        // This runs outside the mask check, so the title's own pending changes are executed even
        // when nothing in this binding is dirty.
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout here must be the one whose root carries the tag that bind checks for.
        return android.databinding.DataBindingUtil.<ActivityUserinfoBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_userinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserinfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag, so the method throws before any cast or
        // include lookup, with the actual tag in the message.
        if (!"layout/activity_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserinfoBinding(bindingComponent, view);
    }
}
