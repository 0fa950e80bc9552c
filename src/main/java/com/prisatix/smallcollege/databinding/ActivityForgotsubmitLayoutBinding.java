/*
 * Binds the password-reset layout's views to a ResetPassWdVModel, which handles two button clicks
 * and the checked changes of two check boxes. It also binds an AccountModel whose passWd and
 * rePassWd strings flow both ways with two edit fields. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes a snapshot of the bits,
 * clears them, and updates just the views those bits cover. Typing in either password field writes
 * back into the current AccountModel through an InverseBindingListener. Check box state is only
 * reported to the view model and is never stored in the model.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.model.AccountModel;
import com.prisatix.smallcollege.mine.viewmodel.ResetPassWdVModel;

public class ActivityForgotsubmitLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only logo and logoInfo are reached by resource id, at slots 7 and 8; every other view is
     * found by its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.logoInfo, 8);
    }
    // views
    @NonNull
    public final TextView changePassButton;
    @NonNull
    public final EditText rePassWdEdit;
    @NonNull
    public final EditText passWdEdit;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView logoInfoText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckBox passWdCheckBox;
    @NonNull
    private final CheckBox rePassWdCheckBox;
    @NonNull
    public final TextView contextButton;
    // variables
    @Nullable
    private ResetPassWdVModel viewModel;
    @Nullable
    private AccountModel model;
    /**
     * These adapter fields are filled lazily on the first pass with a view model and then reused.
     * Each field holds the type declared for it; for example, sendCodeListener holds the
     * ContextClickListener attached to contextButton.
     */
    private ContextClickListener sendCodeListener;
    private ChangePassWdClickListener loginListener;
    private PassWdWatchListener nextListener;
    private PassWdWatch1Listener contextListener;
    /**
     * Two-way path for rePassWdEdit: the current text goes into setRePassWd, or nowhere while no
     * AccountModel is set.
     */
    private android.databinding.InverseBindingListener rePassWdWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getRePassWd()
            //         is model.setRePassWd((java.lang.String) newValue)
            String modelRePassWd = android.databinding.adapters.TextViewBindingAdapter.getTextString(rePassWdEdit);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AccountModel model = ActivityForgotsubmitLayoutBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                model.setRePassWd(((java.lang.String) (modelRePassWd)));
            }
        }
    };
    /**
     * Same path for passWdEdit through setPassWd, also dropped while model is null.
     */
    private android.databinding.InverseBindingListener passWdWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getPassWd()
            //         is model.setPassWd((java.lang.String) newValue)
            String modelPassWd = android.databinding.adapters.TextViewBindingAdapter.getTextString(passWdEdit);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AccountModel model = ActivityForgotsubmitLayoutBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPassWd(((java.lang.String) (modelPassWd)));
            }
        }
    };
    // dirty bits: 0x1 view model, 0x2 model, 0x4 passWd, 0x8 rePassWd, 0x10 initial bind
    private long mDirtyFlags = -1L;

    public ActivityForgotsubmitLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for the model, as used by the two
        // setters.
        super(bindingComponent, root, 2);
        // Nine views in total; index 0 is the root, and 7 and 8 are the logo views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.changePassButton = (TextView) bindings[5];
        this.changePassButton.setTag(null);
        this.rePassWdEdit = (EditText) bindings[3];
        this.rePassWdEdit.setTag(null);
        this.passWdEdit = (EditText) bindings[1];
        this.passWdEdit.setTag(null);
        this.logoImage = (ImageView) bindings[7];
        this.logoInfoText = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passWdCheckBox = (CheckBox) bindings[2];
        // Bound views lose their binding tag after mapping, while the two logo views keep theirs.
        this.passWdCheckBox.setTag(null);
        this.rePassWdCheckBox = (CheckBox) bindings[4];
        this.rePassWdCheckBox.setTag(null);
        this.contextButton = (TextView) bindings[6];
        this.contextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full pass, because each mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x10L;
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
        // Only ids 17 and 7 are accepted; any other id returns false and leaves both variables
        // unchanged.
        if (17 == variableId) {
            setViewModel((ResetPassWdVModel) variable);
        }
        else if (7 == variableId) {
            setModel((AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResetPassWdVModel viewModel) {
        // Replacing the registration in slot 0 detaches the callbacks of the previous view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setModel(@Nullable AccountModel model) {
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // The views change only on the next executeBindings, not within this setter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ResetPassWdVModel) object, fieldId);
            case 1 :
                return onModelChange((AccountModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ResetPassWdVModel viewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so all four listeners are re-targeted on
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onModelChange(AccountModel model, int fieldId) {
        // Field id 0 refreshes both passwords, 9 only passWd (0x4) and 12 only rePassWd (0x8). For
        // example, a rePassWd change sets 0x8, which matches 0x1a but not 0x16, so only
        // rePassWdEdit is rewritten. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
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
            // The snapshot and the clear happen under one lock, so changes flagged during the
            // update wait for the next pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRePassWd = null;
        com.prisatix.smallcollege.mine.viewmodel.ResetPassWdVModel viewModel = this.viewModel;
        com.prisatix.smallcollege.mine.model.AccountModel model = this.model;
        java.lang.String modelPassWd = null;

        // 0x1a covers model, rePassWd and the initial bind; 0x16 covers model, passWd and the
        // initial bind. With a null model both strings stay null and the fields are cleared.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelRePassWd = model.getRePassWd();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    modelPassWd = model.getPassWd();
                }
            }
        }

        // Runs when the view model changes or on the first pass. A null view model installs null
        // listeners, so the button clicks and check box toggles do nothing.
        if ((dirtyFlags & 0x11L) != 0) {
            this.changePassButton.setOnClickListener(((viewModel == null) ? null : (((loginListener == null) ? (loginListener = new ChangePassWdClickListener()) : loginListener).setViewModel(viewModel))));
            // The null InverseBindingListener means the checked state is not written back to any
            // variable; the change only reaches passWdWatch1.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passWdCheckBox, ((viewModel == null) ? null : (((contextListener == null) ? (contextListener = new PassWdWatch1Listener()) : contextListener).setViewModel(viewModel))), (android.databinding.InverseBindingListener)null);
            // rePassWdCheckBox reports to passWdWatch, not passWdWatch1.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rePassWdCheckBox, ((viewModel == null) ? null : (((nextListener == null) ? (nextListener = new PassWdWatchListener()) : nextListener).setViewModel(viewModel))), (android.databinding.InverseBindingListener)null);
            this.contextButton.setOnClickListener(((viewModel == null) ? null : (((sendCodeListener == null) ? (sendCodeListener = new ContextClickListener()) : sendCodeListener).setViewModel(viewModel))));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rePassWdEdit, modelRePassWd);
        }
        // Watchers are attached once. They read this.model at each keystroke, so later model swaps
        // need no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rePassWdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rePassWdWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passWdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passWdWatcher);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passWdEdit, modelPassWd);
        }
    }
    // Listener Stub Implementations
    public static class PassWdWatch1Listener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ResetPassWdVModel viewModel;
        public PassWdWatch1Listener setViewModel(ResetPassWdVModel viewModel) {
            this.viewModel = viewModel;
            // A null view model yields a null adapter, so onCheckedChanged never runs without a
            // target.
            return viewModel == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean isChecked) {
            // Forwards both the check box and its new checked state.
            this.viewModel.passWdWatch1(arg0, isChecked);
        }
    }
    public static class ChangePassWdClickListener implements android.view.View.OnClickListener{
        private ResetPassWdVModel viewModel;
        public ChangePassWdClickListener setViewModel(ResetPassWdVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delivers the clicked view to toChangePassWd.
            this.viewModel.toChangePassWd(arg0);
        }
    }
    public static class ContextClickListener implements android.view.View.OnClickListener{
        private ResetPassWdVModel viewModel;
        public ContextClickListener setViewModel(ResetPassWdVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delivers the clicked view to contextWaiter.
            this.viewModel.contextWaiter(arg0);
        }
    }
    public static class PassWdWatchListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ResetPassWdVModel viewModel;
        public PassWdWatchListener setViewModel(ResetPassWdVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean isChecked) {
            this.viewModel.passWdWatch(arg0, isChecked);
        }
    }
    @NonNull
    public static ActivityForgotsubmitLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's binding tag.
        if (!"layout/activity_forgotsubmit_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotsubmitLayoutBinding(bindingComponent, view);
    }
}
