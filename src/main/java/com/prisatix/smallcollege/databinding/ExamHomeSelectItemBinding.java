/*
 * Shows an ExamInfo's exam name in a TextView inside a LinearLayout row. setExam registers the
 * object for change callbacks, sets dirty bit 0x1 and schedules a rebind, and a change event from
 * the object reaches onFieldChange, which sets the same bit. executeBindings then takes and clears
 * the flags under the lock. If bit 0x1 or the invalidate-all bit 0x2 is set, it reads getExamName
 * and writes the result to the text view. The constructor ends with invalidateAll, so the first
 * pass fills the text even before any exam is set.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.home.model.ExamInfo;

public class ExamHomeSelectItemBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView examName;
    
    @NonNull
    public final LinearLayout root;
    
    @Nullable
    private ExamInfo exam;
    
    /**
     * Bit 0x1 marks a new or changed exam and bit 0x2 a full refresh; the initial -1 keeps the
     * binding pending until the constructor resets it.
     */
    private long dirtyFlags = -1L;
    
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    
    public ExamHomeSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // With no id map, both the LinearLayout (slot 0) and the TextView (slot 1) are found by
        // their binding tags, which are cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.examName = ((TextView) bindings[1]);
        this.examName.setTag(null);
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
        if (7 == variableId) {
            setExam((ExamInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setExam(@Nullable ExamInfo Exam) {
        // Moves the listener from the previous exam to this one in slot 0, so later change events
        // from it reach onFieldChange.
        updateRegistration(0, Exam);
        this.exam = Exam;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under variable id 7, the same id that setVariable
        // accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onExamChanged((ExamInfo) object, fieldId);
        }
        return false;
    }
    
    private boolean onExamChanged(ExamInfo Exam, int fieldId) {
        // Field id 0 signals that the whole object changed; other field ids are ignored and return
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
            this.dirtyFlags = 0;
        }
        java.lang.String examExamName = null;
        ExamInfo exam = this.exam;
        
        // Example: after setExam on a fresh binding the flags are 0x2 | 0x1 = 0x3, so the name is
        // read; once the flags are cleared to 0, a later pass skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // A null exam leaves the name null, so the text view is given null and shows no text.
            if (exam != null) {
                // read exam.examName
                examExamName = exam.getExamName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.examName, examExamName);
        }
    }
    
    @NonNull
    public static ExamHomeSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/examhomeselect_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamHomeSelectItemBinding(bindingComponent, view);
    }
}
