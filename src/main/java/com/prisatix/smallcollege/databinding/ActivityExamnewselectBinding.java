/*
 * Binds the exam-subject selection screen: an included title layout, a LineGridView and a divider
 * view, with an ExamSubjectVModel passed on to the title binding. setInfo, or setVariable with id
 * 17, observes the model at slot 0, sets dirty bit 0x1 and asks for a rebind. executeBindings then
 * clears the flags and calls setViewModel on the title when bit 0x1 or the full-invalidation bit
 * 0x4 is set. The grid and divider are located but not filled by this class.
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

import library.tools.viewWidget.LineGridView;

public class ActivityExamnewselectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final LineGridView gridView;
    @NonNull
    public final View line;
    @Nullable
    private ExamSubjectVModel info;
    /**
     * 0x1 stands for the model, 0x2 for the title binding and 0x4 for a full invalidation. The -1
     * start value is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[] { "base_title" }, new int[] { 1 }, new int[] { R.layout.base_title });
        (sViewsWithIds = new SparseIntArray()).put(R.id.gridView, 2);
        // Slot 0 is the root, 1 the included title, and 2 and 3 the grid and divider matched by
        // id, for the four entries passed to mapBindings.
        ActivityExamnewselectBinding.sViewsWithIds.put(R.id.line, 3);
    }
    
    public ActivityExamnewselectBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observed slots, matching the two cases in onFieldChange.
        super(dataBindingComponent, view, 2);
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ActivityExamnewselectBinding.sIncludes, ActivityExamnewselectBinding.sViewsWithIds);
        this.baseTitle = (BaseTitleBinding)mapBindings[1];
        this.setContainedBinding(this.baseTitle);
        this.gridView = (LineGridView)mapBindings[2];
        this.line = (View)mapBindings[3];
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityExamnewselectBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/activity_examnewselect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamnewselectBinding(dataBindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment leaves only 0x4, so the next pass hands the title the current model,
            // which is null if none has been set.
            this.mDirtyFlags = 4L;
        }
        // The included title is invalidated as well, so it redoes its own bindings on that pass.
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Falls through to the title binding when this binding has nothing pending.
        return this.baseTitle.hasPendingBindings();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the model and slot 1 the title binding. Other slots report no change.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onInfoChange((ExamSubjectVModel)o, n2);
            }
            case 1: {
                return this.onBaseTitleChange((BaseTitleBinding)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only id 17 is handled, and it goes to setInfo. Other ids return false.
        if (17 != n) {
            b = false;
        }
        else {
            this.setInfo((ExamSubjectVModel)o);
        }
        return b;
    }
    
    public void setInfo(@Nullable final ExamSubjectVModel info) {
        // Observing the model at slot 0 before storing it lets its later changes set bit 0x1
        // through onInfoChange.
        this.updateRegistration(0, info);
        this.info = info;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving during the pass sets
            // fresh bits for another rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Worked case: after setInfo the flags are 0x1, and 0x1 & 0x5 is 1, so the title gets the
        // model. After a title-only change the flags are 0x2, 0x2 & 0x5 is 0, and this call is
        // skipped.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.baseTitle.setViewModel(this.info);
        }
        // The title binding runs its own pending work on every pass, whether or not the check
        // above matched.
        this.executeBindingsOn(this.baseTitle);
    }
    
    private boolean onInfoChange(final ExamSubjectVModel examSubjectVModel, final int n) {
        // Only property id 0 sets the model bit. Any other property id returns false and causes no
        // rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onBaseTitleChange(final BaseTitleBinding baseTitleBinding, final int n) {
        // Title changes set 0x2, which only leads to executeBindingsOn on the next pass, not to a
        // new setViewModel call.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
