/*
 * Wraps a RelativeLayout list row and exposes two image views, three text views and an inner
 * LinearLayout as fields. The constructor maps the tree into a seven-slot array, keeps the
 * references, records itself on the root and requests a rebind. executeBindings only clears the
 * dirty flag, so the row's content is set entirely by callers through those fields.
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

public class ItemVipTopicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    public final ImageView image;
    /**
     * Filled from the view with id ll, mapped to slot 2.
     */
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView rightImg;
    @NonNull
    public final TextView studyCount;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * Every bit set until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 6 hold image, ll, title, studyCount, time and rightImg; slot 0 is the
        // RelativeLayout root.
        sparseViewIds.put(R.id.image, 1);
        sparseViewIds.put(R.id.ll, 2);
        sparseViewIds.put(R.id.title, 3);
        sparseViewIds.put(R.id.studyCount, 4);
        sparseViewIds.put(R.id.time, 5);
        sparseViewIds.put(R.id.rightImg, 6);
    }

    public ItemVipTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable field slots are registered.
        super(bindingComponent, root, 0);
        // Seven entries: the root plus the six mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds);
        this.image = (ImageView) bindings[1];
        this.listLayout = (LinearLayout) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.root.setTag(null);
        this.rightImg = (ImageView) bindings[6];
        this.studyCount = (TextView) bindings[4];
        this.time = (TextView) bindings[5];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then requestRebind schedules executeBindings to clear it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Discards the id and object; the result is always true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, with no field registered to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears pending state; no view is changed.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemVipTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout string yields a binding; a null or other tag throws
        // a RuntimeException that includes it.
        if ("layout/item_year_topic_layout_0".equals(view.getTag())) {
            return new ItemVipTopicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
