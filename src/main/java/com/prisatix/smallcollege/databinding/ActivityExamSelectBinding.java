/*
 * Binds the exam-selection screen, which has no included layouts. It finds a back ImageView, two
 * TextViews and a GridView, and its one data-driven step is setting an ExamSelectAdapter on the
 * grid. setVariable routes id 1 to setAdapter and id 17 to setInfo. setAdapter sets dirty bit 0x2
 * and requests a rebind, while setInfo only stores the model. executeBindings clears the flags
 * under lock and applies the adapter when bit 0x2 or the full-invalidation bit 0x4 is present.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.adapter.ExamSelectAdapter;
import com.prisatix.smallcollege.other.practice.ExamSelectVModel;

public class ActivityExamSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ExamSelectAdapter adapter;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final GridView gridView;
    @Nullable
    private ExamSelectVModel info;
    /**
     * 0x2 marks a new adapter and 0x4 a full invalidation. 0x1 is set only by onInfoChange.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView selectInfo;
    @NonNull
    public final TextView selectTitle;
    
    static {
        sViewsWithIds = new SparseIntArray();
        ActivityExamSelectBinding.sViewsWithIds.put(R.id.back, 2);
        ActivityExamSelectBinding.sViewsWithIds.put(R.id.selectTitle, 3);
        // Slots 2 to 4 are matched by id. Slot 1, the grid, has no id entry, and the constructor
        // reads it from the array and clears its tag.
        ActivityExamSelectBinding.sViewsWithIds.put(R.id.selectInfo, 4);
    }
    
    public ActivityExamSelectBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // One observed slot, slot 0, handled by onInfoChange.
        super(dataBindingComponent, view, 1);
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ActivityExamSelectBinding.sIncludes, ActivityExamSelectBinding.sViewsWithIds);
        this.backButton = (ImageView)mapBindings[2];
        this.rootLayout = (RelativeLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.gridView = (GridView)mapBindings[1];
        this.gridView.setTag(null);
        this.selectInfo = (TextView)mapBindings[4];
        this.selectTitle = (TextView)mapBindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityExamSelectBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/activity_exam_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamSelectBinding(dataBindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which passes the 0x6 mask. The adapter is then
            // re-applied on the next pass, even if it is still null.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included binding, pending work depends on this binding's flags alone.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onInfoChange((ExamSelectVModel)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Id 17 goes to setInfo and id 1 to setAdapter. Any other id returns false.
        if (17 != n) {
            if (1 != n) {
                b = false;
            }
            else {
                this.setAdapter((ExamSelectAdapter)o);
            }
        }
        else {
            this.setInfo((ExamSelectVModel)o);
        }
        return b;
    }
    
    public void setInfo(@Nullable final ExamSelectVModel info) {
        // Stores the model without setting a dirty bit or requesting a rebind, so no view changes
        // as a direct result.
        this.info = info;
    }
    
    public void setAdapter(@Nullable final ExamSelectAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 0x2 is what executeBindings looks for. The notification for id 1 and the rebind
            // request follow once it is set.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ExamSelectAdapter adapter = this.adapter;
        // 0x6 covers a new adapter (0x2) and a full invalidation (0x4). After setAdapter the flags
        // are 0x2, and 0x2 & 0x6 is 2, so the grid gets the adapter. A model change alone (0x1)
        // gives 0 and nothing is updated.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.gridView.setAdapter(adapter);
        }
    }
    
    private boolean onInfoChange(final ExamSelectVModel examSelectVModel, final int n) {
        // Property id 0 sets bit 0x1, which the 0x6 mask in executeBindings does not test.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
