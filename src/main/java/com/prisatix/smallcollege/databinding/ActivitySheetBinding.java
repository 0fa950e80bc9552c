/*
 * Binds the answer-sheet screen. A SheetVModel presenter drives an included base_title binding and
 * the click handlers of two TextViews, which call the presenter's restart and submit methods
 * through reused listener objects. A RecyclerView and two mode layouts are located by id and
 * exposed as fields, but they receive no bound values. Changes set bits in dirtyFlags and request
 * a rebind; executeBindings consumes the bits and rewrites only the presenter-dependent views.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.prisatix.smallcollege.R;

public class ActivitySheetBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 presenter, 0x2 title binding, 0x4 full refresh. The value -1 stands until the
     * constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    private com.prisatix.smallcollege.home.viewmodel.SheetVModel presenter;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout practiceModeLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout testModelLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView xRecyclerView;
    @android.support.annotation.NonNull
    private final android.widget.TextView restartText;
    @android.support.annotation.NonNull
    private final android.widget.TextView submitText;
    private com.prisatix.smallcollege.databinding.ActivitySheetBinding.RestartListener restartListener;
    private com.prisatix.smallcollege.databinding.ActivitySheetBinding.SubmitListener submitListener;

    static {
        // There are seven slots: 0 root, 1 restart text, 2 submit text, 3 the base_title binding
        // included under the root, and 4 to 6 filled by looking up the ids in viewIdMap.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{3}, new int[]{R.layout.base_title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.xrecycleview, 4);
        viewIdMap.put(R.id.testModell, 5);
        viewIdMap.put(R.id.practiceMode, 6);
    }

    public ActivitySheetBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There are two observable local fields: 0 presenter and 1 title binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.baseTitle = (BaseTitleBinding) bindings[3];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restartText = (android.widget.TextView) bindings[1];
        this.restartText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[2];
        this.submitText.setTag(null);
        this.practiceModeLayout = (android.widget.LinearLayout) bindings[6];
        this.testModelLayout = (android.widget.RelativeLayout) bindings[5];
        this.xRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // The constructor schedules a full first bind, so the first pass writes every
        // presenter-dependent view.
        invalidateAll();
    }

    /**
     * Resets the flags to the full-refresh bit and cascades to the title binding so that both
     * redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
     * Only id 17 is accepted; other ids return false, and an object of the wrong type throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((com.prisatix.smallcollege.home.viewmodel.SheetVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the presenter as local field 0 so its change notifications reach onFieldChange. It
     * then marks bit 0x1 and notifies observers of this binding before requesting a rebind.
     */
    public void setPresenter(@android.support.annotation.Nullable com.prisatix.smallcollege.home.viewmodel.SheetVModel presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((com.prisatix.smallcollege.home.viewmodel.SheetVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the presenter dirty; other property ids return false and cause no
     * rebind.
     */
    private boolean onChangePresenter(com.prisatix.smallcollege.home.viewmodel.SheetVModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so bits set during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prisatix.smallcollege.databinding.ActivitySheetBinding.RestartListener presenterRestartAndroidViewViewOnClickListener = null;
        com.prisatix.smallcollege.databinding.ActivitySheetBinding.SubmitListener presenterSubmitAndroidViewViewOnClickListener = null;
        com.prisatix.smallcollege.home.viewmodel.SheetVModel presenter = this.presenter;

        // 0x5 matches a presenter change (0x1) or a full refresh (0x4). A null presenter leaves
        // both listener locals null.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (presenter != null) {
                    // listener instances are reused across rebinds
                    presenterRestartAndroidViewViewOnClickListener = (((restartListener == null) ? (restartListener = new com.prisatix.smallcollege.databinding.ActivitySheetBinding.RestartListener()) : restartListener).setPresenter(presenter));
                    presenterSubmitAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new com.prisatix.smallcollege.databinding.ActivitySheetBinding.SubmitListener()) : submitListener).setPresenter(presenter));
                }
            }
        }
        // Null listeners passed here remove the click handlers, so both texts stop responding once
        // the presenter is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(presenter);
            this.restartText.setOnClickListener(presenterRestartAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
        }
        // Lets the included title binding apply its own pending work, including the view model set
        // just above.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static ActivitySheetBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_sheet_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivitySheetBinding(bindingComponent, view);
    }

    /**
     * setPresenter returns null for a null presenter, so this listener is attached only while
     * value is set, and onClick can call restart without a null check.
     */
    public static class RestartListener implements android.view.View.OnClickListener {
        private com.prisatix.smallcollege.home.viewmodel.SheetVModel value;

        public com.prisatix.smallcollege.databinding.ActivitySheetBinding.RestartListener setPresenter(com.prisatix.smallcollege.home.viewmodel.SheetVModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override

        public void onClick(android.view.View arg0) {
            this.value.restart(arg0);
        }
    }

    /**
     * Has the same contract as RestartListener but forwards clicks to submit.
     */
    public static class SubmitListener implements android.view.View.OnClickListener {
        private com.prisatix.smallcollege.home.viewmodel.SheetVModel value;

        public com.prisatix.smallcollege.databinding.ActivitySheetBinding.SubmitListener setPresenter(com.prisatix.smallcollege.home.viewmodel.SheetVModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override

        public void onClick(android.view.View arg0) {
            this.value.submit(arg0);
        }
    }
}
