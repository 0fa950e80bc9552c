/*
 * Binds the note detail layout to a ChapterNoteViewModel: a root LinearLayout with an included
 * base_title, a ListView and an empty-state block of layout, image and text. Setters and change
 * callbacks mark bits in mDirtyFlags. executeBindings forwards the model to the included title
 * binding and then flushes that binding. The list and empty-state views are only handed out as
 * fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ChapterNoteViewModel;

public class NoteDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: slot 0 is the root and slot 1 is the included title; the views found by id
        // fill slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"base_title"},
                new int[] {1},
                new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.emptyLayout, 3);
        sViewsWithIds.put(R.id.emptyImg, 4);
        sViewsWithIds.put(R.id.emptyInfo, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyInfo;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ListView listView;
    // variables
    @Nullable
    private ChapterNoteViewModel viewModel;
    /**
     * Same bit scheme as the other screens: 0x1 for the model, 0x2 for the title binding and 0x4
     * for a full rebind. Any nonzero value means hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;

    public NoteDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the included title binding to this one as its container, so its work runs as part
        // of this binding's passes.
        setContainedBinding(this.baseTitle);
        this.emptyImg = (ImageView) bindings[4];
        this.emptyInfo = (TextView) bindings[5];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.listView = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, so the tag no longer marks an
        // unbound layout; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment, not an OR, so any pending 0x1 or 0x2 bit is dropped;
                // that is harmless because 0x4 already forces the model onto the title.
                mDirtyFlags = 0x4L;
        }
        // The title binding is reset too, so a full rebind of this screen also redraws the
        // included title.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is taken; any other id returns false and changes nothing. A value of
        // the wrong type for id 17 fails the cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((ChapterNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChapterNoteViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 17 changed, before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChapterNoteViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ChapterNoteViewModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false, and no rebind is
        // requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChapterNoteViewModel viewModel = this.viewModel;


        if ((dirtyFlags & 0x5L) != 0) {

                baseTitle.setViewModel(viewModel);
        }
        // This runs on every pass, even when the mask check skipped setViewModel, so changes
        // flagged only inside the title binding still get applied.
        executeBindingsOn(baseTitle);
    }
    @NonNull
    public static NoteDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and reaches the exception, so the view must be the
        // root of activity_note_detail.
        if ("layout/activity_note_detail_0".equals(view.getTag())) {
            return new NoteDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
