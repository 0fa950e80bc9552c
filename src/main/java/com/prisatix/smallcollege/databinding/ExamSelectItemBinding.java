/*
 * Binds an ExamCategory's industry name to a TextView in a LinearLayout row that also holds an
 * ImageView. The category set through setIndustry is observed in slot 0. Both a new category and a
 * change event from it set dirty bit 0x1 and lead to a scheduled pass. executeBindings reads
 * getIndustryName and writes it to the text view when bit 0x1 or 0x2 is set. The image is located
 * by id and exposed only through the public img field; nothing here writes to it.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.ExamCategory;

public class ExamSelectItemBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView img;
    
    @NonNull
    public final TextView industryName;
    
    /**
     * Private, so the root is reachable only through getRoot, unlike the public view fields.
     */
    @NonNull
    private final LinearLayout rootLayout;
    
    @Nullable
    private ExamCategory industry;
    
    /**
     * Bit 0x1 tracks the category and bit 0x2 a full refresh.
     */
    private long dirtyFlags = -1L;
    
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the image is looked up by id, into slot 2; the root (slot 0) and the name view
        // (slot 1) carry binding tags instead.
        viewsWithIds.put(R.id.img, 2);
    }
    
    public ExamSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.img = ((ImageView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The views found by tag have their binding tags removed; the image, found by id, keeps
        // its tag.
        this.rootLayout.setTag(null);
        this.industryName = ((TextView) bindings[1]);
        this.industryName.setTag(null);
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
        // Accepts only variable id 7; any other id returns false and nothing is stored.
        if (7 == variableId) {
            setIndustry((ExamCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setIndustry(@Nullable ExamCategory Industry) {
        // Moves the change listener to the new category before storing it, so events from the old
        // category no longer dirty this binding.
        updateRegistration(0, Industry);
        this.industry = Industry;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIndustryChanged((ExamCategory) object, fieldId);
        }
        return false;
    }
    
    private boolean onIndustryChanged(ExamCategory Industry, int fieldId) {
        // Field id 0 means the entire category changed; any other field id returns false.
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
            // Reading and zeroing under one lock means a change racing with this pass is either
            // seen now or left set for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String industryIndustryName = null;
        ExamCategory industry = this.industry;
        
        // Example: invalidateAll alone leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so the
        // name is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if (industry != null) {
                // read industry.industryName
                industryIndustryName = industry.getIndustryName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.industryName, industryIndustryName);
        }
    }
    
    @NonNull
    public static ExamSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws when the root view's tag is not this layout's tag, for example on a view inflated
        // from a different layout.
        if (!"layout/exam_select_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamSelectItemBinding(bindingComponent, view);
    }
}
