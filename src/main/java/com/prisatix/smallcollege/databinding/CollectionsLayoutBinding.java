/*
 * Binds a scrolling screen of six tappable rows, each with a count text and a number text, to a
 * ProblemTypeVModel, so that tapping each row calls a different method of the model. Setting the
 * model registers it in observer slot 0 and sets bit 0x1; a notification with field id 0 sets the
 * same bit, and invalidateAll sets 0x2. executeBindings clears the flags and, when either bit is
 * present, points six cached listeners at the current model and attaches them to the rows. The
 * text fields are exposed for callers; no binding pass writes to them.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ProblemTypeVModel;

public class CollectionsLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 7 to 18 are filled by id, alternating between a count text and a number text.
        // Slots 0 to 6 hold the root and the six rows, so mapBindings is asked for 19 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.all_numberbkt, 7);
        viewIdMap.put(R.id.num11, 8);
        viewIdMap.put(R.id.all_numberzdt, 9);
        viewIdMap.put(R.id.num22, 10);
        viewIdMap.put(R.id.all_numberbdx, 11);
        viewIdMap.put(R.id.num77, 12);
        viewIdMap.put(R.id.all_numberlsyc, 13);
        viewIdMap.put(R.id.num33, 14);
        viewIdMap.put(R.id.all_numberJD, 15);
        viewIdMap.put(R.id.num55, 16);
        viewIdMap.put(R.id.all_numbersw, 17);
        viewIdMap.put(R.id.num44, 18);
    }

    /**
     * The six rows are the click targets; only executeBindings sets their listeners.
     */
    @NonNull
    private final RelativeLayout rowOne;
    @NonNull
    private final RelativeLayout rowTwo;
    @NonNull
    private final RelativeLayout rowThree;
    @NonNull
    private final RelativeLayout rowFour;
    @NonNull
    private final RelativeLayout rowFive;
    @NonNull
    private final RelativeLayout rowSix;
    /**
     * These six count texts sit in the odd slots: bktNumber 7, zdtNumber 9, bdxNumber 11,
     * lsycNumber 13, jdNumber 15 and swNumber 17.
     */
    @NonNull
    public final TextView jdNumber;
    @NonNull
    public final TextView bdxNumber;
    @NonNull
    public final TextView bktNumber;
    @NonNull
    public final TextView lsycNumber;
    @NonNull
    public final TextView swNumber;
    @NonNull
    public final TextView zdtNumber;
    /**
     * The number texts sit in the even slots, and their names do not follow slot order:
     * numberOneText 8, numberTwoText 10, numberSevenText 12, numberThreeText 14, numberFiveText 16
     * and numberFourText 18.
     */
    @NonNull
    public final TextView numberOneText;
    @NonNull
    public final TextView numberTwoText;
    @NonNull
    public final TextView numberThreeText;
    @NonNull
    public final TextView numberFourText;
    @NonNull
    public final TextView numberFiveText;
    @NonNull
    public final TextView numberSevenText;
    @NonNull
    private final ScrollView rootScroll;
    @Nullable
    private ProblemTypeVModel viewModel;
    /**
     * Each listener is created on first use and kept; later passes only re-point it at the current
     * model.
     */
    private RnClickListener rnClickListener;
    private SingleClickListener singleClickListener;
    private JdClickListener jdClickListener;
    private MulClickListener mulClickListener;
    private UndefinClickListener undefinClickListener;
    private ShiWuClickListener shiWuClickListener;
    /**
     * Bit 0x1 marks a new or changed model and 0x2 a full invalidation. The starting value -1 has
     * every bit set until invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    public CollectionsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, which updateRegistration(0, ...) uses for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap);
        this.jdNumber = (TextView) bindings[15];
        this.bdxNumber = (TextView) bindings[11];
        this.bktNumber = (TextView) bindings[7];
        this.lsycNumber = (TextView) bindings[13];
        this.swNumber = (TextView) bindings[17];
        this.zdtNumber = (TextView) bindings[9];
        this.rootScroll = (ScrollView) bindings[0];
        // The root and the six rows are found by binding tag, so their tags are cleared once they
        // are mapped.
        this.rootScroll.setTag(null);
        this.rowOne = (RelativeLayout) bindings[1];
        this.rowOne.setTag(null);
        this.rowTwo = (RelativeLayout) bindings[2];
        this.rowTwo.setTag(null);
        this.rowThree = (RelativeLayout) bindings[3];
        this.rowThree.setTag(null);
        this.rowFour = (RelativeLayout) bindings[4];
        this.rowFour.setTag(null);
        this.rowFive = (RelativeLayout) bindings[5];
        this.rowFive.setTag(null);
        this.rowSix = (RelativeLayout) bindings[6];
        this.rowSix.setTag(null);
        this.numberOneText = (TextView) bindings[8];
        this.numberTwoText = (TextView) bindings[10];
        this.numberThreeText = (TextView) bindings[14];
        this.numberFourText = (TextView) bindings[18];
        this.numberFiveText = (TextView) bindings[16];
        this.numberSevenText = (TextView) bindings[12];
        setRootTag(root);
        // The first pass runs even before a model is set, and it leaves all six rows without
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the pending bits become exactly 0x2, which passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 reaches setViewModel; other ids change nothing and return false.
        if (17 == variableId) {
            setViewModel((ProblemTypeVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProblemTypeVModel ViewModel) {
        // Re-targets observer slot 0 at the new model, so its notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding learn that the
        // model was swapped.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((ProblemTypeVModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(ProblemTypeVModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, sets 0x1 and requests a rebind. Other field ids
        // return false, since the listeners depend only on which model is set.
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
            // Taking and clearing the flags under the lock means a notification arriving mid-pass
            // sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisatix.smallcollege.databinding.CollectionsLayoutBinding.RnClickListener androidDatabindingHandlersV11SingleFuntionViewModelGetRNAndroidViewViewRnClickListener = null;
        com.prisatix.smallcollege.databinding.CollectionsLayoutBinding.SingleClickListener androidDatabindingHandlersV11SingleFuntionViewModelGetSingleAndroidViewViewSingleClickListener = null;
        ProblemTypeVModel viewModel = this.viewModel;
        com.prisatix.smallcollege.databinding.CollectionsLayoutBinding.JdClickListener androidDatabindingHandlersV11SingleFuntionViewModelGetJDAndroidViewViewJdClickListener = null;
        com.prisatix.smallcollege.databinding.CollectionsLayoutBinding.MulClickListener androidDatabindingHandlersV11SingleFuntionViewModelGetMulAndroidViewViewMulClickListener = null;
        com.prisatix.smallcollege.databinding.CollectionsLayoutBinding.UndefinClickListener androidDatabindingHandlersV11SingleFuntionViewModelGetUndefinAndroidViewViewUndefinClickListener = null;
        com.prisatix.smallcollege.databinding.CollectionsLayoutBinding.ShiWuClickListener androidDatabindingHandlersV11SingleFuntionViewModelGetShiWuAndroidViewViewShiWuClickListener = null;

        // Example: after setViewModel dirtyFlags is 0x1, and after invalidateAll it is 0x2. Either
        // passes the 0x3 mask, so every pass that runs rebuilds all six listeners.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the six locals stay null, so the block below removes every row's
            // listener.
            if (viewModel != null) {
                // read viewModel::getRN
                if (rnClickListener == null) {
                    rnClickListener = new RnClickListener();
                }
                // withModel stores the model and returns the same listener, or null when given
                // null; the same pattern repeats for the other five listeners.
                androidDatabindingHandlersV11SingleFuntionViewModelGetRNAndroidViewViewRnClickListener = rnClickListener.withModel(viewModel);
                // read viewModel::getSingle
                if (singleClickListener == null) {
                    singleClickListener = new SingleClickListener();
                }
                androidDatabindingHandlersV11SingleFuntionViewModelGetSingleAndroidViewViewSingleClickListener = singleClickListener.withModel(viewModel);
                // read viewModel::getJD
                if (jdClickListener == null) {
                    jdClickListener = new JdClickListener();
                }
                androidDatabindingHandlersV11SingleFuntionViewModelGetJDAndroidViewViewJdClickListener = jdClickListener.withModel(viewModel);
                // read viewModel::getMul
                if (mulClickListener == null) {
                    mulClickListener = new MulClickListener();
                }
                androidDatabindingHandlersV11SingleFuntionViewModelGetMulAndroidViewViewMulClickListener = mulClickListener.withModel(viewModel);
                // read viewModel::getUndefin
                if (undefinClickListener == null) {
                    undefinClickListener = new UndefinClickListener();
                }
                androidDatabindingHandlersV11SingleFuntionViewModelGetUndefinAndroidViewViewUndefinClickListener = undefinClickListener.withModel(viewModel);
                // read viewModel::getShiWu
                if (shiWuClickListener == null) {
                    shiWuClickListener = new ShiWuClickListener();
                }
                androidDatabindingHandlersV11SingleFuntionViewModelGetShiWuAndroidViewViewShiWuClickListener = shiWuClickListener.withModel(viewModel);
            }
        }
        // Row-to-method mapping: rowOne calls getSingle, rowTwo getMul, rowThree getUndefin,
        // rowFour getRN, rowFive getJD and rowSix getShiWu.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rowFive.setOnClickListener(androidDatabindingHandlersV11SingleFuntionViewModelGetJDAndroidViewViewJdClickListener);
            this.rowFour.setOnClickListener(androidDatabindingHandlersV11SingleFuntionViewModelGetRNAndroidViewViewRnClickListener);
            this.rowOne.setOnClickListener(androidDatabindingHandlersV11SingleFuntionViewModelGetSingleAndroidViewViewSingleClickListener);
            this.rowSix.setOnClickListener(androidDatabindingHandlersV11SingleFuntionViewModelGetShiWuAndroidViewViewShiWuClickListener);
            this.rowThree.setOnClickListener(androidDatabindingHandlersV11SingleFuntionViewModelGetUndefinAndroidViewViewUndefinClickListener);
            this.rowTwo.setOnClickListener(androidDatabindingHandlersV11SingleFuntionViewModelGetMulAndroidViewViewMulClickListener);
        }
    }

    @NonNull
    public static CollectionsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout with a RuntimeException.
        if (!"layout/collections_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionsLayoutBinding(bindingComponent, view);
    }


    /**
     * Each of the six listener classes holds one model and forwards a click to a single method on
     * it; this one calls getRN.
     */
    public static class RnClickListener implements View.OnClickListener {
        private ProblemTypeVModel viewModel;

        public RnClickListener withModel(ProblemTypeVModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.getRN(view);
        }
    }

    /**
     * Forwards a click to the model's getSingle.
     */
    public static class SingleClickListener implements View.OnClickListener {
        private ProblemTypeVModel viewModel;

        public SingleClickListener withModel(ProblemTypeVModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.getSingle(view);
        }
    }

    /**
     * Forwards a click to the model's getJD.
     */
    public static class JdClickListener implements View.OnClickListener {
        private ProblemTypeVModel viewModel;

        public JdClickListener withModel(ProblemTypeVModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.getJD(view);
        }
    }

    /**
     * Forwards a click to the model's getMul.
     */
    public static class MulClickListener implements View.OnClickListener {
        private ProblemTypeVModel viewModel;

        public MulClickListener withModel(ProblemTypeVModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.getMul(view);
        }
    }

    /**
     * Forwards a click to the model's getUndefin.
     */
    public static class UndefinClickListener implements View.OnClickListener {
        private ProblemTypeVModel viewModel;

        public UndefinClickListener withModel(ProblemTypeVModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.getUndefin(view);
        }
    }

    /**
     * Forwards a click to the model's getShiWu.
     */
    public static class ShiWuClickListener implements View.OnClickListener {
        private ProblemTypeVModel viewModel;

        public ShiWuClickListener withModel(ProblemTypeVModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.getShiWu(view);
        }
    }
}
