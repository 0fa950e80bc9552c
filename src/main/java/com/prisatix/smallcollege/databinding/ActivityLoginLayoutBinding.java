/*
 * Binds the login screen's views to a LoginVModel, which supplies the click and check handlers,
 * and to a ChangePwdModel, which supplies the phone, the password and a code-sent switch. Setters
 * and observable change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Text typed into the phone and password fields flows back into the model through two inverse
 * listeners attached on the full pass. Small wrapper classes hold the view model and forward each
 * view event to one of its methods.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.model.ChangePwdModel;
import com.prisatix.smallcollege.mine.viewmodel.LoginVModel;
import com.prisatix.smallcollege.tools.widget.CustomEditText;

public class ActivityLoginLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of five views that executeBindings never updates to slots 10 to 14 of the array
     * built by mapBindings, so they are found by id; slots 0 to 9 hold the views found by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.logo, 10);
        viewIdMap.put(R.id.logoInfo, 11);
        viewIdMap.put(R.id.login_user_select, 12);
        viewIdMap.put(R.id.login_phone_select, 13);
        viewIdMap.put(R.id.line, 14);
    }

    public final TextView forgotText;
    public final TextView loginButton;
    public final RadioGroup loginTypeGroup;
    public final ImageView logoImage;
    public final TextView logoInfoText;
    public final EditText passWdEdit;
    public final CustomEditText phoneEdit;
    public final TextView registText;
    public final RadioButton userSelectButton;
    private final ScrollView rootScroll;
    private final CheckBox passWdCheckBox;
    public final TextView sendCodeText;
    public final TextView visitorText;
    public final View lineView;
    public final RadioButton phoneSelectButton;
    /**
     * The data model read on each pass and written by the two inverse listeners; while it is null,
     * both fields are bound to null text and typing changes no model.
     */
    @Nullable
    private ChangePwdModel user;
    @Nullable
    private LoginVModel viewModel;
    /**
     * Each wrapper is created on first need and kept; later passes only repoint it at the current
     * view model.
     */
    private GetCodeListener getCodeListener;
    private RoleCheckedListener roleCheckedListener;
    private PassWdWatchListener passWdWatchListener;
    private ToForgotListener toForgotListener;
    private DoVisitorListener doVisitorListener;
    private ToRegistListener toRegistListener;
    private DoLoginListener doLoginListener;
    /**
     * Copies the password field's text into the user on each edit; with no user set, the text is
     * dropped. It is attached only on a full pass (bit 0x20).
     */
    private InverseBindingListener passWdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passWdTextString = TextViewBindingAdapter.getTextString(passWdEdit);
            ChangePwdModel userModel = user;
            if (userModel != null) {
                userModel.setPassWd(passWdTextString);
            }
        }
    };
    /**
     * Same as passWdTextListener, but for phoneEdit and setPhone.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneTextString = TextViewBindingAdapter.getTextString(phoneEdit);
            ChangePwdModel userModel = user;
            if (userModel != null) {
                userModel.setPhone(phoneTextString);
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 whole user, 0x4, 0x8 and 0x10 user field ids 10, 5 and 9, 0x20
     * full pass. The -1 start is narrowed to 0x20 at once by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityLoginLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots: 0 for the view model and 1 for the user, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Builds a 15-slot array: tagged views land at the index in their tag (0 to 9), and the
        // viewIdMap views land at 10 to 14.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.forgotText = (TextView) bindings[6];
        // Tagged views have their binding tag cleared once found; the id-mapped views keep theirs.
        this.forgotText.setTag(null);
        this.lineView = (View) bindings[14];
        this.loginButton = (TextView) bindings[7];
        this.loginButton.setTag(null);
        this.loginTypeGroup = (RadioGroup) bindings[1];
        this.loginTypeGroup.setTag(null);
        this.logoImage = (ImageView) bindings[10];
        this.logoInfoText = (TextView) bindings[11];
        this.passWdEdit = (EditText) bindings[3];
        this.passWdEdit.setTag(null);
        this.phoneEdit = (CustomEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.phoneSelectButton = (RadioButton) bindings[13];
        this.registText = (TextView) bindings[8];
        this.registText.setTag(null);
        this.userSelectButton = (RadioButton) bindings[12];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.passWdCheckBox = (CheckBox) bindings[4];
        this.passWdCheckBox.setTag(null);
        this.sendCodeText = (TextView) bindings[5];
        this.sendCodeText.setTag(null);
        this.visitorText = (TextView) bindings[9];
        this.visitorText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which attaches listeners, text watchers and initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because every mask tested in executeBindings includes
            // 0x20, so this bit alone makes every branch run.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or change callback until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 selects the view model and 7 selects the user; any other id returns false, so the
        // caller can tell that it was not handled.
        if (17 == variableId) {
            setViewModel((LoginVModel) variable);
        } else if (7 == variableId) {
            setUser((ChangePwdModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginVModel viewModel) {
        // Moves change observation from the old view model to the new one under slot 0, so later
        // notifications reach onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setUser(@Nullable ChangePwdModel user) {
        // Observes the new user under slot 1; its property notifications arrive in onUserChanged
        // with their field id.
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
        // Routes by the slot given to updateRegistration; true means a bit was set and a rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((LoginVModel) object, fieldId);
            case 1:
                return onUserChanged((ChangePwdModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(LoginVModel ViewModel, int fieldId) {
        // Only id 0, a whole-object change, marks the listeners dirty; executeBindings reads no
        // other view model property.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserChanged(ChangePwdModel User, int fieldId) {
        // Id 0 dirties every user-derived view. Ids 10, 5 and 9 set bits that, by the masks in
        // executeBindings, re-read phone (0x4), codeSend (0x8) and passWd (0x10). Any other id
        // returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int userPhoneVisibility = 0;
        GetCodeListener viewModelGetCodeAndroidViewViewOnClickListener = null;
        boolean userCodeSend = false;
        java.lang.String userPasswd = null;
        java.lang.String userPhone1 = null;
        RoleCheckedListener viewModelRoleCheckAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        int userPasswdVisibility = 0;
        java.lang.String userCodeSendSendCodeViewResourcesGetStringR_string_login_send_codeSendCodeViewResourcesGetStringR_string_empty = null;
        java.lang.String userCodeSendPasswHintString = null;
        com.prisatix.smallcollege.mine.viewmodel.LoginVModel viewModel = this.viewModel;
        PassWdWatchListener viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        ToForgotListener viewModelToForgotAndroidViewViewOnClickListener = null;
        ChangePwdModel user = this.user;
        DoVisitorListener viewModelDoVisitorAndroidViewViewOnClickListener = null;
        ToRegistListener viewModelToRegistAndroidViewViewOnClickListener = null;
        DoLoginListener viewModelDoLoginAndroidViewViewOnClickListener = null;

        // 0x21 means the view model changed, or a full pass. With a null view model, every local
        // listener stays null, so the views below lose their handlers.
        if ((dirtyFlags & 0x21L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCode(view)
                if (getCodeListener == null) {
                    getCodeListener = new GetCodeListener();
                }
                viewModelGetCodeAndroidViewViewOnClickListener = getCodeListener.setViewModel(viewModel);
                // read viewModel.onCheckedChanged(group,checkId)
                if (roleCheckedListener == null) {
                    roleCheckedListener = new RoleCheckedListener();
                }
                viewModelRoleCheckAndroidWidgetRadioGroupOnCheckedChangeListener = roleCheckedListener.setViewModel(viewModel);
                // read viewModel.passWdWatch(view,isChecked)
                if (passWdWatchListener == null) {
                    passWdWatchListener = new PassWdWatchListener();
                }
                viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = passWdWatchListener.setViewModel(viewModel);
                // read viewModel.toForgot(view)
                if (toForgotListener == null) {
                    toForgotListener = new ToForgotListener();
                }
                viewModelToForgotAndroidViewViewOnClickListener = toForgotListener.setViewModel(viewModel);
                // read viewModel.doVisitor(view)
                if (doVisitorListener == null) {
                    doVisitorListener = new DoVisitorListener();
                }
                viewModelDoVisitorAndroidViewViewOnClickListener = doVisitorListener.setViewModel(viewModel);
                // read viewModel.toRegist(view)
                if (toRegistListener == null) {
                    toRegistListener = new ToRegistListener();
                }
                viewModelToRegistAndroidViewViewOnClickListener = toRegistListener.setViewModel(viewModel);
                // read viewModel.doLogin(view)
                if (doLoginListener == null) {
                    doLoginListener = new DoLoginListener();
                }
                viewModelDoLoginAndroidViewViewOnClickListener = doLoginListener.setViewModel(viewModel);
            }
        }
        // 0x3e covers the user bits and the full pass. With a null user the reads are skipped, and
        // phone, password and codeSend stay null, null and false.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x26 matches a new user, field id 10 or a full pass.
            if ((dirtyFlags & 0x26L) != 0 && user != null) {
                // read user.phone
                userPhone1 = user.getPhone();
            }
            // 0x32 matches a new user, field id 9 or a full pass.
            if ((dirtyFlags & 0x32L) != 0 && user != null) {
                // read user.passWd
                userPasswd = user.getPassWd();
            }
            // 0x2a matches a new user, field id 5 or a full pass; every codeSend-derived value is
            // computed here.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (user != null) {
                    // read user.codeSend
                    userCodeSend = user.isCodeSend();
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (userCodeSend) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: with codeSend true, sendCodeText gets login_send_code and is shown, the
                // password hint becomes login_hint_code and the checkbox is hidden. With false, it
                // gets the empty string and is hidden, the hint is login_hint_passwd and the
                // checkbox shows.
                userCodeSendSendCodeViewResourcesGetStringR_string_login_send_codeSendCodeViewResourcesGetStringR_string_empty = (userCodeSend) ? sendCodeText.getResources().getString(R.string.login_send_code) : sendCodeText.getResources().getString(R.string.empty);
                // read !codeSend
                boolean noCodeSend = !userCodeSend;
                // read codeSend ? login_hint_code : login_hint_passwd
                userCodeSendPasswHintString = (userCodeSend) ? passWdEdit.getResources().getString(R.string.login_hint_code) : passWdEdit.getResources().getString(R.string.login_hint_passwd);
                // read codeSend ? View.GONE : View.VISIBLE
                userPasswdVisibility = (userCodeSend) ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (noCodeSend) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Despite its name, this value drives sendCodeText, not the phone field: VISIBLE
                // only while codeSend is true.
                userPhoneVisibility = (noCodeSend) ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Applied even when the listeners are null, which detaches the handlers of a previous
            // view model.
            this.loginButton.setOnClickListener(viewModelDoLoginAndroidViewViewOnClickListener);
            // No inverse listener is passed, so the checked radio button is not written back to
            // any model; the group only reports to the view model's onCheckedChanged.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.loginTypeGroup, viewModelRoleCheckAndroidWidgetRadioGroupOnCheckedChangeListener, (InverseBindingListener) null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passWdCheckBox, viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
            this.sendCodeText.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
            this.forgotText.setOnClickListener(viewModelToForgotAndroidViewViewOnClickListener);
            this.registText.setOnClickListener(viewModelToRegistAndroidViewViewOnClickListener);
            this.visitorText.setOnClickListener(viewModelDoVisitorAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.passWdEdit.setHint(userCodeSendPasswHintString);
            // The show-password checkbox follows userPasswdVisibility, so it is hidden whenever
            // codeSend is true.
            this.passWdCheckBox.setVisibility(userPasswdVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, userCodeSendSendCodeViewResourcesGetStringR_string_login_send_codeSendCodeViewResourcesGetStringR_string_empty);
            this.sendCodeText.setVisibility(userPhoneVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // echoing a value just written by passWdTextListener does not reset the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passWdEdit, userPasswd);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only during a full pass; partial passes leave them in place.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passWdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passWdTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneTextListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Same echo rule as the password field; phoneTextListener has just written the text
            // that comes back here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, userPhone1);
        }
    }

    @NonNull
    public static ActivityLoginLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that does not name this layout throws with the tag in the message; a null tag also
        // fails the equals check.
        if (!"layout/activity_login_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginLayoutBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on sendCodeText to getCode. executeBindings calls setViewModel only with a
     * non-null model, so value is set whenever this listener is attached.
     */
    public static class GetCodeListener implements android.view.View.OnClickListener {
        private LoginVModel value;

        public GetCodeListener setViewModel(LoginVModel value) {
            this.value = value;
            // Returns itself, or null for a null model, so the result can go straight to the view
            // and clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getCode(arg0);
        }
    }

    /**
     * Forwards the group and the checked id from loginTypeGroup to the view model's
     * onCheckedChanged.
     */
    public static class RoleCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
        private LoginVModel value;

        public RoleCheckedListener setViewModel(LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }
    }

    /**
     * Forwards the checkbox and its new checked state from passWdCheckBox to passWdWatch.
     */
    public static class PassWdWatchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private LoginVModel value;

        public PassWdWatchListener setViewModel(LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.passWdWatch(arg0, arg1);
        }
    }

    /**
     * Forwards a click on forgotText to toForgot.
     */
    public static class ToForgotListener implements android.view.View.OnClickListener {
        private LoginVModel value;

        public ToForgotListener setViewModel(LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toForgot(arg0);
        }
    }

    /**
     * Forwards a click on visitorText to doVisitor.
     */
    public static class DoVisitorListener implements android.view.View.OnClickListener {
        private LoginVModel value;

        public DoVisitorListener setViewModel(LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.doVisitor(arg0);
        }
    }

    /**
     * Forwards a click on registText to toRegist.
     */
    public static class ToRegistListener implements android.view.View.OnClickListener {
        private LoginVModel value;

        public ToRegistListener setViewModel(LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toRegist(arg0);
        }
    }

    /**
     * Forwards a click on loginButton to doLogin.
     */
    public static class DoLoginListener implements android.view.View.OnClickListener {
        private LoginVModel value;

        public DoLoginListener setViewModel(LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.doLogin(arg0);
        }
    }
}
