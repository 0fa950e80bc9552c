/*
 * Binds the wrong-answers screen: an included title layout, four count TextViews, and four
 * RelativeLayouts that serve as click targets. An EaseWrongVModel set through setInfo, or through
 * setVariable with id 17, is observed at slot 0. On each pass where the model or a full
 * invalidation is flagged, executeBindings gives every layout its own reusable listener, each
 * calling a different method on the model, and passes the model to the title binding. Dirty bit
 * 0x1 stands for the model, 0x2 for the title binding and 0x4 for a full invalidation, all read
 * and cleared under the binding's lock.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.EaseWrongVModel;

public class ActivityEaseWrongBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView allNumberBkt;
    @NonNull
    public final TextView allNumberLsyc;
    @NonNull
    public final TextView allNumberXbyc;
    @NonNull
    public final TextView allNumberZdt;
    /**
     * The four handler fields start null. Each is created on the first pass that has a model and
     * then reused, with the current model swapped in each time.
     */
    private FocusClickListener focusHandler;
    @NonNull
    private final RelativeLayout focusLayout;
    @Nullable
    private EaseWrongVModel info;
    /**
     * Starts at -1 but is set to 4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    private StudentClickListener studentHandler;
    @NonNull
    private final RelativeLayout studentLayout;
    private TeacherClickListener teacherHandler;
    @NonNull
    private final RelativeLayout teacherLayout;
    private WhileClickListener whileHandler;
    @NonNull
    private final RelativeLayout whileLayout;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[] { "base_title" }, new int[] { 5 }, new int[] { R.layout.base_title });
        (sViewsWithIds = new SparseIntArray()).put(R.id.all_numberbkt, 6);
        ActivityEaseWrongBinding.sViewsWithIds.put(R.id.all_numberzdt, 7);
        ActivityEaseWrongBinding.sViewsWithIds.put(R.id.all_numberlsyc, 8);
        // Slots 6 to 9 are the count views matched by id. Slots 1 to 4 are the clickable layouts,
        // which have no id entry and have their tags cleared in the constructor. Slot 5 is the
        // included title.
        ActivityEaseWrongBinding.sViewsWithIds.put(R.id.all_numberxbyc, 9);
    }
    
    public ActivityEaseWrongBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observed slots: 0 for the model and 1 for the title binding, matching the cases in
        // onFieldChange.
        super(dataBindingComponent, view, 2);
        // The 10-entry array is indexed by the slot numbers above, and each cast below must match
        // the view type at its slot.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 10, ActivityEaseWrongBinding.sIncludes, ActivityEaseWrongBinding.sViewsWithIds);
        this.allNumberBkt = (TextView)mapBindings[6];
        this.allNumberLsyc = (TextView)mapBindings[8];
        this.allNumberXbyc = (TextView)mapBindings[9];
        this.allNumberZdt = (TextView)mapBindings[7];
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.focusLayout = (RelativeLayout)mapBindings[1];
        this.focusLayout.setTag(null);
        this.whileLayout = (RelativeLayout)mapBindings[2];
        this.whileLayout.setTag(null);
        this.teacherLayout = (RelativeLayout)mapBindings[3];
        this.teacherLayout.setTag(null);
        this.studentLayout = (RelativeLayout)mapBindings[4];
        this.studentLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding)mapBindings[5];
        this.setContainedBinding(this.baseTitle);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityEaseWrongBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/activity_ease_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEaseWrongBinding(dataBindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards pending bits and leaves only 0x4. That value passes the 0x5
            // mask, so every listener and the title model are re-applied.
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
        // Pending work in the included title binding also counts, even when this binding's flags
        // are clear.
        return this.baseTitle.hasPendingBindings();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 routes to the model handler and slot 1 to the title handler. Any other slot
        // reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onInfoChange((EaseWrongVModel)o, n2);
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
            this.setInfo((EaseWrongVModel)o);
        }
        return b;
    }
    
    public void setInfo(@Nullable final EaseWrongVModel info) {
        // Observation of the new model starts before it is stored and flagged, so its later
        // property changes reach onInfoChange.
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
        int n;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            // 0x5 tests for a new model or a full invalidation. A title-only change (0x2) gives 0
            // and leaves the listeners as they are.
            final boolean b = (mDirtyFlags & 0x5L) != 0x0L;
            if (b) {
                n = 1;
            }
            else {
                n = 0;
            }
        }
        final EaseWrongVModel info = this.info;
        TeacherClickListener setListener = null;
        WhileClickListener setListener2 = null;
        StudentClickListener setListener3 = null;
        FocusClickListener setListener4 = null;
        if (n != 0) {
            // With no model, all four listeners stay null and the layouts below lose their click
            // handlers.
            if (info != null) {
                TeacherClickListener teacherHandler;
                // Each handler is created lazily and kept in its field, so later passes only
                // change the model inside the existing object.
                if (this.teacherHandler == null) {
                    teacherHandler = (this.teacherHandler = new TeacherClickListener());
                }
                else {
                    teacherHandler = this.teacherHandler;
                }
                setListener = teacherHandler.bind(info);
                StudentClickListener studentHandler;
                if (this.studentHandler == null) {
                    studentHandler = (this.studentHandler = new StudentClickListener());
                }
                else {
                    studentHandler = this.studentHandler;
                }
                setListener3 = studentHandler.bind(info);
                WhileClickListener whileHandler;
                if (this.whileHandler == null) {
                    whileHandler = (this.whileHandler = new WhileClickListener());
                }
                else {
                    whileHandler = this.whileHandler;
                }
                setListener2 = whileHandler.bind(info);
                FocusClickListener focusHandler;
                if (this.focusHandler == null) {
                    focusHandler = (this.focusHandler = new FocusClickListener());
                }
                else {
                    focusHandler = this.focusHandler;
                }
                setListener4 = focusHandler.bind(info);
            }
        }
        // Worked case: after setInfo the flags are 0x1, and 0x1 & 0x5 is 1. All four layouts get
        // their listeners and the title receives the model.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.focusLayout.setOnClickListener(setListener4);
            this.whileLayout.setOnClickListener(setListener2);
            this.teacherLayout.setOnClickListener(setListener);
            this.studentLayout.setOnClickListener(setListener3);
            this.baseTitle.setViewModel(info);
        }
        // The title binding is executed on every pass, even when no bit matched above.
        this.executeBindingsOn(this.baseTitle);
    }
    
    private boolean onInfoChange(final EaseWrongVModel easeWrongVModel, final int n) {
        // Property id 0 marks the whole model dirty with 0x1. Other ids return false and cause no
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
        // A title change sets 0x2, which the 0x5 mask ignores, so it only reaches the
        // executeBindingsOn call.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Attached to focusLayout and forwards its clicks to focusClick. bind returns null for a null
     * model, so the view's listener can be cleared with its result.
     */
    public static class FocusClickListener implements View.OnClickListener
    {
        private EaseWrongVModel info;
        
        public FocusClickListener bind(final EaseWrongVModel info) {
            this.info = info;
            if (info == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.info.focusClick(view);
        }
    }
    
    /**
     * Attached to studentLayout and forwards clicks to studentClick, with the same null rule in
     * bind.
     */
    public static class StudentClickListener implements View.OnClickListener
    {
        private EaseWrongVModel info;
        
        public StudentClickListener bind(final EaseWrongVModel info) {
            this.info = info;
            if (info == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.info.studentClick(view);
        }
    }
    
    /**
     * Attached to teacherLayout and forwards clicks to teacherClick, with the same null rule in
     * bind.
     */
    public static class TeacherClickListener implements View.OnClickListener
    {
        private EaseWrongVModel info;
        
        public TeacherClickListener bind(final EaseWrongVModel info) {
            this.info = info;
            if (info == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.info.teacherClick(view);
        }
    }
    
    /**
     * Attached to whileLayout and forwards clicks to whileClick, with the same null rule in bind.
     */
    public static class WhileClickListener implements View.OnClickListener
    {
        private EaseWrongVModel info;
        
        public WhileClickListener bind(final EaseWrongVModel info) {
            this.info = info;
            if (info == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.info.whileClick(view);
        }
    }
}
