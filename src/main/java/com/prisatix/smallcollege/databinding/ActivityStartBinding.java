/*
 * Binds the start screen's FrameLayout root and exposes a FullScreenVideoView and an ImageView
 * found by id. A SplashViewModel can be set as the only variable, yet executeBindings only
 * consumes the dirty bits and writes nothing, so these views are driven solely through the exposed
 * fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.tools.widget.FullScreenVideoView;

public class ActivityStartBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    /**
     * 0x1 marks a view-model change and 0x2 a full refresh. The value -1 stands until the
     * constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.Nullable
    private com.prisatix.smallcollege.frame.find.SplashViewModel videoInfo;
    @android.support.annotation.NonNull
    public final android.widget.ImageView startImage;
    @android.support.annotation.NonNull
    public final FullScreenVideoView videoView;

    static {
        viewIdMap.put(R.id.videoView, 1);
        viewIdMap.put(R.id.start_img, 2);
    }

    public ActivityStartBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There is one observable local field, slot 0, handled by onChangeVideoInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startImage = (android.widget.ImageView) bindings[2];
        this.videoView = (FullScreenVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 17 is accepted and cast to SplashViewModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setVideoInfo((com.prisatix.smallcollege.frame.find.SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only. It registers no observer and sets no dirty bit, so no rebind
     * follows from this call.
     */
    public void setVideoInfo(@android.support.annotation.Nullable com.prisatix.smallcollege.frame.find.SplashViewModel videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideoInfo((com.prisatix.smallcollege.frame.find.SplashViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideoInfo(com.prisatix.smallcollege.frame.find.SplashViewModel VideoInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the pending bits under the lock, which makes hasPendingBindings return false again;
     * no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityStartBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_start_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivityStartBinding(bindingComponent, view);
    }
}
