/*
 * Binds a title bar with a left text, a right text and a centre title to a BaseVModel.
 * setViewModel or setVariable stores the model, subscribes to its change notifications and sets
 * bits in mDirtyFlags; onFieldChange sets more bits when the model reports a change.
 * executeBindings then takes and clears the flags under the lock. Depending on which bits were
 * set, it updates the visibility of the two side texts, the title's click listener and the title
 * text. Because the constructor calls invalidateAll, the first pass applies every binding.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import library.viewModel.BaseVModel;

public class BaseTitleBinding extends ViewDataBinding  {

    /**
     * No id map is supplied, so the four slots mapBindings returns are filled only from views that
     * carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final TextView baseRight;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private BaseVModel viewModel;
    private TitleClickListener titleClickListener;
    /**
     * Bit 0x1 marks a new or wholly changed model, 0x2 a change reported with field id 3, and 0x4
     * a full invalidation. The starting value -1 has every bit set until invalidateAll overwrites
     * it.
     */
    private long mDirtyFlags = -1L;

    public BaseTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-object slot, which updateRegistration(0, ...)
        // uses for the model.
        super(bindingComponent, root, 1);
        // Four slots, as the casts below show: 0 is the root layout, 1 the left text, 2 the title
        // and 3 the right text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseLeft = (TextView) bindings[1];
        this.baseLeft.setTag(null);
        this.baseRight = (TextView) bindings[3];
        this.baseRight.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs the first pass even before any model is set; with no model, both side texts become
        // GONE and the title gets no click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending bits become exactly 0x4. That value
                // passes both the 0x5 and the 0x7 tests in executeBindings, so every view is
                // updated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is still waiting for executeBindings to clear it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is routed to setViewModel; any other id changes nothing and returns
        // false, so the caller knows it was not accepted.
        if (7 == variableId) {
            setViewModel((BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseVModel ViewModel) {
        // Moves the observation in slot 0 onto the new model, so its notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 takes the full path in executeBindings: visibility, click listener and
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((BaseVModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(BaseVModel ViewModel, int fieldId) {
        // Field id 0 signals a whole-object change and sets 0x1, which redoes everything. Field id
        // 3 sets only 0x2, which executeBindings treats as a title-text change. Any other field id
        // returns false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change reported while the views are
            // updating sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLeftBtnShowViewVISIBLEViewGONE = 0;
        int viewModelRightBtnShowViewVISIBLEViewGONE = 0;
        BaseVModel viewModel = this.viewModel;
        String viewModelBaseTilte = null;
        TitleClickListener titleClickListener = null;

        // Example: after a field-3 change dirtyFlags is 0x2, which passes the 0x7 test but fails
        // 0x5, so only the title text is read and set. After invalidateAll (0x4) or setViewModel
        // (0x1), both tests pass.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelLeftBtnShow;
                boolean viewModelRightBtnShow;
                if (viewModel != null) {
                    // read viewModel.rightBtnShow
                    viewModelRightBtnShow = viewModel.isRightBtnShow();
                    // read viewModel.leftBtnShow
                    viewModelLeftBtnShow = viewModel.isLeftBtnShow();
                    // One listener object is created on first use and kept; each pass re-points it
                    // at the current model.
                    TitleClickListener listener;
                    if (this.titleClickListener == null) {
                        listener = new TitleClickListener();
                        this.titleClickListener = listener;
                    } else {
                        listener = this.titleClickListener;
                    }
                    titleClickListener = listener.withModel(viewModel);
                } else {
                    // With no model, both side texts fall back to GONE and the title's click
                    // listener is removed.
                    titleClickListener = null;
                    viewModelRightBtnShow = false;
                    viewModelLeftBtnShow = false;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelRightBtnShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelLeftBtnShow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.rightBtnShow ? View.VISIBLE : View.GONE
                viewModelRightBtnShowViewVISIBLEViewGONE = ((viewModelRightBtnShow) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.leftBtnShow ? View.VISIBLE : View.GONE
                viewModelLeftBtnShowViewVISIBLEViewGONE = ((viewModelLeftBtnShow) ? (View.VISIBLE) : (View.GONE));
            }
            // The title is read whenever any of the three bits is set, including the 0x2 case that
            // skips the block above.
            if (viewModel != null) {
                // read viewModel.getBaseTilte()
                viewModelBaseTilte = viewModel.getBaseTilte();
            }
        }
        // Visibility and the listener are touched only for 0x1 or 0x4, so a title-only change
        // leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseLeft.setVisibility(viewModelLeftBtnShowViewVISIBLEViewGONE);
            this.baseRight.setVisibility(viewModelRightBtnShowViewVISIBLEViewGONE);
            this.titleView.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelBaseTilte);
        }
    }
    @NonNull
    public static BaseTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including an untagged one,
        // causes a RuntimeException.
        if (!"layout/base_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleBinding(bindingComponent, view);
    }
    /**
     * Forwards a click on the title to the model's onTitleBtnClick.
     */
    public static class TitleClickListener implements View.OnClickListener{
        private BaseVModel viewModel;
        public TitleClickListener withModel(BaseVModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the view is left with no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.viewModel.onTitleBtnClick(view);
        }
    }
}
