/*
 * Binds the set-password form with two-way text binding. etPassWd and etRePassWd are filled from
 * an AccountModel, and inverse listeners, attached on a full rebind, write the user's typing back
 * into that model. A second variable, a SetPassWdVModel, supplies click handlers for the submit
 * and to-login texts and checked-change handlers for two check boxes. Setters and field callbacks
 * set bits in dirtyFlags, and executeBindings clears them and refreshes only the views whose bits
 * are set. The logo image and its text are only looked up.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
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
import com.prisatix.smallcollege.mine.viewmodel.SetPassWdVModel;

public class ActivitySetpasswdLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // No included layouts; the logo views are mapped by id into slots 7 and 8 without being
        // bound.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.logo, 7);
        viewIdMap.put(R.id.logoInfo, 8);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView tvLogoInfo;
    @NonNull
    private final CheckBox passWdCheckBox1;
    @NonNull
    public final EditText etPassWd;
    @NonNull
    public final EditText etRePassWd;
    @NonNull
    public final TextView tvToLogin;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckBox passWdCheckBox;
    /**
     * Inverse listeners are built in the constructor. Each one reads its EditText's text and
     * stores it in whatever AccountModel is current at that moment.
     */
    private InverseBindingListener passWdInverseListener;
    private InverseBindingListener rePassWdInverseListener;
    /**
     * Bits: 0x1 is the presenter, 0x2 the passwordData object, 0x4 its password field, 0x8 its
     * repeated-password field and 0x10 a full rebind. The -1 start value is overwritten in the
     * constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private SetPassWdVModel presenter;
    @Nullable
    private AccountModel passwordData;
    /**
     * Listener wrappers are cached and reused; only the presenter reference is swapped on each
     * pass.
     */
    private ToLoginClickListener toLoginListener;
    private SubmitRegistClickListener submitRegistListener;
    private PassWdWatchCheckedListener passWdWatchListener;
    private PassWdWatch1CheckedListener passWdWatch1Listener;

    public ActivitySetpasswdLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for the presenter and 1 for the password data.
        super(bindingComponent, root, 2);
        this.passWdInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the password EditText changes. The text is stored only if passwordData
                // is set; otherwise the typing is kept nowhere.
                String callbackArg = TextViewBindingAdapter.getTextString(etPassWd);
                AccountModel passwordDataPassWd1 = passwordData;
                if (passwordDataPassWd1 != null) {
                    passwordDataPassWd1.setPassWd(callbackArg);
                }
            }
        };
        this.rePassWdInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Works like the password listener, but for the repeated password, writing through
                // setRePassWd.
                String callbackArg = TextViewBindingAdapter.getTextString(etRePassWd);
                AccountModel passwordDataRePassWd = passwordData;
                if (passwordDataRePassWd != null) {
                    passwordDataRePassWd.setRePassWd(callbackArg);
                }
            }
        };
        // Nine slots: 0 is the root, 1 to 6 are bound views, and 7 and 8 are the id-mapped logo
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.logoImage = (ImageView) bindings[7];
        this.tvLogoInfo = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passWdCheckBox1 = (CheckBox) bindings[2];
        this.passWdCheckBox1.setTag(null);
        this.passWdCheckBox = (CheckBox) bindings[4];
        this.passWdCheckBox.setTag(null);
        this.etPassWd = (EditText) bindings[1];
        this.etPassWd.setTag(null);
        this.etRePassWd = (EditText) bindings[3];
        this.etRePassWd.setTag(null);
        this.tvToLogin = (TextView) bindings[6];
        this.tvToLogin.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first pass attaches both text watchers and pushes the current values.
        invalidateAll();
    }

    @NonNull
    public static ActivitySetpasswdLayoutBinding bind(@NonNull View v, @Nullable DataBindingComponent component) {
        // Only a root with this layout's tag is accepted; any other tag throws.
        if ("layout/activity_setpasswd_layout_0".equals(v.getTag())) {
            return new ActivitySetpasswdLayoutBinding(component, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is the only bit that attaches the text watchers. Every other mask in
            // executeBindings includes 0x10, so everything else refreshes too.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own flags decide.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 sets the presenter and id 7 the password data; any other id returns false.
        if (17 == variableId) {
            setPresenter((SetPassWdVModel) variable);
        } else if (7 == variableId) {
            setPasswordData((AccountModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable SetPassWdVModel presenter) {
        // Observer slot 0 is moved to the new presenter before it is stored, so its notifications
        // reach onPresenterChanged.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setPasswordData(@Nullable AccountModel passwordData) {
        // Observer slot 1 now follows the new data object. Its field changes arrive in
        // onPasswordDataChanged, and from now on the inverse listeners write into it.
        updateRegistration(1, passwordData);
        this.passwordData = passwordData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter and slot 1 the password data; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((SetPassWdVModel) object, fieldId);
            case 1:
                return onPasswordDataChanged((AccountModel) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChanged(SetPassWdVModel presenter, int fieldId) {
        // Only field id 0 marks the presenter dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Field 9 marks the password text as dirty, field 12 the repeated password text.
    private boolean onPasswordDataChanged(AccountModel passwordData, int fieldId) {
        // Field id 0 marks the whole data object (0x2), which refreshes both texts. Unlisted field
        // ids return false and cause no rebind.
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
        // All values default to null, so a null presenter clears the handlers and null data leaves
        // both texts null.
        SubmitRegistClickListener presenterSubmitRegistClick = null;
        PassWdWatchCheckedListener presenterPassWdWatchCheckedChangeListener = null;
        String passwordDataRePassWd = null;
        PassWdWatch1CheckedListener presenterPassWdWatch1CheckedChangeListener = null;
        ToLoginClickListener presenterToLoginClick = null;
        String passwordDataPassWd = null;
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock; changes during binding set new bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetPassWdVModel presenter = this.presenter;
        AccountModel passwordData = this.passwordData;
        // 0x11 means the presenter changed or a full rebind is due. The wrappers are only built
        // when a presenter exists.
        if ((dirtyFlags & 0x11L) != 0) {
            if (presenter != null) {
                if (submitRegistListener == null) {
                    submitRegistListener = new SubmitRegistClickListener();
                }
                presenterSubmitRegistClick = submitRegistListener.setPresenter(presenter);
                if (passWdWatchListener == null) {
                    passWdWatchListener = new PassWdWatchCheckedListener();
                }
                presenterPassWdWatchCheckedChangeListener = passWdWatchListener.setPresenter(presenter);
                if (passWdWatch1Listener == null) {
                    passWdWatch1Listener = new PassWdWatch1CheckedListener();
                }
                presenterPassWdWatch1CheckedChangeListener = passWdWatch1Listener.setPresenter(presenter);
                if (toLoginListener == null) {
                    toLoginListener = new ToLoginClickListener();
                }
                presenterToLoginClick = toLoginListener.setPresenter(presenter);
            }
        }
        // 0x1e covers the data object, either text field or a full rebind. A presenter-only change
        // (0x1) skips reading the texts.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a is 0x2|0x8|0x10, so the repeated password is re-read when the object, that
            // field or everything changed. Flags of 0x4 give 0x4 & 0x1a = 0, so it is left alone.
            if ((dirtyFlags & 0x1aL) != 0 && passwordData != null) {
                passwordDataRePassWd = passwordData.getRePassWd();
            }
            // 0x16 is 0x2|0x4|0x10. With flags of 0x4 from field 9, 0x4 & 0x16 = 0x4, so only the
            // password text is read.
            if ((dirtyFlags & 0x16L) != 0 && passwordData != null) {
                passwordDataPassWd = passwordData.getPassWd();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // tvTitle triggers submitRegist. The check box in slot 2 gets the passWdWatch1 handler
            // and the one in slot 4 the passWdWatch handler, with no inverse checked binding.
            this.tvTitle.setOnClickListener(presenterSubmitRegistClick);
            CompoundButtonBindingAdapter.setListeners(this.passWdCheckBox1, presenterPassWdWatch1CheckedChangeListener, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.passWdCheckBox, presenterPassWdWatchCheckedChangeListener, (InverseBindingListener) null);
            this.tvToLogin.setOnClickListener(presenterToLoginClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Pushes the value read above into etPassWd; with no data object this passes null.
            TextViewBindingAdapter.setText(this.etPassWd, passwordDataPassWd);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watchers are attached only on a full rebind, so they are installed once after
            // construction rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.etPassWd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.passWdInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etRePassWd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.rePassWdInverseListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Pushes the repeated password into etRePassWd, guarded by 0x1a.
            TextViewBindingAdapter.setText(this.etRePassWd, passwordDataRePassWd);
        }
    }

    /**
     * Forwards checked changes of the slot 4 check box to passWdWatch with the new state.
     * setPresenter returns null for a null presenter, so no handler with a null presenter is ever
     * installed.
     */
    public static class PassWdWatchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private SetPassWdVModel presenter;

        public PassWdWatchCheckedListener setPresenter(SetPassWdVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.presenter.passWdWatch(buttonView, isChecked);
        }
    }

    /**
     * Forwards checked changes of the slot 2 check box to passWdWatch1, with the same null rule in
     * setPresenter.
     */
    public static class PassWdWatch1CheckedListener implements CompoundButton.OnCheckedChangeListener {
        private SetPassWdVModel presenter;

        public PassWdWatch1CheckedListener setPresenter(SetPassWdVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.presenter.passWdWatch1(buttonView, isChecked);
        }
    }

    /**
     * Forwards clicks on tvTitle to submitRegist; a null presenter makes setPresenter return null.
     */
    public static class SubmitRegistClickListener implements View.OnClickListener {
        private SetPassWdVModel presenter;

        public SubmitRegistClickListener setPresenter(SetPassWdVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.submitRegist(view);
        }
    }

    /**
     * Forwards clicks on tvToLogin to toLogin; a null presenter makes setPresenter return null.
     */
    public static class ToLoginClickListener implements View.OnClickListener {
        private SetPassWdVModel presenter;

        public ToLoginClickListener setPresenter(SetPassWdVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.toLogin(view);
        }
    }
}
