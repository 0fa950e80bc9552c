/*
 * Binds a layout that holds a JzVideoView and a LinearLayout including com_listview. Its single
 * variable, a VideoListViewModel, is registered for change notifications and passed to the
 * included ComListviewBinding as that binding's view model. The video view takes no bound value
 * and is reached through its public field. The included list binding is invalidated, polled for
 * pending work and executed together with this one.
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
import com.prisatix.smallcollege.study.viewmodel.VideoListViewModel;

import library.tools.viewWidget.JzVideoView;

public class TkVedioDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include lives inside slot 1 (listLayout) and its binding takes slot 2; the video
        // view has an id only and takes slot 3.
        sIncludes.setIncludes(1,
                new String[]{"com_listview"},
                new int[]{2},
                new int[]{R.layout.com_listview});
        sViewsWithIds.put(R.id.videoView, 3);
    }

    @Nullable
    private VideoListViewModel mVideo;
    /**
     * -1L has every bit set until invalidateAll replaces it with 0x4L.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout listLayout;
    @Nullable
    public final ComListviewBinding includedList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final JzVideoView videoView;

    public TkVedioDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Two observed local fields: the video model (0) and the included list (1).
        super(component, view, 2);
        Object[] os = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        listLayout = (LinearLayout) os[1];
        listLayout.setTag(null);
        includedList = (ComListviewBinding) os[2];
        setContainedBinding(includedList);
        rootView = (LinearLayout) os[0];
        rootView.setTag(null);
        videoView = (JzVideoView) os[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit and passes the 0x5 mask, so the list is given the
            // model again.
            mDirtyFlags = 0x4L;
        }
        // The included list is invalidated too, because its pass runs from this binding.
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setVideo((VideoListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable VideoListViewModel video) {
        // Moves local field 0 from the previous model to the new one; null only unregisters.
        updateRegistration(0, video);
        this.mVideo = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideo((VideoListViewModel) object, fieldId);
            case 1:
                return onChangeIncludedList((ComListviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideo(VideoListViewModel Video, int fieldId) {
        // Field id 0 sets 0x1, which the 0x5 mask in executeBindings picks up; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedList(ComListviewBinding IncludedList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 only records the list's change; it is outside the 0x5 mask.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoListViewModel video = mVideo;

        // 0x5 is video 0x1 plus invalidate 0x4. For example, flags of 0x2 give 0x2 & 0x5 = 0, so
        // the model is not passed again, but the list's own pass below still runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.includedList.setViewModel(video);
        }
        // Runs the included list's bindings on every pass, after any new model has been set on it.
        executeBindingsOn(includedList);
    }

    @NonNull
    public static TkVedioDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's tag string by throwing.
        if (!"layout/activity_tkvedio_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TkVedioDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): includedList
        flag 2 (0x4L): null
    flag mapping end*/
}
