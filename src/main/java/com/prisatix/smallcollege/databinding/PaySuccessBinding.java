/*
 * Binds the payment success layout to a PaySuccessVModel. The root holds an included base_title,
 * three tagged button TextViews and several views found by id. When the model changes or a full
 * rebind is due, executeBindings wraps the model in two cached click listeners. It puts the pay
 * listener on both payButton and payActionButton and the look listener on lookButton, then passes
 * the model to the title and flushes it. A null model leaves all three buttons with no click
 * listener.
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
import com.prisatix.smallcollege.study.viewmodel.PaySuccessVModel;

public class PaySuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: the root at 0, the three tagged buttons at 1 to 3, the included title at
        // 4, and the views found by id at 5 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"base_title"},
                new int[] {4},
                new int[] {R.layout.base_title});
        // The buttons are absent here because they are found by tag, not by id; only the views
        // listed here and the title fill slots 4 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.order, 6);
        sViewsWithIds.put(R.id.payType, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.addressll, 9);
        sViewsWithIds.put(R.id.address, 10);
        sViewsWithIds.put(R.id.money, 11);
        sViewsWithIds.put(R.id.classrl, 12);
        sViewsWithIds.put(R.id.teachrl, 13);
    }
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout addressLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RelativeLayout classLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The three buttons are private because their click handling is set only in executeBindings.
     */
    @NonNull
    private final TextView payButton;
    @NonNull
    private final TextView lookButton;
    @NonNull
    private final TextView payActionButton;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView order;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView phone;
    @NonNull
    public final RelativeLayout teachLayout;
    @NonNull
    public final TextView text;
    // variables
    @Nullable
    private PaySuccessVModel viewModel;
    /**
     * Each listener is created the first time it is needed and reused on later passes, with
     * setValue swapping in the current model.
     */
    private PayClickListener payListener;
    private LookClickListener lookListener;
    /**
     * Bit 0x1 is the model, 0x2 the title binding and 0x4 a full rebind; both the listener setup
     * and the button updates check mask 0x5.
     */
    private long mDirtyFlags = -1L;

    public PaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[10];
        this.addressLayout = (LinearLayout) bindings[9];
        this.baseTitle = (BaseTitleBinding) bindings[4];
        setContainedBinding(this.baseTitle);
        this.classLayout = (RelativeLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payButton = (TextView) bindings[1];
        // Clears each button's tag after mapping, just as for the root, so the tags only serve to
        // find the buttons.
        this.payButton.setTag(null);
        this.lookButton = (TextView) bindings[2];
        this.lookButton.setTag(null);
        this.payActionButton = (TextView) bindings[3];
        this.payActionButton.setTag(null);
        this.money = (TextView) bindings[11];
        this.order = (TextView) bindings[6];
        this.payType = (TextView) bindings[7];
        this.phone = (TextView) bindings[8];
        this.teachLayout = (RelativeLayout) bindings[13];
        this.text = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x4 is enough here, since 0x4 passes the 0x5 mask and makes the
                // next pass rebuild all three click listeners.
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((PaySuccessVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PaySuccessVModel viewModel) {
        // Slot 0 now observes the new model, so that model's change callbacks set 0x1 through
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PaySuccessVModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts; since the listeners read the model only on click, a change marked
     * here just reinstalls them on the next pass.
     */
    private boolean onChangeViewModel(PaySuccessVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaySuccessVModel viewModel = this.viewModel;
         // The two listeners start as null, so if the model is null the buttons below get null and
         // lose any earlier handler.
         PayClickListener viewModelPayAndroidViewViewOnClickListener = null;
         LookClickListener viewModelLookAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // For a non-null model, setValue stores it and returns the cached listener itself;
                // both cache fields are filled on first use.
                if (viewModel != null) {
                    // read viewModel::pay
                    viewModelPayAndroidViewViewOnClickListener = (((payListener == null) ? (payListener = new PayClickListener()) : payListener).setValue(viewModel));
                    // read viewModel::look
                    viewModelLookAndroidViewViewOnClickListener = (((lookListener == null) ? (lookListener = new LookClickListener()) : lookListener).setValue(viewModel));
                }
        }
        // This is the same mask as above. With flags of 0x2 alone, neither block runs and the
        // buttons keep their current listeners.
        if ((dirtyFlags & 0x5L) != 0) {

                // payButton and payActionButton share one PayClickListener, so a click on either
                // calls the same model's pay method.
                baseTitle.setViewModel(viewModel);
                // read viewModel::pay
                this.payButton.setOnClickListener(viewModelPayAndroidViewViewOnClickListener);
                // read viewModel::look
                this.lookButton.setOnClickListener(viewModelLookAndroidViewViewOnClickListener);
                // read viewModel::pay
                this.payActionButton.setOnClickListener(viewModelPayAndroidViewViewOnClickListener);
        }
        // The title binding runs its own pending work last, after it has the current model.
        executeBindingsOn(baseTitle);
    }
    @NonNull
    public static PaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must be the activity_pay_success marker; any other value, or none, ends
        // in the RuntimeException.
        if ("layout/activity_pay_success_0".equals(view.getTag())) {
            return new PaySuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Sends a click to the model's look method and caches that model so one instance can be reused
     * on every rebind.
     */
    public static class LookClickListener implements android.view.View.OnClickListener{
        private PaySuccessVModel value;
        public LookClickListener setValue(PaySuccessVModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The binding only attaches this listener after setValue was given a non-null model,
            // so value is set when a click arrives.
            this.value.look(view);
        }
    }
    /**
     * Same pattern as LookClickListener, but it sends a click to the model's pay method; one
     * instance serves both pay buttons.
     */
    public static class PayClickListener implements android.view.View.OnClickListener{
        private PaySuccessVModel value;
        public PayClickListener setValue(PaySuccessVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The view passed to pay is whichever of the two pay buttons was clicked.
            this.value.pay(view);
        }
    }
}
