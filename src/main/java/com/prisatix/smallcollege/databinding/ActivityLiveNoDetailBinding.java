/*
 * Binds the live-detail activity layout. The root holds an included base_title, a FrameLayout
 * hosting included empty_layout and no_network_layout, and seventeen plain views for the title,
 * teacher, countdown, rules and payment. Four local fields are observed, the LiveDetailVModel and
 * the three included bindings, each with its own dirty bit, plus a fifth bit for invalidateAll.
 * executeBindings hands the view model to the title binding when the view model or a full
 * invalidation is dirty, then runs the pending bindings of all three includes. The plain views
 * receive no expression bindings here.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLiveNoDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots: 0 is the root, 1 the FrameLayout, 2 to 4 the included bindings, and
        // 5 to 21 the views found by id.
        sIncludes =  new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // The FrameLayout at slot 1 hosts two includes: empty_layout goes to slot 3 and
        // no_network_layout to slot 4.
        sIncludes.setIncludes(1,
            new String[] {"empty_layout", "no_network_layout"},
            new int[] {3, 4},
            new int[] {com.prisatix.smallcollege.R.layout.empty_layout, com.prisatix.smallcollege.R.layout.no_network_layout});
        // The root itself includes base_title, stored at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {2},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.title, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.teacherName, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.teacherInfo, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.remandTime, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.liveStatus, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.countDownLayout, 10);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.hour, 11);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.minute, 12);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.second, 13);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.dayLayout, 14);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.hasDayCount, 15);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.liveInfo, 16);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.rule, 17);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.payLayout, 18);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.price, 19);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.nowPay, 20);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.intoLive, 21);
    }
    // views
    @Nullable
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.LinearLayout countDownLayout;
    @NonNull
    public final android.widget.LinearLayout dayLayout;
    @Nullable
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @NonNull
    public final android.widget.TextView hasDayCount;
    @NonNull
    public final android.widget.TextView hour;
    @NonNull
    public final android.widget.TextView intoLive;
    @NonNull
    public final android.widget.TextView liveInfo;
    @NonNull
    public final android.widget.TextView liveState;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView minute;
    @Nullable
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final android.widget.TextView nowPay;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.LinearLayout remandTimeLayout;
    @NonNull
    public final android.widget.TextView rule;
    @NonNull
    public final android.widget.TextView second;
    @NonNull
    public final android.widget.TextView teacherInfo;
    @NonNull
    public final android.widget.TextView teacherName;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.prisatix.smallcollege.live.hot.LiveDetailVModel mViewModel;

    public ActivityLiveNoDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four observed local fields: 0 the view model, 1 the no-network binding, 2 the
        // empty binding and 3 the title binding, matching onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[2];
        // Each included binding is registered as contained by this one right after it is read from
        // its slot.
        setContainedBinding(this.baseTitle);
        this.countDownLayout = (android.widget.LinearLayout) bindings[10];
        this.dayLayout = (android.widget.LinearLayout) bindings[14];
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[3];
        setContainedBinding(this.emptyLayout);
        this.hasDayCount = (android.widget.TextView) bindings[15];
        this.hour = (android.widget.TextView) bindings[11];
        this.intoLive = (android.widget.TextView) bindings[21];
        this.liveInfo = (android.widget.TextView) bindings[16];
        // liveState takes slot 9, the view with id liveStatus, and remandTimeLayout below takes
        // slot 8, the view with id remandTime. Field names and ids differ here, so match them by
        // slot.
        this.liveState = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The FrameLayout at slot 1 has its tag cleared as well, just like the root.
        this.mboundView1.setTag(null);
        this.minute = (android.widget.TextView) bindings[12];
        this.noNetworkLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[4];
        setContainedBinding(this.noNetworkLayout);
        this.nowPay = (android.widget.TextView) bindings[20];
        this.payLayout = (android.widget.LinearLayout) bindings[18];
        this.price = (android.widget.TextView) bindings[19];
        this.remandTimeLayout = (android.widget.LinearLayout) bindings[8];
        this.rule = (android.widget.TextView) bindings[17];
        this.second = (android.widget.TextView) bindings[13];
        this.teacherInfo = (android.widget.TextView) bindings[7];
        this.teacherName = (android.widget.TextView) bindings[6];
        this.title = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit and replaces whatever was pending. Every included
                // binding is then invalidated too, so all four rerun on the next pass.
                mDirtyFlags = 0x10L;
        }
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then the title, empty and no-network bindings in turn.
            // The first one with pending work ends the search with true.
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.prisatix.smallcollege.live.hot.LiveDetailVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.live.hot.LiveDetailVModel ViewModel) {
        // Registers the view model as local field 0, records it, sets bit 0x1, notifies observers
        // of property 17 and requests a rebind. The title therefore receives the view model on the
        // next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the source: 0 the view model, 1 no-network, 2 empty, 3 title. Each
        // handler sets its own bit (0x1, 0x2, 0x4 or 0x8) only for a BR._all change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.prisatix.smallcollege.live.hot.LiveDetailVModel) object, fieldId);
            case 1 :
                return onNoNetworkLayoutChanged((com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) object, fieldId);
            case 2 :
                return onEmptyLayoutChanged((com.prisatix.smallcollege.databinding.EmptyLayoutBinding) object, fieldId);
            case 3 :
                return onBaseTitleChanged((com.prisatix.smallcollege.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.prisatix.smallcollege.live.hot.LiveDetailVModel ViewModel, int fieldId) {
        if (fieldId == com.prisatix.smallcollege.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoNetworkLayoutChanged(com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding NoNetworkLayout, int fieldId) {
        if (fieldId == com.prisatix.smallcollege.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyLayoutChanged(com.prisatix.smallcollege.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == com.prisatix.smallcollege.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBaseTitleChanged(com.prisatix.smallcollege.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == com.prisatix.smallcollege.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset atomically, so bits set while this pass runs survive for
            // the next one.
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.live.hot.LiveDetailVModel viewModel = mViewModel;

        // Mask 0x11 is viewModel (0x1) plus invalidateAll (0x10). For example, a change only in
        // the empty layout sets 0x4, and 0x4 & 0x11 = 0, so the title is not handed the view model
        // again.
        if ((dirtyFlags & 0x11L) != 0) {
                // the included title bar shares this view model
                baseTitle.setViewModel(viewModel);
        }
        // The three includes run their own pending bindings in this order, after the title has
        // received the view model.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): noNetworkLayout
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): baseTitle
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @NonNull
    public static ActivityLiveNoDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/activity_live_no_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveNoDetailBinding(bindingComponent, view);
    }
}
