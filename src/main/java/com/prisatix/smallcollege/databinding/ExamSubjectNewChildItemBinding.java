/*
 * Shows a SubjectChild's subject name in a TextView within a RelativeLayout. This binding observes
 * nothing: the constructor reserves no observable slots and onFieldChange always returns false.
 * setSubject only stores the value, sets bit 0x1 and schedules a rebind. The text therefore
 * refreshes only when setSubject or invalidateAll is called, and edits made inside an already-set
 * SubjectChild are not shown until one of those calls.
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

import com.prisatix.smallcollege.home.model.ExamSubject.SubjectChild;

public class ExamSubjectNewChildItemBinding extends ViewDataBinding {
    
    @NonNull
    public final RelativeLayout root;
    
    @NonNull
    public final TextView subjectName;
    
    @Nullable
    private SubjectChild subject;
    
    private long dirtyFlags = -1L;
    
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    
    public ExamSubjectNewChildItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves zero observable slots, which matches onFieldChange handling no local field ids.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.subjectName = ((TextView) bindings[1]);
        this.subjectName.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first pass writes the text, which is null until a subject is
        // given.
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
        // Id 7 selects the subject; every other id returns false.
        if (7 == variableId) {
            setSubject((SubjectChild) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setSubject(@Nullable SubjectChild Subject) {
        // No updateRegistration here, so the stored child is read again only on the next rebind.
        this.subject = Subject;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Coalesced with other setter calls into a single scheduled executeBindings.
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubjectChild subject = this.subject;
        java.lang.String subjectSubjectName = null;
        
        // Example: setSubject after a pass has run gives flags of 0x1, and 0x1 & 0x3 is nonzero,
        // so the new name is read and shown.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // A null subject keeps the name null and empties the text view.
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
    public static ExamSubjectNewChildItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any root whose tag differs from this layout's tag ends the call with a RuntimeException.
        if (!"layout/examsubjectnew_child_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamSubjectNewChildItemBinding(bindingComponent, view);
    }
}
