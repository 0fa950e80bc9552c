/*
 * Wires a TestVModel into an included list layout inside a layout that also holds a title row. The
 * view model is observed in slot 0 and the included ComListviewBinding in slot 1, and a change to
 * either sets its own dirty bit. invalidateAll also invalidates the child. On each pass,
 * executeBindings hands the model to the child only when the model bit or the full-refresh bit is
 * set. It then always runs the child's pending bindings, so the parent and the included list
 * update in one pass. hasPendingBindings counts the child's pending work too.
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

import library.viewModel.TestVModel;

public class ExamSelectPopBinding extends ViewDataBinding {
    
    @NonNull
    public final RelativeLayout root;
    
    @Nullable
    public final ComListviewBinding comListview;
    
    @NonNull
    public final LinearLayout listContainer;
    
    @NonNull
    public final LinearLayout selectLayout;
    
    @NonNull
    public final TextView selectTitle;
    
    @Nullable
    private TestVModel viewModel;
    
    /**
     * The bits are 0x1 for the view model, 0x2 for the included list binding and 0x4 for a full
     * refresh.
     */
    private long dirtyFlags = -1L;
    
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized for the five binding slots; the include declared on slot 1, the list container, is
        // placed in slot 2 and inflated from R.layout.com_listview.
        includes = new IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"com_listview"}, new int[]{2}, new int[]{R.layout.com_listview});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.selectLayout, 3);
        viewsWithIds.put(R.id.selectTitle, 4);
    }
    
    public ExamSelectPopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots: 0 for the view model and 1 for the included binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.comListview = ((ComListviewBinding) bindings[2]);
        // Registers this binding as the child's parent, so a rebind that the child requests is
        // routed to this binding.
        setContainedBinding(this.comListview);
        this.listContainer = ((LinearLayout) bindings[1]);
        this.listContainer.setTag(null);
        // selectLayout and selectTitle come from the id map, so unlike the views found by tag,
        // their tags are left as they are.
        this.selectLayout = ((LinearLayout) bindings[3]);
        this.selectTitle = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Cascades the full refresh so the included list also rebinds all of its views.
        comListview.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a caller checking before
        // executePendingBindings sees nested changes.
        if (comListview.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is recognised here.
        if (17 == variableId) {
            setViewModel((TestVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable TestVModel ViewModel) {
        // Moves the observer from the old view model to the new one, so the new model's later
        // change events reach onFieldChange through slot 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TestVModel) object, fieldId);
            // Events in slot 1 come from the included binding itself, not from the view model.
            case 1:
                return onComListviewChanged((ComListviewBinding) object, fieldId);
        }
        return false;
    }
    
    private boolean onViewModelChanged(TestVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onComListviewChanged(ComListviewBinding ComListview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TestVModel viewModel = this.viewModel;
        // The mask 0x5 matches the model bit or the full-refresh bit; for example, flags of 0x2
        // from a child change give 0x2 & 0x5 = 0, so the model is not handed to the child again.
        if ((dirtyFlags & 0x5L) != 0) {
            
            this.comListview.setViewModel(viewModel);
        }
        // Runs on every pass, so the child's own pending changes are applied even when nothing in
        // the parent changed.
        executeBindingsOn(comListview);
    }
    
    @NonNull
    public static ExamSelectPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/exam_select_pop_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamSelectPopBinding(bindingComponent, view);
    }
}
