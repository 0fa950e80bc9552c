/*
 * Binds the problem_tools_pop layout to typed view fields and an optional TestVModel. The
 * constructor walks the inflated tree once through mapBindings, casts each slot of the returned
 * array into its field, and then calls invalidateAll so that a first binding pass is requested. A
 * model arrives through setVariable or setViewModel, and whole-object change notices on it come in
 * through onFieldChange. invalidateAll, onChangeViewModel, hasPendingBindings and executeBindings
 * all share mDirtyFlags under the object's lock: the first two set bits, the third tests them, and
 * the last takes and clears them.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;

import library.viewModel.TestVModel;

public class ProblemToolsPopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is kept for
     * the root, so these 15 ids fill slots 1 through 15 and the array needs 16 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.light, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
        sViewsWithIds.put(R.id.textSize, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.sizeMax, 6);
        sViewsWithIds.put(R.id.sizeMid, 7);
        sViewsWithIds.put(R.id.sizeMin, 8);
        sViewsWithIds.put(R.id.showAnserLayot, 9);
        sViewsWithIds.put(R.id.showAnser, 10);
        sViewsWithIds.put(R.id.shareLayout, 11);
        sViewsWithIds.put(R.id.wxShare, 12);
        sViewsWithIds.put(R.id.wxFrindShare, 13);
        sViewsWithIds.put(R.id.QQShare, 14);
        sViewsWithIds.put(R.id.QQzShare, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView QQShareText;
    @NonNull
    public final android.widget.TextView QQzShareText;
    @NonNull
    public final android.widget.LinearLayout baseLayout;
    @NonNull
    public final android.widget.TextView lightText;
    /**
     * This is the root LinearLayout from slot 0. It is kept private, so callers only reach the
     * id-mapped children.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    /**
     * Comes from slot 10, filled by R.id.showAnser. If that view is not a UISwitchButton, the cast
     * in the constructor throws ClassCastException.
     */
    @NonNull
    public final com.prisatix.smallcollege.tools.switchbutton.UISwitchButton showAnserText;
    @NonNull
    public final android.widget.LinearLayout showAnserlayoutLayout;
    @NonNull
    public final android.widget.RadioButton sizeMaxText;
    @NonNull
    public final android.widget.RadioButton sizeMidText;
    @NonNull
    public final android.widget.RadioButton sizeMinText;
    @NonNull
    public final android.widget.TextView textSizeText;
    /**
     * Comes from slot 13, filled by R.id.wxFrindShare. The field name and the id are spelled
     * differently, so trace this view by its slot.
     */
    @NonNull
    public final android.widget.TextView wxFriendGhareText;
    @NonNull
    public final android.widget.TextView wxShareText;
    // variables
    @Nullable
    private TestVModel mViewModel;

    public ProblemToolsPopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields the base class tracks, which is why onFieldChange
        // has a single case, local id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree under root and returns a 16-entry array, with the root in
        // slot 0 and each view found by an id in sViewsWithIds at its mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.QQShareText = (android.widget.TextView) bindings[14];
        this.QQzShareText = (android.widget.TextView) bindings[15];
        this.baseLayout = (android.widget.LinearLayout) bindings[1];
        this.lightText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout tag checked in bind, so that setRootTag can
        // then link the root view back to this binding.
        this.mboundView0.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[5];
        this.seekBar = (android.widget.SeekBar) bindings[3];
        this.shareLayout = (android.widget.LinearLayout) bindings[11];
        this.showAnserText = (com.prisatix.smallcollege.tools.switchbutton.UISwitchButton) bindings[10];
        this.showAnserlayoutLayout = (android.widget.LinearLayout) bindings[9];
        this.sizeMaxText = (android.widget.RadioButton) bindings[6];
        this.sizeMidText = (android.widget.RadioButton) bindings[7];
        this.sizeMinText = (android.widget.RadioButton) bindings[8];
        this.textSizeText = (android.widget.TextView) bindings[4];
        this.wxFriendGhareText = (android.widget.TextView) bindings[13];
        this.wxShareText = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 from onChangeViewModel is
                // overwritten and only bit 1 is left.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock its writers use, and any nonzero mask counts as
        // pending, whether it is 0x1, 0x2 or 0x3.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 17 is the id of the bound view model variable
            if (17 == variableId) {
                // A variable that is not a TestVModel throws ClassCastException here, while null
                // passes the cast and clears the stored model.
                setViewModel((TestVModel) variable);
            }
            else {
                // Any other id is refused with false, and mViewModel is left unchanged.
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable TestVModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TestVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TestVModel ViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked example: if 0x2 is still pending from invalidateAll, the mask becomes
                    // 0x3; if nothing is pending, it becomes 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one named field is ignored and reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a bit set by another thread after
        // this point stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ProblemToolsPopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly layout/problem_tools_pop_0 is accepted. A missing tag
        // makes equals return false, and the exception message then shows null.
        if (!"layout/problem_tools_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProblemToolsPopBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
