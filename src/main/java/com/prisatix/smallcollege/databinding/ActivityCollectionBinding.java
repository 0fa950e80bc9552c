/*
 * Binds the activity_collection layout: it maps a root LinearLayout, a MagicIndicator, a ViewPager
 * and an included base_title binding, and it passes a CollectionVModel on to that title binding.
 * Changes are recorded as bits in dirtyFlags under the binding's own monitor. executeBindings
 * later reads and clears those bits in one pass, then runs the child's own pending bindings. The
 * constructor ends with invalidateAll so that the first rebind pushes whatever view model is set
 * at that time, null included.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.CollectionVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MagicIndicator indicator;
    @Nullable
    private final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    private CollectionVModel viewModel;
    /**
     * Bit 1 means the view model changed and bit 2 means the whole binding is invalid. The -1
     * start value is replaced by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1;

    static {
        // Four slots: slot 0 is the root LinearLayout. setIncludes(0, ...) places the base_title
        // include directly under it, and its binding lands in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Slots 2 and 3 are found by view id, not by tag. They are exposed to callers but never
        // bound to data here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 sizes the observer slots, and slot 0 is taken by the view model in
        // setViewModel.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (MagicIndicator) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once the view has been found.
        this.rootLayout.setTag(null);
        this.viewpager = (ViewPager) bindings[3];
        // Stores this binding on the root view, so a later lookup on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1. That is harmless, because bit 2
            // alone already passes the mask 3 test in executeBindings.
            this.dirtyFlags = 2;
        }
        // The included title keeps its own flags, so it has to be invalidated separately.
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
        // The binding counts as pending while its own flags are nonzero or while the title still
        // has work.
        return this.baseTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is handled. Any other id returns false to tell the caller nothing
        // was set, and a wrong object type for id 17 fails at the cast.
        if (17 == variableId) {
            setViewModel((CollectionVModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable CollectionVModel viewModel) {
        // Moves the slot 0 observer to the new model, so the old model's changes no longer reach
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CollectionVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CollectionVModel viewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Any other property id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a change that arrives
            // during the pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionVModel viewModel = this.viewModel;
        // Mask 3 is bit 1 or bit 2. Example: construction sets 2 and setViewModel ORs in 1, giving
        // 3; 3 & 3 is nonzero, so the title gets the model. With flags 0 this step is skipped.
        if ((dirtyFlags & 3) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        // Runs the title's own pending bindings whether or not it received a model in this pass.
        executeBindingsOn(this.baseTitle);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. A view inflated from any other layout fails
        // here, and its tag is shown in the message.
        if (!"layout/activity_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectionBinding(bindingComponent, view);
    }
}
