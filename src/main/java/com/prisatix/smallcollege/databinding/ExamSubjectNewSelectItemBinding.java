/*
 * Gives direct access to a name TextView and a MyGridView inside a LinearLayout, and keeps an
 * ExamSubjectVModel for the layout's variable. The constructor finds both children through the id
 * map, tags the root and invalidates the binding. setVariable and setExamSubject only store the
 * model. executeBindings takes and clears the dirty flags under the lock but writes to no view.
 * Nothing in this class fills the text or the grid; both are reached through the public examName
 * and gridView fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ExamSubjectVModel;
import com.prisatix.smallcollege.tools.widget.MyGridView;

public class ExamSubjectNewSelectItemBinding extends ViewDataBinding {
    
    
    @NonNull
    public final TextView examName;
    
    @NonNull
    public final MyGridView gridView;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @Nullable
    private ExamSubjectVModel examSubject;
    
    /**
     * Starts fully set; invalidateAll narrows it to 0x2 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Both children are located by id into slots 1 and 2; only the root at slot 0 is found by
        // tag.
        viewsWithIds.put(R.id.examName, 1);
        viewsWithIds.put(R.id.gridView, 2);
    }
    
    public ExamSubjectNewSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, matching the local field 0 case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.examName = ((TextView) bindings[1]);
        this.gridView = ((MyGridView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 17; any other id yields false.
        if (17 == variableId) {
            setExamSubject((ExamSubjectVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setExamSubject(@Nullable ExamSubjectVModel ExamSubject) {
        // Only the reference is kept; no listener is registered and no rebind is requested.
        this.examSubject = ExamSubject;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onExamSubjectChanged((ExamSubjectVModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onExamSubjectChanged(ExamSubjectVModel ExamSubject, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1 and returns true; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
            // Clearing the flags here is what makes hasPendingBindings report false after the
            // pass.
            this.dirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ExamSubjectNewSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this layout's tag; a view from any other layout makes bind throw.
        if (!"layout/examsubjectnewselect_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamSubjectNewSelectItemBinding(bindingComponent, view);
    }
}
