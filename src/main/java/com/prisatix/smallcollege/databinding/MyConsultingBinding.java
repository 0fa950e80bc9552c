/*
 * Binds the consulting list screen: a root holding an included title bar and empty view plus a
 * recycler view, with a MyConsultingVModel and a FindViewModel handler variable. setViewModel
 * registers the model as observable slot 0 and sets dirty bit 1. onFieldChange sets bits 1, 2, 4
 * or 8 for its four local ids, and invalidateAll sets bit 16. executeBindings takes and clears the
 * flags under the lock. When bit 1 or 16 is set it gives the model to both includes, then runs
 * their pending bindings.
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
import com.prisatix.smallcollege.frame.find.FindViewModel;
import com.prisatix.smallcollege.other.practice.MyConsultingVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyConsultingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under the root, slot 0, at slots 1 and 2, each paired with the layout
        // resource in the same position. The recycler view takes slot 3, giving a size of 4.
        int[] nArray2 = new int[]{1, 2};
        String[] stringArray = new String[]{"base_title", "empty_layout"};
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, stringArray, nArray2, new int[]{R.layout.base_title, R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xRecyclerView, 3);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    private long mDirtyFlags;
    @Nullable
    private FindViewModel mHandler;
    @Nullable
    private MyConsultingVModel mViewModel;

    public MyConsultingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four local observable ids are reserved: 0 view model, 1 title binding, 2 empty layout, 3
        // handler, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        Object[] bindings = MyConsultingBinding.mapBindings(bindingComponent, root, 4, MyConsultingBinding.sIncludes, MyConsultingBinding.sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        this.setContainedBinding(this.emptyLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static MyConsultingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_myconsulting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyConsultingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Bit 16 is the full-rebind bit and replaces any pending bits; both includes are
            // invalidated too.
            this.mDirtyFlags = 16;
        }
        this.baseTitle.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; pending work in either include still
        // counts.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 goes to the view model and id 7 to the handler; any other id returns false.
        if (17 == variableId) {
            this.setViewModel((MyConsultingVModel) variable);
        } else if (7 == variableId) {
            this.setHandler((FindViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyConsultingVModel viewModel) {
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

    public void setHandler(@Nullable FindViewModel handler) {
        // Only stores the reference; unlike setViewModel it registers no observer, sets no dirty
        // bit and requests no rebind.
        this.mHandler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bl;
        switch (localFieldId) {
            case 0: {
                bl = this.onChangeViewModel((MyConsultingVModel) object, fieldId);
                break;
            }
            case 1: {
                bl = this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
                break;
            }
            case 2: {
                bl = this.onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
                break;
            }
            case 3: {
                bl = this.onChangeHandler((FindViewModel) object, fieldId);
                break;
            }
            default: {
                bl = false;
            }
        }
        return bl;
    }

    private boolean onChangeViewModel(@Nullable MyConsultingVModel viewModel, int fieldId) {
        // Only field id 0 sets bit 1; other field ids return false and leave the flags as they
        // are.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(@Nullable BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(@Nullable EmptyLayoutBinding emptyLayout, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandler(@Nullable FindViewModel handler, int fieldId) {
        // Bit 8 records a handler change. It lies outside the mask used in executeBindings, so on
        // its own it passes nothing to the includes.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 8;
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
        MyConsultingVModel viewModel = this.mViewModel;
        // view model changed or full rebind requested
        if ((dirtyFlags & 0x11) != 0) {
            this.baseTitle.setViewModel(viewModel);
            this.emptyLayout.setViewModel(viewModel);
        }
        this.executeBindingsOn(this.baseTitle);
        this.executeBindingsOn(this.emptyLayout);
    }
}
