/*
 * Holds the views of one study-report row layout (two text views and an image view under a
 * LinearLayout root) and keeps an optional StudyReportViewModel item. The constructor maps the
 * tagged views into fields and marks the binding for rebinding. setVariable routes variable id 17
 * to setItem, which only stores the item. executeBindings clears the dirty flags but writes
 * nothing to the views, which are reachable through the public fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.StudyReportViewModel;

public class StudyReportItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
        // these three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.weekDay, 1);
        sViewsWithIds.put(R.id.weekDayNum, 2);
        sViewsWithIds.put(R.id.weekDayDownUp, 3);
    }

    @Nullable
    private StudyReportViewModel mItem;
    /**
     * -1L has every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll overwrites it with 0x2L.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView weekDay;
    @NonNull
    public final ImageView weekDayDownUp;
    @NonNull
    public final TextView weekDayNum;
    @NonNull
    private final LinearLayout rootView;

    public StudyReportItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // Four slots: the root plus the three ids above; there are no includes, which is why
        // sIncludes is null.
        Object[] os = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        rootView = (LinearLayout) os[0];
        rootView.setTag(null);
        weekDay = (TextView) os[1];
        weekDayDownUp = (ImageView) os[3];
        weekDayNum = (TextView) os[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit from the flag mapping below; plain assignment
            // discards a pending 0x1 bit rather than keeping it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setItem((StudyReportViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item only: it sets no dirty bit, registers no observer and requests no rebind, so
     * a new item does not by itself start executeBindings.
     */
    public void setItem(@Nullable StudyReportViewModel item) {
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((StudyReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(StudyReportViewModel Item, int fieldId) {
        // Only field id 0 sets the item bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock, so a bit set after this point
        // survives for the next pass; no view is written here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static StudyReportItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/activity_study_report_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudyReportItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
