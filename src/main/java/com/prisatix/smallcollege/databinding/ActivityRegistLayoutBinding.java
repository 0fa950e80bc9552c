/*
 * Connects the registration screen to a RegisterVModel2 for click handling and to a
 * RegisterPhoneModel for the phone and code text. Text flows both ways: executeBindings pushes the
 * model's phone and code into the two inputs, and the text watchers added in the constructor copy
 * every edit back into the current model. Each variable has its own dirty bit, so setting one
 * refreshes only its part: the view model rebinds the four click listeners, and the model rebinds
 * the two texts. The model is not observed, so a change made to it elsewhere appears only after
 * setModel or invalidateAll.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_regist_layout: logo, phone and code inputs (two-way with the model's phone and verCode), send-code and next buttons, login and agreement links.
 */
public class ActivityRegistLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by id. Slots 1 to 4, the four clickable texts, are found by
        // layout tags, which is why only those tags are cleared below.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.logo, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.logoInfo, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.etPhone, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.etCode, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSendCode;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView tvLogoInfo;
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.CustomEditText etPhone;
    @NonNull
    public final android.widget.EditText etCode;
    // variables
    @Nullable
    private com.prisatix.smallcollege.mine.viewmodel.RegisterVModel2 mViewModel;
    @Nullable
    private com.prisatix.smallcollege.mine.model.RegisterPhoneModel mModel;

    public ActivityRegistLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 covers the root, the four tagged texts and the four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendCode = (android.widget.TextView) bindings[1];
        // These tags served only to locate the views in mapBindings; clearing them frees the View
        // tag for other uses.
        this.tvSendCode.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[2];
        this.tvNext.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[3];
        this.tvAgreement.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[4];
        this.tvBack.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[5];
        this.tvLogoInfo = (android.widget.TextView) bindings[6];
        this.etPhone = (com.prisatix.smallcollege.tools.widget.CustomEditText) bindings[7];
        this.etCode = (android.widget.EditText) bindings[8];
        // Each edit copies the whole text into the model, but only while a model is set. Text
        // typed before setModel stays in the view alone.
        this.etPhone.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mModel != null) {
                    mModel.setPhone(s.toString());
                }
            }
        });
        this.etCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mModel != null) {
                    mModel.setVerCode(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it, so
                // the first pass sets the listeners and, if a model is present, the texts.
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
        // Ids 17 and 7 match the ids the two setters pass to notifyPropertyChanged. A variable of
        // the wrong class fails the cast with a ClassCastException.
        if (17 == variableId) {
            setViewModel((com.prisatix.smallcollege.mine.viewmodel.RegisterVModel2) variable);
        }
        else if (7 == variableId) {
            setModel((com.prisatix.smallcollege.mine.model.RegisterPhoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.mine.viewmodel.RegisterVModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so a new view model rebinds the click listeners and
            // leaves the typed text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.mine.viewmodel.RegisterVModel2 getViewModel() {
        return mViewModel;
    }

    public void setModel(@Nullable com.prisatix.smallcollege.mine.model.RegisterPhoneModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6. For example, setModel alone gives 0x2 & 0x5 = 0 and
            // 0x2 & 0x6 = 2, so only the two texts are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.mine.model.RegisterPhoneModel getModel() {
        return mModel;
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
        // Each field is read once into a local, so each branch works with one value even if a
        // setter runs during the pass.
        com.prisatix.smallcollege.mine.viewmodel.RegisterVModel2 viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {
            // With no view model, every listener is set to null, which removes the click handling
            // instead of keeping the old handlers. Each method reference is tied to this
            // particular viewModel instance.
            this.tvSendCode.setOnClickListener(viewModel == null ? null : viewModel::sendCode);
            this.tvNext.setOnClickListener(viewModel == null ? null : viewModel::doNext);
            this.tvAgreement.setOnClickListener(viewModel == null ? null : viewModel::toAgreement);
            this.tvBack.setOnClickListener(viewModel == null ? null : viewModel::toLogin);
        }
        com.prisatix.smallcollege.mine.model.RegisterPhoneModel model = mModel;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null model leaves both inputs unchanged. TextViewBindingAdapter.setText skips the
            // write when the content already matches, so text that just came from the view is not
            // set again. When it does write, the watchers copy the same value back into the model.
            if (model != null) { android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, model.getPhone()); android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, model.getVerCode()); }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityRegistLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout here must be the one whose root carries the tag that bind checks for.
        return android.databinding.DataBindingUtil.<ActivityRegistLayoutBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_regist_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegistLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout has a different tag, so the method throws before any cast,
        // with the actual tag in the message.
        if (!"layout/activity_regist_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistLayoutBinding(bindingComponent, view);
    }
}
