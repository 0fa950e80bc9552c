/*
 * Binds the assistant detail screen's views to a GroupGoodsVModel and to an included no-network
 * layout. The constructor maps the layout into a ten-slot array, keeps typed references and
 * schedules a first pass. setHandler and change notices set bits in mDirtyFlags. executeBindings
 * reads and clears those bits to decide whether to rebuild the click listener on mboundView2. The
 * included NoNetworkLayoutBinding is invalidated, checked for pending work and executed together
 * with this binding, and bind checks the root's layout tag before construction.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel;

public class ActivityAssistantDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count given to mapBindings; the included layout goes into
        // slot 3, under the FrameLayout held in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"no_network_layout"},
            new int[] {3},
            new int[] {com.prisatix.smallcollege.R.layout.no_network_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 4 to 9. Slots 0 to 2 have no entry here, and the constructor
        // clears their tags after mapping.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.videoView, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bottomLayout, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.indicator, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.viewpager, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bottomll, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.allPrice, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.LinearLayout buyLayout;
    @NonNull
    public final android.widget.LinearLayout bottomll;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    public final com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final library.tools.viewWidget.JzVideoView videoPlayer;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel mHandler;
    @Nullable
    private NowGetListener mHandlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener;

    public ActivityAssistantDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: 0 for the handler and 1 for the included layout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each field takes the slot its id was given above, e.g. priceText is slot 9 (allPrice)
        // and buyLayout is slot 5 (bottomLayout).
        this.priceText = (android.widget.TextView) bindings[9];
        this.buyLayout = (android.widget.LinearLayout) bindings[5];
        this.bottomll = (android.widget.LinearLayout) bindings[8];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noNetworkLayout = (com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) bindings[3];
        // Registers the included binding as a child, so its bindings run and its changes are seen
        // by this one.
        setContainedBinding(this.noNetworkLayout);
        this.videoPlayer = (library.tools.viewWidget.JzVideoView) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        // Ties this binding to the root. invalidateAll then replaces the all-ones starting flags
        // with 0x4, so the first pass sets the listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full refresh also redraws its views.
        this.noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts here as well, since executeBindings runs it.
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this class accepts; any other id is left unset and reported
        // with false.
        if (17 == variableId) {
            setHandler((com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel Handler) {
        // Observes the model in slot 0, so its change notices reach onFieldChange.
        updateRegistration(0, Handler);
        this.mHandler = Handler ;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 17, then schedules executeBindings instead of binding at
        // once.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel) object, fieldId);
            case 1 :
                return onChangeNoNetworkLayout((com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel Handler, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the handler dirty. No single
        // property of the model is read while binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetworkLayout(com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding NoNetworkLayout, int fieldId) {
        // Bit 0x2 keeps hasPendingBindings true but does not pass the 0x5 mask in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel handler = mHandler;
        NowGetListener handlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener = null;

        // 0x5 joins the handler bit 0x1 and the invalidateAll bit 0x4. For example, flags 0x2 give
        // 0x2 & 0x5 = 0, so the listener is left as is and only the included layout is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the local stays null, and mboundView2 gets a null click
                // listener. Otherwise the cached NowGetListener is pointed at the current model.
                if (handler != null) {
                    // read handler::nowGet
                    handlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener = (((mHandlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener == null) ? (mHandlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener = new NowGetListener()) : mHandlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClickListener(handlerNowGetComPrisatixSmallcollegeStudyActivityAssistantDetailActivityNowGetListener);
        }
        // Runs the included layout's pending bindings on every pass, whatever this binding's flags
        // were.
        executeBindingsOn(noNetworkLayout);
    }
    // Listener Stub Implementations
    public static class NowGetListener implements android.view.View.OnClickListener{
        /**
         * The model whose nowGet receives the clicked view.
         */
        private GroupGoodsVModel value;
        public NowGetListener setValue(GroupGoodsVModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having returned this, the only case in which executeBindings
            // attaches the listener.
            this.value.nowGet(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): noNetworkLayout
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    @NonNull
    public static ActivityAssistantDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, before the constructor casts its slots.
        if (!"layout/activity_assistant_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssistantDetailBinding(bindingComponent, view);
    }
}
