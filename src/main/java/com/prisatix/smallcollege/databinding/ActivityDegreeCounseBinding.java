/*
 * Binds the degree-counselling screen. It finds an included title layout, an EditText, three
 * TextViews and an XRecyclerView, and ties one EducationCounselingVModel to both the title binding
 * and a click listener on titleView. setInfo stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings clears the flags and, when bit 0x1 or bit 0x2 is set, attaches a
 * listener that calls the model's complete method and hands the model to the title. Only one
 * observed slot exists here, so 0x2 serves as the full-invalidation bit.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.EducationCounselingVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityDegreeCounseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final BaseTitleBinding baseTitle;
    @NonNull
    public final EditText etMajor;
    /**
     * Created on the first pass that has a model and kept afterwards. Each later pass only rebinds
     * it to the current model.
     */
    private CompleteClickListener clickHandler;
    @Nullable
    private EducationCounselingVModel info;
    /**
     * Bit 0x1 marks a new or changed model and 0x2 a full invalidation. The -1 start value is
     * overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvEducationQuestion;
    @NonNull
    public final TextView tvMajorQuestion;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final XRecyclerView xRecyclerView;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, new String[] { "base_title" }, new int[] { 2 }, new int[] { R.layout.base_title });
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 3);
        ActivityDegreeCounseBinding.sViewsWithIds.put(R.id.xRecyclerView, 4);
        ActivityDegreeCounseBinding.sViewsWithIds.put(R.id.title1, 5);
        // Slot 1, read as titleView, has no id entry here. Unlike the views matched by id, its tag
        // is cleared in the constructor.
        ActivityDegreeCounseBinding.sViewsWithIds.put(R.id.studyMajor, 6);
    }
    
    public ActivityDegreeCounseBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The count is 1 because only the model at slot 0 is observed, and onFieldChange has no
        // case for the title binding.
        super(dataBindingComponent, view, 1);
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, ActivityDegreeCounseBinding.sIncludes, ActivityDegreeCounseBinding.sViewsWithIds);
        // The studyMajor id, at slot 6, is exposed under the name etMajor.
        this.etMajor = (EditText)mapBindings[6];
        this.tvEducationQuestion = (TextView)mapBindings[3];
        this.tvMajorQuestion = (TextView)mapBindings[5];
        this.titleView = (TextView)mapBindings[1];
        this.titleView.setTag(null);
        this.baseTitle = (BaseTitleBinding)mapBindings[2];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.xRecyclerView = (XRecyclerView)mapBindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityDegreeCounseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/activity_degree_counse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDegreeCounseBinding(dataBindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, and 0x2 & 0x3 is non-zero. The next pass therefore re-applies the listener
            // and the title model even when no model was ever set.
            this.mDirtyFlags = 2L;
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
        return this.baseTitle.hasPendingBindings();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onInfoChange((EducationCounselingVModel)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only id 17 is handled. Any other id returns false.
        if (17 != n) {
            b = false;
        }
        else {
            this.setInfo((EducationCounselingVModel)o);
        }
        return b;
    }
    
    public void setInfo(@Nullable final EducationCounselingVModel info) {
        // Observing the new model at slot 0 lets its later property changes come back through
        // onInfoChange and set bit 0x1.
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
            // 0x3 covers a new model (0x1) and a full invalidation (0x2). The test uses the copied
            // flags, so n reflects this pass only.
            final boolean b = (mDirtyFlags & 0x3L) != 0x0L;
            if (b) {
                n = 1;
            }
            else {
                n = 0;
            }
        }
        final EducationCounselingVModel info = this.info;
        CompleteClickListener setListener = null;
        if (n != 0) {
            // Without a model no listener is made and setListener stays null. The click handler on
            // titleView is then cleared rather than left pointing at an old model.
            if (info != null) {
                CompleteClickListener completeClickListener;
                if (this.clickHandler == null) {
                    completeClickListener = (this.clickHandler = new CompleteClickListener());
                }
                else {
                    completeClickListener = this.clickHandler;
                }
                // bind stores the model on the shared listener and returns that same instance, so
                // only the model inside it changes from pass to pass.
                setListener = completeClickListener.bind(info);
            }
        }
        // Worked case: with flags 0x1 from setInfo, 0x1 & 0x3 is 1, so both the listener and the
        // title model are updated.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.titleView.setOnClickListener(setListener);
            this.baseTitle.setViewModel(info);
        }
        this.executeBindingsOn(this.baseTitle);
    }
    
    private boolean onInfoChange(final EducationCounselingVModel educationCounselingVModel, final int n) {
        // Property id 0 marks the whole model dirty. Any other id is ignored and reports no
        // change.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Forwards clicks to the model's complete method, passing the clicked view. bind returns null
     * for a null model, so a caller can clear the view's listener with its result.
     */
    public static class CompleteClickListener implements View.OnClickListener
    {
        private EducationCounselingVModel info;
        
        public CompleteClickListener bind(final EducationCounselingVModel info) {
            this.info = info;
            if (info == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.info.complete(view);
        }
    }
}
