/*
 * Gives typed access to the header views of a practice screen. The constructor maps seven slots
 * from the root and stores the text views, the frame, a GifImageView and a plain image into final
 * fields, then schedules a first rebind. The binding declares no variables and watches no fields,
 * so its only state is dirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears.
 * bind accepts only a root tagged for the practice-head layout.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

import pl.droidsonroids.gif.GifImageView;

public class PracticeHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6 of the mapBindings array; slot 0 is the root, which gives the
        // size of 7 used below.
        sViewsWithIds.put(R.id.imgLayout, 1);
        sViewsWithIds.put(R.id.tabPracticeImg, 2);
        sViewsWithIds.put(R.id.tabPracticeTree, 3);
        sViewsWithIds.put(R.id.examTitle, 4);
        sViewsWithIds.put(R.id.examTFinish, 5);
        sViewsWithIds.put(R.id.examTotal, 6);
    }

    // views
    @NonNull
    public final TextView doneCountText;
    @NonNull
    public final TextView subjectNameText;
    @NonNull
    public final TextView totalCountText;
    @NonNull
    public final FrameLayout imgLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final GifImageView tabPracticeImg;
    @NonNull
    public final ImageView tabPracticeTree;

    private long dirtyFlags = -1;

    public PracticeHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // doneCountText, subjectNameText and totalCountText are the views with ids examTFinish,
        // examTitle and examTotal (slots 5, 4 and 6); the mapping goes by slot, not by name.
        this.doneCountText = (TextView) bindings[5];
        this.subjectNameText = (TextView) bindings[4];
        this.totalCountText = (TextView) bindings[6];
        this.imgLayout = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabPracticeImg = (GifImageView) bindings[2];
        this.tabPracticeTree = (ImageView) bindings[3];
        setRootTag(root);
        // Called last so that every final field is set before a rebind can be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen in one synchronized block; hasPendingBindings reads the same
        // field under the same lock and returns false once this has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static PracticeHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout string, including an untagged one,
        // by throwing with the tag it found.
        if (!"layout/tab_practice_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PracticeHeadBinding(bindingComponent, view);
    }
}
