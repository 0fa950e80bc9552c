/*
 * Binds the tab_vip_exam_layout view tree: it locates the views once in the constructor, holds one
 * VipViewModel and routes clicks on the pay button to that model's pay method. Changes reach the
 * views through the dirty-flag word. setExam or a change notified by the observed model sets bit
 * 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings rebuild the pay button's click
 * listener. A single PayClickListener instance is created lazily and retargeted to the current
 * model on each rebind, not replaced.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.VipViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class TabVipExamLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycleview, 2);
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.emptyImg, 6);
        sViewsWithIds.put(R.id.emptyInfo, 7);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.TextView emptyInfo;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView payButton;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final XRecyclerView recyclerView;
    // variables
    @Nullable
    private VipViewModel exam;
    private com.prisatix.smallcollege.databinding.TabVipExamLayoutBinding.PayClickListener payListener;

    public TabVipExamLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 8 is the array size: slots 0 and 1 (root and pay button) are not in sViewsWithIds, and
        // slots 2 to 7 come from it, so every cast below must match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.emptyImg = (android.widget.ImageView) bindings[6];
        this.emptyInfo = (android.widget.TextView) bindings[7];
        this.emptyLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payButton = (android.widget.TextView) bindings[1];
        this.payButton.setTag(null);
        this.price = (android.widget.TextView) bindings[4];
        this.recyclerView = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full invalidation replaces any pending bits with 0x2, which
            // executeBindings treats like a changed exam because its mask is 0x3.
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
        // 17 is the only variable id accepted here; any other id returns false and leaves the
        // state as it was.
        if (17 == variableId) {
            setExam((com.prisatix.smallcollege.study.viewmodel.VipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExam(@Nullable VipViewModel Exam) {
        // Moves the observer in local slot 0 to the new model, so its notifications arrive in
        // onFieldChange and the old model's stop.
        updateRegistration(0, Exam);
        this.exam = Exam;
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
                return onExamChanged((VipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onExamChanged(VipViewModel Exam, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.databinding.TabVipExamLayoutBinding.PayClickListener examPayAndroidViewViewOnClickListener = null;
        com.prisatix.smallcollege.study.viewmodel.VipViewModel exam = this.exam;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null exam the listener local stays null and the button's listener is
                // removed; e.g. setExam(null) sets 0x1, 0x1 & 0x3 is non-zero, and the pass calls
                // setOnClickListener(null).
                if (exam != null) {
                    // read exam::pay
                    if (payListener == null) {
                        payListener = new com.prisatix.smallcollege.databinding.TabVipExamLayoutBinding.PayClickListener();
                    }
                    examPayAndroidViewViewOnClickListener = payListener.setExam(exam);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.payButton.setOnClickListener(examPayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PayClickListener implements android.view.View.OnClickListener{
        private VipViewModel exam;

        public PayClickListener setExam(VipViewModel exam) {
            this.exam = exam;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener.
            return (exam == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            exam.pay(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exam
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static TabVipExamLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag can be bound; any other tag, including none, raises
        // a RuntimeException.
        if (!"layout/tab_vip_exam_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabVipExamLayoutBinding(bindingComponent, view);
    }
}
