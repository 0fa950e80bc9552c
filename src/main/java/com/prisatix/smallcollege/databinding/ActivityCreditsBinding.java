/*
 * Binds the activity_credits layout: a root LinearLayout holding three included layouts
 * (base_title, empty_layout, no_network_layout) and an XRecyclerView found by id. A
 * MyCreditsVModel set through setViewModel reaches only the title binding. The other two includes
 * are told to run their pending bindings on each pass but receive no variables here. Each input
 * owns one bit in dirtyFlags, and executeBindings clears all of the bits under the lock before
 * applying them and then running each child's bindings.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.MyCreditsVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityCreditsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final NoNetworkLayoutBinding noNetworkLayout;
    @NonNull
    public final XRecyclerView xRecyclerView;
    @Nullable
    private MyCreditsVModel viewModel;
    /**
     * Bit 1 is the view model, 2 the empty layout, 4 the no-network layout, 8 the title and 16
     * full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // Five slots: 0 is the root, 1 to 3 are the included bindings in the listed order, and 4
        // is the recycler view found by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_title", "empty_layout", "no_network_layout"}, new int[]{1, 2, 3},
                new int[]{R.layout.base_title, R.layout.empty_layout, R.layout.no_network_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xRecyclerView, 4);
    }

    public ActivityCreditsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observer slots, numbered as in onFieldChange: 0 view model, 1 empty layout, 2
        // no-network layout and 3 title.
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkLayout = (NoNetworkLayoutBinding) bindings[3];
        setContainedBinding(this.noNetworkLayout);
        this.xRecyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Each child keeps separate flags, so all three are invalidated along with this binding.
        this.baseTitle.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that reports pending work.
        return this.baseTitle.hasPendingBindings() || this.emptyLayout.hasPendingBindings()
                || this.noNetworkLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is handled. Any other id returns false, and a non-MyCreditsVModel
        // value for id 17 fails at the cast.
        if (17 == variableId) {
            setViewModel((MyCreditsVModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable MyCreditsVModel viewModel) {
        // Points observer slot 0 at the new model, so events from the old model stop reaching
        // onFieldChange.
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
        // These field ids differ from the bindings array slots. For example, the title is slot 1
        // there but local field id 3 here, so the two numberings must not be mixed up.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MyCreditsVModel) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNoNetworkLayout((NoNetworkLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MyCreditsVModel viewModel, int fieldId) {
        // Each onChange method below reacts only to field id 0 and sets its own bit. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding emptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoNetworkLayout(NoNetworkLayoutBinding noNetworkLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen under the same lock, so no bit set by another thread is
            // lost between the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyCreditsVModel viewModel = this.viewModel;
        // Mask 17 is bit 1 or bit 16. Example: flags 8 (title change only) give 8 & 17 = 0, so the
        // model is not pushed again. Flags 1 after setViewModel, or 16 after invalidateAll, do
        // pass.
        if ((dirtyFlags & 17) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(this.baseTitle);
        // The empty and no-network bindings run on every pass, even though no flag in this class
        // selects them.
        executeBindingsOn(this.emptyLayout);
        executeBindingsOn(this.noNetworkLayout);
    }

    @NonNull
    public static ActivityCreditsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, reporting the tag it found instead.
        if (!"layout/activity_credits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditsBinding(bindingComponent, view);
    }
}
