/*
 * Puts an ExamItem's subject name into a TextView held in a FrameLayout. Setting the subject
 * registers it as an observable in slot 0, sets dirty bit 0x1 and asks for a rebind; change events
 * from the item come back through onFieldChange and set the same bit. executeBindings snapshots
 * and zeroes the flags. It then reads getSubjectName and pushes it to the text view only when bit
 * 0x1 or the full-refresh bit 0x2 is present. Every method that touches the shared dirtyFlags
 * field guards it with the binding's own monitor.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.home.model.ExamItem;

public class ExamNewSelectItemBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout root;
    
    @NonNull
    public final TextView subjectName;
    
    @Nullable
    private ExamItem subject;
    
    /**
     * Two bits are in use: 0x1 for the subject and 0x2 for invalidateAll; the initial -1 sets them
     * all.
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
    
    public ExamNewSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the FrameLayout and slot 1 the TextView; both are found by tag because no id
        // map is passed.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = ((FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.subjectName = ((TextView) bindings[1]);
        this.subjectName.setTag(null);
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
        // Variable id 7 is the only one handled; a caller passing another id gets false back.
        if (7 == variableId) {
            setSubject((ExamItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setSubject(@Nullable ExamItem Subject) {
        // Passing null unregisters the previous item, leaving nothing observed in slot 0.
        updateRegistration(0, Subject);
        this.subject = Subject;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSubjectChanged((ExamItem) object, fieldId);
        }
        return false;
    }
    
    private boolean onSubjectChanged(ExamItem Subject, int fieldId) {
        // Only a whole-object change (field id 0) dirties the binding.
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
        ExamItem subject = this.subject;
        java.lang.String subjectSubjectName = null;
        
        // The mask 0x3 covers both bits; for example, flags of 0x1 from a property change give 0x1
        // & 0x3 = 0x1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // With no subject, the name stays null and the text view is cleared.
            if (subject != null) {
                // read subject.subjectName
                subjectSubjectName = subject.getSubjectName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.subjectName, subjectSubjectName);
        }
    }
    
    @NonNull
    public static ExamNewSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Rejects views not inflated from the matching layout by throwing a RuntimeException that
        // includes the actual tag.
        if (!"layout/examnew_select_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamNewSelectItemBinding(bindingComponent, view);
    }
}
