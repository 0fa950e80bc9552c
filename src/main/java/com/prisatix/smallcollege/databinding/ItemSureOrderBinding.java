/*
 * Wraps a LinearLayout row and exposes its image view and four text views as fields, without
 * writing any data into them. The constructor maps the view tree into an indexed array, keeps the
 * child references, records itself on the root and marks itself dirty. executeBindings only resets
 * that dirty state, and bind builds an instance only for a view carrying this layout's tag.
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
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class ItemSureOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView introduce;
    @NonNull
    public final TextView line;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 go to the five child views; slot 0 is reserved for the root, which is why
        // mapBindings is asked for 6 entries.
        sparseViewIds.put(R.id.img, 1);
        sparseViewIds.put(R.id.title, 2);
        sparseViewIds.put(R.id.introduce, 3);
        sparseViewIds.put(R.id.price, 4);
        sparseViewIds.put(R.id.line, 5);
    }

    public ItemSureOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable field slots, so the binding never receives field change notices for
        // onFieldChange to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds);
        this.img = (ImageView) bindings[1];
        this.introduce = (TextView) bindings[3];
        this.line = (TextView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done; setRootTag then records this
        // binding on the same view.
        this.root.setTag(null);
        this.price = (TextView) bindings[4];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; requestRebind schedules executeBindings, which
            // clears it again.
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
        // Accepts any id and any object without storing them, always reporting true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSureOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout string is accepted; a null or different tag throws a
        // RuntimeException naming the tag.
        if ("layout/item_sure_order_0".equals(view.getTag())) {
            return new ItemSureOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
