/*
 * Binds the message list screen: a root holding three included layouts (title bar, empty view,
 * no-network view) and a recycler view, with one MsgListVModel variable. setViewModel registers
 * the model as observable slot 0 and sets dirty bit 1. Changes reported through onFieldChange set
 * bit 1, 2 or 4, and invalidateAll sets bit 8. executeBindings takes and clears the flags under
 * the lock. When bit 1 or 8 is set it passes the model to the title and empty includes, then runs
 * each include's pending bindings.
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
import com.prisatix.smallcollege.mine.viewmodel.MsgListVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityMsglistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is declared for slot 0, the root. The three names take binding slots
        // 1, 2 and 3, each paired with the layout resource in the same position. The recycler view
        // takes slot 4, which is why the table is sized 5.
        int[] nArray2 = new int[]{1, 2, 3};
        String[] stringArray = new String[]{"base_title", "empty_layout", "no_network_layout"};
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, stringArray, nArray2, new int[]{R.layout.base_title, R.layout.empty_layout, R.layout.no_network_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleview, 4);
    }

    @Nullable
    private final BaseTitleBinding baseTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final XRecyclerView recycleView;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    @Nullable
    private MsgListVModel mViewModel;
    @Nullable
    public final NoNetworkLayoutBinding noNetworkLayout;

    public ActivityMsglistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local observable ids are reserved: 0 for the view model, 1 for the empty layout
        // and 2 for the no-network layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = ActivityMsglistBinding.mapBindings(bindingComponent, root, 5, ActivityMsglistBinding.sIncludes, ActivityMsglistBinding.sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        // mapBindings returns each included layout as its own binding object; setContainedBinding
        // attaches it to this parent.
        this.setContainedBinding(this.emptyLayout);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkLayout = (NoNetworkLayoutBinding) bindings[3];
        this.setContainedBinding(this.noNetworkLayout);
        this.recycleView = (XRecyclerView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMsglistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_msglist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsglistBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Value 8 is the full-rebind bit and replaces any pending bits; each include is
            // invalidated as well, so its own views refresh on the next pass.
            this.mDirtyFlags = 8;
        }
        this.baseTitle.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.noNetworkLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            // Own flags are checked under the lock and the includes outside it; pending work in
            // any include also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) return true;
        if (this.emptyLayout.hasPendingBindings()) return true;
        if (this.noNetworkLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 is the same id announced by notifyPropertyChanged in setViewModel; any other id is
        // reported as not handled.
        if (17 == variableId) {
            this.setViewModel((MsgListVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MsgListVModel viewModel) {
        // Registering on local id 0 routes the model's change notifications to onFieldChange case
        // 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bl;
        switch (localFieldId) {
            case 0: {
                bl = this.onChangeViewModel((MsgListVModel) object, fieldId);
                break;
            }
            case 1: {
                bl = this.onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
                break;
            }
            case 2: {
                bl = this.onChangeNoNetworkLayout((NoNetworkLayoutBinding) object, fieldId);
                break;
            }
            default: {
                bl = false;
            }
        }
        return bl;
    }

    private boolean onChangeViewModel(@Nullable MsgListVModel viewModel, int fieldId) {
        // Only field id 0 sets bit 1 and returns true; any other field id changes nothing and
        // returns false.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(@Nullable EmptyLayoutBinding emptyLayout, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoNetworkLayout(@Nullable NoNetworkLayoutBinding noNetworkLayout, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Object object = this;
        synchronized (object) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MsgListVModel viewModel = this.mViewModel;
        // view model changed or full rebind requested
        if ((dirtyFlags & 9) != 0) {
            this.emptyLayout.setViewModel(viewModel);
            this.baseTitle.setViewModel(viewModel);
        }
        // Each include then executes its own pending bindings, so the whole tree settles in one
        // pass.
        this.executeBindingsOn(this.baseTitle);
        this.executeBindingsOn(this.emptyLayout);
        this.executeBindingsOn(this.noNetworkLayout);
    }
}
