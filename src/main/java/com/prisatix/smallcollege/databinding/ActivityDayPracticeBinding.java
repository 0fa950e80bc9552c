/*
 * Binds the day-practice screen's views: it locates an included title layout, a MagicIndicator and
 * a ViewPager, and passes a DayPracticeVModel on to the title binding. A caller gives the model to
 * setInfo, either directly or through setVariable with id 17. setInfo marks dirty bit 0x1 and asks
 * for a rebind. executeBindings later reads and clears the dirty bits and forwards the model when
 * bit 0x1 or 0x4 is set. Every read or write of mDirtyFlags happens under the binding's own lock,
 * because setters and observers set the flags and the rebind pass consumes them.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.DayPracticeVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityDayPracticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @Nullable
    private DayPracticeVModel info;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * Bit 0x1 marks a changed model, 0x2 the included title binding, and 0x4 a full invalidation.
     * The starting value of -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[] { "base_title" }, new int[] { 1 }, new int[] { R.layout.base_title });
        (sViewsWithIds = new SparseIntArray()).put(R.id.magic_indicator, 2);
        // The numbers are slots in the array that mapBindings returns. Slot 0 is the root, 1 the
        // included title from sIncludes, 2 the indicator and 3 the pager, which is why the
        // constructor asks for 4 entries.
        ActivityDayPracticeBinding.sViewsWithIds.put(R.id.vipagerFragment, 3);
    }
    
    public ActivityDayPracticeBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 2);
        // Each cast below depends on the view type at the slot assigned in the static block.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ActivityDayPracticeBinding.sIncludes, ActivityDayPracticeBinding.sViewsWithIds);
        this.baseTitle = (BaseTitleBinding)mapBindings[1];
        this.setContainedBinding(this.baseTitle);
        this.magicIndicator = (MagicIndicator)mapBindings[2];
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager)mapBindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityDayPracticeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any view whose tag is not exactly this string is rejected. A null tag also fails, since
        // equals(null) is false, and the exception message shows the tag that was found.
        if (!"layout/activity_day_practice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDayPracticeBinding(dataBindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x4, which the 0x5
            // mask in executeBindings treats like a new model.
            this.mDirtyFlags = 4L;
        }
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
        // When this binding has no pending bits, pending work can still sit in the included title
        // binding.
        return this.baseTitle.hasPendingBindings();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot number used with updateRegistration. Slot 0 goes to the model handler, 1
        // to the title handler, and any other slot reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onInfoChange((DayPracticeVModel)o, n2);
            }
            case 1: {
                return this.onBaseTitleChange((BaseTitleBinding)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 17 is applied, through setInfo. Any other id returns false so the
        // caller knows the value was not taken.
        if (17 != n) {
            b = false;
        }
        else {
            this.setInfo((DayPracticeVModel)o);
        }
        return b;
    }
    
    public void setInfo(@Nullable final DayPracticeVModel info) {
        this.updateRegistration(0, info);
        this.info = info;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    private boolean onInfoChange(final DayPracticeVModel dayPracticeVModel, final int n) {
        // Only a property id of 0 marks the model dirty. Any other property id returns false and
        // triggers no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onBaseTitleChange(final BaseTitleBinding baseTitleBinding, final int n) {
        // A title change sets 0x2, which the 0x5 mask ignores. It therefore only leads to
        // executeBindingsOn on the next pass, not to a new setViewModel call.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DayPracticeVModel info = this.info;
        // Worked case: after setInfo the flags are 0x1, and 0x1 & 0x5 is 1, so the model is
        // forwarded. With flags 0x2 alone the result is 0 and this step is skipped.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.baseTitle.setViewModel(info);
        }
        this.executeBindingsOn(this.baseTitle);
    }
}
