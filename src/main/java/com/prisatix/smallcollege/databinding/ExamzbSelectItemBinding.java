/*
 * Binds one row of examzb_select_item to an ExamCategory: the row's name text follows the model,
 * while the two image marks are only exposed as fields for callers to set. setModel stores the
 * model, raises bit 0x1, notifies observers and queues a rebind. executeBindings later snapshots
 * the bits and rewrites the name when the model bit or the invalidate-all bit 0x2 is set.
 * setVariable routes variable id 7 to setModel, which is how generic adapter code can hand over
 * the item. inflate and bind create instances, the latter only for a root that carries this
 * layout's tag.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for examzb_select_item: one exam category: its name and the two marks.
 */
public class ExamzbSelectItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two images are looked up by id; examName takes slot 1 through its own binding
        // tag, because its text comes from an expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectImg, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectImgdg, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView examName;
    @NonNull
    public final android.widget.ImageView selectImg;
    @NonNull
    public final android.widget.ImageView selectImgdg;
    // variables
    @Nullable
    private com.prisatix.smallcollege.home.model.ExamCategory mModel;

    public ExamzbSelectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root, examName and the two images.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.examName = (android.widget.TextView) bindings[1];
        // Clears the binding tag that located examName, as is done for the root.
        this.examName.setTag(null);
        this.selectImg = (android.widget.ImageView) bindings[2];
        this.selectImgdg = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // Narrows the all-ones starting mask to the invalidate bit 0x2 and queues the first pass,
        // which sets the name text even when no model has been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts; the cast throws ClassCastException if
        // the value is not an ExamCategory.
        if (7 == variableId) {
            setModel((com.prisatix.smallcollege.home.model.ExamCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.prisatix.smallcollege.home.model.ExamCategory Model) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 7 changed, before the pass queued on the
        // next line runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.home.model.ExamCategory getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass even if setModel runs meanwhile.
        com.prisatix.smallcollege.home.model.ExamCategory model = mModel;

        // Mask 0x3 is the model bit 0x1 or the invalidate bit 0x2; for example, setModel sets 0x1,
        // so 0x1 & 0x3 is nonzero and the text is rewritten. A null model clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.examName.setText(model == null ? null : model.getIndustryName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ExamzbSelectItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExamzbSelectItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ExamzbSelectItemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.examzb_select_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExamzbSelectItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExamzbSelectItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, including a root with no tag.
        if (!"layout/examzb_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamzbSelectItemBinding(bindingComponent, view);
    }
}
