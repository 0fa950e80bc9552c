/*
 * Binds the activity_comm_problem layout: a ScrollView root holding a LinearLayout, an included
 * base_title binding, six clickable RelativeLayout rows and several count TextViews found by id. A
 * WrongCollectVModel set through setViewModel is handed to the title binding. It is also wrapped
 * by six small OnClickListener classes, each of which forwards clicks on one row to one view-model
 * method. dirtyFlags records which inputs changed. executeBindings reads and clears those flags,
 * reinstalls the row listeners when the model or the whole binding is dirty, then lets the title
 * binding run its own pending bindings.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.WrongCollectVModel;

public class ActivityCommProblemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView numberBdx;
    @NonNull
    public final TextView numberBkt;
    @NonNull
    public final TextView numberJd;
    @NonNull
    public final TextView numberLsyc;
    @NonNull
    public final TextView numberSw;
    @NonNull
    public final TextView numberZdt;
    @NonNull
    public final RelativeLayout layoutJd;
    @NonNull
    public final View lineJd;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout layoutSingle;
    @NonNull
    private final RelativeLayout layoutMul;
    @NonNull
    private final RelativeLayout layoutUndefin;
    @NonNull
    private final RelativeLayout layoutRn;
    @NonNull
    private final RelativeLayout layoutShiWu;
    @NonNull
    public final TextView num11;
    @NonNull
    public final TextView num22;
    @NonNull
    public final TextView num33;
    @NonNull
    public final TextView num44;
    @NonNull
    public final TextView num55;
    @NonNull
    public final TextView num77;
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * The listener wrappers are created lazily on the first pass with a non-null model. After that
     * they are reused, and only the model they hold is replaced.
     */
    private RnClickListener rnClickListener;
    private SingleClickListener singleClickListener;
    private JdClickListener jdClickListener;
    private MulClickListener mulClickListener;
    private UndefinClickListener undefinClickListener;
    private ShiWuClickListener shiWuClickListener;
    @Nullable
    private WrongCollectVModel viewModel;
    /**
     * Bit 1 means the view model changed, bit 2 means the title binding reported a change, and bit
     * 4 means full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // Twenty-two slots: 0 is the ScrollView root, and 1 is the LinearLayout that holds the
        // include, whose binding lands in slot 8. Slots 2 to 7 are the six row layouts, and 9 to
        // 21 are the views found only by id.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"base_title"}, new int[]{8}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_numberbkt, 9);
        sViewsWithIds.put(R.id.num11, 10);
        sViewsWithIds.put(R.id.all_numberzdt, 11);
        sViewsWithIds.put(R.id.num22, 12);
        sViewsWithIds.put(R.id.all_numberbdx, 13);
        sViewsWithIds.put(R.id.num77, 14);
        sViewsWithIds.put(R.id.all_numberlsyc, 15);
        sViewsWithIds.put(R.id.num33, 16);
        sViewsWithIds.put(R.id.lineJd, 17);
        sViewsWithIds.put(R.id.all_numberjd, 18);
        sViewsWithIds.put(R.id.num55, 19);
        sViewsWithIds.put(R.id.all_numbersw, 20);
        sViewsWithIds.put(R.id.num44, 21);
    }

    public ActivityCommProblemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots, matching the cases in onFieldChange: 0 is the view model and 1 is
        // the title binding.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.numberBdx = (TextView) bindings[13];
        this.numberBkt = (TextView) bindings[9];
        this.numberJd = (TextView) bindings[18];
        this.numberLsyc = (TextView) bindings[15];
        this.numberSw = (TextView) bindings[20];
        this.numberZdt = (TextView) bindings[11];
        this.layoutJd = (RelativeLayout) bindings[6];
        // Each view located by its binding tag has that tag cleared once found. The id-only
        // TextViews keep whatever tag they have.
        this.layoutJd.setTag(null);
        this.lineJd = (View) bindings[17];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.layoutSingle = (RelativeLayout) bindings[2];
        this.layoutSingle.setTag(null);
        this.layoutMul = (RelativeLayout) bindings[3];
        this.layoutMul.setTag(null);
        this.layoutUndefin = (RelativeLayout) bindings[4];
        this.layoutUndefin.setTag(null);
        this.layoutRn = (RelativeLayout) bindings[5];
        this.layoutRn.setTag(null);
        this.layoutShiWu = (RelativeLayout) bindings[7];
        this.layoutShiWu.setTag(null);
        this.num11 = (TextView) bindings[10];
        this.num22 = (TextView) bindings[12];
        this.num33 = (TextView) bindings[16];
        this.num44 = (TextView) bindings[21];
        this.num55 = (TextView) bindings[19];
        this.num77 = (TextView) bindings[14];
        this.baseTitle = (BaseTitleBinding) bindings[8];
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which on its own satisfies both mask 5 tests in executeBindings.
            this.dirtyFlags = 4;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding's own flags are nonzero, or while the included title still
        // has work.
        return this.baseTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is handled, and any other id returns false. A value for id 17 that
        // is not a WrongCollectVModel fails at the cast.
        if (17 == variableId) {
            setViewModel((WrongCollectVModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable WrongCollectVModel viewModel) {
        // Moves observer slot 0 to the new model, so change events from the previous model stop
        // arriving.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WrongCollectVModel) object, fieldId);
            // Slot 1 sends changes reported by the title binding to onChangeBaseTitle.
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WrongCollectVModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty. Other property ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        // Field id 0 sets bit 2. No mask in executeBindings selects bit 2, but
        // executeBindingsOn(baseTitle) still runs on every pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a change that lands during this pass is
            // kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WrongCollectVModel viewModel = this.viewModel;
        MulClickListener viewModelGetMulAndroidViewViewOnClickListener = null;
        UndefinClickListener viewModelGetUndefinAndroidViewViewOnClickListener = null;
        ShiWuClickListener viewModelGetShiWuAndroidViewViewOnClickListener = null;
        RnClickListener viewModelGetRNAndroidViewViewOnClickListener = null;
        SingleClickListener viewModelGetSingleAndroidViewViewOnClickListener = null;
        JdClickListener viewModelGetJDAndroidViewViewOnClickListener = null;
        // Mask 5 is bit 1 or bit 4. Example: flags 2 (title change only) give 2 & 5 = 0, so the
        // listeners and the title's model stay as they were. Flags 1, 4 or 5 rebuild them.
        if ((dirtyFlags & 5) != 0) {
            // With a null model this block is skipped and every local stays null. The second block
            // then removes all six row listeners and hands null to the title.
            if (viewModel != null) {
                if (this.rnClickListener == null) {
                    this.rnClickListener = new RnClickListener();
                }
                // For a non-null model setViewModel returns the listener itself, so the local ends
                // up holding the reused field instance.
                viewModelGetRNAndroidViewViewOnClickListener = this.rnClickListener.setViewModel(viewModel);
                if (this.singleClickListener == null) {
                    this.singleClickListener = new SingleClickListener();
                }
                viewModelGetSingleAndroidViewViewOnClickListener = this.singleClickListener.setViewModel(viewModel);
                if (this.jdClickListener == null) {
                    this.jdClickListener = new JdClickListener();
                }
                viewModelGetJDAndroidViewViewOnClickListener = this.jdClickListener.setViewModel(viewModel);
                if (this.mulClickListener == null) {
                    this.mulClickListener = new MulClickListener();
                }
                viewModelGetMulAndroidViewViewOnClickListener = this.mulClickListener.setViewModel(viewModel);
                if (this.undefinClickListener == null) {
                    this.undefinClickListener = new UndefinClickListener();
                }
                viewModelGetUndefinAndroidViewViewOnClickListener = this.undefinClickListener.setViewModel(viewModel);
                if (this.shiWuClickListener == null) {
                    this.shiWuClickListener = new ShiWuClickListener();
                }
                viewModelGetShiWuAndroidViewViewOnClickListener = this.shiWuClickListener.setViewModel(viewModel);
            }
        }
        // Tested again separately so that the views are updated even when the model is null and
        // the block above did nothing.
        if ((dirtyFlags & 5) != 0) {
            this.layoutJd.setOnClickListener(viewModelGetJDAndroidViewViewOnClickListener);
            this.layoutSingle.setOnClickListener(viewModelGetSingleAndroidViewViewOnClickListener);
            this.layoutMul.setOnClickListener(viewModelGetMulAndroidViewViewOnClickListener);
            this.layoutUndefin.setOnClickListener(viewModelGetUndefinAndroidViewViewOnClickListener);
            this.layoutRn.setOnClickListener(viewModelGetRNAndroidViewViewOnClickListener);
            this.layoutShiWu.setOnClickListener(viewModelGetShiWuAndroidViewViewOnClickListener);
            // The title receives the same model in the same pass as the row listeners, so the two
            // never disagree after a rebind.
            this.baseTitle.setViewModel(viewModel);
        }
        // Lets the title apply its own dirty state, including a change that set only bit 2 here.
        executeBindingsOn(this.baseTitle);
    }

    @NonNull
    public static ActivityCommProblemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view throws, and its actual tag is
        // included in the message.
        if (!"layout/activity_comm_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommProblemBinding(bindingComponent, view);
    }

    /**
     * Holds a WrongCollectVModel and sends clicks on the layoutShiWu row to its getShiWu method,
     * passing the clicked view along.
     */
    public static class ShiWuClickListener implements View.OnClickListener{
        private WrongCollectVModel viewModel;

        public ShiWuClickListener setViewModel(WrongCollectVModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the result can go straight to setOnClickListener
            // and clear the row's listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings only installs this listener after setViewModel has returned it for a
            // non-null model.
            viewModel.getShiWu(arg0);
        }
    }

    /**
     * Forwards clicks on the layoutUndefin row to getUndefin on the held model, in the same way as
     * the class above.
     */
    public static class UndefinClickListener implements View.OnClickListener{
        private WrongCollectVModel viewModel;

        public UndefinClickListener setViewModel(WrongCollectVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.getUndefin(arg0);
        }
    }

    /**
     * Forwards clicks on the layoutMul row to getMul on the held model.
     */
    public static class MulClickListener implements View.OnClickListener{
        private WrongCollectVModel viewModel;

        public MulClickListener setViewModel(WrongCollectVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.getMul(arg0);
        }
    }

    /**
     * Forwards clicks on the layoutJd row to getJD on the held model.
     */
    public static class JdClickListener implements View.OnClickListener{
        private WrongCollectVModel viewModel;

        public JdClickListener setViewModel(WrongCollectVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.getJD(arg0);
        }
    }

    /**
     * Forwards clicks on the layoutSingle row to getSingle on the held model.
     */
    public static class SingleClickListener implements View.OnClickListener{
        private WrongCollectVModel viewModel;

        public SingleClickListener setViewModel(WrongCollectVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.getSingle(arg0);
        }
    }

    /**
     * Forwards clicks on the layoutRn row to getRN on the held model.
     */
    public static class RnClickListener implements View.OnClickListener{
        private WrongCollectVModel viewModel;

        public RnClickListener setViewModel(WrongCollectVModel viewModel) {
            this.viewModel = viewModel;
            // As in the other wrappers, a null return tells the caller to install no listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.getRN(arg0);
        }
    }
}
