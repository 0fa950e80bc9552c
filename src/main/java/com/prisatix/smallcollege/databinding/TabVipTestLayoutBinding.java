/*
 * Binds the tab_vip_test view tree: it locates thirteen views including the root, holds one
 * ProblemEntryVModel and wires four image buttons to that model's getSingle, getMul, getRN and
 * getShiWu methods. setTest and notifications from the observed model set dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings rebuilds all four listeners.
 * Each button has its own lazily created listener object, retargeted to the current model on every
 * rebind. The count and label text views are only exposed as fields; no method here writes to
 * them.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.ProblemEntryVModel;

public class TabVipTestLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to a slot in the array mapBindings returns; slots 5 to 12 are text views,
        // while slots 0 to 4 (root and four buttons) are not in this map.
        sViewsWithIds.put(R.id.all_numberbkt, 5);
        sViewsWithIds.put(R.id.num11, 6);
        sViewsWithIds.put(R.id.all_numberzdt, 7);
        sViewsWithIds.put(R.id.num22, 8);
        sViewsWithIds.put(R.id.all_numberlsyc, 9);
        sViewsWithIds.put(R.id.num33, 10);
        sViewsWithIds.put(R.id.all_numbersw, 11);
        sViewsWithIds.put(R.id.num44, 12);
    }

    // views
    @NonNull
    public final android.widget.TextView bktNumber;
    @NonNull
    public final android.widget.TextView lsycNumber;
    @NonNull
    public final android.widget.TextView num11;
    @NonNull
    public final android.widget.TextView num22;
    @NonNull
    public final android.widget.TextView num33;
    @NonNull
    public final android.widget.TextView num44;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView singleButton;
    @NonNull
    private final android.widget.ImageView mulButton;
    @NonNull
    private final android.widget.ImageView rnButton;
    @NonNull
    private final android.widget.ImageView shiWuButton;
    @NonNull
    public final android.widget.TextView swNumber;
    @NonNull
    public final android.widget.TextView zdtNumber;
    // variables
    @Nullable
    private ProblemEntryVModel test;
    private com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.SingleClickListener singleListener;
    private com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.MulClickListener mulListener;
    private com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.RNClickListener rnListener;
    private com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.ShiWuClickListener shiWuListener;

    public TabVipTestLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 13 slots: 0 the root, 1 to 4 the single, mul, rn and shiWu buttons, 5 to 12 from
        // sViewsWithIds; a cast that does not match the view at its slot throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bktNumber = (android.widget.TextView) bindings[5];
        this.lsycNumber = (android.widget.TextView) bindings[9];
        this.num11 = (android.widget.TextView) bindings[6];
        this.num22 = (android.widget.TextView) bindings[8];
        this.num33 = (android.widget.TextView) bindings[10];
        this.num44 = (android.widget.TextView) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on the root and the four buttons are cleared once lookup is done.
        this.singleButton = (android.widget.ImageView) bindings[1];
        this.singleButton.setTag(null);
        this.mulButton = (android.widget.ImageView) bindings[2];
        this.mulButton.setTag(null);
        this.rnButton = (android.widget.ImageView) bindings[3];
        this.rnButton.setTag(null);
        this.shiWuButton = (android.widget.ImageView) bindings[4];
        this.shiWuButton.setTag(null);
        this.swNumber = (android.widget.TextView) bindings[11];
        this.zdtNumber = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x2 alone is enough for executeBindings to
            // rebind, since its mask 0x3 covers both this bit and the test bit.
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
        // Only variable id 17 is accepted, and the value must be a ProblemEntryVModel or null, or
        // the cast throws.
        if (17 == variableId) {
            setTest((com.prisatix.smallcollege.study.viewmodel.ProblemEntryVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTest(@Nullable ProblemEntryVModel Test) {
        // Observing the model in local slot 0 routes its property notifications to onFieldChange;
        // passing null drops the previous registration and observes nothing.
        updateRegistration(0, Test);
        this.test = Test;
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
                return onTestChanged((ProblemEntryVModel) object, fieldId);
        }
        return false;
    }
    private boolean onTestChanged(ProblemEntryVModel Test, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports the change as handled; every other field id is
            // ignored and returns false.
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
            // Taking and zeroing the flags inside the lock means a notification arriving mid-pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.study.viewmodel.ProblemEntryVModel test = this.test;
        com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.RNClickListener testGetRNAndroidViewViewOnClickListener = null;
        com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.SingleClickListener testGetSingleAndroidViewViewOnClickListener = null;
        com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.MulClickListener testGetMulAndroidViewViewOnClickListener = null;
        com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.ShiWuClickListener testGetShiWuAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When test is null all four listener locals stay null, and the setOnClickListener
                // calls below strip the listeners from the buttons.
                if (test != null) {
                    // read test::getRN
                    if (rnListener == null) {
                        rnListener = new com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.RNClickListener();
                    }
                    // Each listener is created once and then retargeted, so repeated rebinds
                    // allocate nothing; setTest returns the listener itself because test is
                    // non-null here.
                    testGetRNAndroidViewViewOnClickListener = rnListener.setTest(test);
                    // read test::getSingle
                    if (singleListener == null) {
                        singleListener = new com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.SingleClickListener();
                    }
                    testGetSingleAndroidViewViewOnClickListener = singleListener.setTest(test);
                    // read test::getMul
                    if (mulListener == null) {
                        mulListener = new com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.MulClickListener();
                    }
                    testGetMulAndroidViewViewOnClickListener = mulListener.setTest(test);
                    // read test::getShiWu
                    if (shiWuListener == null) {
                        shiWuListener = new com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding.ShiWuClickListener();
                    }
                    testGetShiWuAndroidViewViewOnClickListener = shiWuListener.setTest(test);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setTest(model) the flags are 0x1, 0x1 & 0x3 is non-zero, and all four
            // buttons get listeners bound to model; after setTest(null) all four get null.
            this.rnButton.setOnClickListener(testGetRNAndroidViewViewOnClickListener);
            this.singleButton.setOnClickListener(testGetSingleAndroidViewViewOnClickListener);
            this.mulButton.setOnClickListener(testGetMulAndroidViewViewOnClickListener);
            this.shiWuButton.setOnClickListener(testGetShiWuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SingleClickListener implements android.view.View.OnClickListener{
        /**
         * Model captured at the last rebind; onClick reads it at click time, so a retargeted
         * listener calls the new model at once.
         */
        private ProblemEntryVModel test;

        public SingleClickListener setTest(ProblemEntryVModel test) {
            this.test = test;
            // A null result lets executeBindings pass the value straight to setOnClickListener and
            // clear the button.
            return (test == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to getSingle on the captured model.
            test.getSingle(arg0);
        }
    }
    public static class MulClickListener implements android.view.View.OnClickListener{
        private ProblemEntryVModel test;

        public MulClickListener setTest(ProblemEntryVModel test) {
            this.test = test;
            return (test == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to getMul on the captured model.
            test.getMul(arg0);
        }
    }
    public static class RNClickListener implements android.view.View.OnClickListener{
        private ProblemEntryVModel test;

        public RNClickListener setTest(ProblemEntryVModel test) {
            this.test = test;
            return (test == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to getRN on the captured model.
            test.getRN(arg0);
        }
    }
    public static class ShiWuClickListener implements android.view.View.OnClickListener{
        private ProblemEntryVModel test;

        public ShiWuClickListener setTest(ProblemEntryVModel test) {
            this.test = test;
            return (test == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to getShiWu on the captured model.
            test.getShiWu(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): test
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static TabVipTestLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is tab_vip_test, which differs from the class name; any other tag
        // raises a RuntimeException.
        if (!"layout/tab_vip_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabVipTestLayoutBinding(bindingComponent, view);
    }
}
