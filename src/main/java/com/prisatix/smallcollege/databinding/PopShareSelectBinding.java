/*
 * Binds four share buttons in a popup to a NewsShareVModel. The constructor maps seven slots and
 * schedules a first pass: the root and the four buttons are found without ids, and shareLayout and
 * cancelText by id. setHandler registers the model, sets the handler bit and requests a rebind.
 * executeBindings then builds or reuses one cached listener per button, each forwarding clicks to
 * a different method of the same model. cancelText and shareLayout get no binding and are only
 * exposed as fields.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.other.practice.NewsShareVModel;

public class PopShareSelectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only shareLayout and cancel are found by id, at slots 5 and 6. The buttons in slots 1 to
        // 4 and the root have their tags cleared in the constructor instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.shareLayout, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.cancel, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.TextView wxFriend;
    @NonNull
    public final android.widget.TextView wxshare;
    // variables
    @Nullable
    private com.prisatix.smallcollege.other.practice.NewsShareVModel mHandler;
    /**
     * The four listener fields cache one instance per button; each is created on first use in
     * executeBindings and reused on later passes.
     */
    @Nullable
    private WxShareListener mHandlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView;
    @Nullable
    private WxFriendShareListener mHandlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView;
    @Nullable
    private QqzShareListener mHandlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView;
    @Nullable
    private QqShareListener mHandlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView;

    public PopShareSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot for the handler, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // cancelText is slot 6, the view with id cancel; it is never given a listener here.
        this.cancelText = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[5];
        this.wxFriend = (android.widget.TextView) bindings[2];
        this.wxFriend.setTag(null);
        this.wxshare = (android.widget.TextView) bindings[1];
        this.wxshare.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass runs and, with no
        // handler yet, sets a null listener on all four buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 17 is the handler; other ids return false and change nothing.
        if (17 == variableId) {
            setHandler((com.prisatix.smallcollege.other.practice.NewsShareVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.prisatix.smallcollege.other.practice.NewsShareVModel Handler) {
        // Observes the model in slot 0, so whole-object change notices mark it dirty again.
        updateRegistration(0, Handler);
        this.mHandler = Handler ;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 17 and schedules a pass instead of binding at once.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.prisatix.smallcollege.other.practice.NewsShareVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.prisatix.smallcollege.other.practice.NewsShareVModel Handler, int fieldId) {
        // Only fieldId 0 counts. The listeners depend on the model reference alone, so notices
        // about single properties need no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then reset under the lock; bits set by other threads during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.other.practice.NewsShareVModel handler = mHandler;
        WxFriendShareListener handlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView = null;
        QqShareListener handlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView = null;
        QqzShareListener handlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView = null;
        WxShareListener handlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView = null;

        // 0x3 covers the handler bit 0x1 and the invalidateAll bit 0x2, so every pass with a bit
        // set rebuilds all four listeners. After setHandler, for example, flags 0x1 give 0x1 & 0x3
        // = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler all four locals stay null, and each button's click listener
                // is set to null.
                if (handler != null) {
                    // read handler::wxShare
                    handlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView = (((mHandlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView == null) ? (mHandlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView = new WxShareListener()) : mHandlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView).setValue(handler));
                    // read handler::wxFrindShare
                    handlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView = (((mHandlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView == null) ? (mHandlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView = new WxFriendShareListener()) : mHandlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView).setValue(handler));
                    // read handler::qQzShare
                    handlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView = (((mHandlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView == null) ? (mHandlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView = new QqzShareListener()) : mHandlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView).setValue(handler));
                    // read handler::qQShare
                    handlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView = (((mHandlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView == null) ? (mHandlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView = new QqShareListener()) : mHandlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 3 goes to qQShare, slot 4 to qQzShare, wxFriend (slot 2) to wxFrindShare, and
            // wxshare (slot 1) to wxShare.
            this.mboundView3.setOnClickListener(handlerQQShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQShareView);
            this.mboundView4.setOnClickListener(handlerQQzShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelQQzShareView);
            this.wxFriend.setOnClickListener(handlerWxFrindShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxFrindShareView);
            this.wxshare.setOnClickListener(handlerWxShareComPrisatixSmallcollegeOtherPracticeNewsShareVModelWxShareView);
        }
    }
    // Listener Stub Implementations
    public static class QqShareListener implements android.view.View.OnClickListener{
        /**
         * The four listener classes share one shape: each holds the model and forwards the clicked
         * view to a single model method.
         */
        private NewsShareVModel value;
        public QqShareListener setValue(NewsShareVModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setValue returned this, that is with a model set.
            this.value.qQShare(arg0);
        }
    }
    public static class QqzShareListener implements android.view.View.OnClickListener{
        private NewsShareVModel value;
        public QqzShareListener setValue(NewsShareVModel value) {
            this.value = value;
            // Same null rule as QqShareListener, so a null model never leaves a listener on the
            // slot 4 button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qQzShare(arg0);
        }
    }
    public static class WxFriendShareListener implements android.view.View.OnClickListener{
        private NewsShareVModel value;
        public WxFriendShareListener setValue(NewsShareVModel value) {
            this.value = value;
            // A listener reused on a later pass is pointed at the new model here rather than
            // replaced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxFrindShare(arg0);
        }
    }
    public static class WxShareListener implements android.view.View.OnClickListener{
        private NewsShareVModel value;
        public WxShareListener setValue(NewsShareVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so wxShare can tell which view was tapped.
            this.value.wxShare(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    @NonNull
    public static PopShareSelectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards the constructor's casts against a root inflated from another layout.
        if (!"layout/pop_share_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopShareSelectBinding(bindingComponent, view);
    }
}
