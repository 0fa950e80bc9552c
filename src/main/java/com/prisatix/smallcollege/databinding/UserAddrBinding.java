/*
 * Binds a layout in which one UserAddrVModel presenter feeds two included bindings: a
 * BaseTitleBinding in the root and an EmptyLayoutBinding inside a RelativeLayout that also holds
 * an XRecyclerView. setPresenter registers the presenter, sets bit 0x1 and requests a rebind.
 * executeBindings then gives the presenter to both includes and runs their bindings. Invalidation
 * and pending-binding checks cascade to both includes, so the three bindings move together.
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

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.UserAddrVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class UserAddrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // empty_layout is included inside slot 1 (rootLayout) and binds to slot 3; base_title is
        // included in the root (slot 0) and binds to slot 2.
        sIncludes.setIncludes(1,
                new String[]{"empty_layout"},
                new int[]{3},
                new int[]{R.layout.empty_layout});
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{2},
                new int[]{R.layout.base_title});
        // The recycler view has an id but no bound value, so it only occupies slot 4.
        sViewsWithIds.put(R.id.xRecyclerView, 4);
    }

    @Nullable
    private UserAddrVModel mPresenter;
    /**
     * -1L has every bit set until the constructor's invalidateAll replaces it with 0x8L.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final BaseTitleBinding includedTitle;
    @Nullable
    public final EmptyLayoutBinding includedEmpty;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;

    public UserAddrBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three observed local fields: presenter (0), included title (1) and included empty layout
        // (2).
        super(component, view, 3);
        Object[] os = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        includedTitle = (BaseTitleBinding) os[2];
        setContainedBinding(includedTitle);
        includedEmpty = (EmptyLayoutBinding) os[3];
        setContainedBinding(includedEmpty);
        rootView = (LinearLayout) os[0];
        rootView.setTag(null);
        rootLayout = (RelativeLayout) os[1];
        rootLayout.setTag(null);
        recyclerView = (XRecyclerView) os[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidate bit; it passes the 0x9 mask in executeBindings, so both
            // includes receive the presenter again.
            mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated too, because their passes run from this binding.
        includedTitle.invalidateAll();
        includedEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as either include has pending work; the title is checked before the
        // empty layout.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setPresenter((UserAddrVModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable UserAddrVModel presenter) {
        // Moves local field 0 from the previous presenter to the new one; null only unregisters.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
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
                return onChangePresenter((UserAddrVModel) object, fieldId);
            case 1:
                return onChangeIncludedTitle((BaseTitleBinding) object, fieldId);
            case 2:
                return onChangeIncludedEmpty((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(UserAddrVModel Presenter, int fieldId) {
        // Field id 0 sets 0x1, the bit the 0x9 mask reads; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedTitle(BaseTitleBinding IncludedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedEmpty(EmptyLayoutBinding IncludedEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bits 0x2 and 0x4 only record child changes; the 0x9 mask ignores them, and each
                // child's own pass runs through executeBindingsOn.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAddrVModel presenter = mPresenter;

        // 0x9 is presenter 0x1 plus invalidate 0x8. For example, flags of 0x2 from the title give
        // 0x2 & 0x9 = 0, so neither include is given the presenter again.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includedTitle.setViewModel(presenter);
            this.includedEmpty.setViewModel(presenter);
        }
        // Both includes run their pending bindings on every pass, after any new presenter has been
        // set on them.
        executeBindingsOn(includedTitle);
        executeBindingsOn(includedEmpty);
    }

    @NonNull
    public static UserAddrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag string, null included, is rejected with an
        // exception.
        if (!"layout/activity_useraddr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserAddrBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): includedTitle
        flag 2 (0x4L): includedEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
