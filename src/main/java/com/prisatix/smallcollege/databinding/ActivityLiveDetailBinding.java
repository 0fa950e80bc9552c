/*
 * Holds direct references to the live-room activity's views, found by id in one pass at
 * construction. These include the video player, chat list, input box, like image and its count,
 * and a ChristmasView. None of these views is bound to an expression: setViewModel only stores the
 * LiveRoomVModel, and executeBindings just clears the dirty flags. The dirty-flag methods still
 * work as usual, so hasPendingBindings is true from construction until the first executeBindings.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLiveDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Ten ids fill slots 1 to 10, and slot 0 is the root LinearLayout, which gives the array
        // size 11 passed to mapBindings.
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.videoView, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.chatLayout, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.msg_list_view, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.toBottom, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bottomLayout, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.input_text, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imgZanLayout, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.imgZan, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.textZan, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.christmasView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.RelativeLayout chatLayout;
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.ChristmasView christmasView;
    @NonNull
    public final android.widget.ImageView imgZan;
    @NonNull
    public final android.widget.LinearLayout imgZanLayout;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ListView msgListView;
    @NonNull
    public final android.widget.TextView textZan;
    @NonNull
    public final android.widget.TextView toBottom;
    @NonNull
    public final library.tools.viewWidget.JzLiveVideoView videoView;
    // variables
    @Nullable
    private com.prisatix.smallcollege.live.hot.LiveRoomVModel mViewModel;

    public ActivityLiveDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable local field, the view model at index 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.chatLayout = (android.widget.RelativeLayout) bindings[2];
        this.christmasView = (com.prisatix.smallcollege.tools.widget.ChristmasView) bindings[10];
        this.imgZan = (android.widget.ImageView) bindings[8];
        this.imgZanLayout = (android.widget.LinearLayout) bindings[7];
        this.inputText = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag, and setRootTag below then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.msgListView = (android.widget.ListView) bindings[3];
        this.textZan = (android.widget.TextView) bindings[9];
        this.toBottom = (android.widget.TextView) bindings[4];
        this.videoView = (library.tools.viewWidget.JzLiveVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit. Assigning it replaces the all-ones starting value,
                // and the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is included here, so only this binding's own flags decide the answer.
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
        // Id 17 is the only variable this binding accepts, and any other id returns false.
        if (17 == variableId) {
            setViewModel((com.prisatix.smallcollege.live.hot.LiveRoomVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisatix.smallcollege.live.hot.LiveRoomVModel ViewModel) {
        // Only the reference is stored. No updateRegistration, dirty bit or rebind request
        // follows, so setting a new view model schedules no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.prisatix.smallcollege.live.hot.LiveRoomVModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.prisatix.smallcollege.live.hot.LiveRoomVModel ViewModel, int fieldId) {
        // A change is acted on only when it covers the whole object (BR._all). It then sets bit
        // 0x1 and returns true.
        if (fieldId == com.prisatix.smallcollege.BR._all) {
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
            // Swapping the flags to zero under the lock is the whole pass. No view is written, but
            // afterwards hasPendingBindings returns false until something sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @NonNull
    public static ActivityLiveDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_live_detail marker tag, and any other view throws
        // before construction.
        if (!"layout/activity_live_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveDetailBinding(bindingComponent, view);
    }
}
