/*
 * Binds the forgot-password layout's views to a ForgotPhoneVModel, which receives four click
 * events, and to a ForgotData, whose phone and code strings flow both ways with two edit fields.
 * Setters and observable change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes only the affected
 * values to the views. Typing in either edit field runs an InverseBindingListener that writes the
 * text back into whichever ForgotData is current. The constructor maps the views before
 * invalidateAll schedules the first full pass, which is the only pass that attaches the text
 * watchers.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.model.ForgotData;
import com.prisatix.smallcollege.mine.viewmodel.ForgotPhoneVModel;
import com.prisatix.smallcollege.tools.widget.CustomEditText;

public class ActivityForgotLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by resource id rather than by binding tag, keyed to their slot in the bindings
     * array (7 and 8 here).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.logoInfo, 8);
    }
    // views
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final CustomEditText phoneEdit;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView logoInfoText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout loginLayout;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final TextView contextButton;
    // variables
    @Nullable
    private ForgotPhoneVModel viewModel;
    @Nullable
    private ForgotData model;
    /**
     * Click adapters are created lazily on the first pass that has a view model and are reused
     * afterwards, with only their target view model swapped.
     */
    private SendCodeClickListener sendCodeListener;
    private LoginClickListener loginListener;
    private NextClickListener nextListener;
    private ContextClickListener contextListener;
    /**
     * Two-way path for codeEdit: reads the current text and stores it with setCode. When no
     * ForgotData is set, the typed text is not stored anywhere.
     */
    private android.databinding.InverseBindingListener codeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getCode()
            //         is model.setCode((java.lang.String) newValue)
            String modelCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ForgotData model = ActivityForgotLayoutBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                model.setCode(((java.lang.String) (modelCode)));
            }
        }
    };
    /**
     * Same two-way path for phoneEdit through setPhone, also dropped while model is null.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getPhone()
            //         is model.setPhone((java.lang.String) newValue)
            String modelPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ForgotData model = ActivityForgotLayoutBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone(((java.lang.String) (modelPhone)));
            }
        }
    };
    // dirty bits: 0x1 view model, 0x2 model, 0x4 phone, 0x8 code, 0x10 initial bind
    private long mDirtyFlags = -1L;

    public ActivityForgotLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, slot 0 for the view model and slot 1 for the model,
        // matching the updateRegistration calls below.
        super(bindingComponent, root, 2);
        // Collects the layout's 9 views into an array indexed by binding slot, with index 0 as the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.nextButton = (TextView) bindings[4];
        // Tagged views have their binding tag cleared once they are mapped; logoImage and
        // logoInfoText, found through sViewsWithIds, keep theirs.
        this.nextButton.setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.phoneEdit = (CustomEditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.logoImage = (ImageView) bindings[7];
        this.logoInfoText = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginLayout = (LinearLayout) bindings[6];
        this.loginLayout.setTag(null);
        this.sendCodeButton = (TextView) bindings[3];
        this.sendCodeButton.setTag(null);
        this.contextButton = (TextView) bindings[5];
        this.contextButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so that the text watchers get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-bind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 17 and 7 do not belong to this layout. They return false so the caller
        // knows the variable was ignored.
        if (17 == variableId) {
            setViewModel((ForgotPhoneVModel) variable);
        }
        else if (7 == variableId) {
            setModel((ForgotData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ForgotPhoneVModel viewModel) {
        // Swaps the observed object in slot 0, so change callbacks from a previous view model stop
        // reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // The views do not update inside this call; they update on the next executeBindings.
        super.requestRebind();
    }
    public void setModel(@Nullable ForgotData model) {
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so it identifies which variable
        // raised the change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ForgotPhoneVModel) object, fieldId);
            case 1 :
                return onModelChange((ForgotData) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ForgotPhoneVModel viewModel, int fieldId) {
        // Field id 0 marks the whole object as changed, which re-targets all four click listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onModelChange(ForgotData model, int fieldId) {
        // For the model, field id 0 dirties both texts, 10 dirties only the phone and 4 only the
        // code. For example, a code change sets 0x8, so executeBindings refreshes codeEdit and
        // leaves phoneEdit untouched. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock. A change flagged while the views
            // are being updated therefore lands in mDirtyFlags and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCode = null;
        com.prisatix.smallcollege.mine.viewmodel.ForgotPhoneVModel viewModel = this.viewModel;
        com.prisatix.smallcollege.mine.model.ForgotData model = this.model;
        java.lang.String modelPhone = null;

        // 0x1e matches a change to the model, phone or code, or the initial bind. Within it, 0x16
        // (model, phone, initial) selects the phone read and 0x1a (model, code, initial) selects
        // the code read. A null model leaves both strings null, which clears the fields.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    modelPhone = model.getPhone();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelCode = model.getCode();
                }
            }
        }

        // 0x11 matches a view-model change or the initial bind. With a null view model each view
        // gets a null listener and clicks do nothing; otherwise the shared adapter is re-targeted
        // at the new view model.
        if ((dirtyFlags & 0x11L) != 0) {
            this.nextButton.setOnClickListener(((viewModel == null) ? null : (((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setViewModel(viewModel))));
            this.loginLayout.setOnClickListener(((viewModel == null) ? null : (((loginListener == null) ? (loginListener = new LoginClickListener()) : loginListener).setViewModel(viewModel))));
            this.sendCodeButton.setOnClickListener(((viewModel == null) ? null : (((sendCodeListener == null) ? (sendCodeListener = new SendCodeClickListener()) : sendCodeListener).setViewModel(viewModel))));
            this.contextButton.setOnClickListener(((viewModel == null) ? null : (((contextListener == null) ? (contextListener = new ContextClickListener()) : contextListener).setViewModel(viewModel))));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, modelCode);
        }
        // Text watchers are attached only on the initial pass. The InverseBindingListeners read
        // this.model on every change, so a later model swap needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, modelPhone);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        private ForgotPhoneVModel viewModel;
        public NextClickListener setViewModel(ForgotPhoneVModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model means no listener is installed, so onClick
            // never runs while viewModel is unset.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to doNext.
            this.viewModel.doNext(arg0);
        }
    }
    public static class ContextClickListener implements android.view.View.OnClickListener{
        private ForgotPhoneVModel viewModel;
        public ContextClickListener setViewModel(ForgotPhoneVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.contextWaiter(arg0);
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private ForgotPhoneVModel viewModel;
        public LoginClickListener setViewModel(ForgotPhoneVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toLogin(arg0);
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        private ForgotPhoneVModel viewModel;
        public SendCodeClickListener setViewModel(ForgotPhoneVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.senCode(arg0);
        }
    }
    @NonNull
    public static ActivityForgotLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including an untagged
        // one, throws instead of being bound.
        if (!"layout/activity_forgot_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotLayoutBinding(bindingComponent, view);
    }
}
