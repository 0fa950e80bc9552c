/*
 * Binds the settings screen layout: it resolves ten public views, a root, a clear-cache row and an
 * included title, and holds one SettingVModel variable. Setting the model marks bit 0x1, while
 * construction and invalidateAll mark 0x2. executeBindings then wraps the model in four cached
 * click listeners and installs them on the about-us, change-password, clear-cache and exit views.
 * It also passes the model to the title binding. The switches, red-point images and version texts
 * are only looked up, and nothing here writes to them.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.SettingVModel;
import com.prisatix.smallcollege.tools.switchbutton.UISwitchButton;

public class ActivitySetingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Thirteen slots in all; the title layout included under the root goes to slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0,
                new String[]{"base_title"},
                new int[]{5},
                new int[]{R.layout.base_title});
        // Views 6 to 12 have ids but no bindings. Mapping their ids puts them in fixed slots so
        // they can be exposed as fields.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.select_msg, 6);
        viewIdMap.put(R.id.select_down, 7);
        viewIdMap.put(R.id.tv_nowVersion, 8);
        viewIdMap.put(R.id.img_redPointClear, 9);
        viewIdMap.put(R.id.tv_clearSave, 10);
        viewIdMap.put(R.id.img_redPoint, 11);
        viewIdMap.put(R.id.tv_upVersion, 12);
    }

    @NonNull
    public final TextView tvAboutUs;
    @NonNull
    public final TextView tvChangePwd;
    @NonNull
    public final ImageView imgRedPoint;
    @NonNull
    public final ImageView imgRedPointClear;
    @NonNull
    public final UISwitchButton selectDownSwitch;
    @NonNull
    public final UISwitchButton selectMsgSwitch;
    @NonNull
    public final TextView tvClearSave;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvNowVersion;
    @NonNull
    public final TextView tvUpVersion;
    @Nullable
    private final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout clearCacheLayout;
    /**
     * Listener wrappers are created on first need and reused across passes; only their presenter
     * reference is swapped.
     */
    private ExitClickListener exitListener;
    private AboutUsClickListener aboutUsListener;
    private ChangePwdClickListener changePwdListener;
    private ClearCacheClickListener clearCacheListener;
    /**
     * 0x1 is the presenter variable and 0x2 a full rebind. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private SettingVModel settingPresenter;

    public ActivitySetingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the presenter in setSettingPresenter.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.tvAboutUs = (TextView) bindings[3];
        // The views that receive listeners (slots 1 to 4) and the root have their tags cleared
        // after lookup.
        this.tvAboutUs.setTag(null);
        this.tvChangePwd = (TextView) bindings[1];
        this.tvChangePwd.setTag(null);
        this.imgRedPoint = (ImageView) bindings[11];
        this.imgRedPointClear = (ImageView) bindings[9];
        this.baseTitle = (BaseTitleBinding) bindings[5];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearCacheLayout = (RelativeLayout) bindings[2];
        this.clearCacheLayout.setTag(null);
        this.selectDownSwitch = (UISwitchButton) bindings[7];
        this.selectMsgSwitch = (UISwitchButton) bindings[6];
        this.tvClearSave = (TextView) bindings[10];
        this.tvExit = (TextView) bindings[4];
        this.tvExit.setTag(null);
        this.tvNowVersion = (TextView) bindings[8];
        this.tvUpVersion = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySetingBinding bind(@NonNull View v, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged with this layout's tag; any other tag throws.
        if ("layout/activity_seting_0".equals(v.getTag())) {
            return new ActivitySetingBinding(component, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2, which every 0x3 check in executeBindings treats like a
            // presenter change.
            dirtyFlags = 0x2L;
        }
        // The included title is invalidated too, so it redraws fully in the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one this binding knows; any other id returns false.
        if (17 == variableId) {
            setSettingPresenter((SettingVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingPresenter(@Nullable SettingVModel settingPresenter) {
        // Re-registers observer slot 0 on the new presenter before storing it, so that presenter's
        // property changes arrive in onFieldChange.
        updateRegistration(0, settingPresenter);
        this.settingPresenter = settingPresenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onSettingPresenterChanged((SettingVModel) object, fieldId);
        }
        return false;
    }

    private boolean onSettingPresenterChanged(SettingVModel settingPresenter, int fieldId) {
        // Only field id 0 marks the presenter dirty; other field ids cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals default to null. A null presenter therefore leaves every listener null, and
        // the views' click handlers get cleared.
        ExitClickListener settingPresenterExitClick = null;
        ChangePwdClickListener settingPresenterChangePwdClick = null;
        ClearCacheClickListener settingPresenterClearCacheClick = null;
        AboutUsClickListener settingPresenterAboutUsClick = null;
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingVModel settingPresenter = this.settingPresenter;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a presenter present, each wrapper is created once and pointed at the current
            // presenter. setPresenter hands back the wrapper itself because the presenter is
            // non-null here.
            if (settingPresenter != null) {
                if (exitListener == null) {
                    exitListener = new ExitClickListener();
                }
                settingPresenterExitClick = exitListener.setPresenter(settingPresenter);
                if (changePwdListener == null) {
                    changePwdListener = new ChangePwdClickListener();
                }
                settingPresenterChangePwdClick = changePwdListener.setPresenter(settingPresenter);
                if (clearCacheListener == null) {
                    clearCacheListener = new ClearCacheClickListener();
                }
                settingPresenterClearCacheClick = clearCacheListener.setPresenter(settingPresenter);
                if (aboutUsListener == null) {
                    aboutUsListener = new AboutUsClickListener();
                }
                settingPresenterAboutUsClick = aboutUsListener.setPresenter(settingPresenter);
            }
        }
        // Uses the same 0x3 bits as the block above. Flags of 0x1 after a new presenter give 0x1 &
        // 0x3 = 0x1, so all four listeners and the title model are reapplied; flags of 0 skip both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAboutUs.setOnClickListener(settingPresenterAboutUsClick);
            this.tvChangePwd.setOnClickListener(settingPresenterChangePwdClick);
            // The title binding receives the same presenter as its view model.
            this.baseTitle.setViewModel(settingPresenter);
            this.clearCacheLayout.setOnClickListener(settingPresenterClearCacheClick);
            this.tvExit.setOnClickListener(settingPresenterExitClick);
        }
        // Runs the title's own pending bindings after its model has been set.
        executeBindingsOn(baseTitle);
    }

    /**
     * Forwards the about-us click to the presenter's aboutUs method.
     */
    public static class AboutUsClickListener implements View.OnClickListener {
        private SettingVModel presenter;

        /**
         * Returns null for a null presenter. A view handed this result gets no listener, so
         * onClick never runs with a null presenter.
         */
        public AboutUsClickListener setPresenter(SettingVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.aboutUs(view);
        }
    }

    /**
     * Forwards the exit click to exit; setPresenter follows the same null rule as the about-us
     * listener.
     */
    public static class ExitClickListener implements View.OnClickListener {
        private SettingVModel presenter;

        public ExitClickListener setPresenter(SettingVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.exit(view);
        }
    }

    /**
     * Forwards the change-password click to changePwd, with the same null-returning setPresenter.
     */
    public static class ChangePwdClickListener implements View.OnClickListener {
        private SettingVModel presenter;

        public ChangePwdClickListener setPresenter(SettingVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.changePwd(view);
        }
    }

    /**
     * Forwards clicks on the clear-cache row to clearCache; a null presenter yields a null
     * listener.
     */
    public static class ClearCacheClickListener implements View.OnClickListener {
        private SettingVModel presenter;

        public ClearCacheClickListener setPresenter(SettingVModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.clearCache(view);
        }
    }
}
