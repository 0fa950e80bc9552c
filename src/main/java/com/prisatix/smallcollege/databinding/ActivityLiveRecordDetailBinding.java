/*
 * Binds the recorded-live detail activity layout. The root FrameLayout contains included
 * empty_layout and no_network_layout bindings plus seventeen views found by id, among them a
 * JzVideoView, a NestedScrollView, a WebView, a message list and a like image with its count. The
 * RecordedLiveViewModel is stored but read by no binding, so executeBindings only clears the dirty
 * flags and runs the two includes' pending bindings. The dirty bits cover the view model, each
 * include and invalidateAll.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLiveRecordDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots: 0 is the root FrameLayout, 1 and 2 the included bindings, and 3 to
        // 19 the views found by id.
        sIncludes =  new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // Both includes hang directly off the root: empty_layout in slot 1 and no_network_layout
        // in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"empty_layout", "no_network_layout"},
            new int[] {1, 2},
            new int[] {com.prisatix.smallcollege.R.layout.empty_layout, com.prisatix.smallcollege.R.layout.no_network_layout});
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.videoView, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.layoutDetial, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.recordName, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.payFee, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.teacherName, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.info, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.downLoad, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.image, 10);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imageLock, 11);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imageText, 12);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.webView, 13);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.msg_list_view, 14);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imgZanLayout, 15);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imgZan, 16);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.textZan, 17);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.christmasView, 18);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.toBottom, 19);
    }
    // views
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.ChristmasView christmasView;
    @NonNull
    public final android.widget.LinearLayout downLoad;
    @Nullable
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView imageLock;
    @NonNull
    public final android.widget.TextView imageText;
    @NonNull
    public final android.widget.ImageView imgZan;
    @NonNull
    public final android.widget.LinearLayout imgZanLayout;
    @NonNull
    public final android.widget.TextView info;
    @NonNull
    public final android.support.v4.widget.NestedScrollView layoutDetail;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ListView msgListView;
    @Nullable
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final android.widget.TextView payFee;
    @NonNull
    public final android.widget.TextView recordName;
    @NonNull
    public final android.widget.TextView teacherName;
    @NonNull
    public final android.widget.TextView textZan;
    @NonNull
    public final android.widget.TextView toBottom;
    @NonNull
    public final library.tools.viewWidget.JzVideoView videoView;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Nullable
    private com.prisatix.smallcollege.live.hot.RecordedLiveViewModel mViewModel;

    public ActivityLiveRecordDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three observed local fields: 0 the view model, 1 the no-network binding and 2
        // the empty binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.christmasView = (com.prisatix.smallcollege.tools.widget.ChristmasView) bindings[18];
        this.downLoad = (android.widget.LinearLayout) bindings[9];
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[1];
        setContainedBinding(this.emptyLayout);
        this.image = (android.widget.ImageView) bindings[10];
        this.imageLock = (android.widget.ImageView) bindings[11];
        this.imageText = (android.widget.TextView) bindings[12];
        this.imgZan = (android.widget.ImageView) bindings[16];
        this.imgZanLayout = (android.widget.LinearLayout) bindings[15];
        this.info = (android.widget.TextView) bindings[8];
        // layoutDetail holds slot 4, which maps to the id spelled layoutDetial.
        this.layoutDetail = (android.support.v4.widget.NestedScrollView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgListView = (android.widget.ListView) bindings[14];
        this.noNetworkLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[2];
        setContainedBinding(this.noNetworkLayout);
        this.payFee = (android.widget.TextView) bindings[6];
        this.recordName = (android.widget.TextView) bindings[5];
        this.teacherName = (android.widget.TextView) bindings[7];
        this.textZan = (android.widget.TextView) bindings[17];
        this.toBottom = (android.widget.TextView) bindings[19];
        this.videoView = (library.tools.viewWidget.JzVideoView) bindings[3];
        this.webView = (android.webkit.WebView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit and replaces the pending bits. Both includes are
                // invalidated as well, so their bindings rerun.
                mDirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any dirty bit, otherwise true only if the empty or the
        // no-network binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            setViewModel((com.prisatix.smallcollege.live.hot.RecordedLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.live.hot.RecordedLiveViewModel ViewModel) {
        // Only the reference is stored. With no registration, dirty bit or rebind request, a new
        // view model triggers no binding pass, and none of its changes are observed from here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sources are 0 the view model, 1 no-network and 2 empty. Each handler sets its own bit
        // (0x1, 0x2 or 0x4) only for a BR._all change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.prisatix.smallcollege.live.hot.RecordedLiveViewModel) object, fieldId);
            case 1 :
                return onNoNetworkLayoutChanged((com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) object, fieldId);
            case 2 :
                return onEmptyLayoutChanged((com.prisatix.smallcollege.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.prisatix.smallcollege.live.hot.RecordedLiveViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped to zero under the lock. No bit selects any work below, so the pass
            // is the same whatever was dirty.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The empty layout runs first, then the no-network layout, each running its own pending
        // bindings.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): noNetworkLayout
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @NonNull
    public static ActivityLiveRecordDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without the activity_live_record_detail marker tag is rejected with a
        // RuntimeException.
        if (!"layout/activity_live_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveRecordDetailBinding(bindingComponent, view);
    }
}
