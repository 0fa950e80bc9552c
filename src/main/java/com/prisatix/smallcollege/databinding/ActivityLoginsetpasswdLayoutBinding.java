/*
 * Binds a password-setting screen, with two password fields, a show-password checkbox for each and
 * a submit button, to an AccountModel and a RegisterVModel. Setters and observable change
 * callbacks OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and updates only the matching views. Typed text flows back into the model through two
 * inverse listeners attached on the full pass. Three wrapper classes forward the checkbox and
 * click events to view model methods.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.model.AccountModel;
import com.prisatix.smallcollege.mine.viewmodel.RegisterVModel;

public class ActivityLoginsetpasswdLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.logo, 6);
        viewIdMap.put(R.id.logoInfo, 7);
    }

    public final ImageView logoImage;
    public final TextView logoInfoText;
    public final EditText passWdEdit;
    public final EditText rePassWdEdit;
    private final CheckBox passWdCheckBox;
    private final LinearLayout rootLayout;
    private final CheckBox rePassWdCheckBox;
    public final TextView submitButton;
    // variables
    @Nullable
    private AccountModel user;
    @Nullable
    private RegisterVModel viewModel;
    // listeners
    private PassWdWatch1Listener passWdWatch1Listener;
    private SubmitRegistListener submitRegistListener;
    private PassWdCheckedListener passWdCheckedListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener passWdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passWdTextString = TextViewBindingAdapter.getTextString(passWdEdit);
            AccountModel userModel = user;
            if (userModel != null) {
                userModel.setPassWd(passWdTextString);
            }
        }
    };
    /**
     * Copies rePassWdEdit's text into setRePassWd on each edit; with no user set, the text is
     * dropped.
     */
    private InverseBindingListener rePassWdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String rePassWdTextString = TextViewBindingAdapter.getTextString(rePassWdEdit);
            AccountModel userModel = user;
            if (userModel != null) {
                userModel.setRePassWd(rePassWdTextString);
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 whole user, 0x4 user field id 9, 0x8 user field id 12, 0x10 full
     * pass. The -1 start is narrowed to 0x10 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ActivityLoginsetpasswdLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for the user.
        super(bindingComponent, root, 2);
        // Builds an 8-slot array: tagged views at 0 to 5, and the id-mapped logo views at 6 and 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.logoImage = (ImageView) bindings[6];
        this.logoInfoText = (TextView) bindings[7];
        this.passWdCheckBox = (CheckBox) bindings[4];
        this.passWdCheckBox.setTag(null);
        this.passWdEdit = (EditText) bindings[1];
        this.passWdEdit.setTag(null);
        this.rePassWdCheckBox = (CheckBox) bindings[2];
        this.rePassWdCheckBox.setTag(null);
        this.rePassWdEdit = (EditText) bindings[3];
        this.rePassWdEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone because every mask tested in executeBindings includes it, so
            // every branch runs.
            dirtyFlags = 0x10L;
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
        // 17 selects the view model and 7 selects the user; any other id returns false.
        if (17 == variableId) {
            setViewModel((RegisterVModel) variable);
        } else if (7 == variableId) {
            setUser((AccountModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterVModel viewModel) {
        // Moves change observation to the new view model under slot 0, which onFieldChange routes
        // to onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setUser(@Nullable AccountModel user) {
        // Observes the new user under slot 1, routed to onUserChanged.
        updateRegistration(1, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((RegisterVModel) object, fieldId);
            case 1:
                return onUserChanged((AccountModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(RegisterVModel ViewModel, int fieldId) {
        // Only id 0, a whole-object change, dirties the listeners; no other view model property is
        // read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserChanged(AccountModel User, int fieldId) {
        // Id 0 dirties everything user-derived. Id 9 sets 0x4, which only mask 0x16 (passWd)
        // tests; id 12 sets 0x8, which only mask 0x1a (rePassWd) tests. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during the pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prisatix.smallcollege.mine.model.AccountModel user = this.user;
        com.prisatix.smallcollege.mine.viewmodel.RegisterVModel viewModel = this.viewModel;
        java.lang.String userPasswd = null;
        PassWdWatch1Listener viewModelPassWdWatch1AndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String userPasswdAgain = null;
        PassWdCheckedListener viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        SubmitRegistListener viewModelSubmitRegistAndroidViewViewOnClickListener = null;

        // 0x1e covers all user bits and the full pass; with a null user both strings stay null and
        // the fields are cleared.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Despite the names, userPasswd holds getRePassWd and feeds rePassWdEdit, while
            // userPasswdAgain holds getPassWd and feeds passWdEdit. Example: field id 12 sets 0x8,
            // which matches 0x1a but not 0x16, so only rePassWdEdit is refreshed.
            if ((dirtyFlags & 0x1aL) != 0 && user != null) {
                // read user.rePassWd
                userPasswd = user.getRePassWd();
            }
            if ((dirtyFlags & 0x16L) != 0 && user != null) {
                // read user.passWd
                userPasswdAgain = user.getPassWd();
            }
        }
        // 0x11 means the view model changed, or a full pass; with a null view model every listener
        // local stays null and the views below lose their handlers.
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewModel != null) {
                // read viewModel.passWdWatch1(view,isChecked)
                if (passWdWatch1Listener == null) {
                    passWdWatch1Listener = new PassWdWatch1Listener();
                }
                viewModelPassWdWatch1AndroidWidgetCompoundButtonOnCheckedChangeListener = passWdWatch1Listener.setViewModel(viewModel);
                // read viewModel.passWdWatch(view,isChecked)
                if (passWdCheckedListener == null) {
                    passWdCheckedListener = new PassWdCheckedListener();
                }
                viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = passWdCheckedListener.setViewModel(viewModel);
                // read viewModel.submitRegist(view)
                if (submitRegistListener == null) {
                    submitRegistListener = new SubmitRegistListener();
                }
                viewModelSubmitRegistAndroidViewViewOnClickListener = submitRegistListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Null listeners are applied too, detaching a previous view model's handlers.
            this.submitButton.setOnClickListener(viewModelSubmitRegistAndroidViewViewOnClickListener);
            // The first checkbox reports to passWdWatch and the second to passWdWatch1; no inverse
            // listener is given, so checked state is not written to any model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passWdCheckBox, viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rePassWdCheckBox, viewModelPassWdWatch1AndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to the field's current text, so
            // echoing what passWdTextListener just stored does not reset the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passWdEdit, userPasswdAgain);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both watchers are attached only on a full pass and stay in place afterwards.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passWdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passWdTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rePassWdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, rePassWdTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Same echo rule, applied to the re-entered password field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rePassWdEdit, userPasswd);
        }
    }

    @NonNull
    public static ActivityLoginsetpasswdLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with the tag in the message.
        if (!"layout/activity_loginsetpasswd_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginsetpasswdLayoutBinding(bindingComponent, view);
    }

    /**
     * Forwards passWdCheckBox's checked changes to passWdWatch. setViewModel returns null for a
     * null model; executeBindings only passes a non-null one.
     */
    public static class PassWdCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private RegisterVModel value;

        public PassWdCheckedListener setViewModel(RegisterVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.passWdWatch(arg0, arg1);
        }
    }

    /**
     * Forwards rePassWdCheckBox's checked changes to passWdWatch1.
     */
    public static class PassWdWatch1Listener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private RegisterVModel value;

        public PassWdWatch1Listener setViewModel(RegisterVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.passWdWatch1(arg0, arg1);
        }
    }

    /**
     * Forwards a click on submitButton to submitRegist.
     */
    public static class SubmitRegistListener implements android.view.View.OnClickListener {
        private RegisterVModel value;

        public SubmitRegistListener setViewModel(RegisterVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.submitRegist(arg0);
        }
    }
}
