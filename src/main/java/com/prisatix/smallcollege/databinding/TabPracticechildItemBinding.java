/*
 * Gives typed access to the views of one child row in a practice list: an indicator group with
 * three parts, a content block with an info text, and finish and study icons. The constructor maps
 * nine slots, stores them as final fields and schedules a first rebind. With no variables or
 * observed fields, the only state is dirtyFlags, which invalidateAll sets to 0x1 and
 * executeBindings resets. bind builds the binding from a view that carries the child-item layout
 * tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class TabPracticechildItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids occupy slots 1 to 8 in insertion order; slot 0 is the root, so mapBindings is asked
        // for 9.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.indicator1, 2);
        sViewsWithIds.put(R.id.indicator2, 3);
        sViewsWithIds.put(R.id.indicator3, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.hasFinish, 7);
        sViewsWithIds.put(R.id.doStudy, 8);
    }

    // views
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView doStudy;
    @NonNull
    public final ImageView hasFinish;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final View indicator1;
    @NonNull
    public final ImageView indicator2;
    @NonNull
    public final View indicator3;
    @NonNull
    public final TextView info;
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public TabPracticechildItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[5];
        // doStudy is slot 8 and hasFinish is slot 7, the reverse of their field order. Each cast
        // must match the slot's view type; for example, indicator2 is an ImageView while
        // indicator1 and indicator3 stay plain Views.
        this.doStudy = (ImageView) bindings[8];
        this.hasFinish = (ImageView) bindings[7];
        this.indicator = (LinearLayout) bindings[1];
        this.indicator1 = (View) bindings[2];
        this.indicator2 = (ImageView) bindings[3];
        this.indicator3 = (View) bindings[4];
        this.info = (TextView) bindings[6];
        // The root here is a RelativeLayout, unlike the LinearLayout roots of the other item
        // bindings, and the cast fails for any other root type.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // Any non-zero value counts as pending, so the binding stays pending from
                // construction until executeBindings has run.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TabPracticechildItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/tab_practicechild_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabPracticechildItemBinding(bindingComponent, view);
    }
}
