/*
 * Binds the select-subject screen layout: it resolves the root LinearLayout, three included
 * layouts and an XRecyclerView from the inflated view, and holds one ExamSubjectVModel variable.
 * The setter, the field-change callbacks and invalidateAll record pending work as bits in
 * dirtyFlags. A later executeBindings pass reads and clears those bits, hands the model to the
 * included title binding, and then runs the included bindings. The recycler view is only looked
 * up; nothing in this class writes to it.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ExamSubjectVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivitySelectSubjectBinding extends ViewDataBinding {

    /**
     * Describes the layouts included under the root at binding slot 0. Their bindings land in
     * slots 1, 2 and 3 of a five-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps the recycler view's id to slot 4, so mapBindings places it there even though nothing
     * binds to it.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"base_title", "empty_layout", "no_network_layout"},
                new int[]{1, 2, 3},
                new int[]{R.layout.base_title, R.layout.empty_layout, R.layout.no_network_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.xRecyclerView, 4);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @Nullable
    public final NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final XRecyclerView xRecyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit set of pending work: 0x1 is the subject variable, 0x2, 0x4 and 0x8 are the empty,
     * no-network and title included bindings, and 0x10 is a full rebind. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private ExamSubjectVModel selectedSubject;

    public ActivitySelectSubjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves four local observer slots, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Slot indices come from the static tables: 0 is the root, 1 to 3 are the included
        // bindings and 4 is the recycler view.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkLayout = (NoNetworkLayoutBinding) bindings[3];
        setContainedBinding(this.noNetworkLayout);
        this.xRecyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        // Sets dirtyFlags to 0x10, so the first executeBindings pushes the current subject, still
        // null, to the title.
        invalidateAll();
    }

    @NonNull
    public static ActivitySelectSubjectBinding bind(@NonNull View v, @Nullable DataBindingComponent component) {
        // Only a root view carrying this layout's tag string is accepted. Any other tag, including
        // null, ends in the RuntimeException below.
        if ("layout/activity_select_subject_0".equals(v.getTag())) {
            return new ActivitySelectSubjectBinding(component, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Cascades invalidation to the included bindings so they also rebind fully on the next
        // pass.
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The included bindings are then asked in
        // turn, and any one with pending work makes the whole binding pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only id accepted. Any other id returns false, signalling that the
        // variable does not belong to this layout.
        if (17 == variableId) {
            setSelectedSubject((ExamSubjectVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedSubject(@Nullable ExamSubjectVModel selectedSubject) {
        // Moves observer slot 0 from the old model to the new one before storing it. Later
        // property changes on the new model then reach onFieldChange, and the old model's no
        // longer do.
        updateRegistration(0, selectedSubject);
        this.selectedSubject = selectedSubject;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the observer slots: 0 is the subject model and 1 to 3 are the
        // included bindings. Unknown ids return false, which schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onSelectedSubjectChanged((ExamSubjectVModel) object, fieldId);
            case 1:
                return onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
            case 2:
                return onNoNetworkLayoutChanged((NoNetworkLayoutBinding) object, fieldId);
            case 3:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onSelectedSubjectChanged(ExamSubjectVModel selectedSubject, int fieldId) {
        // Only field id 0 marks the subject dirty; changes reported for any other field id are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyLayoutChanged(EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoNetworkLayoutChanged(NoNetworkLayoutBinding NoNetworkLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. Changes that arrive while binding set fresh
        // bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExamSubjectVModel selectedSubject = this.selectedSubject;
        // 0x11 covers a new subject or a full rebind. After construction, 0x10 & 0x11 = 0x10, so
        // the title receives the model; a flag of 0x2 alone skips this step.
        if ((dirtyFlags & 0x11L) != 0) {
            this.baseTitle.setViewModel(selectedSubject);
        }
        // Included bindings run after the model was handed to the title, so the title binds the
        // new value in this same pass.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
}
